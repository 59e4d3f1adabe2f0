/*
 * Tapping a sent document row posts a DocumentModel built from its text and URL to the chat view
 * model's document click event.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemSenderDocumentBinding

class SenderDocumentClickListener(
    private val binding: ItemSenderDocumentBinding,
    private val holder: ChatAdapter.SenderDocumentViewHolder,
    private val position: Int
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // The model, its text and its document URL must all be non-null here.
        holder.adapter.chatViewModel.documentClickEvent.value = DocumentModel(
            binding.model!!.text!!,
            binding.model!!.documentUrl!!
        )
    }
}
