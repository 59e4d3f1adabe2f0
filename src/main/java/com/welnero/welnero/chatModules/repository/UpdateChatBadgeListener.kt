/*
 * Lowers a stored chat badge counter by a given amount once a value snapshot arrives, writing the
 * result back to chatBadgeRef and never letting it go below zero.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

class UpdateChatBadgeListener internal constructor(private val chatBadgeRef : DatabaseReference , private val count : Int):
	ValueEventListener {
	/**
	 * A cancelled read is ignored, so the badge stays unchanged.
	 */
	override fun onCancelled(databaseError:DatabaseError) = Unit
	override fun onDataChange(dataSnapshot:DataSnapshot) {
		if(dataSnapshot.exists())
			// For example, stored 5 and count 3 writes 2, while stored 2 and count 5 writes 0; a
			// stored value that is not an integer string makes parseInt throw.
			chatBadgeRef.setValue(Math.max(Integer.parseInt(dataSnapshot.value
			                                                    ?.toString()!!) - count , 0))
		else {
			// A missing node is written as 0.
			chatBadgeRef.setValue(0)
		}
	}
}
