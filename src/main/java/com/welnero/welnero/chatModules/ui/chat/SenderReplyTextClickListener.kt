/*
 * Publishes the reply's quoted message, which may be null, as onReplyClickEvent on the adapter's
 * chat view model when the reply bubble is tapped.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View

class SenderReplyTextClickListener (
    private val replyMessage : ChatMessage?,
    private val holder: ChatAdapter.SenderReplyTextViewHolder,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.adapter.chatViewModel.onReplyClickEvent.value = replyMessage
    }
}
