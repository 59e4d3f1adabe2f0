/*
 * Publishes the bound video message as onLongClickEvent on the chat view model. Returning true
 * consumes the long press, so no click follows.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemSenderVideoBinding

class SenderVideoLongClickListener (
    private val binding: ItemSenderVideoBinding,
    private val holder: ChatAdapter.SenderVideoViewHolder,
    private val position : Int
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        holder.adapter.chatViewModel.onLongClickEvent.value = binding.model
        return true
    }

}
