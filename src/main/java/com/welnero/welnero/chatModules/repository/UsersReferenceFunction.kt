/*
 * A function object that returns the Realtime Database reference for the users node each time it
 * is invoked.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

internal object UsersReferenceFunction : () -> DatabaseReference {
    override fun invoke(): DatabaseReference =
        FirebaseDatabase.getInstance().getReference("users")
}
