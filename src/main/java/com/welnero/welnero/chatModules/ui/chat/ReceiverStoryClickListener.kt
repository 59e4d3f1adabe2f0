/*
 * Sends a tap on a received story bubble to the chat view model as storyClickEvent, carrying the
 * whole bound item model rather than a separate story object.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemReceiverStoryBinding

class ReceiverStoryClickListener(
    getBinding: ItemReceiverStoryBinding,
    private val holder: ChatAdapter.ReceiverStoryViewHolder,
    private val position: Int
) : View.OnClickListener {

    private val binding:ItemReceiverStoryBinding
    init {
        binding = getBinding
    }

    override fun onClick(v: View) {
        // If no model is bound, observers receive null.
        holder.adapter.chatViewModel.storyClickEvent.value = binding.model
    }
}
