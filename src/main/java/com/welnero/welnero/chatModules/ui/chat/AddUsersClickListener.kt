/*
 * Opens a user-picker bottom sheet with the room's current members preselected, and adds each user
 * the sheet returns to the group through the view model's repository. Afterwards it collapses the
 * activity's own bottom sheet.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welnero.welnero.fragments.Feeds.ShareBottomFragment
import com.welnero.welnero.models.IntentShare

internal class AddUsersClickListener(private val activity: ChatNewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {

        // Ids of the users already in the group
        val preSelectedList = activity.chatRoom?.users?.maps?.keys?.let {
            ArrayList(it)
        }

        val bottomSheetDialogFragment = ShareBottomFragment.newInstance(true)
        bottomSheetDialogFragment.setPreSelectedUsers(preSelectedList)
        bottomSheetDialogFragment.show(activity.supportFragmentManager, ShareBottomFragment.TAG)
        bottomSheetDialogFragment.setOnShareListener(object : ShareBottomFragment.OnShareListener {
            override fun onDone(shareData: java.util.ArrayList<IntentShare>?) {
                for (userItem in shareData!!) {
                    // Users are added one call per uid; if the room is null by the time onDone
                    // runs, none are added.
                    activity.chatRoom?.let { activity.chatViewModel.repository.addUserToGroup(it, userItem.uid) }
                }
                activity.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        })
    }

}
