/*
 * Data binding adapters that feed the layout's list and search text into the RecyclerView's
 * NonContactUserAdapter. Both cast recyclerView.adapter, so the adapter must be attached before
 * the binding first runs.
 */
package com.welnero.welnero.chatModules.ui.nonContactUsers

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.welnero.welnero.chatModules.ui.groupChatListing.ChatRooms

object NonContactBindings {

    @JvmStatic
    @BindingAdapter("listNonContactsUsers")
    fun setContactsList(recyclerView: RecyclerView, chatRoomList: List<ChatRooms>?) {
        // Each list update, null included, is passed on and followed by a full
        // notifyDataSetChanged refresh.
        val adapter = recyclerView.adapter as NonContactUserAdapter
        adapter.setNonContactUserList(chatRoomList)
        adapter.notifyDataSetChanged()
    }

    @JvmStatic
    @BindingAdapter("filterTextNonContact")
    fun setSearchFilters(recyclerView: RecyclerView, filterText: String?) {
        (recyclerView.adapter as NonContactUserAdapter).filter.filter(filterText)
    }

}
