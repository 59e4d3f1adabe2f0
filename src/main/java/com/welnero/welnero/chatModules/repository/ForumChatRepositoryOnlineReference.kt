/*
 * Supplies the root reference to the online node whenever the object is invoked as a function.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

internal object ForumChatRepositoryOnlineReference : () -> DatabaseReference {
    override fun invoke(): DatabaseReference = FirebaseDatabase.getInstance().getReference("online")
}
