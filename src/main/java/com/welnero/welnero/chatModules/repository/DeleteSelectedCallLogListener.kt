/*
 * Completion listener for a call-log delete: a database error is forwarded as its message, and
 * success reports the deleted log's nodeId.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.welnero.welnero.callLogs.CallLogsModel
import com.welnero.welnero.chatModules.base.BaseCallback

internal class DeleteSelectedCallLogListener(
    private val callBack: BaseCallback<String>,
    private val callLog: CallLogsModel
) : DatabaseReference.CompletionListener {

    override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
        error?.let {
            callBack.onError(it.message)
        } ?: callBack.onSuccess(callLog.nodeId!!)
    }
}
