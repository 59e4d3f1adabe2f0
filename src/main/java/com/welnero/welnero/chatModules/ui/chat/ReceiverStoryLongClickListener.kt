/*
 * Handles a long press on a received story bubble by posting its bound model on onLongClickEvent,
 * the same event the post, question and reply-text long-click listeners use.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemReceiverStoryBinding

class ReceiverStoryLongClickListener(
    getBinding: ItemReceiverStoryBinding,
    private val holder: ChatAdapter.ReceiverStoryViewHolder,
    private val position: Int
) : View.OnLongClickListener {

    private val binding:ItemReceiverStoryBinding
    init {
        binding = getBinding
    }

    override fun onLongClick(v: View?): Boolean {
        holder.adapter.chatViewModel.onLongClickEvent.value = binding.model
        // This consumes the long press, so the view's click listener is not also triggered.
        return true
    }
}
