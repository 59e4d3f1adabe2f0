/*
 * Forwards a tap on a received question bubble to the chat view model by posting the bound item
 * model on onQuestionClickEvent.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemReceiverQuestionBinding

class ReceiverQuestionClickListener(
    getBinding: ItemReceiverQuestionBinding,
    private val holder: ChatAdapter.ReceiverQuestionViewHolder,
    private val position: Int
) : View.OnClickListener {

    private val binding:ItemReceiverQuestionBinding
    init {
        binding = getBinding
    }

    override fun onClick(v: View) {
        // There is no null check here, so observers get null if the binding has no model yet.
        holder.adapter.chatViewModel.onQuestionClickEvent.value = binding.model
    }
}
