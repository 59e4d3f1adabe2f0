/*
 * Passes every snapshot, whether it exists or not, straight to the callback, and forwards
 * cancellation as the error's string form.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.welnero.welnero.chatModules.base.BaseCallback

public class MessageListener(private val callBack: BaseCallback<DataSnapshot>):ValueEventListener{
    override fun onDataChange(snapshot: DataSnapshot) {
        // There is no exists check here, so the callback must handle an absent node itself.
        callBack.onSuccess(snapshot)
    }
    override fun onCancelled(error: DatabaseError) {
        callBack.onError(error.toString())
    }
}
