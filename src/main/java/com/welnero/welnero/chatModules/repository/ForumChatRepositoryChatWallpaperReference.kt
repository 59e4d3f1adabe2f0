/*
 * Supplies the root reference to the chatWallpapers node each time the object is invoked.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

internal object ForumChatRepositoryChatWallpaperReference : () -> DatabaseReference {
    override fun invoke(): DatabaseReference {
        return FirebaseDatabase.getInstance().getReference("chatWallpapers")
    }
}
