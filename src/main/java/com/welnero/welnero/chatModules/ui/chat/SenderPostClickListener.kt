/*
 * A tap on a sent post item publishes the nested post, not the whole message, to postClickEvent;
 * it throws if the bound model is null.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.welnero.welnero.databinding.ItemSenderPostBinding

internal class SenderPostClickListener(
    private val binding: ItemSenderPostBinding,
    private val holder: ChatAdapter.SenderPostViewHolder,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.adapter.chatViewModel.postClickEvent.value = binding.model!!.post
    }
}
