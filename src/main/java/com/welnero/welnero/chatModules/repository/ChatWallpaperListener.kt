/*
 * Copies every direct child of the observed node into a String map and hands it to the callback.
 * An absent node produces no callback at all.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.welnero.welnero.chatModules.base.BaseCallback
import java.util.HashMap

public class ChatWallpaperListener(private val callBack: BaseCallback<HashMap<String, String>>):
    ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot.exists()){
            val map = HashMap<String,String>()
            snapshot.children.forEach {
                // Both key and value go through toString, so a number 5 arrives as "5" and a
                // nested child arrives as the text form of its map.
                map[it.key.toString()] = it.value.toString()
            }
            callBack.onSuccess(map)
        }
    }

    override fun onCancelled(error: DatabaseError) {
    }

}
