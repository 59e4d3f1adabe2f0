/*
 * Stores the loaded StoryModel on the bound model and loads its imageUrl into imgStory. The model
 * must already be set on the binding, and errors change nothing.
 */
package com.welnero.welnero.chatModules.ui.chat

import com.welnero.welnero.chatModules.base.BaseCallback
import com.welnero.welnero.chatModules.utils.extension.loadImages
import com.welnero.welnero.databinding.ItemSenderStoryBinding

class SenderStoryBindCallback(private val binding : ItemSenderStoryBinding) : BaseCallback<StoryModel> {

    override fun onSuccess(response: StoryModel) {
      binding.model!!.story = response
        if(binding.model!!.story != null)
            loadImages(binding.imgStory, binding.model!!.story!!.imageUrl)
    }

    override fun onError(message: String) {}
}
