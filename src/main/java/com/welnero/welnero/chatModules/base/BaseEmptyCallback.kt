/*
 * Callback contract separating a typed result, an empty result and an error.
 */
package com.welnero.welnero.chatModules.base

interface BaseEmptyCallback<T> {
    fun onSuccess(response: T)
    fun onEmptyObject(message: String)
    fun onError(message: String)
}
