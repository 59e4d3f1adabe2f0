/*
 * Callback contract for a child being added, removed or changed.
 */
package com.welnero.welnero.chatModules.base

interface BaseChildAddRemoveCallback<T> {
    fun onAdded(response: T)
    fun onRemoved(response: T)
    fun onChanged(response: T)
}
