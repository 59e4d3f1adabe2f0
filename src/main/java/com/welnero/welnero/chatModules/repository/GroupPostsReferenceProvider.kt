/*
 * Supplies a reference to the top-level groupPosts node of the default database instance, built
 * again on every call.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

internal object GroupPostsReferenceProvider : Function0<DatabaseReference> {
    override fun invoke() = FirebaseDatabase.getInstance().getReference("groupPosts")
}
