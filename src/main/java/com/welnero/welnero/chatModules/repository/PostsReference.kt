/*
 * Hands out a Realtime Database reference to the root "posts" node each time the object is called.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

internal object PostsReference:()->DatabaseReference{
	override fun invoke():DatabaseReference = FirebaseDatabase.getInstance().getReference("posts")
}
