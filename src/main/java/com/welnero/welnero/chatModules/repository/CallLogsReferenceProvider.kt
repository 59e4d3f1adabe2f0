/*
 * Supplies the signed-in user's child under callLogs. SessionRepository.uid must be set before
 * invoking, or the !! throws NullPointerException.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

internal object CallLogsReferenceProvider : Function0<DatabaseReference> {
    override fun invoke() = FirebaseDatabase.getInstance().getReference("callLogs")
        .child(SessionRepository.uid!!)
}
