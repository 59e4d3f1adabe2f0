/*
 * Progress listener for post video uploads; its handler leaves every snapshot it receives unused.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.storage.OnProgressListener
import com.google.firebase.storage.UploadTask

internal object PostVideoProgressListener : OnProgressListener<UploadTask.TaskSnapshot> {
    override fun onProgress(it: UploadTask.TaskSnapshot) {
    }
}
