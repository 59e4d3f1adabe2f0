/*
 * Builds a Post from the observed snapshot and gives it to the callback when the node exists.
 * Otherwise it reports an empty object with a fixed message.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.welnero.welnero.chatModules.base.BaseEmptyCallback
import com.welnero.welnero.models.feeds.Post

public class PostListener(private val callBack: BaseEmptyCallback<Post>): ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot.exists()){
            // The whole snapshot is handed to the Post constructor.
            callBack.onSuccess(Post(snapshot))
        }else{
            callBack.onEmptyObject("No Post Found")
        }
    }

    override fun onCancelled(error: DatabaseError) {
    }

}
