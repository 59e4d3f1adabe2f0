/*
 * Hands out a Firebase Realtime Database reference to the root "messages" node whenever the object
 * is called as a function.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

internal object MessagesReference : () -> DatabaseReference {
	override fun invoke(): DatabaseReference = FirebaseDatabase.getInstance().getReference("messages")
}
