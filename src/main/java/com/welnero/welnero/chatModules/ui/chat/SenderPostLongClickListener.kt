/*
 * Long-pressing a sent post item publishes the whole bound message model, rather than its post, to
 * onLongClickEvent.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemSenderPostBinding

internal class SenderPostLongClickListener(
    private val binding: ItemSenderPostBinding,
    private val holder: ChatAdapter.SenderPostViewHolder,
    private val position: Int
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        holder.adapter.chatViewModel.onLongClickEvent.value = binding.model
        // Returning true stops a click from firing after the press.
        return true
    }
}
