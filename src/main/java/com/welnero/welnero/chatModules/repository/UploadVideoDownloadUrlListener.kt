package com.welnero.welnero.chatModules.repository

import android.net.Uri
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Hands the uploaded video's download URL to the thumbnail step, whose result reaches the caller's
 * callback.
 */
internal class UploadVideoDownloadUrlListener(private val outer: UploadVideoForChatSuccessListener) : OnSuccessListener<Uri> {
    override fun onSuccess(it: Uri) =
        outer.repository.uploadThumbnailForChat(outer.context, it.toString(), outer.thumbnail, outer.callBack)
}
