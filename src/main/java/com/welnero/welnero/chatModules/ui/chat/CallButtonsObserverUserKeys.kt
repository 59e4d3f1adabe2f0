/*
 * Shows or hides the chat header's voice and video call buttons from an observed Boolean. On true
 * it also makes the name label open contact details for the first key in the list given at
 * construction.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.welnero.welnero.R
import com.welnero.welnero.activities.ContactDetailsActivity

internal class CallButtonsObserverUserKeys(private val activity: ChatNewActivity, private val userKeyList: ArrayList<String>) : Observer<Boolean> {
    override fun onChanged(showCalls: Boolean?) {


        // A later true value makes the call buttons visible again.
        if (showCalls!!) {
            activity.findViewById<ImageView>(R.id.iv_call)!!.visibility = View.VISIBLE
            activity.findViewById<ImageView>(R.id.iv_video_call)!!.visibility = View.VISIBLE
            activity.findViewById<TextView>(R.id.tv_name)!!.setOnClickListener {
                // The list is held by reference and indexed at click time, so changes to it after
                // construction change which contact opens; an empty list throws
                // IndexOutOfBoundsException here.
                ContactDetailsActivity.newInstance(activity, userKeyList[0])
            }
        } else {
            activity.findViewById<ImageView>(R.id.iv_call)!!.visibility = View.GONE
            activity.findViewById<ImageView>(R.id.iv_video_call)!!.visibility = View.GONE
        }


    }
}
