/*
 * Tapping a sent question item publishes its bound message model to the chat view model's
 * onQuestionClickEvent for observers to act on.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemSenderQuestionBinding

internal class SenderQuestionClickListener(
    private val binding: ItemSenderQuestionBinding,
    private val holder: ChatAdapter.SenderQuestionViewHolder,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.adapter.chatViewModel.
                onQuestionClickEvent.value = binding.model
    }
}
