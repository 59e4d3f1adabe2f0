/*
 * Handles a long press on a received question bubble by posting its bound model on
 * onLongClickEvent. The post, story and reply-text long-click listeners use the same event.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemReceiverQuestionBinding

class ReceiverQuestionLongClickListener(
    getBinding: ItemReceiverQuestionBinding,
    private val holder: ChatAdapter.ReceiverQuestionViewHolder,
    private val position: Int
) : View.OnLongClickListener {

    private val binding:ItemReceiverQuestionBinding
    init {
        binding = getBinding
    }

    override fun onLongClick(v: View?): Boolean {
        holder.adapter.chatViewModel.onLongClickEvent.value = binding.model
        // This consumes the press, so no click follows it.
        return true
    }
}
