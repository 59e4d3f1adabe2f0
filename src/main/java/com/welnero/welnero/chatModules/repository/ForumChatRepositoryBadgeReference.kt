/*
 * Supplies a root-level reference to the realtime database node keyed by FireKey.batched, resolved
 * anew whenever the object is invoked.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.welnero.welnero.helpers.FireKey

internal object ForumChatRepositoryBadgeReference : () -> DatabaseReference {
    override fun invoke(): DatabaseReference = FirebaseDatabase.getInstance().getReference(FireKey.batched)
}
