/*
 * Hands out the signed-in user's branch of the "oneToOneChatRooms" node, looked up again on every
 * call.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

internal object OneToOneChatRoomReference : () -> DatabaseReference {
	/**
	 * The !! throws when SessionRepository.uid is null, so call this only once a session uid is
	 * set.
	 */
	override fun invoke(): DatabaseReference = FirebaseDatabase.getInstance().getReference("oneToOneChatRooms").child(SessionRepository.uid!!)
}
