/*
 * Turns the outcome of a database write into a BaseCallback result, passing back the contact map
 * on success or the exception text on failure.
 */
package com.welnero.welnero.chatModules.repository

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.welnero.welnero.chatModules.base.BaseCallback

internal class SaveContactListener(private val callBack:BaseCallback<HashMap<*,*>>,private val contact:HashMap<*,*>):OnCompleteListener<Void>{
	override fun onComplete(task:Task<Void>){
		// The contact handed back is the map given at construction, not anything read from the
		// task.
		if(task.isSuccessful) callBack.onSuccess(contact)
		else callBack.onError(task.exception.toString())
	}
}
