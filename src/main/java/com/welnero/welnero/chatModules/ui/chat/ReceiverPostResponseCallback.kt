/*
 * Fills a received post bubble once its post has loaded. The post is stored on the bound model,
 * its author is looked up through the chat view model, and then the image, avatar, username and a
 * styled caption are set. ReceiverPostClickListener later reads the same stored post. Errors and
 * empty results do nothing, so the views keep what they showed before.
 */
package com.welnero.welnero.chatModules.ui.chat

import com.jaychang.st.SimpleText
import com.welnero.welnero.R
import com.welnero.welnero.chatModules.base.BaseEmptyCallback
import com.welnero.welnero.chatModules.utils.extension.loadImages
import com.welnero.welnero.databinding.ItemReceiverPostBinding
import com.welnero.welnero.models.feeds.Post

class ReceiverPostResponseCallback(val binding: ItemReceiverPostBinding,
                                   private val holder: ChatAdapter.ReceiverPostViewHolder,
                                   private val position: Int) :
    BaseEmptyCallback<Post> {
    override fun onSuccess(response: Post) {

        // This must run first, since every later read goes through binding.model.post.
        binding.model!!.post = response
        // getUser can return null, so each use of user below goes through a null-safe call.
        val user =
            holder.adapter.chatViewModel.getUser(binding.model!!.post!!.userId)
        // Only the first image is shown, and an empty list loads no image
        // here.
        binding.receiverPostImage.loadImages( binding.model!!.post!!.medias.firstOrNull()?.imageUrl)

        binding.receiverUserImg.loadImages(user?.userImg)
        binding.tvReceiverUsername.text = user?.username


        // A null user leaves the caption prefix empty. Hashtags and mentions get
        // the button color.
        val text =
            SimpleText.from("${user?.username.orEmpty()} ${binding.model!!.post!!.caption}")
                .allStartWith("#").textColor(R.color.colorButtonDefault).onClick(binding.tvCaption) { _, _, _ -> {} }
                .allStartWith("@").textColor(R.color.colorButtonDefault).onClick(binding.tvCaption) { _, _, _ -> {} }
                .first(user?.username.orEmpty()).bold().textColor(android.R.color.black).onClick(binding.tvCaption) {_,_,_-> {} }

        binding.tvCaption.text = text
    }

    /**
     * Neither failure path touches the views.
     */
    override fun onError(message: String) {
    }

    override fun onEmptyObject(message: String) {
    }
}
