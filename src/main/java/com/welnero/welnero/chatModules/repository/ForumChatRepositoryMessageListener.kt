/*
 * Forwards raw snapshots to the callback untouched, leaving existence checks and parsing to the
 * caller, and passes cancellations on as errors.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.welnero.welnero.chatModules.base.BaseCallback

class ForumChatRepositoryMessageListener(private val callBack: BaseCallback<DataSnapshot>) :
    ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        // Sends the error's full toString text rather than only its message.
        callBack.onError(error.toString())
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        callBack.onSuccess(snapshot)
    }
}
