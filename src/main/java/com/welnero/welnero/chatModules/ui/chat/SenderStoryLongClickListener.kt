/*
 * Publishes the bound story model as onLongClickEvent on the chat view model. Returning true
 * consumes the long press, so no tap is also delivered.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemSenderStoryBinding

class SenderStoryLongClickListener(
    private val binding : ItemSenderStoryBinding,
    private val holder : ChatAdapter.SenderStoryViewHolder,
    private val position : Int
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        holder.adapter.chatViewModel.onLongClickEvent.value = binding.model
        return true
    }
}
