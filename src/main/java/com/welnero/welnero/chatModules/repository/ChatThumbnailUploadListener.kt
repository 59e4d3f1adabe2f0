/*
 * Runs after a chat thumbnail upload succeeds. It resolves the download URL of the stored image
 * and combines it with the video URL and image ratio it was built with into a ChatMessage sent to
 * the callback. A failed URL lookup reports the error message instead.
 */
package com.welnero.welnero.chatModules.repository

import android.net.Uri
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.UploadTask
import com.welnero.welnero.chatModules.base.BaseCallback
import com.welnero.welnero.chatModules.ui.chat.ChatMessage
import com.welnero.welnero.chatModules.utils.CommonUtils

internal class ChatThumbnailUploadListener(
    private val repository: ForumChatRepository, private val thumbnail: Uri,
    private val videoUrl: String,
    private val imgRatio: Double,
    private val callBack: BaseCallback<ChatMessage>
) :
    OnSuccessListener<UploadTask.TaskSnapshot> {
    override fun onSuccess(it: UploadTask.TaskSnapshot) {
        // The storage path is the image folder plus the thumbnail Uri's last path segment, so a
        // Uri ending in thumb.jpg gives image/thumb.jpg.
        val reference =
            repository.firebaseStorage.child("image/" + thumbnail.lastPathSegment)
        // The message is built only once the URL resolves; a failed lookup goes to onError.
        reference.downloadUrl.addOnSuccessListener {
            val message = ChatMessage(repository = Repository())
            message.videoUrl = videoUrl
            message.imageUrl = it.toString()
            // getUid() is nullable, so senderId is null if no user is signed in.
            message.senderId = SessionRepository.getUid()
            message.time = CommonUtils.getTimeStamp().toDouble()
            message.imgRatio = imgRatio
            callBack.onSuccess(message)
        }.addOnFailureListener { callBack.onError(it.message.toString()) }
    }
}
