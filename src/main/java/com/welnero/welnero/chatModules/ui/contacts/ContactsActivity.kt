package com.welnero.welnero.chatModules.ui.contacts

import android.app.Activity
import android.content.Intent
import android.provider.ContactsContract
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnero.welnero.R
import com.welnero.welnero.chatModules.base.BaseChatActivity
import com.welnero.welnero.chatModules.ui.chat.ChatNewActivity
import com.welnero.welnero.chatModules.ui.newGroup.NewGroupActivity
import com.welnero.welnero.chatModules.utils.extension.setupUI
import com.welnero.welnero.chatModules.utils.extension.showToast
import com.welnero.welnero.databinding.ActivityContactBinding
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * The chats' contacts screen: tap a contact to chat, invite a phone contact who is not a user,
 * add a phone contact, or pick contacts for a new group.
 */
class ContactsActivity : BaseChatActivity<ActivityContactBinding>() {

    private val contactsViewModel: ContactsViewModel by viewModel()
    private lateinit var contactsAdapter: ContactsListAdapter

    override fun getLayout(): Int = R.layout.activity_contact

    override fun initBinder() {
        setupUI(dataBinding.mainContact)
        // The adapter must be attached before the binding gets the view model, because the
        // contacts bindings cast the RecyclerView's adapter.
        initViews()

        contactsViewModel.alreadyChatRoomEvent.observe(this, Observer {
            ChatNewActivity.newInstance(this, it!!, type = ChatNewActivity.OPEN_EXISTING_CHAT)
        })
        contactsViewModel.newChatEvent.observe(this, Observer {
            ChatNewActivity.newInstance(this, it!!, ChatNewActivity.CREATE_ONE_TO_ONE_CHAT, 0)
        })
        contactsViewModel.addContactEvent.observe(this, Observer {
            val intent = Intent(ContactsContract.Intents.Insert.ACTION)
            intent.type = ContactsContract.RawContacts.CONTENT_TYPE
            startActivity(intent)
        })

        dataBinding.viewModel = contactsViewModel
        contactsViewModel.getContactsList()

        dataBinding.contactToolbar.ivBack.setOnClickListener { onBackPressed() }
        // "New Group" first turns on picking; a second tap ("Next") opens the new group screen.
        dataBinding.contactToolbar.tvGroup.setOnClickListener {
            if (!contactsAdapter.selectMode) {
                contactsAdapter.selectMode = true
                dataBinding.contactToolbar.tvGroup.text = getString(R.string.chat_next)
            } else if (contactsViewModel.getCheckedContacts().isEmpty()) {
                showToast(getString(R.string.chat_pick_group_members))
            } else {
                NewGroupActivity.newInstance(this, ListContacts(contactsViewModel.getCheckedContacts()))
                finish()
            }
        }
    }

    private fun initViews() {
        dataBinding.rvContacts.layoutManager = LinearLayoutManager(this)
        contactsAdapter = ContactsListAdapter(contactsViewModel)
        dataBinding.rvContacts.adapter = contactsAdapter

        // Hide the search bar while a fling scrolls down, show it again when scrolling up.
        var isDragging = false
        dataBinding.rvContacts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!isDragging) contactsViewModel.isSearchBarToVisible.set(dy <= 0)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                isDragging = newState == RecyclerView.SCROLL_STATE_DRAGGING
            }
        })
    }

    companion object {
        fun newInstance(context: Activity) {
            context.startActivity(Intent(context, ContactsActivity::class.java))
        }
    }
}
