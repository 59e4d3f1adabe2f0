/*
 * Holds the state for the screen that lists chat rooms with users who are not contacts, and runs
 * the repository calls behind it. getNonContactUsers fetches all rooms and only then the contacts,
 * inside the rooms callback. It keeps one-to-one rooms whose user matches no contact and publishes
 * them, newest first, in chatRoomList. onEditClicked flips showHideRadio, which the adapter reads
 * to switch a row tap between selecting and opening. leaveGroup and readAll send the selected room
 * ids and fire refreshEvent on success. Every onError is empty, so a failure leaves the state as
 * it was.
 */
package com.welnero.welnero.chatModules.ui.nonContactUsers

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import com.welnero.welnero.chatModules.base.BaseCallback
import com.welnero.welnero.chatModules.base.BaseViewModel
import com.welnero.welnero.chatModules.repository.Repository
import com.welnero.welnero.chatModules.ui.contacts.ContactsModel
import com.welnero.welnero.chatModules.ui.groupChatListing.ChatRooms
import com.welnero.welnero.chatModules.utils.SingleLiveEvent

class NonContactViewModel(private val repository: Repository) : BaseViewModel() {


    /**
     * An observable list, so bound views are told about changes. It is cleared and refilled on
     * each fetch.
     */
    val chatRoomList: ObservableList<ChatRooms> = ObservableArrayList()

    val searchItem = ObservableField("")

    val showHideRadio = ObservableBoolean(false)

    val itemClickEvent = SingleLiveEvent<ChatRooms>()

    val isSearchBarToVisible = ObservableField(false)

    /**
     * Carries no payload and is fired with call() after a successful leave or read-all.
     */
    val refreshEvent = SingleLiveEvent<Void>()


    fun getNonContactUsers() {

        repository.getChatRoomsLists(object : BaseCallback<List<ChatRooms>> {
            override fun onSuccess(response: List<ChatRooms>) {

                val allChatRoom = response
                // This local list shadows the chatRoomList field, which is reached further down
                // through this@NonContactViewModel.
                val chatRoomList: MutableList<ChatRooms> = ArrayList()


                repository.getContactLists(object : BaseCallback<List<ContactsModel>> {
                    override fun onSuccess(response: List<ContactsModel>) {

                        val userContacts: MutableList<ContactsModel> = ArrayList()

                        for (j in response) {
                            // Contacts with a null or empty user id are dropped, so they can never
                            // match a room.
                            if (!j.user.isNullOrEmpty())
                                userContacts.add(j)
                        }

                        // Keep one-to-one rooms whose other user is not among the contacts
                        for (i in allChatRoom) {
                            // Only rooms with exactly one entry in users.maps are considered, so
                            // keyList[0] is that single user key. All other rooms are skipped.
                            if (i.users.maps.size == 1) {
                                val keyList = ArrayList(i.users.maps.keys)
                                var isFound = false
                                for (j in userContacts) {
                                    if(j.user.equals(keyList[0])){
                                        isFound = true
                                    }
                                }

                                // contains depends on how ChatRooms defines equality, and it stops
                                // a room that appears twice in the response from being added
                                // twice.
                                if (!isFound && !chatRoomList.contains(i)) {
                                    chatRoomList.add(i)
                                }
                            }
                        }

                        // Clearing and then adding the new rooms sends two change notifications to
                        // observers.
                        this@NonContactViewModel.chatRoomList.clear()
                        // Sorted by commonTime, largest first, so the values 100, 300, 200 come
                        // out as 300, 200, 100.
                        this@NonContactViewModel.chatRoomList.addAll(chatRoomList.sortedByDescending {
                            it.commonTime })
                    }

                    override fun onError(message: String) {

                    }
                })
            }

            override fun onError(message: String) {

            }
        })
    }


    /**
     * Flips selection mode and returns the new state.
     */
    fun onEditClicked() : Boolean{
        return if(showHideRadio.get()){
            showHideRadio.set(false)
            false
        } else{
            showHideRadio.set(true)
            true
        }
    }

    /**
     * Takes chat room ids, such as those from getCheckedChatRoom.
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
    /**
     * Sends the given room ids to be marked read, and on success fires refreshEvent like
     * leaveGroup does.
     */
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
