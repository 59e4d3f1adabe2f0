/*
 * Turns the completion of a database write into a BaseCallback result tied to one call log.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.welnero.welnero.callLogs.CallLogsModel
import com.welnero.welnero.chatModules.base.BaseCallback

internal class ForumChatRepositoryDeleteSelectedCallLogListener(
        private val callBack: BaseCallback<String>,
        private val callLog: CallLogsModel
) : DatabaseReference.CompletionListener {

    /**
     * A non-null DatabaseError means the operation failed, and its message goes to onError;
     * otherwise success echoes back the log's nodeId.
     */
    override fun onComplete(e: DatabaseError?, ref: DatabaseReference) {
        if (e != null) {
            callBack.onError(e.message)
        } else {
            // Throws NullPointerException if the call log has no nodeId.
            callBack.onSuccess(callLog.nodeId!!)
        }
    }
}
