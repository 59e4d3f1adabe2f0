/*
 * Long-pressing a received video-link row posts its bound model to the chat view model's shared
 * long-click event and returns true, which consumes the press.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemReceiverVideoLinkBinding

class ReceiverVideoLinkLongClickListener(
    private val binding: ItemReceiverVideoLinkBinding,
    private val holder: ChatAdapter.ReceiverVideoLinkViewHolder,
    private val position: Int
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        holder.adapter.chatViewModel.onLongClickEvent.value = binding.model
        return true
    }
}
