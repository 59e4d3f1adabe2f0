/*
 * Holds stateless helpers for chat screens: time-and-date labels, keyboard hiding, and saving a
 * bitmap to the shared image store. The date helpers take timestamps in seconds and multiply them
 * by 1000. Each reads the current time with Calendar.getInstance and formats in the default time
 * zone. A message is "today" or "yesterday" when its calendar year, month and day match. Only the
 * label text differs between the helpers.
 */
package com.welnero.welnero.chatModules.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.welnero.welnero.chatModules.ui.chat.ChatMessage
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object CommonUtils {

    /**
     * A message from today gets its clock time, as from getTime. One from the previous calendar
     * day gets "Yesterday", and anything else gets MM/dd/yy.
     */
    fun getChatRoomDate(timeStamp: Long) : String {

        val mSDF = SimpleDateFormat("MM/dd/yy", Locale.ENGLISH)
        mSDF.timeZone = TimeZone.getDefault()

        val currentDate = Calendar.getInstance()
        val date = Date(timeStamp * 1000)

        val messageDate = Calendar.getInstance()
        messageDate.time = date

        return when{
            messageDate.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR) && messageDate.get(Calendar.MONTH) == currentDate.get(Calendar.MONTH) && messageDate.get(Calendar.DATE) == currentDate.get(Calendar.DATE) ->
                getTime(timeStamp)
            // before compares full instants, so a later time today is already caught by the first
            // branch. Dates after today skip to the else branch and are shown formatted.
            messageDate.before(currentDate) -> {
                // This moves currentDate back a day, and it is read only for the day comparison
                // that follows. The Yesterday test compares year, month and day, so it holds
                // across month and year boundaries.
                currentDate.add(Calendar.DATE , -1)
                if(messageDate.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR) && messageDate.get(Calendar.MONTH) == currentDate.get(Calendar.MONTH) && messageDate.get(Calendar.DATE) == currentDate.get(Calendar.DATE))
                    "Yesterday"
                else
                    mSDF.format(date)
            }
            else -> mSDF.format(date)
        }
    }

     /**
      * Formats as 12-hour clock time with AM/PM, using English markers whatever the device locale.
      */
     fun getTime(timeStamp: Long) : String {
        val timeFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        timeFormat.timeZone = TimeZone.getDefault()
        return timeFormat.format(Date(timeStamp*1000))
     }

     private fun getChatDate(timeStamp: Long) : String {
        val mSDF = SimpleDateFormat("MM/dd/yy", Locale.ENGLISH)
        mSDF.timeZone = TimeZone.getDefault()

        val chatTime = Date(timeStamp * 1000)
        val messageDate = Calendar.getInstance()
        messageDate.time = chatTime

        val currentDate = Calendar.getInstance()
         return when{
             messageDate.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR) && messageDate.get(Calendar.MONTH) == currentDate.get(Calendar.MONTH) && messageDate.get(Calendar.DATE) == currentDate.get(Calendar.DATE) ->
                 "Today"
             // The Yesterday test runs only when the message is in the current year and month. On
             // the 1st of a month, a message from the last day of the previous month fails this
             // branch and gets MM/dd/yy.
             messageDate.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR) && messageDate.get(Calendar.MONTH) == currentDate.get(Calendar.MONTH) -> {
                 currentDate.add(Calendar.DATE , -1)
                 if(messageDate.get(Calendar.DATE) == currentDate.get(Calendar.DATE))
                     "Yesterday"
                 else
                     mSDF.format(chatTime)
             }
             else -> mSDF.format(chatTime)
         }
    }

    val timeStamp: Long
        @JvmName("timeStampNow") get() = (System.currentTimeMillis() / 1000)

    /** The same value as timeStamp, for callers that use the getter form. */
    fun getTimeStamp(): Long = timeStamp

    /**
     * Walks the view tree and gives every view except EditText a touch listener that hides the
     * keyboard and clears focus. Returning false leaves the touch unconsumed, so normal click
     * handling still runs. setOnTouchListener replaces any listener set earlier. Views added after
     * this call are not covered.
     */
    fun setupUI(view: View, activity: Activity) {
        if (view !is EditText) {
            view.setOnTouchListener { _, _ ->
                hideSoftKeyboard(activity)
                view.clearFocus()
                false
            }
        }
        // A ViewGroup gets the listener itself first, then each child is handled recursively.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setupUI(view.getChildAt(i), activity)
            }
        }
    }


    fun hideSoftKeyboard(activity: Activity) {
        // The window token comes from the focused view, so when nothing has focus the keyboard is
        // left as it is.
        val view = activity.currentFocus
        if (view != null) {
            val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Compares only the calendar date in the default time zone. Two messages at 23:59 and 00:01
     * count as different days, although they are two minutes apart.
     */
    fun isMessageOfSameDate(chatMessageModel: ChatMessage, previousChatMessageModel: ChatMessage) : Boolean {

        val prevTime = Date(previousChatMessageModel.time.toLong() * 1000)
        val prevMessageDate = Calendar.getInstance()
        prevMessageDate.time = prevTime

        val messageTime = Date(chatMessageModel.time.toLong() * 1000)
        val messageDate = Calendar.getInstance()
        messageDate.time = messageTime

        return prevMessageDate.get(Calendar.YEAR) == messageDate.get(Calendar.YEAR) && prevMessageDate.get(Calendar.MONTH) == messageDate.get(Calendar.MONTH) && prevMessageDate.get(Calendar.DATE) == messageDate.get(Calendar.DATE)
    }

    @JvmStatic
    fun getChatDateForChat(timeStamp : Long) : String {
        // Past dates use the full weekday, month name, day and year, for use as a header above a
        // day's messages.
        val mSDF = SimpleDateFormat("EEEE, MMM d, yyyy", Locale.ENGLISH)
        mSDF.timeZone = TimeZone.getDefault()

        val chatTime = Date(timeStamp * 1000)
        val messageDate = Calendar.getInstance()
        messageDate.time = chatTime

        val currentDate = Calendar.getInstance()
        return when{
            messageDate.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR) && messageDate.get(Calendar.MONTH) == currentDate.get(Calendar.MONTH) && messageDate.get(Calendar.DATE) == currentDate.get(Calendar.DATE) ->
                "Today"
            messageDate.before(currentDate) -> {
                currentDate.add(Calendar.DATE , -1)
                if(messageDate.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR) && messageDate.get(Calendar.MONTH) == currentDate.get(Calendar.MONTH) && messageDate.get(Calendar.DATE) == currentDate.get(Calendar.DATE))
                    "Yesterday"
                else
                    mSDF.format(chatTime)
            }
            else -> mSDF.format(chatTime)
        }
    }

    /**
     * The bitmap is stored in the shared image store with the title "Title", and the URI of that
     * entry is returned, or null when the store could not be written.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri? {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path: String? =
            MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null)
        return path?.let { Uri.parse(it) }
    }
}
