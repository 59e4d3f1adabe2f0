/*
 * Data-binding adapters that copy chat values into views: a message list into the RecyclerView's
 * ChatAdapter, a post's first media into an image, a message's text and document type into text
 * views, and a play or pause icon.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import com.welnero.welnero.R
import com.welnero.welnero.chatModules.utils.extension.loadImages
import com.welnero.welnero.models.feeds.Post

object ChatBindings {
    @JvmStatic
    @BindingAdapter("listMessages")
    fun setChatList(recyclerView: RecyclerView, chatList: List<ChatMessage>?) {
        // The RecyclerView must already have a ChatAdapter and a layout manager attached, or the
        // cast and the non-null assertion throw.
        val adapter = recyclerView.adapter as ChatAdapter
        if (chatList != null) {
            adapter.setMesssageList(chatList)
            // Scrolls to the newest message: five messages scroll to index 4, and an empty list
            // passes -1.
            recyclerView.layoutManager!!.scrollToPosition(chatList.size - 1)
        } else {
            // A null list clears the adapter rather than keeping the old messages.
            adapter.setMesssageList(ArrayList())
        }
    }

    @JvmStatic
    @BindingAdapter("model")
    fun setPostImage(imageView: RoundedImageView, model: Post) {
        // Only the first media is shown; with no media no image is loaded.
        imageView.loadImages(model.medias.firstOrNull()?.imageUrl)
    }

    @JvmStatic
    @BindingAdapter("documentNameWithType")
    fun setDocumentName(textView: TextView, model: ChatMessage) {
        textView.text = model.text
    }

    @JvmStatic
    @BindingAdapter("documentType")
    fun setDocumentType(textView: TextView, model: ChatMessage) {
        textView.text = model.documentType
    }

    @JvmStatic
    @BindingAdapter("playPause")
    fun setImages(imageView: ImageView, model: ChatMessage) {
        // While the message is playing the pause icon shows; otherwise the play icon shows.
        if (model.isPlaying)
            imageView.setImageResource(R.drawable.exo_icon_pause)
        else imageView.setImageResource(R.drawable.ic_play)
    }
}
