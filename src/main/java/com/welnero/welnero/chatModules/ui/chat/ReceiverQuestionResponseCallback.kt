/*
 * Fills a received question bubble after its group post loads. The post is saved on the bound
 * model, then a header with the author name and relative time, the question text and an avatar are
 * set. Anonymous posts hide both the author's name and image. Load errors and empty results leave
 * the views unchanged.
 */
package com.welnero.welnero.chatModules.ui.chat

import com.jaychang.st.SimpleText
import com.welnero.welnero.R
import com.welnero.welnero.chatModules.base.BaseEmptyCallback
import com.welnero.welnero.chatModules.utils.extension.loadImages
import com.welnero.welnero.databinding.ItemReceiverQuestionBinding
import com.welnero.welnero.helpers.Helper
import com.welnero.welnero.models.GroupPost

class ReceiverQuestionResponseCallback(private var binding:ItemReceiverQuestionBinding) : BaseEmptyCallback<GroupPost> {
    override fun onSuccess(response: GroupPost) {
        // This is stored first because every later line reads it back through
        // binding.model.groupPost.
        binding.model!!.groupPost = response
        // Anonymous posts never read groupUser, so it only has to be bound for named posts.
        var name = if (binding.model!!.groupPost!!.isAnonymous) {
            "Anonymous"
        }else{
            binding.model!!.groupUser!!.username
        }

        // The stored time is in seconds and is scaled by 1000 to milliseconds before it is
        // summarised.
        val time = Helper.getInstance().getTimeAgoSummary(binding.model!!.groupPost!!.time * 1000)

        // For name "ann" and time "2h", the header reads "ann · 2h": the name and dot are bold at
        // size 16, and the time is plain at size 15.
        val text = SimpleText.from("$name · $time")
            .first(name)
            .bold()
            .size(16)
            .textColor(R.color.textColor)
            .first(" · ")
            .bold()
            .size(16)
            .textColor(R.color.textColor)
            .first(time)
            .size(15)
            .textColor(R.color.textColor)
        binding.tvUserName.text = text
        binding.tvCaption.text = binding.model!!.groupPost!!.text
        // Anonymous posts get a fixed placeholder drawable instead of a loaded user image.
        if (binding.model!!.groupPost!!.isAnonymous){
            binding.userImg.setImageResource(R.drawable.ic_post_user)
        }else{
            binding.userImg.loadImages(binding.model!!.groupUser!!.userImg)
        }
    }

    override fun onError(message: String) {
    }

    override fun onEmptyObject(message: String) {
    }
}
