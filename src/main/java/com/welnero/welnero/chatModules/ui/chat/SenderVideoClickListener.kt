/*
 * Publishes the bound video message as videoClickEvent on the chat view model when tapped, but
 * only for non-YouTube videos; a tap on a YouTube one does nothing here.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemSenderVideoBinding

class SenderVideoClickListener (
    private val binding: ItemSenderVideoBinding,
    private val holder: ChatAdapter.SenderVideoViewHolder,
    private val position : Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if(!binding.model!!.isYoutubeVideo) {
            holder.adapter.chatViewModel.videoClickEvent.value = binding.model
        }
    }
}
