package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference

/**
 * A live copy of the children of one node, kept up to date from the moment it is built. T names
 * the model the children decode to (callers decode with getValue(T::class.java)). snapshots holds
 * the latest snapshot of each child, in the order they arrived; it is empty until the first
 * children are delivered.
 */
class FirebaseData<T>(ref: DatabaseReference) {

    private val children = mutableListOf<DataSnapshot>()

    val snapshots: List<DataSnapshot>
        get() = children

    init {
        ref.addChildEventListener(object : ChildEventListener {
            override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
                put(snapshot)
            }

            override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
                put(snapshot)
            }

            override fun onChildRemoved(snapshot: DataSnapshot) {
                children.removeAll { it.key == snapshot.key }
            }

            override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
            }

            override fun onCancelled(error: DatabaseError) {
            }
        })
    }

    /**
     * Replaces the child with the same key in place, or appends a new one.
     */
    private fun put(snapshot: DataSnapshot) {
        val index = children.indexOfFirst { it.key == snapshot.key }
        if (index >= 0) children[index] = snapshot else children.add(snapshot)
    }
}
