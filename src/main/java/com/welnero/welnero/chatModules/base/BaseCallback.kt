/*
 * Callback contract reporting either a typed result or an error message.
 */
package com.welnero.welnero.chatModules.base

interface BaseCallback<T> {
    fun onSuccess(response: T)
    fun onError(message: String)
}
