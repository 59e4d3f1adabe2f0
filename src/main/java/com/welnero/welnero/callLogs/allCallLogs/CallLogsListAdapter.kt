/*
 * Backs the call-log RecyclerView with two lists: the full list set by setCallLogsList and a
 * filtered list that drives the row count and binding. The filter keeps rows whose caller or
 * receiver name contains the query, ignoring case, and an empty query restores every row. Row taps
 * go to the view model rather than to the fragment. The info icon calls infoClicked, and a row tap
 * calls itemLongClicked. In edit mode a row tap first toggles the row's check box and its
 * isSelected flag.
 */
package com.welnero.welnero.callLogs.allCallLogs

import android.view.LayoutInflater
import android.view.View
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

class CallLogsListAdapter(
    private val callLogsViewModel: CallLogsViewModel,
    private val callLogsList: MutableList<CallLogsModel> = ArrayList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {


    /**
     * Every read by position (count, binding, clicks) uses this list, so a position always refers
     * to the filtered order.
     */
    var callLogsFilteredList: MutableList<CallLogsModel> = ArrayList()

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Filter runs this off the main thread and publishResults on it. A query "an" matches
             * a callerName of "Anna" because both sides are lowercased with the default locale. A
             * null callerName or receiverName throws at the !!.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                val resultList: MutableList<CallLogsModel>
                if (charString.isEmpty()) {
                    // Once published, both fields refer to one list, so a change made through either
                    // field shows in both.
                    resultList = callLogsList
                } else {
                    val filteredList: MutableList<CallLogsModel> = ArrayList()
                    for (callLogsItem in callLogsList) {
                        if (callLogsItem.callerName!!.lowercase(Locale.getDefault())
                                .contains(charString.lowercase(Locale.getDefault())) ||
                            callLogsItem.receiverName!!.lowercase(Locale.getDefault())
                                .contains(charString.lowercase(Locale.getDefault()))
                        ) {
                            filteredList.add(callLogsItem)
                        }
                    }
                    resultList = filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = resultList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Assigning the field rather than copying into it means the adapter now holds the
                // list object produced by performFiltering.
                callLogsFilteredList = filterResults.values as MutableList<CallLogsModel>
                notifyDataSetChanged()
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemCallLogsBinding.inflate(LayoutInflater.from(parent.context),
            parent, false))
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as ViewHolder).onBind(position)


    }

    override fun getItemViewType(position: Int): Int {
        // Every position is its own view type, so RecyclerView only reuses a holder for the same
        // position.
        return position // itemViewType = (position, position+1, position+2.......)
    }

    override fun getItemCount(): Int = callLogsFilteredList.size

    /**
     * This method is used to set call logs data
     */
    fun setCallLogsList(callLogsList: List<CallLogsModel>?) {
        // A null argument leaves both lists and the display unchanged; otherwise both are
        // refilled, so any earlier filter is dropped until it runs again.
        callLogsList?.apply {
            this@CallLogsListAdapter.callLogsList.clear()
            this@CallLogsListAdapter.callLogsList.addAll(callLogsList)
            this@CallLogsListAdapter.callLogsFilteredList.clear()
            this@CallLogsListAdapter.callLogsFilteredList.addAll(callLogsList)
            notifyDataSetChanged()
        }
    }

    /**
     * Binds call log data to the list items
     */
    inner class ViewHolder(private val itemCallLogsBinding: ItemCallLogsBinding) :
        RecyclerView.ViewHolder(itemCallLogsBinding.root) {

        fun onBind(position: Int) {
            itemCallLogsBinding.apply {
                // The check box state is written straight onto the model, so isSelected and
                // isCheckable travel with the item through rebinds.
                data = callLogsFilteredList[position]


                //outside edit mode the check box is cleared and disabled
                if (callLogsViewModel.isCallLogsEditEnable.get()!!) {

                    data!!.isCheckable = true

                } else {
                    root.findViewById<CheckBox>(R.id.cb_button)!!.isChecked = false
                    data!!.isSelected = false
                    data!!.isCheckable = false

                }
                // The listeners capture position at bind time, so they index callLogsFilteredList
                // with that position even after the list changes without a rebind.
                root.findViewById<ImageView>(R.id.iv_info)!!
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            callLogsViewModel.infoClicked(callLogsFilteredList[position], position)
                        }
                    })

                itemCallLogsBinding.root.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        if (callLogsViewModel.isCallLogsEditEnable.get()!!) {
                            if (!data!!.isSelected) {
                                root.findViewById<CheckBox>(R.id.cb_button)!!.isChecked = true
                                data!!.isSelected = true
                            } else {
                                root.findViewById<CheckBox>(R.id.cb_button)!!.isChecked = false
                                data!!.isSelected = false
                            }
                            // The view model receives the item after isSelected has been flipped,
                            // so the fragment's selection update sees the new state.
                            callLogsViewModel.itemLongClicked(
                                callLogsFilteredList[position],
                                position
                            )
                        } else {
                            callLogsViewModel.itemLongClicked(
                                callLogsFilteredList[position],
                                position
                            )
                        }

                    }
                })


                // Applies the binding now rather than on the next frame, so the row shows this
                // item's data straight away.
                executePendingBindings()

            }
        }


    }

}
