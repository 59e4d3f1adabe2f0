/*
 * A tap on a sent non-video link item publishes its bound message model to
 * onNonVideoLinkClickEvent on the chat view model reached through the holder's adapter.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemSenderNonVideoBinding

internal class SenderNonVideoLinkClickListener(
    private val binding: ItemSenderNonVideoBinding,
    private val holder: ChatAdapter.SenderNonVideoLinkViewHolder,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.adapter.chatViewModel.
                onNonVideoLinkClickEvent.value = binding.model
    }
}
