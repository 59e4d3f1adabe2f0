/*
 * Supplies the root StorageReference of the default Firebase Storage instance, looked up on each
 * invocation.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference

internal object FirebaseStorageProvider : Function0<StorageReference> {
    override fun invoke() = FirebaseStorage.getInstance().reference
}
