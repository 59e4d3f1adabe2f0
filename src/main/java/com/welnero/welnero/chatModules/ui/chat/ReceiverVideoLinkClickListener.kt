/*
 * Tapping a received video-link row sends its bound model to the chat view model's non-video-link
 * click event for observers to act on.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemReceiverVideoLinkBinding

class ReceiverVideoLinkClickListener(
    private val binding: ItemReceiverVideoLinkBinding,
    private val holder: ChatAdapter.ReceiverVideoLinkViewHolder,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.adapter.chatViewModel.onNonVideoLinkClickEvent.value = binding.model
    }
}
