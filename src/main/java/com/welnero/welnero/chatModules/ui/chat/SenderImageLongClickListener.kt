/*
 * Publishes the bound image message to onLongClickEvent on a long press, reached through the
 * holder's adapter and its chat view model.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemSenderImageBinding

internal class SenderImageLongClickListener(
    private val binding: ItemSenderImageBinding,
    private val holder: ChatAdapter.SenderImageViewHolder,
    private val position: Int
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        holder.adapter.chatViewModel.onLongClickEvent.value = binding.model
        // Returning true consumes the long press, so no click follows it.
        return true
    }
}
