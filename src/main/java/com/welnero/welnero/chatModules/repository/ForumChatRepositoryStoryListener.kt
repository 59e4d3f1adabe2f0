/*
 * Parses a story snapshot into a StoryModel and passes it to the callback.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.welnero.welnero.chatModules.base.BaseCallback
import com.welnero.welnero.chatModules.ui.chat.StoryModel

class ForumChatRepositoryStoryListener(private val callBack: BaseCallback<StoryModel>) :
        ValueEventListener {

    override fun onCancelled(error: DatabaseError) {}

    override fun onDataChange(snapshot: DataSnapshot) {
        // Only an existing node reaches onSuccess; an absent one produces no callback at all.
        if (snapshot.exists())
            callBack.onSuccess(StoryModel(snapshot))
    }
}
