/*
 * Long-pressing a sent audio row posts its bound model to the chat view model's long-click event
 * and consumes the press, so no tap follows.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemSenderAudioBinding

class SenderAudioLongClickListener(
    private val binding: ItemSenderAudioBinding,
    private val holder: ChatAdapter.SenderAudioViewHolder,
    private val position: Int
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        holder.adapter.chatViewModel.onLongClickEvent.value = binding.model
        return true
    }
}
