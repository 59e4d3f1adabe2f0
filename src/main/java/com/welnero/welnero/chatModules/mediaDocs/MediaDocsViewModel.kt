/*
 * Loads a chat room's media and documents through the repository and keeps them in listMessage,
 * which the pages' layouts bind to. On success it replaces listMessage and fires
 * onMediasDocsEvent, and the screen rebinds its pages.
 */
package com.welnero.welnero.chatModules.mediaDocs

import com.welnero.welnero.chatModules.base.BaseEmptyCallback
import com.welnero.welnero.chatModules.base.BaseViewModel
import com.welnero.welnero.chatModules.repository.Repository
import com.welnero.welnero.chatModules.ui.chat.ChatMessage
import com.welnero.welnero.chatModules.ui.chat.ListMessages
import com.welnero.welnero.chatModules.utils.SingleLiveEvent

class MediaDocsViewModel(private val repository: Repository) : BaseViewModel() {

    val onMediasDocsEvent = SingleLiveEvent<Void>()
    val onDocumentClicked = SingleLiveEvent<ChatMessage>()
    val onImageClicked = SingleLiveEvent<ChatMessage>()
    /**
     * Starts as a fresh ListMessages so bindings have a value before the load returns.
     */
    var listMessage: ListMessages = ListMessages()

    fun getMediasDocs(chatRoomId: String) {
        repository.getMediasAndDocs(
            chatRoomId,
            object : BaseEmptyCallback<ListMessages> {
                override fun onSuccess(response: ListMessages) {
                    // Assigned before the event fires so observers that rebind read the new list.
                    listMessage = response
                    onMediasDocsEvent.call()
                }

                override fun onEmptyObject(message: String) {
                    TODO("not implemented")
                }

                override fun onError(message: String) {
                    TODO("not implemented")
                }
            })
    }
}
