/*
 * After the user lookup completes, shows that user in the header profile icon and opens the
 * full-screen image viewer on tap, but only for a non-null, non-empty profile URL.
 */
package com.welnero.welnero.chatModules.ui.chat

import com.welnero.welnero.R
import com.welnero.welnero.chatModules.ui.FullImageViewer
import com.welnero.welnero.custom.ClickListener
import com.welnero.welnero.custom.CompletionHandler
import com.welnero.welnero.custom.UserIcon
import com.welnero.welnero.models.feeds.PostUser

internal class UserIconCompletionHandlerChecked(private val activity: ChatNewActivity) : CompletionHandler.UserCompletionHandler {
    override fun onComplete(user: PostUser?) {

        activity.findViewById<UserIcon>(R.id.iv_profile)!!.configUserIcon(user, 1, false, false)
        activity.findViewById<UserIcon>(R.id.iv_profile)!!.setNoRingClickListener(object : ClickListener {
            override fun onClick() {

                // A null or empty URL makes the tap do nothing; the user captured here is the one
                // from this completion.
                if (user!!.profileImageUrl != null && user.profileImageUrl!!.length > 0) {
                    FullImageViewer.newInstance(activity, user.profileImageUrl)
                }
            }
        })


    }
}
