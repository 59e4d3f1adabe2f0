/*
 * Fills a sent-post chat bubble once the referenced post has loaded. onSuccess stores the post on
 * the bound message model, looks up the author through the chat view model, loads the first media
 * image and the avatar, and builds a styled caption prefixed with the username. onError and
 * onEmptyObject leave the bubble as it is, so a failed or empty load shows no post content.
 */
package com.welnero.welnero.chatModules.ui.chat

import com.jaychang.st.OnTextClickListener
import com.jaychang.st.SimpleText
import com.welnero.welnero.R
import com.welnero.welnero.chatModules.base.BaseEmptyCallback
import com.welnero.welnero.chatModules.ui.groupChatListing.User
import com.welnero.welnero.chatModules.utils.extension.loadImages
import com.welnero.welnero.databinding.ItemSenderPostBinding
import com.welnero.welnero.models.feeds.Post

class SenderPostCallback(
    private val binding: ItemSenderPostBinding,
    private val holder: ChatAdapter.SenderPostViewHolder,
    private val position: Int
) : BaseEmptyCallback<Post> {

    override fun onSuccess(response: Post) {
        // The post must be stored first, because every later line reads it back through
        // binding.model; a null model throws here.
        binding.model!!.post = response
        // getUser may return null, so the avatar, name and caption all use safe calls on the user.
        val user: User? = holder.adapter.chatViewModel.getUser(binding.model!!.post!!.userId)
        // Shows only the first media item; a post with an empty media list shows no image.
        binding.senderPostImage.loadImages(binding.model!!.post!!.medias.firstOrNull()?.imageUrl)
        binding.ivProfile.loadImages(user?.userImg)
        binding.tvUserName.text = user?.username
        // Hashtags, mentions and the author name are styled; their click handlers do nothing
        val caption =SimpleText.from("${user?.username} " + binding.model!!.post!!.caption)
            .allStartWith("#").textColor(R.color.colorButtonDefault)
            .onClick(binding.tvCaption, OnTextClickListener { _, _, _ -> })
            .allStartWith("@").textColor(R.color.colorButtonDefault)
            .onClick(binding.tvCaption, OnTextClickListener { _, _, _ -> })
            .first(user?.username).bold().textColor(android.R.color.black).onClick(binding.tvCaption, OnTextClickListener { _, _, _ -> })

        binding.tvCaption.text = caption
    }

    override fun onError(message: String) {

    }

    override fun onEmptyObject(message: String) {

    }

}
