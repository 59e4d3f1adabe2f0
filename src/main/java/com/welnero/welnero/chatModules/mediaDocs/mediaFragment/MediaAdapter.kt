/*
 * Feeds a grid of chat media cells, mirroring DocsAdapter. setMediaList swaps in a new list and
 * redraws every cell. Each tapped cell writes its message into onImageClicked on the shared view
 * model, where DocsFragment's observer opens the slider.
 */
package com.welnero.welnero.chatModules.mediaDocs.mediaFragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welnero.welnero.chatModules.mediaDocs.MediaDocsViewModel
import com.welnero.welnero.chatModules.ui.chat.ChatMessage
import com.welnero.welnero.databinding.ItemGalleryBinding

class MediaAdapter constructor(val mediaDocsViewModel: MediaDocsViewModel,
                               private val listMedias: MutableList<ChatMessage> = mutableListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private   var listMedia: MutableList<ChatMessage> = mutableListOf()
    override fun getItemCount(): Int {
        return listMedia.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val itemGalleryBinding = ItemGalleryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(itemGalleryBinding)

    }

    /**
     * The unchecked cast holds because onCreateViewHolder only ever returns this adapter's
     * ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).onBind(position)
    }
    fun setMediaList(listMedia: List<ChatMessage>?){
       this.listMedia.clear()
        // Null input throws NullPointerException after the previous items have been cleared.
        this.listMedia.addAll(listMedia!!)
        notifyDataSetChanged()
    }
    inner class ViewHolder constructor(private val itemGallery: ItemGalleryBinding) :
        RecyclerView.ViewHolder(itemGallery.root) {
        fun onBind(position: Int) {
            itemGallery.model = listMedia[position]

            itemGallery.root.setOnClickListener{
                mediaDocsViewModel.onImageClicked.value = itemGallery.model

            }
            // Applies the new model at once, so a recycled cell does not show the previous message
            // for a frame.
            itemGallery.executePendingBindings()
        }
    }
}
