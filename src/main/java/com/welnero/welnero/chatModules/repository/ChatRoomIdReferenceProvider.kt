/*
 * Supplies a reference to the top-level chatRooms node of the default database instance, resolved
 * again on every invocation.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

internal object ChatRoomIdReferenceProvider : Function0<DatabaseReference> {
    override fun invoke() = FirebaseDatabase.getInstance().getReference("chatRooms")
}
