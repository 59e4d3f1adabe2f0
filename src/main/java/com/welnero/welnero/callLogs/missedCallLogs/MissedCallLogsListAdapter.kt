/*
 * Shows missed-call rows in a RecyclerView and narrows them by a text query. setMissedCallLogsList
 * fills both the full list and the shown list, and getFilter's filter builds a new shown list from
 * the full list and swaps it in. Every count and bind reads only the shown list. Each row reads
 * the view model's edit flag to decide whether it can be checked, and row and info taps go back to
 * the view model with the item and its position.
 */
package com.welnero.welnero.callLogs.missedCallLogs

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.welnero.welnero.R
import com.welnero.welnero.callLogs.CallLogsModel
import com.welnero.welnero.databinding.ItemCallLogsBinding

import java.util.Locale

class MissedCallLogsListAdapter(
    private val callLogsViewModel: MissedCallLogsViewModel,
    private val callLogsList: MutableList<CallLogsModel> = mutableListOf(),
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Rows actually on screen; getItemCount and onBind index into this list, so every position
     * refers to it and not to callLogsList.
     */
    private var callLogsFilteredList: MutableList<CallLogsModel> = mutableListOf()

    override fun getFilter(): Filter {
        return object : Filter() {
            // Matches the query against caller or receiver name, case-insensitively
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                // An empty query hands back callLogsList itself rather than a copy, so every
                // loaded log is shown again.
                val resultList: MutableList<CallLogsModel> = if (charString.isEmpty()) {
                    callLogsList
                } else {
                    val filteredList:MutableList<CallLogsModel> = mutableListOf()
                    for (callLogsItem in callLogsList) {
                        // Both sides are lowercased with the default locale, so the query "AN"
                        // keeps a log whose receiverName is "Anna" even when callerName is "Bob".
                        // callerName must be non-null for every log, and receiverName too whenever
                        // callerName does not match, because each is read with !!.
                        if (callLogsItem.callerName!!.lowercase(Locale.getDefault()).contains(charString.lowercase(Locale.getDefault())) || callLogsItem.receiverName!!.lowercase(Locale.getDefault()).contains(charString.lowercase(Locale.getDefault()))) {
                            filteredList.add(callLogsItem)
                        }
                    }
                    filteredList
                }

                val filterResults = FilterResults()
                filterResults.values = resultList
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults,
            ) {
                // Android calls publishResults on the main thread after performFiltering finishes,
                // so the list swap and the notify happen on the UI thread.
                callLogsFilteredList = filterResults.values as MutableList<CallLogsModel>
                notifyDataSetChanged()
            }
        }
    }

    inner class ViewHolder(private val itemCallLogsBinding: ItemCallLogsBinding) :
        RecyclerView.ViewHolder(itemCallLogsBinding.root) {

        /**
         * Fills one row from callLogsFilteredList at this position and wires its taps back to the
         * view model.
         */
        fun onBind(position: Int) {
            itemCallLogsBinding.data = callLogsFilteredList[position]
            // With edit mode off, each bind clears the checkbox and the item's selection flags, so
            // a selection made in edit mode is dropped as rows are rebound.
            if (!callLogsViewModel.isMissedCallLogsEditEnable.get()!!) {
                itemCallLogsBinding.root.findViewById<CheckBox>(R.id.cb_button)!!.isChecked = false
                itemCallLogsBinding.data!!.isSelected = false
                itemCallLogsBinding.data!!.isCheckable = false
            } else {
                itemCallLogsBinding.data!!.isCheckable = true
            }
            itemCallLogsBinding.root.findViewById<ImageView>(R.id.iv_info)!!.setOnClickListener {
                // position is captured when the row is bound and indexes callLogsFilteredList.
                callLogsViewModel.infoClicked(callLogsFilteredList[position], position)
            }
            // In edit mode a tap flips isSelected and the checkbox together, so an unchecked row
            // becomes checked and a checked one unchecked. In either mode the item is then
            // reported through itemLongClicked.
            itemCallLogsBinding.root.setOnClickListener {
                if (callLogsViewModel.isMissedCallLogsEditEnable.get()!!) {
                    if (!itemCallLogsBinding.data!!.isSelected) {
                        itemCallLogsBinding.root.findViewById<CheckBox>(R.id.cb_button)!!.isChecked =
                            true
                        itemCallLogsBinding.data!!.isSelected = true
                    } else {
                        itemCallLogsBinding.root.findViewById<CheckBox>(R.id.cb_button)!!.isChecked =
                            false
                        itemCallLogsBinding.data!!.isSelected = false
                    }
                    callLogsViewModel.itemLongClicked(callLogsFilteredList[position], position)
                } else {
                    callLogsViewModel.itemLongClicked(callLogsFilteredList[position], position)
                }
            }
            // Applies the pending binding now so the row shows the new data before it is drawn.
            itemCallLogsBinding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return ViewHolder(ItemCallLogsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).onBind(position)
    }

    override fun getItemCount(): Int {
        return callLogsFilteredList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position gives each row its own view type, so a view holder is reused only
        // for the same position.
        return position
    }

    fun setMissedCallLogsList(list: List<CallLogsModel>?) {
        // A null list leaves both lists and the display unchanged.
        list?.let {
            callLogsList.clear()
            callLogsList.addAll(it)
            callLogsFilteredList.clear()
            callLogsFilteredList.addAll(it)
            notifyDataSetChanged()
        }
    }
}
