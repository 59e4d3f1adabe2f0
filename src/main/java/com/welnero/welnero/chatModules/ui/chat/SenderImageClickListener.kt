/*
 * Tapping a sent image item publishes that item's bound message model to the chat view model's
 * imageClickEvent, where observers react to it.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemSenderImageBinding

internal class SenderImageClickListener(
    private val binding: ItemSenderImageBinding,
    private val holder: ChatAdapter.SenderImageViewHolder,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.adapter.chatViewModel.imageClickEvent.value = binding.model
    }
}
