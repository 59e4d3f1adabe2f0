package com.welnero.welnero.chatModules.ui.groupChatListing

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import com.welnero.welnero.chatModules.base.BaseCallback
import com.welnero.welnero.chatModules.base.BaseViewModel
import com.welnero.welnero.chatModules.repository.Repository
import com.welnero.welnero.chatModules.ui.contacts.ContactsModel
import com.welnero.welnero.chatModules.utils.SingleLiveEvent

/**
 * The chats tab. It lists group rooms and one-to-one rooms with contacts; one-to-one rooms with
 * anybody else belong to the non-contact screen, which the header row opens.
 */
class GroupListingViewModel(val repository: Repository) : BaseViewModel() {

    val chatRoomList: ObservableList<ChatRooms> = ObservableArrayList()

    val searchItem = ObservableField("")

    val showHideRadio = ObservableBoolean(false)

    val itemClickEvent = SingleLiveEvent<ChatRooms>()

    val onHeaderClickEvent = SingleLiveEvent<Void>()

    val isSearchBarToVisible = ObservableField(false)

    val refreshEvent = SingleLiveEvent<Void>()

    /**
     * How many chats with non-contacts have unread messages; the header row shows it.
     */
    var unreadCount = 0

    /**
     * Contacts are requested once rooms load, as in NonContactViewModel. Both listeners stay
     * attached, so the list is rebuilt on every change; either error leaves it unchanged.
     */
    fun getGroupList() {
        repository.getChatRoomsLists(object : BaseCallback<List<ChatRooms>> {
            override fun onSuccess(response: List<ChatRooms>) {
                val allChatRoom = response

                repository.getContactLists(object : BaseCallback<List<ContactsModel>> {
                    override fun onSuccess(response: List<ContactsModel>) {
                        val contactUsers = response.mapNotNull { it.user }.filter { it.isNotEmpty() }
                        val chatRoomList: MutableList<ChatRooms> = ArrayList()
                        var unreadNonContacts = 0

                        for (room in allChatRoom) {
                            // A one-to-one room keeps the other user as its single key.
                            val nonContact = room.users.maps.size == 1 &&
                                    !contactUsers.contains(room.users.maps.keys.first())
                            if (nonContact) {
                                if (room.unreadCounts > 0) unreadNonContacts++
                            } else {
                                chatRoomList.add(room)
                            }
                        }

                        // Set before the list, whose change redraws the header too. The newest
                        // commonTime comes first.
                        unreadCount = unreadNonContacts
                        this@GroupListingViewModel.chatRoomList.clear()
                        this@GroupListingViewModel.chatRoomList.addAll(chatRoomList.sortedByDescending { it.commonTime })
                    }

                    override fun onError(message: String) {
                    }
                })
            }

            override fun onError(message: String) {
            }
        })
    }

    fun removeContactListener() {
        repository.removeContactListener()
    }

    /**
     * Flips selection mode and returns the new state.
     */
    fun onEditClicked(): Boolean {
        return if (showHideRadio.get()) {
            showHideRadio.set(false)
            false
        } else {
            showHideRadio.set(true)
            true
        }
    }

    /**
     * refreshEvent fires only on success, which takes the screen out of edit mode.
     */
    fun leaveGroup(chatRoomList: List<String>) {
        repository.leaveGroup(chatRoomList, object : BaseCallback<Any> {
            override fun onSuccess(response: Any) {
                refreshEvent.call()
            }

            override fun onError(message: String) {
            }
        })
    }

    fun readAll(chatRoomList: List<String>) {
        repository.readAllMessages(chatRoomList, object : BaseCallback<Any> {
            override fun onSuccess(response: Any) {
                refreshEvent.call()
            }

            override fun onError(message: String) {
            }
        })
    }
}
