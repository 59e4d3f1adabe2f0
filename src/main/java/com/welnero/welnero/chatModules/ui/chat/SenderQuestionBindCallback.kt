/*
 * Fills a sender question row once its GroupPost arrives: the post is stored on the bound model,
 * then the header, caption and avatar are drawn from it. The model must already be set on the
 * binding, and for non-anonymous posts it must hold a groupUser, or the !! calls throw. Empty and
 * error results leave the row unchanged.
 */
package com.welnero.welnero.chatModules.ui.chat

import com.jaychang.st.SimpleText
import com.welnero.welnero.R
import com.welnero.welnero.chatModules.base.BaseEmptyCallback
import com.welnero.welnero.chatModules.utils.extension.loadImages
import com.welnero.welnero.databinding.ItemSenderQuestionBinding
import com.welnero.welnero.helpers.Helper
import com.welnero.welnero.models.GroupPost

class SenderQuestionBindCallback(private val binding : ItemSenderQuestionBinding) : BaseEmptyCallback<GroupPost> {

    override fun onSuccess(response: GroupPost) {
        binding.model!!.groupPost = response

        val userName = if(binding.model!!.groupPost!!.isAnonymous)
            "Anonymous"
        else
            binding.model!!.groupUser!!.username


        // The post time is multiplied by 1000 before formatting, so a time of 5 reaches
        // getTimeAgoSummary as 5000.
        val timeAgoSummary = Helper.getInstance().getTimeAgoSummary(binding.model!!.groupPost!!.time * 1000)

        // Each first() call styles the earliest match in the combined string.
        val simpleText =  SimpleText.from("$userName · $timeAgoSummary")
            .first(userName)
            .bold()
            .size(16)
            .textColor(R.color.textColor)
            .first(" · ")
            .bold()
            .size(16)
            .textColor(R.color.textColor)
            .first(timeAgoSummary)
            .size(15)
            .textColor(R.color.textColor)

        binding.tvUserName.text = simpleText

        binding.tvCaption.text = binding.model!!.groupPost!!.text

        if(binding.model!!.groupPost!!.isAnonymous)
            binding.userImg.setImageResource(R.drawable.ic_post_user)
        else
            loadImages(binding.userImg, binding.model!!.groupUser!!.userImg)
    }

    override fun onEmptyObject(message: String) {}

    override fun onError(message: String) {}

}
