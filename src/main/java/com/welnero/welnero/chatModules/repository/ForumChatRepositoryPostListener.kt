/*
 * Builds a Post from a snapshot that exists and passes it to the callback; an absent node triggers
 * onEmptyObject instead.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.welnero.welnero.chatModules.base.BaseEmptyCallback
import com.welnero.welnero.models.feeds.Post

class ForumChatRepositoryPostListener(private val callBack: BaseEmptyCallback<Post>) :
    ValueEventListener {
    override fun onCancelled(error: DatabaseError) {}

    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot.exists()) {
            // The whole snapshot is handed to the Post constructor, which reads the fields from
            // it.
            callBack.onSuccess(Post(snapshot))
        } else {
            callBack.onEmptyObject("No Post Found")
        }
    }
}
