/*
 * Runs after a chat image is stored: it asks Firebase Storage for the download URL under "image/"
 * and passes itself to UploadImageUrlListener, which reads its internal fields.
 */
package com.welnero.welnero.chatModules.repository

import android.net.Uri
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.UploadTask
import com.welnero.welnero.chatModules.base.BaseUploadCallback

internal class UploadImageStorageListener(internal val repository:ForumChatRepository,internal val uri:Uri,internal val chatRoomId:String,internal val callBack:BaseUploadCallback<String>):OnSuccessListener<UploadTask.TaskSnapshot>{
	override fun onSuccess(taskSnapshot:UploadTask.TaskSnapshot){
		// Only the URI's last path segment names the object, so two images with the same segment
		// resolve to the same URL.
		repository.firebaseStorage
				.child("image/"+uri.lastPathSegment)
				.downloadUrl
				.addOnSuccessListener(UploadImageUrlListener(this@UploadImageStorageListener))
	}
}
