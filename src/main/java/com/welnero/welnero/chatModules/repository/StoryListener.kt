/*
 * Builds a StoryModel from each existing snapshot and delivers it to the callback. Absent nodes
 * and cancellation produce no callback.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.welnero.welnero.chatModules.base.BaseCallback
import com.welnero.welnero.chatModules.ui.chat.StoryModel

public class StoryListener(private val callBack: BaseCallback<StoryModel>): ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot.exists()){
            // The StoryModel is built from the entire snapshot, not from a single child.
            callBack.onSuccess(StoryModel(snapshot))
        }
    }
    override fun onCancelled(error: DatabaseError) {
    }
}
