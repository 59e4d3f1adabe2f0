/*
 * Holds chat messages with media and document lists; only chatMessage defaults to null.
 */
package com.welnero.welnero.chatModules.ui.chat

data class ListMessages(
    var chatMessage: List<ChatMessage>? = null,
    var mediaList: List<ChatMessage>? = java.util.ArrayList(),
    var docsList: List<ChatMessage>? = java.util.ArrayList()
)
