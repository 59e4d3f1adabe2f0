/*
 * Posts the tapped received non-video link message's model to the view model's non-video-link
 * click event, so the response rests with whatever reads that event.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemReceiverNonVideoBinding

class ReceiverNonVideoLinkClickListener(private val binding: ItemReceiverNonVideoBinding,
                                      private val holder: ChatAdapter.ReceiverNonVideoLinkViewHolder,
                                      private val position : Int) : View.OnClickListener {
    override fun onClick(v : View?){
        holder.adapter.chatViewModel.onNonVideoLinkClickEvent.value = binding.model
    }
}
