/*
 * Shows a list of chat messages as document rows and reports taps through the shared view model.
 * setDocsList replaces the whole backing list and redraws every row. Each bind sets the row's
 * data-binding model and a click listener that pushes that model into onDocumentClicked, which
 * DocsFragment observes.
 */
package com.welnero.welnero.chatModules.mediaDocs.docsFragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welnero.welnero.chatModules.mediaDocs.MediaDocsViewModel
import com.welnero.welnero.chatModules.ui.chat.ChatMessage
import com.welnero.welnero.databinding.ItemDocsBinding

class DocsAdapter constructor(
    val mediaDocsViewModel: MediaDocsViewModel,
    private val listMedias: MutableList<ChatMessage> = mutableListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for the rows; only setDocsList changes it, so the row count always follows the
     * last list passed in.
     */
    private var listDocs: MutableList<ChatMessage> = mutableListOf()
    override fun getItemCount(): Int {

        return listDocs.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val itemDocsBinding =
            ItemDocsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DocsViewHolder(itemDocsBinding)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DocsViewHolder -> {
                holder.onBind(position)
            }
        }
    }

    fun setDocsList(listDocs: List<ChatMessage>?) {
        this.listDocs.clear()
        // A null argument throws NullPointerException here, after the old items have already been
        // cleared.
        this.listDocs.addAll(listDocs!!)
        notifyDataSetChanged()
    }

    inner class DocsViewHolder constructor(private val itemDocs: ItemDocsBinding) :
        RecyclerView.ViewHolder(itemDocs.root) {
        fun onBind(position: Int) {
            itemDocs.model = listDocs[position]
            // The listener reads the binding's current model at tap time, so a recycled row
            // reports the message it was last bound to.
            itemDocs.root.setOnClickListener {
                mediaDocsViewModel.onDocumentClicked.value = itemDocs.model
            }
            itemDocs.executePendingBindings()
        }
    }
}
