/*
 * Supplies the session user's call-log node, callLogs/<uid>, built anew on every invocation so it
 * follows the current session uid.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

internal object ForumChatRepositoryCallLogsReference : () -> DatabaseReference {

    override fun invoke(): DatabaseReference {
        // The !! throws NullPointerException if no uid is set at the moment this is invoked.
        return FirebaseDatabase.getInstance().getReference("callLogs").child(SessionRepository.uid!!)
    }
}
