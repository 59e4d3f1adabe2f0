/*
 * Flattens the children of a wallpaper node into a String-to-String map and hands it to the
 * callback in a single call.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.welnero.welnero.chatModules.base.BaseCallback

import java.util.HashMap

class ForumChatRepositoryChatWallpaperListener(private val callBack: BaseCallback<HashMap<String, String>>) :
        ValueEventListener {

    override fun onCancelled(error: DatabaseError) {}

    override fun onDataChange(snapshot: DataSnapshot) {
        // When the node is absent, no callback is made.
        if (snapshot.exists()) {
            val chatWallpapers: HashMap<String, String> = HashMap()

            // Each child's value is turned into text, so a null becomes "null" and a nested node
            // becomes its map text; child keys are unique, so no entry overwrites another.
            snapshot.children.forEach {
                chatWallpapers[it.key.toString()] = it.value.toString()
            }

            callBack.onSuccess(chatWallpapers)
        }
    }
}
