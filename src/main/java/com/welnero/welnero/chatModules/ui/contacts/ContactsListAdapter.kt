package com.welnero.welnero.chatModules.ui.contacts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.welnero.welnero.R
import com.welnero.welnero.databinding.ItemContactsBinding
import com.welnero.welnero.databinding.ItemInviteContactBinding
import com.welnero.welnero.databinding.LayoutNewContactBinding
import java.util.Locale

/**
 * Row 0 is the "New contact" entry; then the contacts matching the search: app users as contact
 * rows (with a selection box while picking a group), the others as invite rows.
 */
class ContactsListAdapter(private val contactsViewModel: ContactsViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val contactList: MutableList<ContactsModel> = mutableListOf()
    private var filterContacts: List<ContactsModel> = listOf()
    private var searchText = ""

    /** True while contacts are being picked for a new group. */
    var selectMode = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * A null list leaves the rows as they are. The current search is applied to the new list.
     */
    fun setContactList(list: List<ContactsModel>?) {
        if (list != null) {
            contactList.clear()
            contactList.addAll(list)
            filter(searchText)
        }
    }

    /**
     * Case-insensitive match on the phone name or the user name; an empty text shows everyone.
     */
    fun filter(text: String?) {
        searchText = text.orEmpty().lowercase(Locale.getDefault())
        filterContacts = contactList.filter {
            it.name.orEmpty().lowercase(Locale.getDefault()).contains(searchText) ||
                it.userModel?.username.orEmpty().lowercase(Locale.getDefault()).contains(searchText)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = filterContacts.size + 1

    override fun getItemViewType(position: Int) = when {
        position == 0 -> NEW_CONTACT
        filterContacts[position - 1].user.isNullOrEmpty() -> INVITE
        else -> CONTACT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            NEW_CONTACT -> NewContactHolder(LayoutNewContactBinding.inflate(inflater, parent, false))
            INVITE -> InviteHolder(ItemInviteContactBinding.inflate(inflater, parent, false))
            else -> ContactHolder(ItemContactsBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NewContactHolder -> holder.onBind()
            is InviteHolder -> holder.onBind(filterContacts[position - 1])
            is ContactHolder -> holder.onBind(filterContacts[position - 1])
        }
    }

    inner class NewContactHolder(private val newContact: LayoutNewContactBinding) :
        RecyclerView.ViewHolder(newContact.root) {
        fun onBind() {
            newContact.viewModel = contactsViewModel
            newContact.executePendingBindings()
        }
    }

    inner class ContactHolder(private val itemContact: ItemContactsBinding) :
        RecyclerView.ViewHolder(itemContact.root) {
        fun onBind(contact: ContactsModel) {
            itemContact.data = contact
            itemContact.viewModel = contactsViewModel
            itemContact.cbSelect.visibility = if (selectMode) View.VISIBLE else View.GONE
            itemContact.cbSelect.isChecked = contact.checked
            itemContact.cbSelect.setOnClickListener { contact.checked = itemContact.cbSelect.isChecked }
            itemContact.root.setOnClickListener {
                if (selectMode) {
                    contact.checked = !contact.checked
                    itemContact.cbSelect.isChecked = contact.checked
                } else {
                    contactsViewModel.onContactClicked(contact)
                }
            }
            itemContact.executePendingBindings()
        }
    }

    inner class InviteHolder(private val itemInvite: ItemInviteContactBinding) :
        RecyclerView.ViewHolder(itemInvite.root) {
        fun onBind(contact: ContactsModel) {
            itemInvite.tvName.text = contact.name
            itemInvite.tvNumber.text = contact.number
            itemInvite.tvInvite.setOnClickListener {
                contactsViewModel.sendInvitation(contact)
                Toast.makeText(it.context, it.context.getString(R.string.chat_invitation_sent, contact.name),
                    Toast.LENGTH_SHORT).show()
            }
            itemInvite.executePendingBindings()
        }
    }

    companion object {
        const val NEW_CONTACT = 0
        const val CONTACT = 1
        const val INVITE = 2
    }
}
