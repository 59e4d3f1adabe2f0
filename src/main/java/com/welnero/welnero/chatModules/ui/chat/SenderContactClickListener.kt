/*
 * Tapping a sent contact row sends only its contact id to the chat view model's contact click
 * event; the bound model must be non-null.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemSenderContactBinding

class SenderContactClickListener(
    private val binding: ItemSenderContactBinding,
    private val holder: ChatAdapter.SenderContactViewHolder,
    private val position: Int
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        holder.adapter.chatViewModel.onContactClickedEvent.value = binding.model!!.contactId
    }
}
