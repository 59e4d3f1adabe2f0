package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.welnero.welnero.chatModules.base.BaseCallback

public class MessageListener(private val callBack: BaseCallback<DataSnapshot>):ValueEventListener{
    override fun onDataChange(p0: DataSnapshot) {
        // Passes the raw snapshot even when the node does not exist; cancellation reports the
        // error text.
        callBack.onSuccess(p0)
    }
    override fun onCancelled(p0: DatabaseError) {
        callBack.onError(p0.toString())
    }
}
