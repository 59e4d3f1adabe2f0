/*
 * Shows the screen for naming a new group chat from contacts that arrive as JSON. newInstance
 * serializes a ListContacts into the "listContacts" extra, and the lazy contacts property parses
 * it back. initBinder copies those contacts into the view model, binds the view model to the
 * layout, and sets up the recycler with a NewGroupAdapter. Tapping the done label opens
 * ChatNewActivity to create the group under the entered name. If the view model reports an
 * existing chat room, that room opens instead. Both paths finish this screen.
 */
package com.welnero.welnero.chatModules.ui.newGroup

import android.content.Context
import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.welnero.welnero.R
import com.welnero.welnero.chatModules.base.BaseChatActivity
import com.welnero.welnero.chatModules.ui.chat.ChatNewActivity
import com.welnero.welnero.chatModules.ui.contacts.ContactsViewModel
import com.welnero.welnero.chatModules.ui.contacts.ListContacts
import com.welnero.welnero.chatModules.ui.groupChatListing.ChatRooms
import com.welnero.welnero.databinding.ActivityNewGroupBinding
import org.koin.android.viewmodel.ext.android.viewModel

class NewGroupActivity : BaseChatActivity<ActivityNewGroupBinding>() {
    val contactsViewModel: ContactsViewModel by viewModel()
    var newGroupMemberAdapter: NewGroupAdapter? = null
    /**
     * Parsed on first access from the extra that newInstance always writes, so the activity
     * expects to be started through newInstance.
     */
    val contacts by lazy {
        Gson().fromJson(
            intent.getStringExtra("listContacts"),
            ListContacts::class.java
        )
    }

    override fun getLayout(): Int = R.layout.activity_new_group

    override fun initBinder() {
        com.welnero.welnero.chatModules.utils.extension.setupUI(
            this,
            findViewById<ConstraintLayout>(R.id.new_group)!!
        )

        // Contacts already held by the view model are replaced by the passed ones.
        contactsViewModel.listContacts.clear()
        contactsViewModel.listContacts.addAll(contacts.listContactsArray)
        // When the view model reports that a matching chat room already exists, that room opens in
        // place of a new group.
        contactsViewModel.alreadyChatRoomEvent.observe(this,
            Observer<ChatRooms> { event ->
                ChatNewActivity.newInstance(
                    this,
                    event!!,
                    type = ChatNewActivity.OPEN_EXISTING_CHAT
                )
                finish()
            })


        // Exposes the view model to the layout's binding expressions.
        dataBinding.viewModel = contactsViewModel

        findViewById<TextView>(R.id.tv_select)!!.text = getString(R.string.new_group)
        findViewById<TextView>(R.id.tv_group)!!.text = getString(R.string.done)

        findViewById<ImageView>(R.id.iv_back)!!.setOnClickListener {
            onBackPressed()

        }
        findViewById<TextView>(R.id.tv_group)!!.setOnClickListener {

            // Trims the ends and turns each inner space into an underscore, so " Weekend Trip "
            // becomes "Weekend_Trip" and "a  b" becomes "a__b".
            val nameGroup =
                findViewById<EditText>(R.id.et_group_name)!!.text.toString().trim().replace(" ", "_")
            // Passes the contacts as received, without the current-user entry that the adapter
            // puts at the top of its list.
            ChatNewActivity.newInstance(this, contacts, ChatNewActivity.CREATE_GROUP_CHAT, nameGroup)
            finish()
        }
        //setup recyclerview
        dataBinding.recyclerViewGroup.apply {
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = RecyclerView.VERTICAL
            this.layoutManager = layoutManager
            // NewGroupBindings casts this RecyclerView's adapter to NewGroupAdapter, so the
            // adapter assigned here must stay of that type.
            newGroupMemberAdapter = NewGroupAdapter(contactViewModel = contactsViewModel)
            adapter = newGroupMemberAdapter
        }
    }

    companion object {
        fun newInstance(
            context: Context,
            listContacts: ListContacts = ListContacts()
        ) {
            // The contacts travel as a JSON string, and the default is an empty ListContacts.
            val intent = Intent(context, NewGroupActivity::class.java).apply {
                putExtra("listContacts", Gson().toJson(listContacts))
            }
            context.startActivity(
                intent
            )
        }
    }
}
