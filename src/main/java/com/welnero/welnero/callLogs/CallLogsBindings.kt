/*
 * Data-binding adapters that push call-log lists and search text into the RecyclerView adapters,
 * and render each CallLogsModel row. Every row helper first compares the caller with
 * SessionRepository.uid. When they match, the current user placed the call, so the receiver's name
 * and image are shown. Otherwise the caller's are shown, and an incoming call with duration 0
 * counts as missed. The list and filter adapters require the RecyclerView to already hold an
 * adapter of the matching type when binding runs.
 */
package com.welnero.welnero.callLogs

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welnero.welnero.R
import com.welnero.welnero.callLogs.allCallLogs.CallLogsListAdapter
import com.welnero.welnero.callLogs.missedCallLogs.MissedCallLogsListAdapter
import com.welnero.welnero.chatModules.repository.SessionRepository
import com.welnero.welnero.chatModules.utils.CommonUtils
import com.welnero.welnero.chatModules.utils.extension.loadImages
import kotlin.jvm.JvmStatic

object CallLogsBindings {
    @BindingAdapter("listAllCallLogs")
    @JvmStatic
    fun setAllCallLogs(recyclerView: RecyclerView, callLogs: List<CallLogsModel>?) {
        // The adapter is cast and dereferenced with !!, so binding before the adapter is attached
        // throws; a null list is passed on as is.
        val adapter =
            recyclerView.adapter as CallLogsListAdapter?
        adapter!!.setCallLogsList(callLogs)
    }

    @BindingAdapter("listMissedCallLogs")
    @JvmStatic
    fun setMissedCallLogs(recyclerView: RecyclerView, callLogs: List<CallLogsModel>?) {
        val adapter =
            recyclerView.adapter as MissedCallLogsListAdapter?
        adapter!!.setMissedCallLogsList(callLogs)
    }

    @BindingAdapter("searchCallLogsFilter")
    @JvmStatic
    fun setSearchFilter(recyclerView: RecyclerView, filterText: String?) {
        val adapter =
            recyclerView.adapter as CallLogsListAdapter?
        adapter!!.filter.filter(filterText)
    }


    @BindingAdapter("searchMissedCallLogsFilter")
    @JvmStatic
    fun setMissedSearchFilter(recyclerView: RecyclerView, filterText: String?) {
        val adapter =
            recyclerView.adapter as MissedCallLogsListAdapter?
        adapter!!.filter.filter(filterText)
    }

    @BindingAdapter("callLogsData")
    @JvmStatic
    fun loadCallLogsImages(imageView: ImageView, data: CallLogsModel) {
        // If the uid matches the caller, the other party is the receiver, so their image is
        // loaded.
        if (data.caller.equals(SessionRepository.uid)) {
            loadImages(imageView, data.receiverImg)
        } else {
            loadImages(imageView, data.callerImg)
        }


    }

    @BindingAdapter("callLogName")
    @JvmStatic
    fun loadCallLogsName(textView: TextView, data: CallLogsModel) {
        if (data.caller.equals(SessionRepository.uid)) {
            textView.text = data.receiverName
            textView.setTextColor(Color.BLACK)
        } else {
            textView.text = data.callerName
            // An incoming call with zero duration was missed
            if (data.duration == 0) {
                textView.setTextColor(Color.RED)
            } else {
                textView.setTextColor(Color.BLACK)

            }

        }

    }

    @BindingAdapter("callLogDirection")
    @JvmStatic
    fun loadCallLogDirection(textView: TextView, data: CallLogsModel) {
        if (data.caller.equals(SessionRepository.uid)) {
            textView.text = "outgoing"
        } else {
            // With uid "A", caller "B" and duration 0, the text is "missed"; duration 42 gives
            // "incoming".
            if (data.duration == 0) {
                textView.text = "missed"
            } else {
                textView.text = "incoming"

            }

        }
    }


    @BindingAdapter("callLogsDirectionImg")
    @JvmStatic
    fun loadCallLogsDirectionImg(imageView: ImageView, data: CallLogsModel) {

        // Any other type, including null or empty, gets the video icon.
        if (data.type == "audio") {
            imageView.setImageResource(R.drawable.ic_audio_call)
        } else {
            imageView.setImageResource(R.drawable.ic_video_call_filled)
        }

    }

    @BindingAdapter("callLogDate")
    @JvmStatic
    fun loadCallLogDate(textView: TextView, data: CallLogsModel) {
        // A start time of 0, the model's default, shows "no date"; other values are formatted by
        // CommonUtils.getChatDateForChat.
        if (data.startTime.toString() != "0" && data.startTime.toString().isNotEmpty()) {
            textView.text = CommonUtils.getChatDateForChat(data.startTime!!)
        } else {
            textView.text = "no date"
        }


    }
}
