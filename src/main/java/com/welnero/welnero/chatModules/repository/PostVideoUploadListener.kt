/*
 * After a post video upload succeeds, it resolves the video's download URL under video/ plus the
 * Uri's last path segment. It passes that URL, the thumbnail and the callback to the repository's
 * uploadThumbnailForPost. This listener never calls the callback itself.
 */
package com.welnero.welnero.chatModules.repository

import android.net.Uri
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.UploadTask
import com.welnero.welnero.chatModules.base.BaseCallback
import com.welnero.welnero.models.feeds.PostMedia

internal class PostVideoUploadListener(
    private val repository: Repository,
    private val uri: Uri,
    private val thumbnail: Uri,
    private val callBack: BaseCallback<PostMedia>
) : OnSuccessListener<UploadTask.TaskSnapshot> {

    override fun onSuccess(it: UploadTask.TaskSnapshot) {
        val reference = repository.firebaseStorage.child("video/" + uri.lastPathSegment)
        reference.downloadUrl.addOnSuccessListener {
            val videoUrl = it.toString()
            repository.uploadThumbnailForPost(videoUrl, thumbnail, callBack)
        }
    }

}
