/*
 * Reports a cancelled chat thumbnail upload to the ChatMessage callback as a failure with the
 * fixed text "Error".
 */
package com.welnero.welnero.chatModules.repository

import com.google.android.gms.tasks.OnCanceledListener
import com.welnero.welnero.chatModules.base.BaseCallback
import com.welnero.welnero.chatModules.ui.chat.ChatMessage

internal class ChatThumbnailCancelListener(private val callBack: BaseCallback<ChatMessage>) :
    OnCanceledListener {
    override fun onCanceled() {
        callBack.onError("Error")
    }

}
