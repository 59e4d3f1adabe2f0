package com.welnero.welnero.workmanager

import android.content.Context
import android.provider.ContactsContract
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.welnero.welnero.chatModules.base.BaseCallback
import com.welnero.welnero.chatModules.repository.Repository
import com.welnero.welnero.chatModules.repository.SessionRepository
import com.welnero.welnero.helpers.FireKey

/**
 * Uploads the phone's contacts (name and number) to the signed-in user's saved contacts, queued
 * by HomeActivity once contacts may be read. Numbers already saved are not saved again.
 */
class ContactsSync(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // The contacts reference needs a signed-in user.
        if (SessionRepository.uid == null) return Result.success()
        val phoneContacts = readPhoneContacts()
        if (phoneContacts.isEmpty()) return Result.success()

        val repository = Repository()
        repository.contacts.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val saved = snapshot.children
                    .mapNotNull { it.child(FireKey.Contact.number).getValue(String::class.java) }
                    .toSet()
                phoneContacts.filter { it[FireKey.Contact.number] !in saved }.forEach {
                    repository.saveContactToServer(it, object : BaseCallback<HashMap<String, String>> {
                        override fun onSuccess(response: HashMap<String, String>) {}
                        override fun onError(message: String) {}
                    })
                }
            }

            override fun onCancelled(error: DatabaseError) {}
        })
        return Result.success()
    }

    /**
     * One entry per distinct number, keyed by FireKey.Contact name and number.
     */
    private fun readPhoneContacts(): List<HashMap<String, String>> {
        val contacts = LinkedHashMap<String, HashMap<String, String>>()
        applicationContext.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER),
            null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val number = cursor.getString(1) ?: continue
                contacts[number] = hashMapOf(
                    FireKey.Contact.name to (cursor.getString(0) ?: number),
                    FireKey.Contact.number to number
                )
            }
        }
        return contacts.values.toList()
    }
}
