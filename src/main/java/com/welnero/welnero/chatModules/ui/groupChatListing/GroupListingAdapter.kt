/*
 * Shows chat rooms in a RecyclerView as a fixed header row at position 0 followed by one row per
 * room in filterChatroomList. setChatRoomList loads the full list and a displayed copy, and
 * getFilter narrows the displayed list by matching the query against each room's searchTerm. A row
 * click toggles that room's checked flag while the view model's showHideRadio is set, and
 * otherwise posts the room to itemClickEvent. getCheckedChatRoom reads those flags back as room
 * ids, and the header shows the view model's unreadCount and forwards clicks to
 * onHeaderClickEvent.
 */
package com.welnero.welnero.chatModules.ui.groupChatListing

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.welnero.welnero.R
import com.welnero.welnero.chatModules.repository.SessionRepository
import com.welnero.welnero.chatModules.utils.CommonUtils
import com.welnero.welnero.databinding.ItemChatGroupBinding
import com.welnero.welnero.databinding.LayoutNonContactUsersBinding

class GroupListingAdapter(val groupListViewModel: GroupListingViewModel, private val chatRoomList: MutableList<ChatRooms> = mutableListOf()) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Rooms actually displayed. Row n of the adapter shows element n - 1 of this list, and
     * publishResults can swap it for a different list object.
     */
    var filterChatroomList = mutableListOf<ChatRooms>()
    /**
     * View type for position 0. NORMAL_VIEW is the type for every other position.
     */
    private val HEADER_VIEW: Int = 1
    private val NORMAL_VIEW: Int = 2

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == HEADER_VIEW) {
            val binding = LayoutNonContactUsersBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            HeaderViewHolder(binding)
        } else {
            val binding = ItemChatGroupBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ViewHolder(binding)
        }
    }

    // One extra row for the header at position 0
    override fun getItemCount() = filterChatroomList.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder type has its own onBind, so dispatch depends on which holder
        // onCreateViewHolder built for this view type.
        if (holder is ViewHolder)
            holder.onBind(position)
        else if (holder is HeaderViewHolder)
            holder.onBind(position)
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0)
            HEADER_VIEW
        else
            NORMAL_VIEW
    }

    inner class ViewHolder(private val itemChatGroupBinding: ItemChatGroupBinding) : RecyclerView.ViewHolder(itemChatGroupBinding.root) {
        fun onBind(position: Int) {
            // Subtract one because the header takes position 0, so adapter position 3 shows
            // filterChatroomList[2].
            itemChatGroupBinding.data = filterChatroomList[position - 1]
            // Holders are recycled, so the call icon and sender label are hidden here first and
            // only the branches below show them again.
            itemChatGroupBinding.imgCallType.visibility = GONE
            itemChatGroupBinding.tvGroupSender.visibility = GONE
            itemChatGroupBinding.tvTime.text = CommonUtils.getTime(itemChatGroupBinding.data!!.time)
            itemChatGroupBinding.cbButton.isChecked = filterChatroomList[position - 1].checked!!
            // The listener captures position at bind time and uses position - 1 to find the same
            // room it was bound to.
            itemChatGroupBinding.root.setOnClickListener {
                if (groupListViewModel.showHideRadio.get()) {
                    // Flip both the checkbox and the room's checked flag, so a later rebind and
                    // getCheckedChatRoom see the same state.
                    itemChatGroupBinding.cbButton.isChecked = !itemChatGroupBinding.cbButton.isChecked
                    filterChatroomList[position - 1].checked = !filterChatroomList[position - 1].checked!!
                } else
                    groupListViewModel.itemClickEvent.value = itemChatGroupBinding.data
            }

            // When users.maps has more than one entry, the row shows the sender's username above
            // the text. It returns before the typing and call checks and before
            // executePendingBindings, and the label is null when findUser finds no user.
            if (itemChatGroupBinding.data!!.users.maps.size > 1) {
                itemChatGroupBinding.tvGroupSender.visibility = VISIBLE
                itemChatGroupBinding.tvLatestMessage.text = itemChatGroupBinding.data!!.text
                itemChatGroupBinding.tvGroupSender.text = groupListViewModel.repository.findUser(itemChatGroupBinding.data!!.sender)?.username
                return
            } else if (itemChatGroupBinding.data!!.chatTyping) {
                itemChatGroupBinding.tvLatestMessage.text = "Typing..."
            } else {
                // Missed-call rows appear only when the last sender is not the session user.
                // SessionRepository.uid must be non-null here.
                if (SessionRepository.uid!! != itemChatGroupBinding.data!!.sender) {
                    // For "video" or "audio", the row shows that call's icon, callText and
                    // callTime instead of the message time. Any other value falls through to the
                    // plain text.
                    when (itemChatGroupBinding.data!!.callType) {
                        "video" -> {
                            itemChatGroupBinding.imgCallType.visibility = VISIBLE
                            itemChatGroupBinding.imgCallType.setImageResource(R.drawable.ic_missed_video_call)
                            itemChatGroupBinding.tvLatestMessage.text = itemChatGroupBinding.data!!.callText
                            itemChatGroupBinding.tvTime.text = CommonUtils.getTime(itemChatGroupBinding.data!!.callTime)
                            itemChatGroupBinding.executePendingBindings()
                            return
                        }
                        "audio" -> {
                            itemChatGroupBinding.imgCallType.visibility = VISIBLE
                            itemChatGroupBinding.imgCallType.setImageResource(R.drawable.ic_missed_voice_call)
                            itemChatGroupBinding.tvLatestMessage.text = itemChatGroupBinding.data!!.callText
                            itemChatGroupBinding.tvTime.text = CommonUtils.getTime(itemChatGroupBinding.data!!.callTime)
                            itemChatGroupBinding.executePendingBindings()
                            return
                        }
                    }
                    itemChatGroupBinding.tvLatestMessage.text = itemChatGroupBinding.data!!.text
                } else
                    itemChatGroupBinding.tvLatestMessage.text = itemChatGroupBinding.data!!.text
            }

            itemChatGroupBinding.executePendingBindings()
        }
    }

    inner class HeaderViewHolder(private val itemHeader: LayoutNonContactUsersBinding) : RecyclerView.ViewHolder(itemHeader.root) {
        fun onBind(position: Int) {
            // A zero count hides the badge entirely rather than showing "0".
            if (groupListViewModel.unreadCount != 0) {
                itemHeader.tvUnreadCount.visibility = VISIBLE
                itemHeader.tvUnreadCount.text = groupListViewModel.unreadCount.toString()
            } else
                itemHeader.tvUnreadCount.visibility = GONE
            itemHeader.root.setOnClickListener {
                groupListViewModel.onHeaderClickEvent.call()
            }
            itemHeader.executePendingBindings()
        }
    }

    override fun getFilter() = object : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            // An empty query returns chatRoomList itself, not a copy, so after publishing, the
            // displayed and full lists are the same object.
            val resultRooms = (if (charSequence.toString().isEmpty()) chatRoomList else {
                val resultList = mutableListOf<ChatRooms>()
                for (room in chatRoomList)
                    // Case-insensitive substring match, so the query "Team" matches the searchTerm
                    // "dev team". Every room needs a non-null searchTerm.
                    if(room.searchTerm?.toLowerCase()!!.contains(charSequence.toString().toLowerCase()))
                        resultList.add(room)
                resultList
            })
            val filterResults = FilterResults()
            filterResults.values = resultRooms
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            filterChatroomList = filterResults.values as MutableList<ChatRooms>
            notifyDataSetChanged()
        }
    }


    /**
     * A null list leaves both lists and the display unchanged.
     */
    fun setChatRoomList(list: List<ChatRooms>?) {
        list?.let {
            chatRoomList.clear()
            chatRoomList.addAll(it)

            filterChatroomList.clear()
            filterChatroomList.addAll(it)
            notifyDataSetChanged()
        }
    }

    /**
     * Sets showHide only on the rooms currently displayed, and rooms hidden by the filter keep
     * their old value.
     */
    fun refreshViews(value: Boolean) {
        for (p in filterChatroomList) p.showHide = value
        notifyDataSetChanged()
    }

    /**
     * Only displayed rooms are checked, so rooms hidden by the current filter are left out even if
     * checked. Every room's checked must be non-null.
     */
    fun getCheckedChatRoom(): List<String> {
        val items = mutableListOf<String>()
        for (p in filterChatroomList)
            if (p.checked!!) items.add(p.chatRoomId)
        return items
    }
}
