/*
 * Runs once a chat image URL is known: it writes an image message with fixed text to a new key in
 * the room's messages node, then reports success.
 */
package com.welnero.welnero.chatModules.repository

import android.net.Uri
import com.google.android.gms.tasks.OnSuccessListener
import com.welnero.welnero.chatModules.utils.CommonUtils

internal class UploadImageUrlListener(private val outer:UploadImageStorageListener):OnSuccessListener<Uri>{
	override fun onSuccess(it:Uri){
		val url=it.toString()
		// push() creates a new, unique key, so each image gets its own message entry.
		val photoChatRef=outer.repository.messages.child(outer.chatRoomId).push()
		val photoUrlMessageId=photoChatRef.key
		//Create chat message object
		val chatMessage=HashMap<String,Any?>()
		chatMessage["imageUrl"]=url
		chatMessage["text"]="Picture Message"
		chatMessage["isCall"]=false
		chatMessage["time"]=CommonUtils.timeStamp
		// The uid goes through toString(), so a null uid is stored as "null" rather than throwing.
		chatMessage["sender"]=SessionRepository.uid.toString()
		//Set data to firebase
		outer.repository.messages.child(outer.chatRoomId).child(photoUrlMessageId!!).setValue(chatMessage)

		// Success is reported without waiting for setValue, so a failed write still reports
		// success.
		outer.callBack.onSuccess("Image uploaded successfully.")
	}
}
