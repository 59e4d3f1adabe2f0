/*
 * Supplies a reference to the top-level groupchatrooms node, spelled all in lowercase, on the
 * default database instance.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

internal object GroupChatRoomReferenceProvider : Function0<DatabaseReference> {
    override fun invoke() = FirebaseDatabase.getInstance().getReference("groupchatrooms")
}
