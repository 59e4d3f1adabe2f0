/*
 * Turns a tap on a received post bubble into a value on the chat view model's postClickEvent, so
 * observers of that event decide what opening the post means.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemReceiverPostBinding

class ReceiverPostClickListener(getBinding: ItemReceiverPostBinding,
                                private val holder: ChatAdapter.ReceiverPostViewHolder,
                                private val position: Int) : View.OnClickListener {

    private val binding:ItemReceiverPostBinding
    init {
        binding = getBinding
    }

    override fun onClick(v: View) {
        // A model must be bound before the tap. The post is passed as is, so it is still null
        // until ReceiverPostResponseCallback has stored it.
        holder.adapter.chatViewModel.postClickEvent.value = binding.model!!.post
    }
}
