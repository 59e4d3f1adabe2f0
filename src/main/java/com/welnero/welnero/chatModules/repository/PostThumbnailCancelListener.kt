/*
 * Reports a cancelled post thumbnail upload to the PostMedia callback as a failure carrying the
 * fixed text "Error".
 */
package com.welnero.welnero.chatModules.repository

import com.google.android.gms.tasks.OnCanceledListener
import com.welnero.welnero.chatModules.base.BaseCallback
import com.welnero.welnero.models.feeds.PostMedia

internal class PostThumbnailCancelListener(private val callBack: BaseCallback<PostMedia>) :
    OnCanceledListener {
    override fun onCanceled() {
        callBack.onError("Error")
    }

}
