/*
 * Posts the long-pressed received image message's model to the view model's long-click event.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemReceiverImageBinding

class ReceiverImageLongClickListener(private val binding: ItemReceiverImageBinding,
                                     private val holder: ChatAdapter.ReceiverImageViewHolder,
                                     private val position : Int) :
        View.OnLongClickListener{
    override fun onLongClick(view: View?) : Boolean{
        holder.adapter.chatViewModel.onLongClickEvent.value = binding.model
        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true
    }
}
