/*
 * Shows the user's group chats in a RecyclerView backed by GroupListingViewModel and
 * GroupListingAdapter, and opens other activities in response to the view model's click events.
 * initBinder requests the group list, builds the views and then subscribes to the item, header and
 * refresh events before it binds the view model. An edit mode, toggled by tv_edit, shows the
 * delete and readAll buttons, which pass the adapter's checked rooms to the view model.
 * refreshEvent resets that mode. The contact listener is removed on pause, and a host that
 * implements ActionBarHideShowListener hides its toolbar on resume.
 */
package com.welnero.welnero.chatModules.ui.groupChatListing

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnero.welnero.ActionBarHideShowListener
import com.welnero.welnero.R
import com.welnero.welnero.activities.settings.HomeActivity
import com.welnero.welnero.chatModules.base.BaseFragment
import com.welnero.welnero.chatModules.ui.chat.ChatNewActivity
import com.welnero.welnero.chatModules.ui.contacts.ContactsActivity
import com.welnero.welnero.chatModules.ui.nonContactUsers.NonContactActivity
import com.welnero.welnero.chatModules.utils.extension.setupUI
import com.welnero.welnero.databinding.FragmentChatBinding
import org.koin.android.viewmodel.ext.android.viewModel

class GroupListFragment : BaseFragment<FragmentChatBinding>() {
    companion object {
        const val TAG = "CHATFRAGMENT"
        fun newInstance(): GroupListFragment {
            return GroupListFragment()
        }
    }

    /**
     * Koin's viewModel delegate creates this lazily on first access and ties it to the fragment's
     * scope.
     */
    internal val chatViewModel: GroupListingViewModel by viewModel()
    var actionBarListener: ActionBarHideShowListener? = null
    /**
     * Assigned in initViews. The refresh observer and the edit, delete and readAll listeners all
     * read it, so initViews must run before any of them fires.
     */
    lateinit var chatAdapter: GroupListingAdapter

    override fun getLayout(): Int = R.layout.fragment_chat


    /**
     * The host is kept only if it implements the interface. Otherwise the field stays null and
     * onResume skips the toolbar call.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ActionBarHideShowListener) {
            actionBarListener = context
        }
    }

    override fun onPause() {
        super.onPause()
        chatViewModel.removeContactListener()
    }


    override fun initBinder() {
        dataBinding.apply {
            // the view model is bound only after observers and views are set up
            viewModel = chatViewModel.apply {
                getGroupList()
                initViews()

                // Each item click opens ChatNewActivity as an existing chat. The event payload is
                // asserted non-null.
                itemClickEvent.observe(this@GroupListFragment, Observer {
                    ChatNewActivity.newInstance(activity!!, it!!, type = ChatNewActivity.OPEN_EXISTING_CHAT)
                })

                onHeaderClickEvent.observe(this@GroupListFragment, Observer {
                    NonContactActivity.newInstance(activity!!)
                })

                // Leaves edit mode: hides delete and readAll, clears showHideRadio, restores the
                // "Edit" label and tells the adapter to drop its selection views.
                refreshEvent.observe(this@GroupListFragment, Observer {
                    requireView().findViewById<TextView>(R.id.delete).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.readAll).visibility = View.GONE
                    showHideRadio.set(false)
                    requireView().findViewById<TextView>(R.id.tv_edit).text = "Edit"
                    chatAdapter.refreshViews(false)
                })

            }
        }
    }

    override fun onResume() {
        super.onResume()
        actionBarListener?.hideToolbar()
    }

    private fun initViews() {
        dataBinding.apply {


            // The list scrolls vertically, with one row per group.
            rvChatGroup.layoutManager = LinearLayoutManager(this.rvChatGroup.context).apply {
                orientation = RecyclerView.VERTICAL
            }

            chatAdapter = GroupListingAdapter(chatViewModel)
            rvChatGroup.adapter = chatAdapter


            // setupUI runs on mainGroup only while the fragment has an activity.
            activity?.let {
                setupUI(it, mainGroup)
            }

            // search bar follows scroll direction, except while the user is dragging
            var isDragging = false
            rvChatGroup.apply {
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        // Scroll deltas are ignored while the finger is dragging. During a fling
                        // or settle, dy = 12 hides the search bar, while dy = 0 or dy = -5 shows
                        // it.
                        if (!isDragging) {

                            when {
                                dy > 0 -> chatViewModel.isSearchBarToVisible.set(false)
                                else -> chatViewModel.isSearchBarToVisible.set(true)
                            }
                        }
                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // The flag is true only in SCROLL_STATE_DRAGGING. A change to SETTLING or
                        // IDLE clears it, so deltas from a fling still move the search bar.
                        isDragging = newState == RecyclerView.SCROLL_STATE_DRAGGING
                    }
                })
            }

            requireView().findViewById<ImageView>(R.id.iv_add).apply {
                setOnClickListener {

                    ContactsActivity.newInstance(activity!!)
                }
            }
            requireView().findViewById<ImageView>(R.id.iv_setting).apply {
                setOnClickListener {
                    HomeActivity.newInstance(activity!!)
                }
            }

            requireView().findViewById<TextView>(R.id.tv_edit).apply {
                setOnClickListener {
                    // The view model returns the new mode. True enters edit mode: the label
                    // becomes "Done", the adapter shows selection, and delete and readAll appear.
                    // False reverses each of these steps.
                    val onEditClicked = chatViewModel.onEditClicked()
                    if (onEditClicked) {
                        requireView().findViewById<TextView>(R.id.tv_edit).text = "Done"
                        chatAdapter.refreshViews(onEditClicked)
                        requireView().findViewById<TextView>(R.id.delete).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.readAll).visibility = View.VISIBLE
                    } else {
                        // The checked rooms are read, but the result is not used on this path.
                        chatAdapter.getCheckedChatRoom()
                        requireView().findViewById<TextView>(R.id.tv_edit).text = "Edit"
                        chatAdapter.refreshViews(onEditClicked)
                        requireView().findViewById<TextView>(R.id.delete).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.readAll).visibility = View.GONE
                    }
                }
            }

            requireView().findViewById<TextView>(R.id.delete).apply {
                setOnClickListener {
                    // The rooms checked in the adapter at the moment of the click are passed to
                    // leaveGroup. This handler does not change edit mode.
                    chatViewModel.leaveGroup(chatAdapter.getCheckedChatRoom())
                }

            }


            requireView().findViewById<TextView>(R.id.readAll).apply {
                setOnClickListener {
                    // Works like delete, but marks the checked rooms as read instead of leaving
                    // them.
                    chatViewModel.readAll(chatAdapter.getCheckedChatRoom())
                }

            }

        }
    }

}
