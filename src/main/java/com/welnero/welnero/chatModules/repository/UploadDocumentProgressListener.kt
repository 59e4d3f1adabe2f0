/*
 * Reports document upload progress to the callback as a whole percentage.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.storage.OnProgressListener
import com.google.firebase.storage.UploadTask
import com.welnero.welnero.chatModules.base.BaseUploadCallback

internal class UploadDocumentProgressListener(private val callBack:BaseUploadCallback<String>):OnProgressListener<UploadTask.TaskSnapshot>{
	override fun onProgress(taskSnapshot:UploadTask.TaskSnapshot){
		// The math is done in Double; 300 of 1200 bytes gives 25.0, and toInt drops any fraction,
		// so 49.8 reports 49.
		val progress=100.0*taskSnapshot.bytesTransferred/taskSnapshot.totalByteCount
		callBack.onProgress(progress.toInt())
	}
}
