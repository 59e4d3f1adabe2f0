/*
 * Runs once the audio download URL is known: it builds an audio chat message map and writes it
 * under a new key in the chat room's messages node, then reports success.
 */
package com.welnero.welnero.chatModules.repository

import android.net.Uri
import com.google.android.gms.tasks.OnSuccessListener
import com.welnero.welnero.chatModules.utils.CommonUtils
import com.welnero.welnero.chatModules.utils.FileUtils

internal class UploadAudioUrlListener(private val outer:UploadAudioStorageListener):OnSuccessListener<Uri>{
	override fun onSuccess(it:Uri){
		val url=it.toString()
		// push() creates a new, unique child key locally, and the message is stored under it.
		val audioChatRef=outer.repository.messages.child(outer.chatRoomId).push()
		val audioUrlMessageId=audioChatRef.key
		//Create chat message object
		val chatMessage=HashMap<String,Any?>()
		chatMessage["audioUrl"]=url
		chatMessage["text"]="Audio Message"
		chatMessage["isCall"]=false
		chatMessage["time"]=CommonUtils.timeStamp
		chatMessage["sender"]=SessionRepository.uid.toString()
		// The type is whatever FileUtils.getExtension gives for the file URI, with every dot
		// removed.
		chatMessage["documentType"]=FileUtils.getExtension(Uri.fromFile(outer.file)
		                                                   .toString()).toString()
				.replace(".","")
		//Set data to firebase
		outer.repository.messages.child(outer.chatRoomId).child(audioUrlMessageId!!).setValue(chatMessage)

		// Success is reported as soon as setValue is called; the write is not awaited, so a failed
		// write still reports success.
		outer.callBack.onSuccess("Audio uploaded successfully.")
	}
}
