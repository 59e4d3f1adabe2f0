/*
 * Puts a loaded story on the receiver story row's bound model and loads its image into the story
 * view; an error report changes nothing.
 */
package com.welnero.welnero.chatModules.ui.chat

import com.welnero.welnero.chatModules.base.BaseCallback
import com.welnero.welnero.chatModules.utils.extension.loadImages
import com.welnero.welnero.databinding.ItemReceiverStoryBinding

class ReceiverStoryCallback(private val binding: ItemReceiverStoryBinding) :
    BaseCallback<StoryModel> {
    override fun onSuccess(response: StoryModel) {
        // The binding's model must already be set when this callback runs.
        binding.model!!.story = response
        if (binding.model!!.story != null)
            binding.imgStory.loadImages(binding.model!!.story!!.imageUrl)
    }

    override fun onError(message: String) {

    }

}
