/*
 * Builds a GroupPost from the observed snapshot when it exists and passes it to the callback.
 * Otherwise it reports an empty object with a fixed message.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.welnero.welnero.chatModules.base.BaseEmptyCallback
import com.welnero.welnero.models.GroupPost

public class GroupPostListener(private val callBack: BaseEmptyCallback<GroupPost>): ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot.exists()){
            // The whole snapshot is handed to the GroupPost constructor.
            callBack.onSuccess(GroupPost(snapshot))
        }else{
            callBack.onEmptyObject("No Group Post Found")
        }
    }

    override fun onCancelled(error: DatabaseError) {
    }

}
