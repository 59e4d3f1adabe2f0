/*
 * After the user lookup completes, shows that user in the header profile icon and opens the
 * full-screen image viewer on tap, passing the profile URL as it stands, even when null or empty.
 */
package com.welnero.welnero.chatModules.ui.chat

import com.welnero.welnero.R
import com.welnero.welnero.chatModules.ui.FullImageViewer
import com.welnero.welnero.custom.ClickListener
import com.welnero.welnero.custom.CompletionHandler
import com.welnero.welnero.custom.UserIcon
import com.welnero.welnero.models.feeds.PostUser

internal class UserIconCompletionHandlerUnchecked(private val activity: ChatNewActivity) : CompletionHandler.UserCompletionHandler {
    override fun onComplete(user: PostUser?) {

        activity.findViewById<UserIcon>(R.id.iv_profile)!!.configUserIcon(user, 1, false, false)
        activity.findViewById<UserIcon>(R.id.iv_profile)!!.setNoRingClickListener(object : ClickListener {
            override fun onClick() {
                // The user is captured at completion, so the URL comes from this load.
                FullImageViewer.newInstance(activity, user!!.profileImageUrl)
            }
        })


    }
}
