/*
 * Declares the chat data contract for contacts, chat rooms, messages, call logs, stories, posts,
 * presence, typing status and media uploads. Most operations return nothing and report results
 * through one of four callback types, so callers must handle outcomes inside those callbacks.
 * findUser is the only method that returns a value directly, and its result may be null. Methods
 * with no callback, such as clearUnreadCount or setChatTypingStatus, give the caller no result and
 * no error signal.
 */
package com.welnero.welnero.chatModules.repository

import android.content.Context
import android.net.Uri

import com.google.firebase.database.DataSnapshot
import com.welnero.welnero.callLogs.CallLogsModel
import com.welnero.welnero.chatModules.base.BaseCallback
import com.welnero.welnero.chatModules.base.BaseChildAddRemoveCallback
import com.welnero.welnero.chatModules.base.BaseEmptyCallback
import com.welnero.welnero.chatModules.base.BaseUploadCallback
import com.welnero.welnero.chatModules.ui.chat.ChatMessage
import com.welnero.welnero.chatModules.ui.chat.ListMessages
import com.welnero.welnero.chatModules.ui.chat.StoryModel
import com.welnero.welnero.chatModules.ui.contacts.ContactsModel
import com.welnero.welnero.chatModules.ui.groupChatListing.ChatRooms
import com.welnero.welnero.chatModules.ui.groupChatListing.User
import com.welnero.welnero.models.GroupPost
import com.welnero.welnero.models.feeds.Post

import java.io.File

interface IRepository {
    /**
     * The contact goes in as a string map, and the callback reports back with the same map type.
     */
    fun saveContactToServer(contact: HashMap<String, String>, callBack: BaseCallback<HashMap<String, String>>)

    fun getContactLists(callBack: BaseCallback<List<ContactsModel>>)

    fun getChatRoomsLists(callBack: BaseCallback<List<ChatRooms>>)

    fun getPost(postId: String, callBack: BaseEmptyCallback<Post>)

    fun getStory(storyId: String, storyUserId: String, callBack: BaseCallback<StoryModel>)

    fun clearUnreadCount(chatRoomId: String)

    fun deleteSelectedCallLog(callLogsList: List<CallLogsModel>,callBack: BaseCallback<String>)

    /**
     * Reports the raw DataSnapshot instead of a parsed ChatMessage, so the caller must do its own
     * conversion.
     */
    fun getMessage(chatRoomId: String, messageId: String, callBack: BaseCallback<DataSnapshot>)

    fun createOneToOneGroup(
        friendId: String,
        callBack: BaseEmptyCallback<ChatRooms>
    )

    /**
     * Takes a list of room ids, so a single call can cover several rooms; the callback result is
     * typed only as Any.
     */
    fun readAllMessages(chatRoomList: List<String>, callBack: BaseCallback<Any>)

    fun getCallLogsList(callBack: BaseCallback<List<CallLogsModel>>)

    fun getOnlineUsers(user: String, callBack: BaseEmptyCallback<Boolean>)

    fun isThereOneToOneGroup(friendId: String, callBack: BaseEmptyCallback<ChatRooms>)

    fun leaveGroup(chatRoomList: List<String>,callBack: BaseCallback<Any>)

    fun addUserToGroup(chatRoom: ChatRooms, userId: String)

    fun createGroupChat(groupName: String, listContacts: List<ContactsModel>, callBack: BaseEmptyCallback<ChatRooms>
    )

    fun updateChatBadge(count: Int)

    /**
     * This is the only method here that uses BaseChildAddRemoveCallback rather than a
     * single-result callback.
     */
    fun getAddedMessage(chatId: String, callBack: BaseChildAddRemoveCallback<ChatMessage>)

    fun deleteMessages(chatRoomId: String, chatMessage: ChatMessage)

    fun getMediasAndDocs(chatRoomId: String, callBack: BaseEmptyCallback<ListMessages>)

    fun getChatRoom(chatRoomId: String, callBack: BaseEmptyCallback<ChatRooms>)

    fun getNonContactUsers(callBack: BaseEmptyCallback<ArrayList<String>>)

    fun getChatWallpaper(callBack: BaseCallback<HashMap<String, String>>)

    fun findUser(uid: String?): User?

    fun sendInvitation(number: String)

    fun setInChatRoom(chatRoomId: String)

    fun unsetInChatRoom(chatRoomId: String)

    fun getChatTypingStatus(
        chatRoomId: String,
        userId: String,
        callBack: BaseEmptyCallback<Boolean>
    )

    /**
     * The uri is nullable here, as in uploadDocuments, while uploadAudio and uploadVideo take a
     * File instead.
     */
    fun uploadImage(chatRoomId: String, uri: Uri?, callBack: BaseUploadCallback<String>)

    fun setChatTypingStatus(chatRoomId: String,status: Boolean)

    fun saveOnlineStatus( status: Boolean)

    fun getMessageList(chatRoom: ChatRooms, callBack: BaseEmptyCallback<ListMessages>)

    fun addMessages(chatRoomId: String, chatRoomMessages: HashMap<String, Any>)

    fun uploadImageForPost(text: String, file: File, callBack: BaseCallback<String>)

    fun getGroupPost(id: String, callBack: BaseEmptyCallback<GroupPost>)

    fun uploadAudio(chatRoomId: String, file: File, callBack: BaseUploadCallback<String>)

    fun uploadVideo(context: Context, chatRoomId: String, file: File, callBack: BaseUploadCallback<String>)

    /**
     * Unlike uploadVideo, this method reports a whole ChatMessage through BaseCallback rather than
     * a String through BaseUploadCallback.
     */
    fun uploadVideoForChat(context: Context, file: File, thumbnail: Uri?, callBack: BaseCallback<ChatMessage>)

    fun uploadDocuments(chatRoomId: String, chatMessage: ChatMessage, uri: Uri?, callBack: BaseUploadCallback<String>)

}
