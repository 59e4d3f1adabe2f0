package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemSenderDocumentBinding

internal class SenderDocumentTextClickListener(
    private val binding: ItemSenderDocumentBinding,
    private val holder: ChatAdapter.SenderDocumentViewHolder,
    private val position: Int
) : View.OnClickListener {
    /**
     * Both text and documentUrl must be set on the bound model; a null in either throws here.
     */
    override fun onClick(v: View?) {
        holder.adapter.chatViewModel.documentClickEvent
            .value = DocumentModel(
            binding.model!!.text!!,
            binding.model!!.documentUrl!!
        )
    }
}
