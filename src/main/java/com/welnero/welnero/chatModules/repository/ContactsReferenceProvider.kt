/*
 * Resolves contacts/<uid> for the session user on each call, which needs SessionRepository.uid to
 * be non-null at that moment.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

internal object ContactsReferenceProvider : Function0<DatabaseReference> {
    override fun invoke() = FirebaseDatabase.getInstance().getReference("contacts")
        .child(SessionRepository.uid!!)
}
