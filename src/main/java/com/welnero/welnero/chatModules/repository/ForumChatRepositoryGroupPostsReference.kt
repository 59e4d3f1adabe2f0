/*
 * Supplies the root reference to the groupPosts node; invoking the object returns a new reference
 * each time.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

internal object ForumChatRepositoryGroupPostsReference : () -> DatabaseReference {

    override fun invoke(): DatabaseReference {
        return FirebaseDatabase.getInstance().getReference("groupPosts")
    }
}
