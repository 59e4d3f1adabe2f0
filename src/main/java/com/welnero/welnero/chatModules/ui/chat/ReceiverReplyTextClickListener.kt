/*
 * Unlike its neighbours, this listener gets the quoted message directly instead of a binding. A
 * tap publishes that message, even if it is null, on onReplyClickEvent.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View

class ReceiverReplyTextClickListener(
    private val replyMessage: ChatMessage?,
    private val holder: ChatAdapter.ReceiverReplyTextViewHolder,
    private val position: Int
) : View.OnClickListener {


    override fun onClick(v: View?) {
        holder.adapter.chatViewModel.onReplyClickEvent.value = replyMessage
    }
}
