/*
 * Runs once the document download URL is known: it writes a document message to a new key in the
 * room's messages node, copying type and text from the outer ChatMessage, then reports success.
 */
package com.welnero.welnero.chatModules.repository

import android.net.Uri
import com.google.android.gms.tasks.OnSuccessListener
import com.welnero.welnero.chatModules.utils.CommonUtils

internal class UploadDocumentUrlListener(private val outer:UploadDocumentStorageListener):OnSuccessListener<Uri>{
	override fun onSuccess(it:Uri){
		val url=it.toString()
		val documentChatRef=outer.repository.messages.child(outer.chatRoomId).push()
		val messageId=documentChatRef.key
		//Create chat message object
		val chatMessage=HashMap<String,Any?>()
		chatMessage["documentUrl"]=url
		// Of the messages built in this package, only this one sets a read flag.
		chatMessage["read"]=false
		// These !! throw if the outer ChatMessage has no documentType or no text, and then no
		// message is written.
		chatMessage["documentType"]=outer.chatMessage.documentType!!
		chatMessage["isCall"]=false
		chatMessage["text"]=outer.chatMessage.text!!
		chatMessage["time"]=CommonUtils.timeStamp
		chatMessage["sender"]=SessionRepository.uid.toString()
		//Set data to firebase
		outer.repository.messages.child(outer.chatRoomId).child(messageId!!).setValue(chatMessage)

		// Success is reported without waiting for setValue to finish.
		outer.callBack.onSuccess("Document uploaded successfully.")
	}
}
