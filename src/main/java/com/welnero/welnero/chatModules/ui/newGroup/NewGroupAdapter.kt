/*
 * Lists the members of a new group, with the current session user first and the given contacts
 * after. The binding adapter in NewGroupBindings calls setGroupContactList, which rebuilds the
 * backing list and refreshes every row. Each row binds one ContactsModel to the item layout.
 */
package com.welnero.welnero.chatModules.ui.newGroup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welnero.welnero.chatModules.repository.SessionRepository
import com.welnero.welnero.chatModules.ui.contacts.ContactsModel
import com.welnero.welnero.chatModules.ui.contacts.ContactsViewModel
import com.welnero.welnero.databinding.ItemNewGroupMemberBinding

class NewGroupAdapter(private val contactViewModel: ContactsViewModel,
                      private val listContacts: MutableList<ContactsModel> = mutableListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemNewGroupMemberBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    }

    override fun getItemCount(): Int = listContacts.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).onBind(position)
    }

    /**
     * A null list leaves the current rows unchanged. An empty list still shows the single entry
     * for the current user. For example, three contacts give four rows, with the user at position
     * 0.
     */
    fun setGroupContactList(contactList: List<ContactsModel>?) {
        contactList?.let {
            listContacts.clear()
            // Builds the current user's entry from SessionRepository.uid and the repository's
            // findUser result, with the remaining fields empty or false.
            val myContact = ContactsModel(
                "",
                "",
                SessionRepository.uid,
                false,
                false,
                contactViewModel.repository.findUser(SessionRepository.uid)
            )
            listContacts.add(myContact)
            listContacts.addAll(contactList)
            notifyDataSetChanged()
        }
    }

    inner class ViewHolder(private val newMember: ItemNewGroupMemberBinding) :
        RecyclerView.ViewHolder(newMember.root) {
        fun onBind(position: Int) {
            newMember.data = listContacts[position]
            // Applies the new data at once, so a recycled row does not briefly show the previous
            // contact.
            newMember.executePendingBindings()
        }
    }

}
