/*
 * Runs after a document is stored: it asks Firebase Storage for its download URL under
 * "application/" and passes itself to UploadDocumentUrlListener. It keeps the sender's ChatMessage
 * so its text and document type can be copied into the stored message.
 */
package com.welnero.welnero.chatModules.repository

import android.net.Uri
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.UploadTask
import com.welnero.welnero.chatModules.base.BaseUploadCallback
import com.welnero.welnero.chatModules.ui.chat.ChatMessage

internal class UploadDocumentStorageListener(internal val repository:ForumChatRepository,internal val uri:Uri,internal val chatRoomId:String,internal val chatMessage:ChatMessage,internal val callBack:BaseUploadCallback<String>):OnSuccessListener<UploadTask.TaskSnapshot>{
	override fun onSuccess(taskSnapshot:UploadTask.TaskSnapshot){
		// The lookup uses only the URI's last path segment, so a URI with no path segment gives
		// the path "application/null".
		repository.firebaseStorage
				.child("application/"+uri.lastPathSegment)
				.downloadUrl
				.addOnSuccessListener(UploadDocumentUrlListener(this@UploadDocumentStorageListener))
	}
}
