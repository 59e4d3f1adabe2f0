/*
 * Turns a typing-status value into a Boolean for a BaseEmptyCallback, and reports a missing node
 * separately through onEmptyObject.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.welnero.welnero.chatModules.base.BaseEmptyCallback

class ForumChatRepositoryChatTypingStatusListener(private val callBack: BaseEmptyCallback<Boolean>) :
        ValueEventListener {

    override fun onCancelled(error: DatabaseError) {}

    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot.exists()) {
            // Only a stored Boolean true counts; a string "true" or a number such as 1 compares
            // unequal and yields false.
            if (snapshot.value == true) callBack.onSuccess(true)
            else callBack.onSuccess(false)
        } else callBack.onEmptyObject("No Typing Status")
    }
}
