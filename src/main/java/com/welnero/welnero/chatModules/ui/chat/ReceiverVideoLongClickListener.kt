/*
 * Long-pressing a received video row hands its bound model to the chat view model's long-click
 * event and returns true, so the press counts as handled.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemReceiverVideoBinding

class ReceiverVideoLongClickListener(
    private val binding: ItemReceiverVideoBinding,
    private val holder: ChatAdapter.ReceiverVideoViewHolder,
    private val position: Int
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        holder.adapter.chatViewModel.onLongClickEvent.value = binding.model
        return true
    }
}
