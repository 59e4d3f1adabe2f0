/*
 * Maps an online-flag value to a Boolean for the callback, and reports an empty object with a
 * fixed message when the node is absent.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.welnero.welnero.chatModules.base.BaseEmptyCallback

public class OnlineUsersListener(private val callBack: BaseEmptyCallback<Boolean>): ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot.exists()){
            // Only a Boolean true matches. Any other stored value, such as false or the string
            // "true", reports false.
            if (snapshot.value == true){
                callBack.onSuccess(true)
            }else{
                callBack.onSuccess(false)
            }
        }else{
            callBack.onEmptyObject("No users Online")
        }
    }

    override fun onCancelled(error: DatabaseError) {
    }
 }
