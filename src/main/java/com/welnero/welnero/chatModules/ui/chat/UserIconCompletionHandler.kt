/*
 * Once a user loads, fills the header profile icon with that user and makes tapping it open the
 * profile image full screen, only when the image URL is non-null and non-empty.
 */
package com.welnero.welnero.chatModules.ui.chat

import com.welnero.welnero.R
import com.welnero.welnero.chatModules.ui.FullImageViewer
import com.welnero.welnero.custom.ClickListener
import com.welnero.welnero.custom.CompletionHandler
import com.welnero.welnero.custom.UserIcon
import com.welnero.welnero.models.feeds.PostUser

internal class UserIconCompletionHandler(private val activity: ChatNewActivity) : CompletionHandler.UserCompletionHandler {
    override fun onComplete(user: PostUser?) {

        activity.findViewById<UserIcon>(R.id.iv_profile)!!.configUserIcon(user, 1, false, false)
        // The click listener captures this user, so the URL checked is from this completion, not a
        // later load.
        activity.findViewById<UserIcon>(R.id.iv_profile)!!.setNoRingClickListener(object : ClickListener {
            override fun onClick() {
                if (user!!.profileImageUrl != null && user.profileImageUrl!!.length > 0) {
                    FullImageViewer.newInstance(activity, user.profileImageUrl)
                }
            }
        })


    }
}
