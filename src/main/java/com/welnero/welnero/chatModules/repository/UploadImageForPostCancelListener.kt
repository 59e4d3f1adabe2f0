/*
 * Cancelled post image uploads are ignored and no callback runs.
 */
package com.welnero.welnero.chatModules.repository

import com.google.android.gms.tasks.OnCanceledListener

internal object UploadImageForPostCancelListener:OnCanceledListener{
	override fun onCanceled() = Unit
}
