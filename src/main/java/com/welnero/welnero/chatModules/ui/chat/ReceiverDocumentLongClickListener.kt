/*
 * Posts the long-pressed received document message's model to the view model's long-click event.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemReceiverDocumentBinding

class ReceiverDocumentLongClickListener(private val binding: ItemReceiverDocumentBinding,
                                       private val holder: ChatAdapter.ReceiverDocumentViewHolder,
                                       private val position : Int) :
        View.OnLongClickListener {
    override fun onLongClick(v: View?) : Boolean{
        holder.adapter.chatViewModel.onLongClickEvent.value = binding.model
        // Returning true consumes the long press, so the row's click listener does not also fire
        // afterward.
        return true
    }
}
