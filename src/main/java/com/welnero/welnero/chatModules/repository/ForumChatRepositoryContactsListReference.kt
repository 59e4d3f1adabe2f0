/*
 * Supplies contacts/<uid> for the session user; the path is rebuilt on each call, and a null uid
 * throws at the !!.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

internal object ForumChatRepositoryContactsListReference : () -> DatabaseReference {

    override fun invoke(): DatabaseReference {
        return FirebaseDatabase.getInstance().getReference("contacts").child(SessionRepository.uid!!)
    }
}
