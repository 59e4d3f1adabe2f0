/*
 * Cancelled document uploads are ignored and the callback is never told.
 */
package com.welnero.welnero.chatModules.repository

import com.google.android.gms.tasks.OnCanceledListener

internal object UploadDocumentCancelListener:OnCanceledListener{
	override fun onCanceled() = Unit
}
