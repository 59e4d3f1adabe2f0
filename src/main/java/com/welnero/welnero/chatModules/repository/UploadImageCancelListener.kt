/*
 * Cancelled chat image uploads are ignored and the callback is never told.
 */
package com.welnero.welnero.chatModules.repository

import com.google.android.gms.tasks.OnCanceledListener

internal object UploadImageCancelListener:OnCanceledListener{
	override fun onCanceled() = Unit
}
