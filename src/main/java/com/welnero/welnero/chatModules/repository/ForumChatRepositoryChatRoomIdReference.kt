/*
 * Supplies the root reference to the forumChatRooms node; callers get it by invoking the object
 * itself like a function.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

internal object ForumChatRepositoryChatRoomIdReference : () -> DatabaseReference {
    override fun invoke(): DatabaseReference = FirebaseDatabase.getInstance().getReference("forumChatRooms")
}
