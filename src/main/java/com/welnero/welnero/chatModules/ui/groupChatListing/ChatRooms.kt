package com.welnero.welnero.chatModules.ui.groupChatListing

/**
 * One chat room of chatRooms/<id> (or forumChatRooms/<id>) as the chat list shows it. The database
 * fills the stored fields (text, time, sender, groupName, groupAdmin, searchTerm, callType,
 * callText, callTime); the repositories then set chatRoomId from the node key and fill users,
 * read, typing, chatRead, chatTyping, unreadCounts and commonTime. checked and showHide are list
 * selection state. Times are in seconds. The room also travels as JSON between screens.
 */
data class ChatRooms(
    var chatRoomId: String = "",
    var text: String? = null,
    var time: Long = 0,
    var sender: String? = null,
    var groupName: String? = null,
    var groupAdmin: String? = null,
    var searchTerm: String? = null,
    var callType: String? = null,
    var callText: String? = null,
    var callTime: Long = 0,
    /**
     * The time the list sorts by: callTime for a call from someone else, otherwise time.
     */
    var commonTime: Long = 0,
    var users: Users = Users(),
    var read: MutableMap<String, Boolean> = HashMap(),
    var typing: MutableMap<String, Boolean> = HashMap(),
    /**
     * True when a member other than the last sender has read the room.
     */
    @get:JvmName("isChatRead")
    var chatRead: Boolean = false,
    /**
     * True when a member other than the signed-in user is typing.
     */
    var chatTyping: Boolean = false,
    var unreadCounts: Int = 0,
    var checked: Boolean? = false,
    var showHide: Boolean? = false
)
