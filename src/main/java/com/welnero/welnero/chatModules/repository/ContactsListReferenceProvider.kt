/*
 * Supplies the current user's child under contacts. It throws NullPointerException through !! if
 * SessionRepository.uid is still null when invoked.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

internal object ContactsListReferenceProvider : Function0<DatabaseReference> {
    override fun invoke() = FirebaseDatabase.getInstance().getReference("contacts")
        .child(SessionRepository.uid!!)
}
