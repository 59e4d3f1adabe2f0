/*
 * Supplies, as a no-argument function, a reference to the database path named by FireKey.batched
 * on the default Firebase instance.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.welnero.welnero.helpers.FireKey

internal object BadgeReferenceProvider : Function0<DatabaseReference> {
    override fun invoke() = FirebaseDatabase.getInstance().getReference(FireKey.batched)
}
