/*
 * Reports the outcome of a contact write task, echoing back the contact map it was given on
 * success.
 */
package com.welnero.welnero.chatModules.repository

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.welnero.welnero.chatModules.base.BaseCallback

import java.util.HashMap

internal class ForumChatRepositorySaveContactListener(private val callBack: BaseCallback<HashMap<String, String>>, private val contact: HashMap<String, String>) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        // On failure the exception's toString is sent; a null exception yields the text "null".
        if (task.isSuccessful) callBack.onSuccess(contact)
        else callBack.onError(task.exception.toString())
    }
}
