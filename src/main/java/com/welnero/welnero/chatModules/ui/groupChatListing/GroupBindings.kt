package com.welnero.welnero.chatModules.ui.groupChatListing

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welnero.welnero.chatModules.repository.SessionRepository
import com.welnero.welnero.chatModules.utils.extension.loadImages
import com.welnero.welnero.custom.UserIcon

/**
 * Binding adapters of the chats tab (fragment_chat) and its rows (item_chat_group). A room with
 * one other member is shown as a one-to-one chat, a room with more as a group, as the chat screen
 * does.
 */
object GroupBindings {

    @JvmStatic
    @BindingAdapter("listChatRooms")
    fun setChatRoomList(recyclerView: RecyclerView, chatRoomList: List<ChatRooms>?) {
        // Expects the GroupListingAdapter set in initViews.
        (recyclerView.adapter as GroupListingAdapter).setChatRoomList(chatRoomList)
    }

    @JvmStatic
    @BindingAdapter("filterTextChatRooms")
    fun setSearchFilter(recyclerView: RecyclerView, filterText: String?) {
        (recyclerView.adapter as GroupListingAdapter).filter.filter(filterText)
    }

    /**
     * position 0 is the single icon of a one-to-one room; 1 to 3 are the member icons of a group,
     * filled from the members in map order. A group of two shows no third icon.
     */
    @JvmStatic
    @BindingAdapter("chatRoomImages", "imagePosition")
    fun showHideImages(view: View, chatRoom: ChatRooms?, position: Int) {
        if (chatRoom == null) return
        val users = ArrayList(chatRoom.users.maps.keys)
        val oneToOne = users.size <= 1
        if (position == 0) {
            // The group icons sit on this one, so it keeps its place while hidden.
            view.visibility = if (oneToOne) View.VISIBLE else View.INVISIBLE
            if (oneToOne) (view as UserIcon).loadImages(users.firstOrNull()?.let { chatRoom.users.maps[it]?.userImg }, null)
        } else if (oneToOne || position > users.size) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            (view as ImageView).loadImages(chatRoom.users.maps[users[position - 1]]?.userImg)
        }
    }

    /**
     * A one-to-one room is named after the other member, a group by its groupName.
     */
    @JvmStatic
    @BindingAdapter("chatRoomName")
    fun setUsetNameText(textView: TextView, chatRoom: ChatRooms?) {
        if (chatRoom == null) return
        textView.text = if (chatRoom.users.maps.size == 1)
            chatRoom.users.maps.values.first()?.username
        else
            chatRoom.groupName
    }

    @JvmStatic
    @BindingAdapter("unreadCount")
    fun setUnreadCount(textView: TextView, chatRoom: ChatRooms?) {
        if (chatRoom != null && chatRoom.unreadCounts > 0) {
            textView.visibility = View.VISIBLE
            textView.text = chatRoom.unreadCounts.toString()
        } else {
            textView.visibility = View.GONE
        }
    }

    /**
     * Read ticks belong to the signed-in user's own last message only.
     */
    @JvmStatic
    @BindingAdapter("ticks")
    fun showHideTicks(ticksContainer: RelativeLayout, chatRoom: ChatRooms?) {
        ticksContainer.visibility =
            if (chatRoom != null && chatRoom.sender == SessionRepository.uid) View.VISIBLE else View.GONE
    }
}
