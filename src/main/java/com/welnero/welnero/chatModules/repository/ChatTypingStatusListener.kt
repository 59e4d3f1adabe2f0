/*
 * Turns a typing-status value into a Boolean for the callback, and reports an empty object with a
 * fixed message when the node doesn't exist.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.welnero.welnero.chatModules.base.BaseEmptyCallback

public class ChatTypingStatusListener(private val callBack: BaseEmptyCallback<Boolean>): ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot.exists()){
            // Only a stored Boolean true counts: a string "true" or the number 1 fails this
            // equality and reports false.
            if (snapshot.value == true){
                callBack.onSuccess(true)
            }else{
                callBack.onSuccess(false)
            }
        }else{
            callBack.onEmptyObject("No Typing Status")
        }
    }

    override fun onCancelled(error: DatabaseError) {
    }

}
