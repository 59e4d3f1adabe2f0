/*
 * Immutable value pairing a document's display name with its URL.
 */
package com.welnero.welnero.chatModules.ui.chat

data class DocumentModel(
    val name: String,
    val url: String
)
