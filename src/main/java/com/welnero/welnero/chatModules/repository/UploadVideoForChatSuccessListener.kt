/*
 * Continues a chat video upload once storage reports success. It resolves the download URL of the
 * file under "video/" and hands the result to UploadVideoDownloadUrlListener, which receives this
 * listener. If the lookup fails, its message goes to callBack.onError.
 */
package com.welnero.welnero.chatModules.repository

import android.content.Context
import android.net.Uri

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.UploadTask
import com.welnero.welnero.chatModules.base.BaseCallback
import com.welnero.welnero.chatModules.ui.chat.ChatMessage

internal class UploadVideoForChatSuccessListener (val repository: ForumChatRepository, val uri: Uri, val context: Context, val thumbnail: Uri?, val callBack: BaseCallback<ChatMessage>): OnSuccessListener<UploadTask.TaskSnapshot?> {

    override fun onSuccess(snapshot: UploadTask.TaskSnapshot?) {

        // The storage path is rebuilt from the uri's last segment, and the snapshot argument is
        // never read.
        val ref = repository.firebaseStorage.child("video/" + uri.lastPathSegment)
        ref.downloadUrl.addOnSuccessListener(UploadVideoDownloadUrlListener(this))
            .addOnFailureListener { callBack.onError(it.message.toString()) }

    }
}
