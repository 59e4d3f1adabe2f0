/*
 * Publishes the bound video-link message as onNonVideoLinkClickEvent on the chat view model
 * whenever the link bubble is tapped.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemSenderVideoLinkBinding

class SenderVideoLinkClickListener (
    private val binding : ItemSenderVideoLinkBinding,
    private val holder: ChatAdapter.SenderVideoLinkViewHolder,
    private val position: Int
): View.OnClickListener {

    override fun onClick(v: View?) {
        holder.adapter.chatViewModel.onNonVideoLinkClickEvent.value = binding.model
    }
}
