/*
 * Wraps the tapped received document's text and URL in a DocumentModel and posts it to the view
 * model's document-click event.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemReceiverDocumentBinding

class ReceiverDocumentClickListener(private val binding: ItemReceiverDocumentBinding,
                                  private val holder: ChatAdapter.ReceiverDocumentViewHolder,
                                  private val position : Int) : View.OnClickListener {
    override fun onClick(v : View?){
        // A null model, text or URL throws here.
        holder.adapter.chatViewModel.documentClickEvent.value = DocumentModel(binding.model!!.text!!, binding.model!!.documentUrl!!)
    }
}
