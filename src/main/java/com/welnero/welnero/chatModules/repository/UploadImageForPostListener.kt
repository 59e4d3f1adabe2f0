/*
 * After an image upload succeeds, it resolves the download URL stored under image/ plus the Uri's
 * last path segment. It then hands the result to UploadImageForPostUrlListener, which is built
 * with this listener.
 */
package com.welnero.welnero.chatModules.repository

import android.net.Uri
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.UploadTask
import com.welnero.welnero.chatModules.base.BaseCallback

internal class UploadImageForPostListener(
    val repository: ForumChatRepository,
    val uri: Uri,
    val callBack: BaseCallback<String>
) : OnSuccessListener<UploadTask.TaskSnapshot> {
    override fun onSuccess(it: UploadTask.TaskSnapshot) {
        val reference =
            repository.firebaseStorage.child("image/" + uri.lastPathSegment)
        reference.downloadUrl.addOnSuccessListener(UploadImageForPostUrlListener(this))
    }
}
