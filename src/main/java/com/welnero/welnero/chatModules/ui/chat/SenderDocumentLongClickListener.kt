/*
 * Publishes the bound document message to the view model's onLongClickEvent when its item is
 * long-pressed.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemSenderDocumentBinding

internal class SenderDocumentLongClickListener(
    private val binding: ItemSenderDocumentBinding,
    private val holder: ChatAdapter.SenderDocumentViewHolder,
    private val position: Int
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        holder.adapter.chatViewModel.onLongClickEvent.value = binding.model
        // Returning true consumes the long press, so no click follows it.
        return true
    }
}
