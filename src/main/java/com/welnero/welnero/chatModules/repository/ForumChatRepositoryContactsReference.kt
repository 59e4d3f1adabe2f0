/*
 * Returns the same contacts/<uid> path as the contacts-list reference, reading the session uid at
 * call time rather than once.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

internal object ForumChatRepositoryContactsReference : () -> DatabaseReference {

        override fun invoke(): DatabaseReference {
            // Throws NullPointerException when SessionRepository.uid is null.
            return FirebaseDatabase.getInstance().getReference("contacts").child(SessionRepository.uid!!)
        }
    }
