/*
 * Cancel listener for post video uploads; its handler takes no action.
 */
package com.welnero.welnero.chatModules.repository

import com.google.android.gms.tasks.OnCanceledListener

internal object PostVideoCancelListener :
    OnCanceledListener {
    override fun onCanceled() {

    }

}
