/*
 * Binding adapters for the "listMedia" and "listDocs" layout attributes. Each hands a message list
 * to the adapter already set on the RecyclerView, so a MediaAdapter or DocsAdapter must be
 * attached before binding runs, or the cast fails.
 */
package com.welnero.welnero.chatModules.mediaDocs

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welnero.welnero.chatModules.mediaDocs.docsFragment.DocsAdapter
import com.welnero.welnero.chatModules.mediaDocs.mediaFragment.MediaAdapter
import com.welnero.welnero.chatModules.ui.chat.ChatMessage

object MediaDocsBinding {

    @JvmStatic
    @BindingAdapter("listMedia")
    fun setMediasLIst(recyclerView: RecyclerView, messagesList: List<ChatMessage>?) {
        val adapter: MediaAdapter = recyclerView.adapter as MediaAdapter
        adapter.setMediaList(messagesList!!)
    }

    @JvmStatic
    @BindingAdapter("listDocs")
    fun setDocsList(recyclerView: RecyclerView, messagesList: List<ChatMessage>?) {
        val adapter: DocsAdapter = recyclerView.adapter as DocsAdapter
        adapter.setDocsList(messagesList!!)
    }
}
