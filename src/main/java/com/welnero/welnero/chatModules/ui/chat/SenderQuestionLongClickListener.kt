/*
 * Long-pressing a sent question item publishes its bound message model to onLongClickEvent, the
 * event every sent-item long-press listener here shares.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemSenderQuestionBinding

internal class SenderQuestionLongClickListener(
    private val binding: ItemSenderQuestionBinding,
    private val holder: ChatAdapter.SenderQuestionViewHolder,
    private val position: Int
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        holder.adapter.chatViewModel.onLongClickEvent.value = binding.model
        return true
    }
}
