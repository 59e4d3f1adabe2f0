/*
 * Lists chat rooms for non-contact users and offers an edit mode where the user checks rooms and
 * then deletes them through leaveGroup or marks them read. Setup asks the view model to load the
 * rooms and builds the adapter around that same view model. It then hands the view model to the
 * layout binding, whose adapters in NonContactBindings push the list and filter text into the
 * RecyclerView. View model events drive the screen: refreshEvent leaves edit mode, and
 * itemClickEvent opens the chat screen for the clicked item.
 */
package com.welnero.welnero.chatModules.ui.nonContactUsers

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welnero.welnero.R
import com.welnero.welnero.chatModules.base.BaseChatActivity
import com.welnero.welnero.chatModules.ui.chat.ChatNewActivity
import com.welnero.welnero.chatModules.ui.contacts.ContactsActivity
import com.welnero.welnero.chatModules.utils.extension.setupUI
import com.welnero.welnero.databinding.ActivityNonContactBinding

import org.koin.android.viewmodel.ext.android.viewModel

class NonContactActivity : BaseChatActivity<ActivityNonContactBinding>(){

    /**
     * Koin-injected view model, shared with the adapter and the layout binding.
     */
    private val nonContactViewModel by viewModel<NonContactViewModel>()
    /**
     * Assigned in initViews, so every observer and click handler below relies on initViews having
     * run first.
     */
    lateinit var nonContactUserAdapter: NonContactUserAdapter
    override fun getLayout(): Int = R.layout.activity_non_contact

    override fun initBinder() {
        setupUI(dataBinding.mainNcChats)
        // Loading starts here, but the list reaches the RecyclerView only through the binding set
        // below, after initViews has attached the adapter that the binding adapters cast to.
        nonContactViewModel.getNonContactUsers()
        initViews()
        // Runs after a bulk action: hides both action buttons, turns off radio display, restores
        // the edit label and takes the adapter out of selection mode.
        nonContactViewModel.refreshEvent.observe(this, Observer {
            findViewById<TextView>(R.id.delete).visibility = View.GONE
            findViewById<TextView>(R.id.readAll).visibility = View.GONE
            nonContactViewModel.showHideRadio.set(false)
            findViewById<TextView>(R.id.tv_edit).text = getString(R.string.edit)
            nonContactUserAdapter.refreshViews(false)
        })
        nonContactViewModel.itemClickEvent.observe(this, Observer {
            // The !! throws if the event carries null.
            ChatNewActivity.newInstance(this@NonContactActivity, it!!, null, ChatNewActivity.OPEN_EXISTING_CHAT, ChatNewActivity.NON_CONTACT)
        })
        dataBinding.viewModel = nonContactViewModel

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(View.OnClickListener {
            onBackPressed()
        })
        findViewById<ImageView>(R.id.iv_add).setOnClickListener(View.OnClickListener {
            ContactsActivity.newInstance(this@NonContactActivity)
        })
        findViewById<TextView>(R.id.tv_edit).setOnClickListener {
            // onEditClicked returns the new edit state: true shows Done, the checkboxes and the
            // delete and readAll buttons, and false reverses all of them.
            var status = nonContactViewModel.onEditClicked()
            if (status) {
                findViewById<TextView>(R.id.tv_edit).text = "Done"
                nonContactUserAdapter.refreshViews(status)
                findViewById<TextView>(R.id.delete).visibility = View.VISIBLE
                findViewById<TextView>(R.id.readAll).visibility = View.VISIBLE
            } else {
                nonContactUserAdapter.getCheckedChatRoom()
                findViewById<TextView>(R.id.tv_edit).text = getString(R.string.edit)
                nonContactUserAdapter.refreshViews(status)
                findViewById<TextView>(R.id.delete).visibility = View.GONE
                findViewById<TextView>(R.id.readAll).visibility = View.GONE
            }
        }
        findViewById<TextView>(R.id.delete).setOnClickListener {
            // Both bulk actions act on whatever rooms are checked in the adapter at tap time.
            nonContactViewModel.leaveGroup(nonContactUserAdapter.getCheckedChatRoom())
        }
        findViewById<TextView>(R.id.readAll).setOnClickListener {
            nonContactViewModel.readAll(nonContactUserAdapter.getCheckedChatRoom())
        }
        findViewById<TextView>(R.id.tv_chats).text = getString(R.string.non_contact_users)
    }

    private fun initViews() {
        val mLayoutManager = LinearLayoutManager(dataBinding.recyclerView.context)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        dataBinding.recyclerView.layoutManager = mLayoutManager

        nonContactUserAdapter = NonContactUserAdapter(nonContactViewModel)
        dataBinding.recyclerView.adapter = nonContactUserAdapter

        // Drag state shared by both callbacks of the listener below.
        var isDragging = false

        // Hide the search bar while content scrolls down, show it again when scrolling up
        dataBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The search bar only reacts while not dragging, such as during a fling. For
                // example, dy = 12 hides it, while dy = -5 or dy = 0 shows it.
                if (!isDragging) {
                    if (dy > 0) {
                        nonContactViewModel.isSearchBarToVisible.set(false)
                    } else {
                        nonContactViewModel.isSearchBarToVisible.set(true)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any state other than DRAGGING, such as idle or settling, clears the flag.
                isDragging = if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    true
                } else {
                    false
                }
            }
        })

    }

    companion object {
        /**
         * Starts the screen from the given activity with no extras.
         */
        fun newInstance(context: Activity) {
            val intent = Intent(context, NonContactActivity::class.java)
            context.startActivity(intent)
        }
    }

}
