/*
 * Long-pressing a sent non-video link item publishes its bound message model to the shared
 * onLongClickEvent.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemSenderNonVideoBinding

internal class SenderNonVideoLinkLongClickListener(
    private val binding: ItemSenderNonVideoBinding,
    private val holder: ChatAdapter.SenderNonVideoLinkViewHolder,
    private val position: Int
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        holder.adapter.chatViewModel.onLongClickEvent.value = binding.model
        // Returning true consumes the long press, so no click follows it.
        return true
    }
}
