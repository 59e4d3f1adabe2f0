/*
 * Publishes the bound story model as storyClickEvent on the adapter's chat view model when the
 * story bubble is tapped.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemSenderStoryBinding

class SenderStoryClickListener(
    private val binding : ItemSenderStoryBinding,
    private val holder : ChatAdapter.SenderStoryViewHolder,
    private val position : Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.adapter.chatViewModel.storyClickEvent.value = binding.model
    }
}
