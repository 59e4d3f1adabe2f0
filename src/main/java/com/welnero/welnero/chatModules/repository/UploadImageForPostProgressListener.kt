/*
 * Progress of post image uploads is not reported to anyone.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.storage.OnProgressListener
import com.google.firebase.storage.UploadTask

internal object UploadImageForPostProgressListener:OnProgressListener<UploadTask.TaskSnapshot>{
	override fun onProgress(taskSnapshot:UploadTask.TaskSnapshot) = Unit
}
