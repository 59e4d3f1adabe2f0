/*
 * Supplies the root reference to the groupMessages node, resolved from the default database on
 * each call.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

internal object ForumChatRepositoryMessagesReference : () -> DatabaseReference {
    override fun invoke(): DatabaseReference = FirebaseDatabase.getInstance().getReference(
        "groupMessages"
    )
}
