/*
 * Final step of attaching a video to a post. After the thumbnail upload succeeds, it resolves the
 * image's download URL. It then gives the callback a PostMedia that holds this image URL and the
 * video URL the listener was built with.
 */
package com.welnero.welnero.chatModules.repository

import android.net.Uri
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.UploadTask
import com.welnero.welnero.chatModules.base.BaseCallback
import com.welnero.welnero.models.feeds.PostMedia

internal class PostThumbnailUploadListener(
    private val repository: Repository,
    private val thumbnail: Uri,
    private val videoUrl: String,
    private val callBack: BaseCallback<PostMedia>
) : OnSuccessListener<UploadTask.TaskSnapshot> {
    override fun onSuccess(it: UploadTask.TaskSnapshot) {
        // Looks the thumbnail up under image/ plus its Uri's last path segment.
        val reference =
            repository.firebaseStorage.child("image/" + thumbnail.lastPathSegment)
        reference.downloadUrl.addOnSuccessListener {
            val media = PostMedia()
            media.videoUrl = videoUrl
            media.imageUrl = it.toString()
            callBack.onSuccess(media)
        }
    }
}
