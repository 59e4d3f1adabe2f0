/*
 * Answers questions about the signed-in user through Firebase Auth and looks up user records kept
 * under the users node of the Realtime Database.
 */
package com.welnero.welnero.chatModules.repository

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.welnero.welnero.helpers.FireKey
import com.welnero.welnero.models.User

/**
 * @apiNote : Access Data From Current Login Session
 */
object SessionRepository {

    /**
     * Built lazily on first access, so the database reference is created only when something reads
     * it.
     */
    val userInfo: DatabaseReference by lazy {
        FirebaseDatabase.getInstance()
            .getReference(FireKey.users)
    }

    /**
     * Wraps the users reference; findUser searches the snapshots this wrapper exposes.
     */
    val firebaseDataUserInfo: FirebaseData<User> = FirebaseData(userInfo)

    fun getCurrentUser(): FirebaseUser? = FirebaseAuth.getInstance().currentUser

    fun getUid(): String? = getCurrentUser()?.uid

    /** Kotlin callers read the signed-in uid as a property; the same value as getUid(). */
    val uid: String? @JvmName("currentUid") get() = getUid()

    fun isLogin(): Boolean = FirebaseAuth.getInstance().currentUser != null

    /**
     * Returns false when nobody is signed in, because a null uid never equals a String.
     */
    fun isSelf(uid: String): Boolean {
        return getUid() == uid
    }

    /**
     * Picks the first snapshot whose key equals uid and maps it to User. It returns null when no
     * snapshot matches.
     */
    fun findUser(uid: String): User? {
        return firebaseDataUserInfo.snapshots.find { snapshot: DataSnapshot -> snapshot.key == uid }
            ?.getValue(User::class.java)
    }
}
