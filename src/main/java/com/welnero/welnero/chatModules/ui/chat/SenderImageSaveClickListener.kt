/*
 * Each click publishes the bound sent-image message model to the chat view model's onSaveEvent,
 * leaving the save itself to observers of that event.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemSenderImageBinding

internal class SenderImageSaveClickListener(
    private val binding: ItemSenderImageBinding,
    private val holder: ChatAdapter.SenderImageViewHolder,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.adapter.chatViewModel.onSaveEvent.value = binding.model
    }
}
