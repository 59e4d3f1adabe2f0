package com.welnero.welnero.chatModules.ui.contacts

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import com.welnero.welnero.chatModules.base.BaseCallback
import com.welnero.welnero.chatModules.base.BaseEmptyCallback
import com.welnero.welnero.chatModules.base.BaseViewModel
import com.welnero.welnero.chatModules.repository.Repository
import com.welnero.welnero.chatModules.ui.groupChatListing.ChatRooms
import com.welnero.welnero.chatModules.utils.SingleLiveEvent
import java.util.Locale

/**
 * Backs the chats' contacts screen and the new group screen. listContacts is filled by
 * getContactsList on the contacts screen, and by the new group screen itself with the picked
 * contacts.
 */
class ContactsViewModel(val repository: Repository) : BaseViewModel() {

    val listContacts: ObservableList<ContactsModel> = ObservableArrayList()

    val searchItem = ObservableField("")

    val isSearchBarToVisible = ObservableField(true)

    /** A one-to-one room with the tapped contact already exists. */
    val alreadyChatRoomEvent = SingleLiveEvent<ChatRooms>()

    /** No room with the tapped contact yet: carries the contact's uid for a new chat. */
    val newChatEvent = SingleLiveEvent<String>()

    /** The "New contact" row was tapped. */
    val addContactEvent = SingleLiveEvent<Void>()

    /**
     * Keeps listening: the list is replaced, blocked contacts left out and sorted by name, on
     * every change.
     */
    fun getContactsList() {
        repository.getContactLists(object : BaseCallback<List<ContactsModel>> {
            override fun onSuccess(response: List<ContactsModel>) {
                listContacts.clear()
                listContacts.addAll(response.filter { !it.blocked }
                    .sortedBy { it.name.orEmpty().lowercase(Locale.getDefault()) })
            }

            override fun onError(message: String) {
            }
        })
    }

    fun onAddContacts() {
        addContactEvent.call()
    }

    fun onContactClicked(contact: ContactsModel) {
        val friendId = contact.user ?: return
        repository.isThereOneToOneGroupHere(friendId, object : BaseEmptyCallback<ChatRooms> {
            override fun onSuccess(response: ChatRooms) {
                alreadyChatRoomEvent.value = response
            }

            override fun onEmptyObject(message: String) {
                newChatEvent.value = friendId
            }

            override fun onError(message: String) {
            }
        })
    }

    fun sendInvitation(contact: ContactsModel) {
        contact.number?.let { repository.sendInvitation(it) }
    }

    /** The picked contacts that are app users, for a new group. */
    fun getCheckedContacts(): List<ContactsModel> =
        listContacts.filter { it.checked && !it.user.isNullOrEmpty() }
}
