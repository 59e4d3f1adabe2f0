/*
 * On a long press of a received text row, posts the row's bound model to the chat view model's
 * long-click event and consumes the press.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemReceiverTextBinding

class ReceiverTextLongClickListener(
    private val binding: ItemReceiverTextBinding,
    private val holder: ChatAdapter.ReceiverTextViewHolder,
    private val position: Int
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        holder.adapter.chatViewModel.onLongClickEvent.value = binding.model
        return true
    }
}
