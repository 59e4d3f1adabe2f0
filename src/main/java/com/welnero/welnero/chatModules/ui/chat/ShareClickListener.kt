/*
 * Opens a share bottom sheet and forwards the activity's current chat message to the recipients
 * the sheet returns, then collapses the activity's own bottom sheet.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welnero.welnero.fragments.Feeds.ShareBottomFragment
import com.welnero.welnero.models.IntentShare

internal class ShareClickListener(private val activity: ChatNewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {

        val bottomSheetDialogFragment = ShareBottomFragment.newInstance()
        bottomSheetDialogFragment.show(activity.supportFragmentManager, ShareBottomFragment.TAG)
        bottomSheetDialogFragment.setOnShareListener(object : ShareBottomFragment.OnShareListener {
            override fun onDone(shareData: java.util.ArrayList<IntentShare>?) {
                // The message id is read when onDone runs, not when the sheet opened, so whatever
                // chatMessage the activity holds then is forwarded.
                activity.chatViewModel.forwardMessageTo(activity.chatMessage.id, shareData!!)
                activity.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        })
    }
}
