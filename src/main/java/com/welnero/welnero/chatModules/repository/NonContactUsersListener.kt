/*
 * Collects the string form of each direct child value into a list for the callback. When the node
 * is absent, the callback is not called.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.welnero.welnero.chatModules.base.BaseEmptyCallback

public class NonContactUsersListener(private val callBack: BaseEmptyCallback<ArrayList<String>>):ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        val list = arrayListOf<String>()
        if (snapshot.exists()){
            snapshot.children.forEach {
                // Values are taken in the order the snapshot yields its children, so children a to
                // "u1" and b to "u2" give [u1, u2].
                list.add(it.value.toString())
            }
            callBack.onSuccess(list)
        }
    }

    override fun onCancelled(error: DatabaseError) {
    }

}
