/*
 * Cancel listener for chat video uploads; its handler takes no action.
 */
package com.welnero.welnero.chatModules.repository

import com.google.android.gms.tasks.OnCanceledListener

internal object ChatVideoCancelListener :
    OnCanceledListener {
    override fun onCanceled() {
    }

}
