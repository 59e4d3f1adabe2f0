/*
 * Reports audio upload progress to the callback as a whole percentage.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.storage.OnProgressListener
import com.google.firebase.storage.UploadTask
import com.welnero.welnero.chatModules.base.BaseUploadCallback

internal class UploadAudioProgressListener(private val callBack:BaseUploadCallback<String>):OnProgressListener<UploadTask.TaskSnapshot>{
	override fun onProgress(taskSnapshot:UploadTask.TaskSnapshot){
		// The math is done in Double; 512 of 2048 bytes gives 25.0, and toInt truncates, so 99.9
		// reports 99.
		val progress=100.0*taskSnapshot.bytesTransferred/taskSnapshot.totalByteCount
		callBack.onProgress(progress.toInt())
	}
}
