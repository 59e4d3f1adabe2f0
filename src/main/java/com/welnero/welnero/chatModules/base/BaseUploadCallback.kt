/*
 * Upload callback contract: progress updates, then a typed result or an error.
 */
package com.welnero.welnero.chatModules.base

interface BaseUploadCallback<T> {
    fun onSuccess(response: T)
    fun onError(message: String)
    fun onProgress(progress: Int)
}
