/*
 * Supplies the root reference to the stories node, resolved anew each time the object is called.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

internal object ForumChatRepositoryStoryReference : () -> DatabaseReference {

        override fun invoke(): DatabaseReference {
            return FirebaseDatabase.getInstance().getReference("stories")
        }
    }
