/*
 * Tapping a received video row publishes the row's bound model through the chat view model's video
 * click event for observers to handle.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemReceiverVideoBinding

class ReceiverVideoClickListener(
    private val binding: ItemReceiverVideoBinding,
    private val holder: ChatAdapter.ReceiverVideoViewHolder,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.adapter.chatViewModel.videoClickEvent.value = binding.model
    }
}
