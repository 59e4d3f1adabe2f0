/*
 * Posts the long-pressed received audio message's model to the view model's long-click event.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemReceiverAudioBinding

class ReceiverAudioLongClickListener(private val binding: ItemReceiverAudioBinding,
                                    private val holder: ChatAdapter.ReceiverAudioViewHolder,
                                    private val position : Int) :
        View.OnLongClickListener{
    override fun onLongClick(view: View?) : Boolean{
        holder.adapter.chatViewModel.onLongClickEvent.value = binding.model
        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true
    }
}
