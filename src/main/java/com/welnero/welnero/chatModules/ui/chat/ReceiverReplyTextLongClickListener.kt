/*
 * Publishes the bound reply-text item model on the shared onLongClickEvent when its bubble is
 * long-pressed. Taps on the quoted message go through ReceiverReplyTextClickListener.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemReceiverReplyTextBinding

class ReceiverReplyTextLongClickListener(
    getBinding: ItemReceiverReplyTextBinding,
    private val holder: ChatAdapter.ReceiverReplyTextViewHolder,
    private val position: Int
) : View.OnLongClickListener {

    private val binding:ItemReceiverReplyTextBinding
    init {
        binding = getBinding
    }

    override fun onLongClick(v: View?): Boolean {
        holder.adapter.chatViewModel.onLongClickEvent.value = binding.model
        // Returning true consumes the press, so no ordinary click fires afterwards.
        return true
    }

}
