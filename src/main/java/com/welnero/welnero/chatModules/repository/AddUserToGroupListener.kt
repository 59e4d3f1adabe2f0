/*
 * Adds userId to a group chat once. When the observed snapshot has no child keyed by userId, it
 * marks the user in roomRef, sets toAddRef to true and stores chatRoomId at myGroupsRef.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

public class AddUserToGroupListener(
    private val userId: String,
    private val roomRef: DatabaseReference,
    private val toAddRef: DatabaseReference,
    private val myGroupsRef: DatabaseReference,
    private val chatRoomId: String
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        // An existing entry means the user is already present, so none of the three writes run.
        if (snapshot.hasChild(userId)) {
            return
        }
        // These are three separate setValue calls, and each completes on its own.
        roomRef.child(userId).setValue(true)
        toAddRef.setValue(true)
        myGroupsRef.setValue(chatRoomId)
    }

    override fun onCancelled(error: DatabaseError) {}
}
