/*
 * Runs after an audio file is stored: it asks Firebase Storage for the file's download URL and
 * passes itself to UploadAudioUrlListener. Its fields are internal so that listener can read the
 * repository, file, room id and callback.
 */
package com.welnero.welnero.chatModules.repository

import android.net.Uri
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.UploadTask
import com.welnero.welnero.chatModules.base.BaseUploadCallback
import java.io.File

internal class UploadAudioStorageListener(internal val repository:ForumChatRepository,internal val file:File,internal val chatRoomId:String,internal val callBack:BaseUploadCallback<String>):OnSuccessListener<UploadTask.TaskSnapshot>{
	override fun onSuccess(taskSnapshot:UploadTask.TaskSnapshot){
		// The path is "audio/" plus the file's last path segment; if no object exists there, the
		// URL task fails, no success listener runs, and the callback hears nothing.
		repository.firebaseStorage
				.child("audio/"+Uri.fromFile(file)?.lastPathSegment)
				.downloadUrl
				.addOnSuccessListener(UploadAudioUrlListener(this@UploadAudioStorageListener))
	}
}
