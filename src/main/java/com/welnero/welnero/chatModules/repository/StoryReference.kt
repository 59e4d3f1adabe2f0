/*
 * Hands out a Realtime Database reference to the root "stories" node each time the object is
 * called.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

internal object StoryReference : () -> DatabaseReference {
	override fun invoke(): DatabaseReference = FirebaseDatabase.getInstance().getReference("stories")
}
