/*
 * Passes the tapped received contact's contact id to the view model's contact-click event.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemReceiverContactBinding

class ReceiverContactClickListener(private val binding: ItemReceiverContactBinding,
                                 private val holder: ChatAdapter.ReceiverContactViewHolder,
                                 private val position : Int) : View.OnClickListener {
    override fun onClick(v : View?){
        // A missing model throws NullPointerException here instead of posting anything.
        holder.adapter.chatViewModel.onContactClickedEvent.value = binding.model!!.contactId
    }
}
