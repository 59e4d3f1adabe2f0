/*
 * Supplies the root of the default Firebase Storage bucket, obtained afresh whenever the object is
 * invoked.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference

internal object ForumChatRepositoryFirebaseStorageReference : () -> StorageReference {

    override fun invoke(): StorageReference {
        return FirebaseStorage.getInstance().reference
    }
}
