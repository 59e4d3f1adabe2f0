/*
 * Exposes the Realtime Database "users" reference as a function object, so callers get it by
 * invoking this provider.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

internal object UserInfoReferenceProvider : () -> DatabaseReference {

    override fun invoke(): DatabaseReference =
        FirebaseDatabase.getInstance().getReference("users")
}
