/*
 * Long-pressing a sent contact row publishes its bound model on the chat view model's long-click
 * event and returns true to mark the press handled.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemSenderContactBinding

class SenderContactLongClickListener(
    private val binding: ItemSenderContactBinding,
    private val holder: ChatAdapter.SenderContactViewHolder,
    private val position: Int
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        holder.adapter.chatViewModel.onLongClickEvent.value = binding.model
        return true
    }
}
