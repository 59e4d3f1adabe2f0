/*
 * Posts the bound model of a received image message to the view model's save event when the view
 * carrying this listener is tapped.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemReceiverImageBinding

class ReceiverImageSaveClickListener(private val binding: ItemReceiverImageBinding,
                                     private val holder: ChatAdapter.ReceiverImageViewHolder,
                                     private val position : Int) :
        View.OnClickListener{
    override fun onClick(v: View?) {
        holder.adapter.chatViewModel.onSaveEvent.value = binding.model
    }
}
