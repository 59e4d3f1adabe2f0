/*
 * Shows chat rooms in a RecyclerView with text search and a check-box selection mode that the view
 * model switches on and off. setNonContactUserList fills the master list, then either shows every
 * room or reruns the filter with the last query. The filter matches searchTerm without regard to
 * case, and publishResults swaps in the shown list. Tapping a row either toggles its checked flag
 * while showHideRadio is set, or posts the room to itemClickEvent. getCheckedChatRoom then reads
 * the checked flags back.
 */
package com.welnero.welnero.chatModules.ui.nonContactUsers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.welnero.welnero.chatModules.ui.groupChatListing.ChatRooms
import com.welnero.welnero.chatModules.utils.CommonUtils
import com.welnero.welnero.databinding.ItemChatGroupBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Holds the full room list in chatRoomList and the shown subset in filterChatRooms. Item count reads
 * only the shown subset, so rows appear after setNonContactUserList or a filter pass.
 */
class NonContactUserAdapter(
    private val nonContactViewModel: NonContactViewModel, private val chatRoomList: MutableList<ChatRooms> = mutableListOf()
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable {

    private var filterChatRooms: MutableList<ChatRooms> = mutableListOf()

    /**
     * Last query that was published. setNonContactUserList reads it to choose between showing the
     * whole list and filtering again. It starts empty, so the first list is shown unfiltered.
     */
    private var searchText: CharSequence = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemChatGroupBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount() = filterChatRooms.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).onBind(position)
    }



    inner class ViewHolder(private val itemNonContacts: ItemChatGroupBinding) : RecyclerView.ViewHolder(itemNonContacts.root) {

        fun onBind(position: Int) {
            itemNonContacts.data = filterChatRooms[position]
            // The time field is read as seconds, because getChatDate multiplies it by 1000.
            itemNonContacts.tvTime.text = getChatDate(itemNonContacts.data!!.time)
            itemNonContacts.tvLatestMessage.text = itemNonContacts.data!!.text
            // A null checked flag throws here.
            itemNonContacts.cbButton.isChecked = filterChatRooms[position].checked!!
            itemNonContacts.root.setOnClickListener {
                if (nonContactViewModel.showHideRadio.get()) {
                    itemNonContacts.cbButton.isChecked = !itemNonContacts.cbButton.isChecked
                    // The box and the model flag are flipped together, so a rebind shows the same
                    // state and getCheckedChatRoom sees the choice.
                    filterChatRooms[position].checked = !filterChatRooms[position].checked!!
                } else {
                    nonContactViewModel.itemClickEvent.value = itemNonContacts.data


                }
            }
            itemNonContacts.executePendingBindings()
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * performFiltering runs on a worker thread. The master list is therefore copied under
             * the same lock that setNonContactUserList holds while it replaces the list.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val search = charSequence.toString()
                val rooms: MutableList<ChatRooms> = synchronized(chatRoomList) { ArrayList(chatRoomList) }
                val result: MutableList<ChatRooms> = if (search.isEmpty()) {
                    // An empty query returns a copy of every room, not the master list itself.
                    rooms
                } else {
                    val filteredList: MutableList<ChatRooms> = ArrayList()
                    for (model in rooms) {
                        // Both sides are lowercased, so "ann" matches a searchTerm of "JoAnna". A
                        // null searchTerm throws.
                        if (model.searchTerm!!.lowercase(Locale.getDefault())
                                .contains(search.lowercase(Locale.getDefault()))) {
                            filteredList.add(model)
                        }
                    }
                    filteredList
                }

                return FilterResults().apply {
                    values = result
                }
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                searchText = charSequence
                // Runs on the main thread and replaces the shown list rather than changing the old
                // one in place.
                filterChatRooms = filterResults.values as MutableList<ChatRooms>
                notifyDataSetChanged()
            }

        }
    }


    fun setNonContactUserList(list: List<ChatRooms>?) {
        if (list != null) {
            synchronized(chatRoomList) {
                chatRoomList.clear()
                chatRoomList.addAll(list)
            }
            // With no active query the rows update at once. Otherwise the filter runs
            // asynchronously and the rows change only once publishResults fires.
            if (searchText.isEmpty()) {
                filterChatRooms.clear()
                filterChatRooms.addAll(list)
                notifyDataSetChanged()
            } else {
                filter.filter(searchText)
            }
        }
    }

    /**
     * Sets showHide only on the rooms currently shown, not on rooms hidden by the filter.
     */
    fun refreshViews(value: Boolean) {
        for (i in  filterChatRooms){
            i.showHide = value
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the ids of checked rooms among those shown, so checked rooms hidden by the search
     * are left out.
     */
    fun getCheckedChatRoom(): List<String> {
        val list: ArrayList<String> = ArrayList()
        for (i in  filterChatRooms){
            if (i.checked!!)
                list.add(i.chatRoomId)
        }
        return list
    }

    /**
     * timeStamp is in seconds, so 90 becomes 90000 ms. A message from today is formatted by
     * CommonUtils.getTime with the raw seconds value. A message from the day before today reads
     * "Yesterday". Anything older is formatted as MM/dd/yy in the device time zone.
     */
    private fun getChatDate(timeStamp: Long) : String
    {
        val targetFormat = SimpleDateFormat("MM/dd/yy", Locale.ENGLISH)
        targetFormat.timeZone = TimeZone.getDefault()
        val dateTime = Date(timeStamp * 1000)

        val messageCalendar: Calendar = Calendar.getInstance()
        messageCalendar.time = dateTime

        val nowCalendar: Calendar = Calendar.getInstance()

        return if((messageCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) &&
            messageCalendar.get(Calendar.MONTH) == nowCalendar.get(Calendar.MONTH) && (messageCalendar.get(Calendar.DATE) == nowCalendar.get(Calendar.DATE)))
        {
            CommonUtils.getTime(timeStamp)
        }
        else if (messageCalendar.get(Calendar.YEAR) >= nowCalendar.get(Calendar.YEAR) - 1)
        {
            // The "Yesterday" check steps today back one day and compares year and day of year,
            // so it also holds across month and year boundaries.
            nowCalendar.add(Calendar.DATE, -1)
            if (messageCalendar.get(Calendar.DAY_OF_YEAR) == nowCalendar.get(Calendar.DAY_OF_YEAR) && messageCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR))
            {
                "Yesterday"
            }
            else
            {
                targetFormat.format(dateTime)
            }
        }
        else
        {
            // Messages from before last year skip the "Yesterday" check and get the date format
            // directly.
            targetFormat.format(dateTime)
        }
    }

    /**
     * Treats its argument as milliseconds and formats it as a 12-hour clock time with AM/PM.
     */
    private fun getTime(timeStamp: Long) : String
    {
        val date = Date(timeStamp)
        val sdf = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        return sdf.format(date)
    }
}
