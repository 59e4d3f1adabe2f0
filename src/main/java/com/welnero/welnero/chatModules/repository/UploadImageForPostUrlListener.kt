/*
 * Hands the download URL string of a post image straight to the callback of the outer
 * UploadImageForPostListener.
 */
package com.welnero.welnero.chatModules.repository

import android.net.Uri
import com.google.android.gms.tasks.OnSuccessListener

internal class UploadImageForPostUrlListener(private val outer:UploadImageForPostListener):OnSuccessListener<Uri>{
	override fun onSuccess(it:Uri)=outer.callBack.onSuccess(it.toString())
}
