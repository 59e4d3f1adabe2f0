/*
 * Supplies a reference to the top-level hashTagOwners node. Unlike the contacts providers, it
 * appends no user id.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

internal object HashTagOwnersReferenceProvider : Function0<DatabaseReference> {
    override fun invoke() = FirebaseDatabase.getInstance().getReference("hashTagOwners")
}
