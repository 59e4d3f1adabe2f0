/*
 * Shows or hides the chat header's voice and video call buttons from an observed Boolean. On true
 * it also makes the name label open contact details for the activity's friendId.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.welnero.welnero.R
import com.welnero.welnero.activities.ContactDetailsActivity

internal class CallButtonsObserverFriend(private val activity: ChatNewActivity) : Observer<Boolean> {
    override fun onChanged(showCalls: Boolean?) {


        // A true value restores call buttons hidden by a false value.
        if (showCalls!!) {
            activity.findViewById<ImageView>(R.id.iv_call)!!.visibility = View.VISIBLE
            activity.findViewById<ImageView>(R.id.iv_video_call)!!.visibility = View.VISIBLE
            // This listener is set only on true, and a later false hides the buttons but does not
            // remove it, so the name stays clickable.
            activity.findViewById<TextView>(R.id.tv_name)!!.setOnClickListener {
                ContactDetailsActivity.newInstance(activity, activity.friendId)
            }
        } else {
            activity.findViewById<ImageView>(R.id.iv_call)!!.visibility = View.GONE
            activity.findViewById<ImageView>(R.id.iv_video_call)!!.visibility = View.GONE
        }


    }
}
