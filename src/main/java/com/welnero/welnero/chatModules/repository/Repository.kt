/*
 * Reads and writes the chat part of the app in Firebase Realtime Database and Firebase Storage:
 * chat rooms, contacts, messages, media uploads, posts with their hashtags, stories, presence,
 * typing, badges and call logs. Most reads attach a ValueEventListener and report through
 * Base*Callback objects; addValueEventListener ones report again on every change, while
 * addListenerForSingleValueEvent ones report once. Participant, contact and caller details come
 * from findUser, which searches the snapshots held by firebaseDataUserInfo. Chat uploads first put
 * a file in Storage, then fetch its download URL, and only then write a message through
 * addMessages. Nearly every path reads SessionRepository.uid with !!, so a signed-in uid must be
 * set before any of these methods runs.
 */
package com.welnero.welnero.chatModules.repository

import android.content.Context
import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.MediaStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.google.firebase.storage.FirebaseStorage
import com.welnero.welnero.callLogs.CallLogsModel
import com.welnero.welnero.cameraModule.SharePostModel
import com.welnero.welnero.chatModules.base.BaseCallback
import com.welnero.welnero.chatModules.base.BaseChildAddRemoveCallback
import com.welnero.welnero.chatModules.base.BaseEmptyCallback
import com.welnero.welnero.chatModules.base.BaseUploadCallback
import com.welnero.welnero.chatModules.ui.chat.ChatMessage
import com.welnero.welnero.chatModules.ui.chat.ListMessages
import com.welnero.welnero.chatModules.ui.chat.MessageType
import com.welnero.welnero.chatModules.ui.chat.StoryModel
import com.welnero.welnero.chatModules.ui.contacts.ContactsModel
import com.welnero.welnero.chatModules.ui.groupChatListing.ChatRooms
import com.welnero.welnero.chatModules.ui.groupChatListing.User
import com.welnero.welnero.chatModules.ui.groupChatListing.Users
import com.welnero.welnero.chatModules.utils.CommonUtils
import com.welnero.welnero.helpers.FireKey
import com.welnero.welnero.models.GroupPost
import com.welnero.welnero.models.feeds.Post
import com.welnero.welnero.models.feeds.PostMedia
import java.io.File
import java.util.Objects
import java.util.regex.Pattern

class Repository : IRepository {

    /**
     * The root references are lazy, so each one is resolved on first use and then reused for the
     * life of this Repository instance.
     */
    private val onlineReference by lazy {
        FirebaseDatabase.getInstance().getReference(ONLINE)
    }
    private val inviteReference by lazy {
        FirebaseDatabase.getInstance().getReference(INVITE)
    }
    private val chatWallpaperReference by lazy {
        FirebaseDatabase.getInstance().getReference(CHAT_WALLPAPER)
    }
    private val badgeReference by lazy {
        FirebaseDatabase.getInstance().getReference(FireKey.batched)
    }
    private val chatRoomIdReference by lazy {
        FirebaseDatabase.getInstance().getReference(CHAT_ROOMS)
    }
    private val groupChatRoomReference by lazy {
        FirebaseDatabase.getInstance().getReference(GROUP_CHAT_ROOMS)
    }
    private val userInfo by lazy {
        FirebaseDatabase.getInstance().getReference(USERS)
    }
    /**
     * A getter, not a stored value: each read builds the contacts/<uid> reference again, and a
     * null SessionRepository.uid makes the !! throw at the moment of the read.
     */
    private val contactsList get() =
        FirebaseDatabase.getInstance().getReference(CONTACTS).child(SessionRepository.uid!!)
    /**
     * Points at contacts/<uid>, where the app keeps each user's contacts. The uid is read on each
     * access, so it follows the user who is signed in now.
     */
    val contacts get() =
        FirebaseDatabase.getInstance()
            .getReference(CONTACTS).child(SessionRepository.uid!!)
    /**
     * A getter, so each read builds a new OneToOneChatRoomReference rather than sharing one.
     */
    private val oneToOneChatRoom get() = OneToOneChatRoomReference()
    /**
     * Messages are stored as messages/<chatRoomId>/<messageId>; addMessages pushes new ids under a
     * room, and getMessage and deleteMessages address single messages by that id.
     */
    internal val messages by lazy {
        FirebaseDatabase.getInstance().getReference(MESSAGES)
    }
    val posts by lazy {
        FirebaseDatabase.getInstance().getReference(POST)
    }
    val groupPostsRef by lazy {
        FirebaseDatabase.getInstance().getReference(GROUP_POSTS)
    }
    val hashTags by lazy {
        FirebaseDatabase.getInstance().getReference(HASH_TAGS)
    }

    val hashTagOwners by lazy {
        FirebaseDatabase.getInstance().getReference(HASH_TAG_OWNERS)
    }
    val tagPostsBank by lazy {
        FirebaseDatabase.getInstance().getReference(TAG_POSTS_BANK)
    }

    /**
     * Uploads are stored under image/, video/, application/ or audio/ followed by the file's last
     * path segment, so two files with the same last segment in one folder land on the same Storage
     * path.
     */
    internal val firebaseStorage by lazy {
        FirebaseStorage.getInstance().reference
    }
    /**
     * Stories are keyed first by the owner's user id and then by story id, the order getStory
     * reads them in.
     */
    val story by lazy {
        FirebaseDatabase.getInstance().getReference(STORY)
    }

    /**
     * A getter, so getCallLogsList and deleteSelectedCallLog each get their own
     * CallLogsReferenceProvider.
     */
    val callLogs get() = CallLogsReferenceProvider()
    /**
     * Only the most recent getContactLists listener and its node are kept; a second call
     * overwrites both fields, so removeContactListener can then detach only the newer listener.
     */
    private var contactListener: ValueEventListener? = null
    private var contactListenerReference: DatabaseReference? = null

    /**
     * Shared and mutable: getChatRoomsLists clears and refills this same list on every change and
     * hands the same instance to its callback, so a caller holding it sees its contents replaced
     * on the next update.
     */
    val chatRoomList: MutableList<ChatRooms> = mutableListOf()
    /**
     * Filled in the same way by getCallLogsList, which clears it, refills it and passes the same
     * instance on each change.
     */
    val callLogsList: MutableList<CallLogsModel> = mutableListOf()

    /**
     * findUser scans the snapshots of this wrapper around the users node to turn a uid into a
     * User.
     */
    private val firebaseDataUserInfo = FirebaseData<User>(userInfo)


    /**
     * Queries chatRooms for the rooms whose child named after the current uid equals true, so a
     * room is listed only while that flag is true. leaveGroup sets the flag to false, which drops
     * the room, and addMessages and the upload methods set it back to true. The listener is never
     * removed here, so each change to a matching room rebuilds the whole list and calls onSuccess
     * again.
     */
    override fun getChatRoomsLists(callBack: BaseCallback<List<ChatRooms>>) {
        // For example, a room holding {"u1": true, "u2": false} is returned for u1 but not for u2.
        val query: Query = chatRoomIdReference.orderByChild(SessionRepository.uid!!).equalTo(true)
        query.addValueEventListener(object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {
                callBack.onError(error.message)
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    chatRoomList.clear()
                    for (child in snapshot.children) {
                        // A child that cannot be mapped to ChatRooms is reported to Crashlytics
                        // and skipped, so one malformed room does not stop the rest of the list.
                        val chatRoom = try {
                            child.getValue(ChatRooms::class.java)
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            continue
                        }
                        chatRoom?.chatRoomId = child.key.toString()

                        // commonTime takes callTime only when callTime is above 0 and someone else
                        // sent the last entry; otherwise it takes time. With callTime 500, time
                        // 400 and sender u2, user u1 gets 500, but if u1 is the sender u1 gets
                        // 400. callTime and sender must be non-null here, since both are read with
                        // !!.
                        if (chatRoom?.callTime!! > 0) {
                            if (chatRoom.sender!! != SessionRepository.uid!!) {
                                chatRoom.commonTime = chatRoom.callTime
                            } else {
                                chatRoom.commonTime = chatRoom.time
                            }
                        } else {
                            chatRoom.commonTime = chatRoom.time
                        }

                        // Every other participant under users/ is kept as a key even when findUser
                        // finds nothing, in which case the map value is null.
                        val userMap = mutableMapOf<String, User?>()
                        val usersData = child.child(USERS)
                        for (user in usersData.children) {
                            //Skipping the current user
                            if (SessionRepository.uid != user.key) {
                                userMap[user.key!!] = findUser(user.key!!)
                            }
                        }

                        // Each read entry is copied into chatRoom.read, and chatRead becomes true
                        // when any user other than the sender has true. With sender u1, {u1: true}
                        // leaves chatRead as deserialized, while {u2: true} sets it. It is never
                        // set back to false here.
                        val chatTextRead = child.child(READ)

                        for (status in chatTextRead.children) {
                            chatRoom?.read?.set(status?.key!!, status.value as Boolean)
                            if (status.key != chatRoom?.sender) {
                                if (status.value as Boolean) {
                                    chatRoom?.chatRead = true
                                }
                            }
                        }

                        // Mirrors the read loop, but it excludes the current user rather than the
                        // sender, so chatTyping means that someone else is typing.
                        val chatTyping = child.child(TYPING)

                        for (status in chatTyping.children) {
                            chatRoom?.typing?.set(status?.key!!, status.value as Boolean)
                            if (status.key != SessionRepository.uid!!) {
                                if (status.value as Boolean) {
                                    chatRoom?.chatTyping = true
                                }
                            }
                        }

                        //Collecting unread messages count
                        try {
                            // When unreadCount exists but has no entry for this uid, the value is
                            // null and "null".toInt() throws; the catch then leaves unreadCounts
                            // as it was deserialized.
                            if (child.hasChild(UNREAD_COUNT)){
                                val chatMessageCount =
                                    child.child(UNREAD_COUNT).child(SessionRepository.uid!!)
                                chatRoom?.unreadCounts =
                                    chatMessageCount?.value.toString().toInt()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // The participants are wrapped in Users and attached before the room is
                        // added, so each listed room carries its participant map.
                        val userData = Users()
                        userData.maps = userMap
                        chatRoom?.users = userData
                        chatRoomList.add(chatRoom!!)
                    }
                } else {
                    chatRoomList.clear()
                }
                // Runs on both branches, so a user with no matching rooms still gets onSuccess,
                // with an empty list.
                callBack.onSuccess(chatRoomList)
            }

        })
    }

    /**
     * Returns the User of the first cached snapshot whose key equals uid, or null when none
     * matches, including when uid is null.
     */
    override fun findUser(uid: String?): User? {
        val result: DataSnapshot? = firebaseDataUserInfo.snapshots
            .firstOrNull{ it.key == uid }
        return result?.getValue(User::class.java)
    }

    /**
     * listContacts is created once for each call and reused by every update of the persistent
     * listener. It is cleared only when the node exists, so if the node is missing the callback
     * receives whatever the last update left, which is empty on the first update. A contact with a
     * user id is kept only if findUser resolves it, and then its userModel is filled in. A contact
     * without a user id is kept as it is.
     */
    override fun getContactLists(callBack: BaseCallback<List<ContactsModel>>) {
        val listContacts = ArrayList<ContactsModel>()
        // Reads this user's contacts/<uid> node. The listener and its node are kept, to detach it.
        contactListenerReference = contactsList
        contactListener = contactListenerReference!!.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    listContacts.clear()
                    for (contact in snapshot.children) {
                        val contactsModel = contact.getValue(ContactsModel::class.java)
                        // For example, {user: "u7"} is dropped while u7 is missing from the user
                        // cache, whereas a contact whose user is null or "" always passes.
                        if (!contactsModel?.user.isNullOrEmpty()) {
                            if (findUser(contactsModel?.user) != null) {
                                contactsModel?.userModel = findUser(contactsModel?.user)
                                listContacts.add(contactsModel!!)
                            }
                        } else {
                            listContacts.add(contactsModel!!)
                        }
                    }
                }
                callBack.onSuccess(listContacts)
            }

            // A cancelled read calls nothing on the callback, so the caller never hears about it.
            override fun onCancelled(error: DatabaseError) {
            }

        })
    }

    /**
     * Detaches the listener getContactLists left on this user's contacts, if there is one.
     */
    fun removeContactListener() {
        contactListener?.let { contactListenerReference?.removeEventListener(it) }
    }

    /**
     * Applies the same filtering as getContactLists, but reads only once and keeps no listener, so
     * removeContactListener does not apply to it.
     */
    fun getContactListsForGroup(callBack: BaseCallback<List<ContactsModel>>) {
        val listContacts = ArrayList<ContactsModel>()
        contactsList.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    listContacts.clear()
                    for (contact in snapshot.children) {
                        val contactsModel = contact.getValue(ContactsModel::class.java)
                        if (!contactsModel?.user.isNullOrEmpty()) {
                            if (findUser(contactsModel?.user) != null) {
                                contactsModel?.userModel = findUser(contactsModel?.user)
                                listContacts.add(contactsModel!!)
                            }
                        } else {
                            listContacts.add(contactsModel!!)
                        }
                    }
                }
                callBack.onSuccess(listContacts)
            }

            override fun onCancelled(error: DatabaseError) {
            }

        })
    }

    /**
     * Stores the contact under a fresh push key in this user's contacts node and hands the same
     * map back on success, or the exception message on failure.
     */
    override fun saveContactToServer(contact: HashMap<String, String>, callBack: BaseCallback<HashMap<String, String>>) {
        val contactNodeId = contacts.push().key
        contacts.child(contactNodeId!!).setValue(contact).addOnCompleteListener {
            if (it.isSuccessful) {
                callBack.onSuccess(contact)
            } else {
                callBack.onError(it.exception?.message.toString())
            }
        }
    }

    /**
     * Reads the one-to-one mapping once. An existing mapping is resolved to its room through
     * getChatRoom; a missing one creates a room through createOneToOneGroup, and that room is then
     * delivered through the same callback.
     */
    override fun isThereOneToOneGroup(friendId: String, callBack: BaseEmptyCallback<ChatRooms>) {
        // The mapping is looked up by friendId under this user's node, and its value is a chat room id.
        oneToOneChatRoom.child(friendId).addListenerForSingleValueEvent(object : ValueEventListener{
            override fun onCancelled(error: DatabaseError) {
                callBack.onError("No Group")
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    val chatRoomId = snapshot.value.toString()
                    getChatRoom(chatRoomId, callBack)
                } else {
                    createOneToOneGroup(friendId, callBack)
                }
            }
        })
    }

    /**
     * Performs the same lookup as isThereOneToOneGroup, but a missing mapping is reported with
     * onEmptyObject instead of creating a room.
     */
    fun isThereOneToOneGroupHere(friendId: String, callBack: BaseEmptyCallback<ChatRooms>) {
        oneToOneChatRoom.child(friendId).addListenerForSingleValueEvent(object : ValueEventListener{
            override fun onCancelled(error: DatabaseError) {
                callBack.onError("Error")
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    val chatRoomId = snapshot.value.toString()
                    getChatRoom(chatRoomId, callBack)
                } else {
                    callBack.onEmptyObject("Empty")
                }
            }
        })
    }

    /**
     * Writes a new chatRooms/<id> node with both uids flagged true at the top level, which makes
     * it match getChatRoomsLists' query for both users. It then adds users/ and inRoom/, stores
     * the mapping in both directions and reads the room back through getChatRoom.
     */
    override fun createOneToOneGroup(friendId: String, callBack: BaseEmptyCallback<ChatRooms>) {
        //Save Chat Room
        val chatRoomNodeId = chatRoomIdReference.push().key!!
        val chatRoomMap: MutableMap<String, Any> = HashMap()
        chatRoomMap[TEXT] = ""
        chatRoomMap[friendId] = true
        chatRoomMap[SEARCH_TERM] = ""
        chatRoomMap[SessionRepository.uid!!] = true
        chatRoomMap[TIME] = CommonUtils.getTimeStamp()

        //Save Users
        val users: MutableMap<String, Any> = HashMap()
        users[friendId] = true
        users[SessionRepository.uid!!] = true

        // The setValue on the room node comes first because it replaces the whole node; if it ran
        // after the users and inRoom writes, it would erase them.
        chatRoomIdReference.child(chatRoomNodeId).setValue(chatRoomMap)
        chatRoomIdReference.child(chatRoomNodeId).child(USERS).setValue(users)

        //Save in-room status of the users
        val chatRoomUsersMap: MutableMap<String, Any> = HashMap()
        // Only the creator starts as inside the room; the friend is false until setInChatRoom is
        // called for them.
        chatRoomUsersMap[friendId] = false
        chatRoomUsersMap[SessionRepository.uid!!] = true

        chatRoomIdReference.child(chatRoomNodeId).child(IN_ROOM).setValue(chatRoomUsersMap)

        val oneToOneGroup: MutableMap<String, String> = HashMap()
        oneToOneGroup[friendId] = chatRoomNodeId

        // Stores the room id under friendId for each side, the key isThereOneToOneGroup reads.
        oneToOneChatRoom.child(friendId).setValue(chatRoomNodeId)
        FirebaseDatabase.getInstance().getReference(ONE_TO_ONE_CHAT_ROOMS).child(friendId).child(SessionRepository.uid!!).setValue(chatRoomNodeId)

        // Reading the room back through getChatRoom hands the callback a ChatRooms with chatRoomId
        // and its participants filled in.
        getChatRoom(chatRoomNodeId, callBack)
    }

    /**
     * Builds a group room in which the creator and every contact are flagged true at the top level
     * and under users/. Only the creator starts as inside the room and as groupAdmin. Each contact
     * must have a non-null user, and a contact listed twice collapses into one key. With contacts
     * a and b, the room node gets {uid: true, a: true, b: true, text: "", searchTerm: "",
     * groupName, time, groupAdmin: uid}.
     */
    override fun createGroupChat(groupName: String, listContacts: List<ContactsModel>,
                                 callBack: BaseEmptyCallback<ChatRooms>) {
        //Save Chat Room
        val chatRoomNodeId = chatRoomIdReference.push().key!!

        //In-room status of the members
        val inRoomStatus: MutableMap<String, Any> = HashMap()
        inRoomStatus[SessionRepository.uid!!] = true

        //Members flagged on the chat room
        val groupMembers: MutableMap<String, Any> = HashMap()
        groupMembers[SessionRepository.uid!!] = true

        //Users of the chat room
        val groupChatRoom: MutableMap<String, Any> = HashMap()
        groupChatRoom[SessionRepository.uid!!] = true

        for (contact in listContacts) {
            groupMembers[contact.user!!] = true
            groupChatRoom[contact.user!!] = true
            inRoomStatus[contact.user!!] = false
        }

        val chatRoomMap: MutableMap<String, Any> = HashMap()
        // The member flags are copied in first and the fixed fields after them, so the fixed
        // fields win if a member id equals one of those field names.
        chatRoomMap.putAll(groupMembers)
        chatRoomMap[TEXT] = ""
        chatRoomMap[SEARCH_TERM] = ""
        chatRoomMap[GROUP_NAME] = groupName
        chatRoomMap[TIME] = CommonUtils.getTimeStamp()
        chatRoomMap[GROUP_ADMIN] = SessionRepository.uid.toString()

        // The parent setValue comes before the users and inRoom writes for the same reason as in
        // createOneToOneGroup: written later, it would replace them.
        chatRoomIdReference.child(chatRoomNodeId).setValue(chatRoomMap)
        chatRoomIdReference.child(chatRoomNodeId).child(USERS).setValue(groupChatRoom)
        chatRoomIdReference.child(chatRoomNodeId).child(IN_ROOM).setValue(inRoomStatus)
        getChatRoom(chatRoomNodeId, callBack)
    }

    /**
     * Reads the room's users once. A user already listed only has the top-level flag set back to
     * true, for example after leaveGroup set it to false. A new user is flagged, added to users
     * and given groupchatrooms/<userId>/<groupName> with roomId and time. updateChildren merges
     * these two fields into any other data already under that node.
     */
    override fun addUserToGroup(chatRoom: ChatRooms, userId: String) {
        val chatRoomNodeId = chatRoom.chatRoomId
        val groupName = chatRoom.groupName
        val groupChatRoomRef = groupChatRoomReference.child(userId).child(groupName)
        val chatRoomMemberFlagRef = chatRoomIdReference.child(chatRoomNodeId).child(userId)
        val chatRoomUsersRef = chatRoomIdReference.child(chatRoomNodeId).child(USERS)
        val eventListener = object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {

            }

            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.hasChild(userId)) {
                    chatRoomMemberFlagRef.setValue(true)
                } else {
                    //Add to Chat Room
                    chatRoomMemberFlagRef.setValue(true)
                    //Add to users in chat-room
                    chatRoomUsersRef.child(userId).setValue(true)

                    //Add to group chat-rooms
                    val groupChatMap = mapOf(
                        "roomId" to chatRoomNodeId,
                        "time" to CommonUtils.getTimeStamp()
                    )

                    groupChatRoomRef.updateChildren(groupChatMap)
                }
            }
        }
        //Adding User to Group Chat-Room
        chatRoomUsersRef.addListenerForSingleValueEvent(eventListener)
    }

    /**
     * A persistent listener that rebuilds both lists from every message of the room on each
     * change. Image and video messages go into mediaList whatever their loadCall, while
     * listMessage holds only messages whose loadCall is true. chatRoom.users.maps must be non-null
     * because of the !!. It holds the other participants, since getChatRoom and getChatRoomsLists
     * leave the current user out. A room with no messages reports onEmptyObject("").
     */
    override fun getMessageList(chatRoom: ChatRooms, callBack: BaseEmptyCallback<ListMessages>) {
        messages.child(chatRoom.chatRoomId).addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    val listMessage: ArrayList<ChatMessage> = ArrayList()
                    val mediaList: ArrayList<ChatMessage> = ArrayList()
                    val listUser = chatRoom.users.maps?.keys?.map { it }?.let {
                        ArrayList<String>(
                            it
                        )
                    }!!
                    for (message in snapshot.children) {
                        val chatMessage = ChatMessage(message, this@Repository, listUser)
                        if (chatMessage.type == MessageType.SenderImage ||
                            chatMessage.type == MessageType.SenderVideo ||
                            chatMessage.type == MessageType.ReceiverImage ||
                            chatMessage.type == MessageType.ReceiverVideo
                        ) {
                            mediaList.add(chatMessage)
                        }
                        if (chatMessage.loadCall) {
                            listMessage.add(chatMessage)
                        }
                    }
                    callBack.onSuccess(ListMessages(listMessage, mediaList))
                } else {
                    callBack.onEmptyObject("")
                }
            }

            override fun onCancelled(error: DatabaseError) {

            }

        })
    }

    /**
     * A single read of one message; both a missing message and a cancelled read end in onError.
     */
    override fun getMessage(chatRoomId: String, messageId: String, callBack: BaseCallback<DataSnapshot>) {
        messages.child(chatRoomId).child(messageId)
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onCancelled(error: DatabaseError) {
                    callBack.onError(error.message)
                }

                override fun onDataChange(snapshot: DataSnapshot) {
                    if (snapshot.exists()) {
                        callBack.onSuccess(snapshot)
                    } else {
                        callBack.onError("No message available")
                    }
                }
            })
    }

    /**
     * A child listener first calls onAdded once for each message already in the room and then once
     * for each new one. Changes, removals and moves are ignored, so edits and deletions never
     * reach this callback.
     */
    override fun getAddedMessage(chatId: String, callBack: BaseChildAddRemoveCallback<ChatMessage>) {
        messages.child(chatId).addChildEventListener(object : ChildEventListener {
            override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
                if (snapshot.exists()) {
                    callBack.onAdded(ChatMessage(snapshot, this@Repository))
                }
            }

            override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {

            }

            override fun onChildRemoved(snapshot: DataSnapshot) {

            }

            override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {

            }

            override fun onCancelled(error: DatabaseError) {

            }

        })
    }

    /**
     * A single read that fills in participants, leaving out the current user, and unreadCounts in
     * the same way as getChatRoomsLists. A missing room or a cancelled read calls nothing, so
     * callers such as isThereOneToOneGroup then get no answer.
     */
    override fun getChatRoom(chatRoomId: String, callBack: BaseEmptyCallback<ChatRooms>) {
        chatRoomIdReference.child(chatRoomId).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    val userMap = mutableMapOf<String, User?>()
                    val chatRoom = snapshot.getValue(ChatRooms::class.java)
                    chatRoom?.chatRoomId = snapshot.key.toString()
                    //Checking Users
                    val usersData = snapshot.child(USERS)
                    for (user in usersData.children) {
                        if (SessionRepository.uid != user.key) {
                            userMap[user.key!!] = findUser(user.key!!)
                        }
                    }

                    //Checking unread messages count from specific Chat Room
                    val unreadCount = snapshot.child(UNREAD_COUNT)
                    val unread = unreadCount.child(SessionRepository.uid!!).value
                    if (unread != null) {
                        // unreadCount here is parsed from whatever value is stored, so it must be
                        // an integer or a string of digits for toInt to succeed.
                        chatRoom!!.unreadCounts = unread.toString().toInt()
                    }
                    val users = Users()
                    users.maps = userMap
                    if (chatRoom != null) {
                        chatRoom.users = users
                    }
                    callBack.onSuccess(chatRoom!!)
                }
            }

        })
    }

    /**
     * Sets the sender's top-level room flag to true before writing, so a room the user had left
     * reappears in getChatRoomsLists. The message is then stored under a push key generated on the
     * client.
     */
    override fun addMessages(chatRoomId: String, chatRoomMessages: HashMap<String, Any>) {
        chatRoomIdReference.child(chatRoomId).child(SessionRepository.uid!!).setValue(true)
        val chatRoom = messages.child(chatRoomId)
        val chatRef = chatRoom.child(messages.child(chatRoomId).push().key!!)
        chatRef.setValue(chatRoomMessages)
    }

    /**
     * Uploads the image, turns its download URL into a message with text "Image Message" and an
     * empty videoUrl, and stores it through addMessages. onSuccess fires only after the download
     * URL is known.
     */
    override fun uploadImage(chatRoomId: String, uri: Uri?, callBack: BaseUploadCallback<String>) {
        //Make chat room visible for the current user
        chatRoomIdReference.child(chatRoomId).child(SessionRepository.uid!!).setValue(true)
        val storage = firebaseStorage.child("image/" + uri?.lastPathSegment)
        storage.putFile(uri!!)
            .addOnProgressListener { taskSnapshot ->
                val progress = 100.0 * taskSnapshot.bytesTransferred / taskSnapshot.totalByteCount
                callBack.onProgress(progress.toInt())
            }
            .addOnCanceledListener { }
            .addOnSuccessListener { taskSnapshot ->
                val uriTask = taskSnapshot.storage.downloadUrl
                uriTask.addOnSuccessListener {
                val downloadUrl = uriTask.result.toString()

                // The ChatMessage only collects the values; what is stored is the hand-built map
                // below, with the five fields time, text, sender, imageUrl and videoUrl.
                val chatMessage = ChatMessage(repository = this)
                chatMessage.time = CommonUtils.getTimeStamp().toDouble()
                chatMessage.text = "Image Message"
                chatMessage.imageUrl = downloadUrl
                chatMessage.videoUrl = ""
                chatMessage.sender = SessionRepository.uid
                val chatRoomMessage = HashMap<String, Any>()
                chatRoomMessage["time"] = chatMessage.time!!
                chatRoomMessage["text"] = chatMessage.text!!
                chatRoomMessage["sender"] = chatMessage.sender!!
                chatRoomMessage["imageUrl"] = chatMessage.imageUrl!!
                chatRoomMessage["videoUrl"] = chatMessage.videoUrl!!
                addMessages(chatRoomId, chatRoomMessage)
                callBack.onSuccess("Image uploaded successfully.")
                }
            }
    }

    /**
     * Makes a MINI_KIND thumbnail from the video file and turns it into a Uri with
     * CommonUtils.getImageUri. It then uploads the video and the thumbnail through
     * uploadVideoForChat and stores the resulting URLs as a "Video Message". createVideoThumbnail
     * must return a bitmap here because of the !!. callBack.onProgress is not called along this
     * path; only onError or onSuccess is.
     */
    override fun uploadVideo(
        context: Context,
        chatRoomId: String,
        file: File,
        callBack: BaseUploadCallback<String>
    ) {
        //Make chat room visible for the current user
        chatRoomIdReference.child(chatRoomId).child(SessionRepository.uid!!).setValue(true)
        val mUri = Uri.fromFile(file)
        val bitmap = ThumbnailUtils.createVideoThumbnail(
            mUri.path!!,
            MediaStore.Video.Thumbnails.MINI_KIND
        )
        val newUri = CommonUtils.getImageUri(context, bitmap!!)

        uploadVideoForChat(context, file, newUri, object : BaseCallback<ChatMessage> {
            override fun onError(message: String) = callBack.onError(message)
            override fun onSuccess(response: ChatMessage) {
                val map: MutableMap<String, Any?> = HashMap()
                map["time"] = response.time
                map["text"] = "Video Message"
                map["isCall"] = false
                // documentType takes the file's own extension, for example "mp4" for clip.mp4.
                map["documentType"] = file.extension
                map["imageUrl"] = response.imageUrl.toString()
                map["videoUrl"] = response.videoUrl.toString()
                map["sender"] = SessionRepository.uid.toString()

                addMessages(chatRoomId, map as HashMap<String, Any>)
                callBack.onSuccess("Video uploaded successfully.")
            }
        })
    }

    /**
     * Uploads under application/ and copies time, text, documentType and documentName from the
     * given chatMessage, each of which must be non-null because of the !!. The download URL goes
     * under documentUrl, and imageUrl and videoUrl are stored as empty strings.
     */
    override fun uploadDocuments(
        chatRoomId: String, chatMessage: ChatMessage,
        uri: Uri?, callBack: BaseUploadCallback<String>
    ) {
        //Make chat room visible for the current user
        chatRoomIdReference.child(chatRoomId).child(SessionRepository.uid!!).setValue(true)
        val storage = firebaseStorage.child("application/" + uri?.lastPathSegment)
        storage.putFile(uri!!)
            .addOnProgressListener { taskSnapshot ->
                val progress = 100.0 * taskSnapshot.bytesTransferred / taskSnapshot.totalByteCount
                callBack.onProgress(progress.toInt())
            }
            .addOnCanceledListener { }
            .addOnSuccessListener { taskSnapshot ->
                val uriTask = taskSnapshot.storage.downloadUrl
                uriTask.addOnSuccessListener {
                val downloadUrl = uriTask.result.toString()
                val chatRoomDocument = HashMap<String, Any>()
                chatRoomDocument["time"] = chatMessage.time!!
                chatRoomDocument["text"] = chatMessage.text!!
                chatRoomDocument["isCall"] = false
                chatRoomDocument["documentType"] = chatMessage.documentType!!
                chatRoomDocument["documentUrl"] = downloadUrl
                chatRoomDocument["documentName"] = chatMessage.documentName!!
                chatRoomDocument["imageUrl"] = ""
                chatRoomDocument["videoUrl"] = ""
                chatRoomDocument["sender"] = SessionRepository.uid.toString()
                addMessages(chatRoomId, chatRoomDocument)
                callBack.onSuccess("Document uploaded Successfully")
                }
            }
    }

    override fun uploadAudio(chatRoomId: String, file: File, callBack: BaseUploadCallback<String>) {
        //Make chat room visible for the current user
        chatRoomIdReference.child(chatRoomId).child(SessionRepository.uid!!).setValue(true)
        val storage = firebaseStorage.child("audio/"+Uri.fromFile(file).lastPathSegment)
        val data = Uri.fromFile(file)
        storage.putFile(data)
            .addOnProgressListener { taskSnapshot ->
                val progress = 100.0 * taskSnapshot.bytesTransferred / taskSnapshot.totalByteCount
                callBack.onProgress(progress.toInt())
            }
            .addOnCanceledListener { }
            .addOnSuccessListener { taskSnapshot ->
                val uriTask = taskSnapshot.storage.downloadUrl
                uriTask.addOnSuccessListener {
                val downloadUrl = uriTask.result.toString()
                val chatRoomDocument = HashMap<String, Any>()
                chatRoomDocument["time"] = CommonUtils.getTimeStamp()
                chatRoomDocument["text"] = file.name
                chatRoomDocument["isCall"] = false
                // The type is always "mp3" whatever the file's extension. The file name is used as
                // both text and documentName. The URL goes under audioUrl, which makes the message
                // an audio message.
                chatRoomDocument["documentType"] = "mp3"
                chatRoomDocument["audioUrl"] = downloadUrl
                chatRoomDocument["documentName"] = file.name
                chatRoomDocument["imageUrl"] = ""
                chatRoomDocument["videoUrl"] = ""
                chatRoomDocument["sender"] = SessionRepository.uid.toString()
                addMessages(chatRoomId, chatRoomDocument)
                callBack.onSuccess("Document uploaded Successfully")
                }
            }
    }

    /**
     * A persistent listener, so every later change to the post calls onSuccess again with the new
     * value; a missing post calls onEmptyObject.
     */
    override fun getPost(postId: String, callBack: BaseEmptyCallback<Post>) {
        posts.child(postId).addValueEventListener(object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {
                callBack.onError("Error")
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    callBack.onSuccess(snapshot.getValue(Post::class.java))
                } else {
                    callBack.onEmptyObject("Empty")
                }
            }

        })
    }

    /**
     * A persistent listener, like getPost, but the GroupPost is built straight from the snapshot
     * rather than mapped with getValue.
     */
    override fun getGroupPost(id: String, callBack: BaseEmptyCallback<GroupPost>) {
        groupPostsRef.child(id).addValueEventListener(object : ValueEventListener{
            override fun onCancelled(error: DatabaseError) {
                callBack.onError("Error")
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    callBack.onSuccess(GroupPost(snapshot))
                } else {
                    callBack.onEmptyObject("Empty")
                }
            }

        })
    }

    /**
     * A single read of stories/<storyUserId>/<storyId>. BaseCallback has no empty case here, so a
     * missing story arrives as onError("Empty").
     */
    override fun getStory(storyId: String, storyUserId: String, callBack: BaseCallback<StoryModel>) {
        story.child(storyUserId).child(storyId).addListenerForSingleValueEvent(object : ValueEventListener{
            override fun onCancelled(error: DatabaseError) {
                callBack.onError("Error")
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    callBack.onSuccess(snapshot.getValue(StoryModel::class.java))
                } else {
                    callBack.onError("Empty")
                }
            }

        })
    }

    /**
     * Only uploads the file and returns its download URL; it writes nothing to the database and
     * reports no progress.
     */
    override fun uploadImageForPost(text: String, file: File, callBack: BaseCallback<String>) {
        val uri = Uri.fromFile(file)
        val storage = firebaseStorage.child("image/" + uri?.lastPathSegment)
        storage.putFile(uri!!)
            .addOnProgressListener {
            }
            .addOnCanceledListener { }
            .addOnSuccessListener { task ->
                val uriTask = task.storage.downloadUrl
                uriTask.addOnSuccessListener { callBack.onSuccess(it.toString()) }
                    .addOnFailureListener { callBack.onError(it.message.toString()) }
            }
    }

    /**
     * A two-step chain: the video's download URL is passed on to uploadThumbnailForPost, which
     * delivers a PostMedia holding both URLs, or onError if either step fails.
     */
    fun uploadVideoForPost(text: String, file: File, thumbnail: Uri?, callBack: BaseCallback<PostMedia>) {
        val uri = Uri.fromFile(file)
        val storage = firebaseStorage.child("video/" + uri?.lastPathSegment)
        storage.putFile(uri!!)
            .addOnProgressListener {
            }
            .addOnCanceledListener { }
            .addOnSuccessListener { task ->
                val videoDownloadUri = task.storage.downloadUrl
                videoDownloadUri.addOnSuccessListener {
                uploadThumbnailForPost(
                    videoDownloadUri.result.toString(), thumbnail,
                    callBack
                )
                }.addOnFailureListener { callBack.onError(it.message.toString()) }
            }
    }

    /**
     * The same chain as uploadVideoForPost, but it ends in uploadThumbnailForChat, so the result
     * is a ChatMessage carrying both URLs and the thumbnail's aspect ratio.
     */
    override fun uploadVideoForChat(context: Context, file: File, thumbnail: Uri?, callBack: BaseCallback<ChatMessage>) {
        val uri = Uri.fromFile(file)
        val storage = firebaseStorage.child("video/" + uri?.lastPathSegment)
        storage.putFile(uri!!)
            .addOnProgressListener { }
            .addOnCanceledListener { }
            .addOnSuccessListener { task ->
                val videoDownloadUri = task.storage.downloadUrl
                videoDownloadUri.addOnSuccessListener {
                uploadThumbnailForChat(
                    context, videoDownloadUri.result.toString(), thumbnail,
                    callBack
                )
                }.addOnFailureListener { callBack.onError(it.message.toString()) }
            }
    }

    /**
     * Uploads the thumbnail and delivers a PostMedia whose imageUrl is the thumbnail's download
     * URL and whose videoUrl is the URL passed in.
     */
    internal fun uploadThumbnailForPost(videoUrl: String, thumbnail: Uri?, callBack: BaseCallback<PostMedia>) {
        val storage = firebaseStorage.child("image/" + thumbnail?.lastPathSegment)
        // A video whose thumbnail could not be stored ends the post with an error.
        storage.putFile(thumbnail ?: return callBack.onError("The video's thumbnail could not be saved."))
            .addOnProgressListener { }
            .addOnCanceledListener { callBack.onError("Upload is cancelled. Please try again.") }
            .addOnSuccessListener { task ->
                val imageDownloadUri = task.storage.downloadUrl
                imageDownloadUri.addOnSuccessListener {
                val postMedias = PostMedia()
                postMedias.imageUrl = imageDownloadUri.result.toString()
                postMedias.videoUrl = videoUrl
                callBack.onSuccess(postMedias)
                }.addOnFailureListener { callBack.onError(it.message.toString()) }
            }
    }

    private fun uploadThumbnailForChat(context: Context, videoUrl: String, thumbnail: Uri?,
                                       callBack: BaseCallback<ChatMessage>
    ) {
        // The bitmap is decoded only to measure it. The file itself is uploaded from the same uri
        // below. A video whose thumbnail could not be stored ends with an error.
        val imageThumbnail = MediaStore.Images.Media.getBitmap(
            context.contentResolver,
            thumbnail ?: return callBack.onError("The video's thumbnail could not be saved.")
        )
        // The stored value is height divided by width, so a thumbnail 1280 wide and 720 high gives
        // 0.5625; it is saved in imageHeight, not as a pixel height.
        val ratio =
            imageThumbnail.height.toDouble() / imageThumbnail.width.toDouble()
        val storage = firebaseStorage.child("image/" + thumbnail?.lastPathSegment)
        storage.putFile(thumbnail!!)
            .addOnProgressListener { }
            .addOnCanceledListener { callBack.onError("Upload is cancelled. Please try again.") }
            .addOnSuccessListener { task ->
                val imageDownloadUri = task.storage.downloadUrl
                imageDownloadUri.addOnSuccessListener {
                val message = ChatMessage(repository = this)
                message.videoUrl = videoUrl
                message.imageUrl = imageDownloadUri.result.toString()
                message.imageHeight = ratio
                callBack.onSuccess(message)
                }.addOnFailureListener { callBack.onError(it.message.toString()) }
            }
    }

    /**
     * onSuccess is called right after the writes are queued; it does not wait for them to
     * complete.
     */
    fun addPost(post: SharePostModel, callBack: BaseCallback<Any>) {
        val postId = posts.push().key!!
        posts.child(postId).setValue(post)
        setupHashTags(post, postId)
        callBack.onSuccess("Success")
    }

    /**
     * Finds #word tokens and keeps those at least 2 characters long that start with a letter, in
     * lower case. "Hi #Fun #a #9lives #Go2" yields "fun" and "go2". Each kept tag marks
     * hashTags/<tag>/<postId>. Only a tag absent from hashTags when it is read gets
     * hashTagOwners/<tag> set to this post. The distinct tags are written to
     * tagPostsBank/<postId>/tagNames.
     */
    private fun setupHashTags(post: SharePostModel, key: String) {
        if (post.postText != null) {
            val text: String? = post.postText
            val tags = HashMap<String, Any>()
            val providerTag = ArrayList<String>()
            val m = Pattern.compile("#(\\w+)").matcher(text!!)
            while (m.find()) {
                if (m.group(1) != null && Objects.requireNonNull<String>(
                        m.group(
                            1
                        )
                    ).length >= 2 && Character.isAlphabetic(m.group(1)[0].code)
                ) {
                    // A tag repeated in different cases, such as #Fun and #fun, is added twice
                    // here and triggers two reads, while the tags map keeps only one key for it.
                    providerTag.add(m.group(1)!!.lowercase())
                }
            }
            for (tag in providerTag) {
                tags[tag] = true
                // Each tag reads the whole hashTags node once, only to check whether the tag
                // exists before this post's write.
                hashTags.addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        hashTags.child(tag).child(key).setValue(true)
                        if (!dataSnapshot.hasChild(tag)) {
                            hashTagOwners.child(tag).setValue(key)
                        }
                    }

                    override fun onCancelled(databaseError: DatabaseError) {}
                })
            }
            tagPostsBank.child(key).child("tagNames").setValue(tags)
        }
    }

    /**
     * A persistent listener that sends a new id list on every change, or onEmptyObject when the
     * node is missing.
     */
    override fun getNonContactUsers(callBack: BaseEmptyCallback<ArrayList<String>>) {
        // The keys of this user's oneToOneChatRooms node are friend ids, so this delivers every
        // friend id that has a one-to-one room with this user.
        oneToOneChatRoom.addValueEventListener(object :ValueEventListener{
            override fun onCancelled(error: DatabaseError) {
                callBack.onError("Error")
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                if(snapshot.exists()){
                    val data = mutableListOf<String>()
                    for (uid in snapshot.children){
                        data.add(uid.key.toString())
                    }
                    callBack.onSuccess(ArrayList(data))
                } else {
                    callBack.onEmptyObject("Error")
                }
            }

        })
    }

    /**
     * Watches online/<user> and passes the stored value on as a Boolean; a missing entry calls
     * onEmptyObject.
     */
    override fun getOnlineUsers(user: String, callBack: BaseEmptyCallback<Boolean>) {
        onlineReference.child(user).addValueEventListener(object : ValueEventListener{
            override fun onCancelled(error: DatabaseError) {
                callBack.onError("Error")
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()){
                    callBack.onSuccess(snapshot.value as Boolean)
                } else {
                    callBack.onEmptyObject("Empty")
                }
            }

        })
    }

    /**
     * Writes the current user's flag to the same online/<uid> node that getOnlineUsers watches.
     */
    override fun saveOnlineStatus(status: Boolean) {
        onlineReference.child(SessionRepository.uid!!).setValue(status)
    }

    /**
     * Adds count to the stored chat badge, except that 0 resets it. Stored 3 with count 2 gives 5,
     * count 0 gives 0, and a missing badge stores count as it is. The stored value must parse as
     * an integer.
     */
    override fun updateChatBadge(count: Int) {
        val chatBadgeRef = badgeReference.child(SessionRepository.uid!!).child(FireKey.Batched.chat)
        chatBadgeRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    val totalCount = snapshot.value.toString().toInt()
                    if (count == 0) {
                        chatBadgeRef.setValue(count)
                    } else {
                        chatBadgeRef.setValue((totalCount + count))
                    }
                } else {
                    chatBadgeRef.setValue(count)
                }
            }

            override fun onCancelled(error: DatabaseError) {

            }

        })
    }

    /**
     * Sets this user's inRoom flag, which createOneToOneGroup and createGroupChat start at true
     * for the creator and false for everyone else.
     */
    override fun setInChatRoom(chatRoomId: String) {
        val chatRoomRef = chatRoomIdReference.child(chatRoomId).child(IN_ROOM)
        chatRoomRef.child(SessionRepository.uid!!).setValue(true)
    }

    /**
     * The reverse of setInChatRoom; it writes false rather than removing the entry.
     */
    override fun unsetInChatRoom(chatRoomId: String) {
        val chatRoomRef = chatRoomIdReference.child(chatRoomId).child(IN_ROOM)
        chatRoomRef.child(SessionRepository.uid!!).setValue(false)
    }

    /**
     * Zeroes the same unreadCount/<uid> value that getChatRoom and getChatRoomsLists read into
     * unreadCounts.
     */
    override fun clearUnreadCount(chatRoomId: String) {
        val unreadCountRef =
            chatRoomIdReference.child(chatRoomId).child(UNREAD_COUNT).child(SessionRepository.uid!!)
        unreadCountRef.setValue(0)
    }

    /**
     * A persistent listener that clears and rebuilds callLogsList on each change. The names and
     * images of the caller and receiver are taken from the user cache when findUser finds the
     * user, and otherwise keep the stored values. The list is then reversed, so the last child in
     * the database's order comes first.
     */
    override fun getCallLogsList(callBack: BaseCallback<List<CallLogsModel>>) {
        callLogs.addValueEventListener(object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {
                callBack.onError(error.message)
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                callLogsList.clear()
                if (snapshot.exists()) {
                    for (child in snapshot.children) {
                        val callLog = child.getValue(CallLogsModel::class.java)
                        if (callLog != null) {
                            callLog.nodeId = child.key
                            callLog.callerImg = findUser(callLog.caller)?.userImg ?: callLog.callerImg
                            callLog.callerName = findUser(callLog.caller)?.username ?: callLog.callerName
                            callLog.receiverImg = findUser(callLog.receiver)?.userImg ?: callLog.receiverImg
                            callLog.receiverName = findUser(callLog.receiver)?.username ?: callLog.receiverName
                        }
                        // Every child must map to a CallLogsModel, because a null result reaches
                        // this !!.
                        callLogsList.add(callLog!!)
                    }
                }
                callLogsList.reverse()
                callBack.onSuccess(callLogsList)
            }
        })
    }

    /**
     * Setting the flag to false removes each room from getChatRoomsLists' query, but leaves its
     * users and messages in place. onSuccess fires once, right after the writes are queued.
     */
    override fun leaveGroup(chatRoomList: List<String>, callBack: BaseCallback<Any>) {
        for (chatRoomId in chatRoomList) {
            chatRoomIdReference.child(chatRoomId).child(SessionRepository.uid!!)
                .setValue(false)
        }
        callBack.onSuccess(true)
    }

    /**
     * The literal "unreadCount" is the same key as UNREAD_COUNT, so this zeroes the counts that
     * clearUnreadCount zeroes one room at a time.
     */
    override fun readAllMessages(chatRoomList: List<String>, callBack: BaseCallback<Any>) {
        for (chatRoomId in chatRoomList) {
            chatRoomIdReference.child(chatRoomId).child("unreadCount")
                .child(SessionRepository.uid!!).setValue(0)
        }
        callBack.onSuccess(true)
    }

    /**
     * Each removal calls onSuccess from its own completion listener, so the caller gets one
     * callback per log rather than one for the batch. A log whose nodeId is null throws inside the
     * try, is skipped, and gets no callback.
     */
    override fun deleteSelectedCallLog(callLogsList: List<CallLogsModel>, callBack: BaseCallback<String>) {
        for (callLog in callLogsList) {
            try {
                callLogs.child(callLog.nodeId!!).removeValue { _, _ ->
                    callBack.onSuccess("${callLog.nodeId} deleted successfully")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A persistent listener that splits every message into media (images and videos) and documents
     * and drops all other types. A room with no messages calls nothing.
     */
    override fun getMediasAndDocs(chatRoomId: String, callBack: BaseEmptyCallback<ListMessages>) {
        messages.child(chatRoomId).addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    val mediaList: ArrayList<ChatMessage> = ArrayList()
                    val docsList: ArrayList<ChatMessage> = ArrayList()
                    for (message in snapshot.children) {
                        val chatMessage = ChatMessage(message, this@Repository)
                        if (chatMessage.type == MessageType.SenderImage ||
                            chatMessage.type == MessageType.ReceiverImage ||
                            chatMessage.type == MessageType.SenderVideo ||
                            chatMessage.type == MessageType.ReceiverVideo
                        ) {
                            mediaList.add(chatMessage)
                        } else if (chatMessage.type == MessageType.SenderDocument ||
                            chatMessage.type == MessageType.ReceiverDocument
                        ) {
                            docsList.add(chatMessage)
                        }
                    }
                    callBack.onSuccess(ListMessages(mediaList = mediaList, docsList = docsList))
                }
            }

            override fun onCancelled(error: DatabaseError) {

            }
        })
    }

    /**
     * Watches chatWallpapers/<uid> and passes its children on as a map of strings.
     */
    override fun getChatWallpaper(callBack: BaseCallback<HashMap<String, String>>) {
        chatWallpaperReference.child(SessionRepository.uid!!).addValueEventListener(object : ValueEventListener{
            override fun onCancelled(error: DatabaseError) {
                callBack.onError(error.message)
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                // The callback gets an empty map when the user has no wallpaper entry.
                if (snapshot.exists()){
                    callBack.onSuccess(snapshot.value as HashMap<String, String>)
                } else {
                    callBack.onSuccess(HashMap())
                }
            }

        })
    }

    /**
     * Writes phoneNumber and sender as two separate child writes under one fresh push key.
     */
    override fun sendInvitation(number: String) {
        val inviteNodeId = inviteReference.push().key!!
        inviteReference.child(inviteNodeId).child("phoneNumber").setValue(number)
        inviteReference.child(inviteNodeId).child("sender").setValue(SessionRepository.uid)
    }

    /**
     * Removes the message by chatMessage.id; anyone listening to the room through getMessageList
     * or getMediasAndDocs then gets a rebuilt list.
     */
    override fun deleteMessages(chatRoomId: String, chatMessage: ChatMessage) {
        messages.child(chatRoomId).child(chatMessage.id).removeValue()
    }

    /**
     * The literal "typing" is the same key as TYPING, which setChatTypingStatus writes. A
     * persistent listener on one user's flag, with onEmptyObject when that user has no entry.
     */
    override fun getChatTypingStatus(chatRoomId: String, userId: String, callBack: BaseEmptyCallback<Boolean>) {
        chatRoomIdReference.child(chatRoomId).child("typing").child(userId).addValueEventListener(object : ValueEventListener{
            override fun onCancelled(error: DatabaseError) {
                callBack.onError("error")
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()){
                    callBack.onSuccess(snapshot.value as Boolean)
                } else {
                    callBack.onEmptyObject("Empty")
                }
            }

        })
    }

    /**
     * Writes the current user's flag, which getChatTypingStatus and getChatRoomsLists read for the
     * other participants.
     */
    override fun setChatTypingStatus(chatRoomId: String, status: Boolean) {
        chatRoomIdReference.child(chatRoomId).child(TYPING).child(SessionRepository.uid!!).setValue(status)
    }

    /**
     * Node and field names of the database layout used above. Renaming one moves where new data is
     * read and written, while data already stored stays under the old name.
     */
    companion object {
        const val MESSAGES = "messages"
        const val CHAT_ROOMS = "chatRooms"
        const val ONE_TO_ONE_CHAT_ROOMS = "oneToOneChatRooms"
        const val GROUP_CHAT_ROOMS = "groupchatrooms"
        const val CONTACTS = "contacts"
        const val TEXT = "text"

        const val SEARCH_TERM = "searchTerm"
        const val GROUP_NAME = "groupName"
        const val GROUP_ADMIN = "groupAdmin"
        const val TIME = "time"
        const val IN_ROOM = "inRoom"
        const val READ = "read"
        const val TYPING = "typing"
        const val UNREAD_COUNT = "unreadCount"
        const val INVITE = "invites"
        const val POST = "posts"
        const val GROUP_POSTS = "groupPosts"
        const val STORY = "stories"
        const val USERS = "users"
        const val HASH_TAGS = "hashTags"
        const val HASH_TAG_OWNERS = "hashTagOwners"
        const val TAG_POSTS_BANK = "tagPostsBank"
        const val ONLINE = "online"
        const val CALL_LOGS = "callLogs"
        const val CHAT_WALLPAPER = "chatWallpapers"
    }
}
