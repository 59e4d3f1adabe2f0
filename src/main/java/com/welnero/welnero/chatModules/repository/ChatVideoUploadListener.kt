/*
 * First stage of sending a chat video. Once the video upload succeeds, it resolves the video's
 * download URL. It then hands that URL, the thumbnail and the callback to the repository's
 * uploadThumbnailForChat, so the callback is passed on rather than answered here on success.
 */
package com.welnero.welnero.chatModules.repository

import android.content.Context
import android.net.Uri
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.UploadTask
import com.welnero.welnero.chatModules.base.BaseCallback
import com.welnero.welnero.chatModules.ui.chat.ChatMessage

internal class ChatVideoUploadListener(
    private val repository: ForumChatRepository,
    private val uri: Uri,
    private val context: Context,
    private val thumbnail: Uri,
    private val callBack: BaseCallback<ChatMessage>
) : OnSuccessListener<UploadTask.TaskSnapshot> {

    override fun onSuccess(it: UploadTask.TaskSnapshot) {
        // The video folder plus the Uri's last path segment locates the uploaded file.
        val reference = repository.firebaseStorage.child("video/" + uri.lastPathSegment)
        reference.downloadUrl.addOnSuccessListener {
            val videoUrl = it.toString()
            repository.uploadThumbnailForChat(context, videoUrl, thumbnail, callBack)
        }.addOnFailureListener { callBack.onError(it.message.toString()) }
    }

}
