/*
 * Reports a long press on a received post bubble by publishing the whole bound item model, not
 * only its post, on onLongClickEvent, which the other long-click listeners here also feed.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemReceiverPostBinding

class ReceiverPostLongClickListener(
    getBinding: ItemReceiverPostBinding,
    private val holder: ChatAdapter.ReceiverPostViewHolder,
    private val position: Int
) : View.OnLongClickListener {

    private val binding:ItemReceiverPostBinding
    init {
        binding = getBinding
    }

    override fun onLongClick(v: View?): Boolean {
        holder.adapter.chatViewModel.onLongClickEvent.value = binding.model
        // Returning true consumes the long press, so the view does not also fire its normal click
        // when the finger lifts.
        return true
    }

}
