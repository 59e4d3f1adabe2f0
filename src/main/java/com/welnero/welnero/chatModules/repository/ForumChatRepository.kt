/*
 * Implements IRepository on Firebase Realtime Database and Firebase Storage for forum group chats.
 * It reads the rooms the signed-in user belongs to, along with their messages, contacts and call
 * logs, and it writes messages plus the typing, online, in-room and unread state for each room.
 * Most reads register persistent value listeners that rebuild a result on every change and pass it
 * to a callback. User details come from findUser, which searches the snapshots held by
 * firebaseDataUserInfo instead of querying per user. Uploads go to Storage under one folder per
 * kind (image, video, audio, application) and finish in listener classes built by the private
 * factories at the end. Those listeners receive this repository so they can write the resulting
 * message. Members keyed by the current user read SessionRepository.uid with !!, so a session uid
 * must be set before they are used.
 */
package com.welnero.welnero.chatModules.repository

import android.content.Context
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.MediaStore
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.welnero.welnero.callLogs.CallLogsModel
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
import java.io.File

class ForumChatRepository : IRepository {
    companion object {
        /**
         * Node and child key names. A room under CHAT_ROOMS holds a per-member flag keyed by uid
         * (true while a member), plus users, read, typing, inRoom and unreadCount children, each
         * keyed by uid.
         */
        const val USERS = "users"
        const val CHAT_ROOMS = "forumChatRooms"
        const val MESSAGES = "groupMessages"
        const val POST = "posts"
        const val STORY = "stories"
        const val GROUP_POSTS = "groupPosts"
        const val CALL_LOGS = "callLogs"
        const val ONLINE = "online"
        const val CHAT_WALLPAPER = "chatWallpapers"
        const val READ = "read"
        const val TYPING = "typing"
        const val CONTACTS = "contacts"
        const val IN_ROOM = "inRoom"
        const val UNREAD_COUNT = "unreadCount"
    }

    /**
     * Holds the handle returned by addValueEventListener in getContactLists.
     */
    private var contactListener: ValueEventListener? = null

    /**
     * The same instance is cleared, refilled and handed to the callback on every change seen by
     * getChatRoomsLists, so a caller that keeps the reference sees it change later.
     */
    val chatRoomList: MutableList<ChatRooms> = mutableListOf()
    /**
     * Refilled and reversed by getCompleteListener's sibling getCallLogsList on each change, and
     * passed to its callback as the same instance each time.
     */
    val callLogsList: MutableList<CallLogsModel> = mutableListOf()

    /**
     * Each reference is resolved on first access only, so FirebaseDatabase and FirebaseStorage are
     * not touched until a member that needs them runs.
     */
    private val onlineReference: DatabaseReference by lazy { FirebaseDatabase.getInstance().getReference(ONLINE) }
    private val chatWallpaperReference: DatabaseReference by lazy { FirebaseDatabase.getInstance().getReference(CHAT_WALLPAPER) }
    private val badgeReference: DatabaseReference by lazy { FirebaseDatabase.getInstance().getReference(FireKey.batched) }
    private val chatRoomIdReference: DatabaseReference by lazy { FirebaseDatabase.getInstance().getReference(CHAT_ROOMS) }
    private val userInfo: DatabaseReference by lazy { FirebaseDatabase.getInstance().getReference(FireKey.users) }
    /**
     * Both per-user references capture SessionRepository.uid at first access and keep that child
     * path for the lifetime of this repository.
     */
    private val contactsList: DatabaseReference by lazy { FirebaseDatabase.getInstance().getReference(FireKey.contacts).child(SessionRepository.uid!!) }
    val contacts: DatabaseReference by lazy { FirebaseDatabase.getInstance().getReference(CONTACTS).child(SessionRepository.uid!!) }
    internal val messages: DatabaseReference by lazy { FirebaseDatabase.getInstance().getReference(MESSAGES) }
    val posts: DatabaseReference by lazy { FirebaseDatabase.getInstance().getReference(POST) }
    private val groupPostsRef: DatabaseReference by lazy { FirebaseDatabase.getInstance().getReference(GROUP_POSTS) }

    internal val firebaseStorage: StorageReference by lazy { FirebaseStorage.getInstance().reference }
    val story: DatabaseReference by lazy { FirebaseDatabase.getInstance().getReference(STORY) }
    /**
     * Unlike the lazy references, this getter constructs a new
     * ForumChatRepositoryCallLogsReference on every access.
     */
    val callLogs: DatabaseReference get() = ForumChatRepositoryCallLogsReference()

    /**
     * Wraps the users reference; findUser reads its snapshots list, so user lookups reflect
     * whatever that wrapper currently holds.
     */
    private val firebaseDataUserInfo = FirebaseData<User>(userInfo)

    override fun getChatRoomsLists(callBack: BaseCallback<List<ChatRooms>>) {
        // Selects rooms whose child named after the current uid equals true. leaveGroup sets that
        // child to false, which drops the room from this query.
        val ref: Query = chatRoomIdReference.orderByChild(SessionRepository.uid!!).equalTo(true)
        // The listener stays registered, so the whole room list is rebuilt and delivered again
        // after every change under the matching rooms.
        ref.addValueEventListener(object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {
                callBack.onError(error.message)
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    // Clearing before refilling keeps rooms from earlier snapshots out of the list
                    // sent with this one.
                    chatRoomList.clear()
                    for (snap in snapshot.children) {
                        val room: ChatRooms? = snap.getValue(ChatRooms::class.java)
                        room?.chatRoomId = "${snap.key}"

                        // commonTime picks the sort time. For example, with callTime 500, time 300
                        // and a sender other than the current user, commonTime is 500. If the
                        // current user is the sender, or callTime is 0, commonTime is 300.
                        if (room?.callTime!! > 0) {
                            if (room.sender!! != SessionRepository.uid!!) {
                                room.commonTime = room.callTime
                            } else
                                room.commonTime = room.time
                        } else
                            room.commonTime = room.time

                        // Maps every member except the current user to their User. The value is
                        // null when findUser holds no snapshot for that uid, so the key stays in
                        // the map regardless.
                        val userModels: MutableMap<String, User?> = mutableMapOf()
                        snap.child(USERS).children.forEach { userSnapshot ->
                            if (!SessionRepository.uid.equals(userSnapshot.key, false))
                                userModels[userSnapshot.key!!] = findUser(userSnapshot.key!!)
                        }

                        // The read map is copied as is. chatRead is set true as soon as any member
                        // other than the sender has read set to true. For example, with sender A
                        // and read {A:true, B:false}, chatRead is not set here; with {B:true} it
                        // is set true.
                        val usersRead = snap.child(READ)
                        usersRead.children.forEach {
                            room.read[it.key!!] = it.value as Boolean
                            if (it.key!! != room.sender) {
                                if (it.value as Boolean) {
                                    room.chatRead = true
                                }
                            }
                        }

                        // chatTyping turns true only when someone other than the current user has
                        // typing set to true, so the user's own typing flag never marks the room
                        // as typing.
                        val usersTyping = snap.child(TYPING)
                        usersTyping.children.forEach {
                            room.typing[it.key!!] = it.value as Boolean
                            if (it.key!! != SessionRepository.uid!!) {
                                if (it.value as Boolean) {
                                    room.chatTyping = true
                                }
                            }
                        }

                        // The value is parsed through its string form, so a stored Long 3 becomes
                        // "3" and then 3. A missing entry for this user gives "null", and the
                        // resulting NumberFormatException is caught. In that case unreadCounts
                        // keeps whatever value deserialization gave it.
                        try {
                            if (snap.hasChild(UNREAD_COUNT)) {
                                val unreadCounts = snap.child(UNREAD_COUNT).child(SessionRepository.uid!!).value
                                room.unreadCounts = "$unreadCounts".toInt()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        val models = Users()
                        models.maps = userModels
                        room.users = models
                        chatRoomList.add(room)
                    }
                } else
                    chatRoomList.clear()

                // Runs after both branches, so a user with no rooms receives the cleared, empty
                // list.
                callBack.onSuccess(chatRoomList)
            }
        })
    }

    override fun getContactLists(callBack: BaseCallback<List<ContactsModel>>) {
        // Created once per call and captured by the listener, so each change clears and reuses
        // this same list.
        val listContacts: MutableList<ContactsModel> = mutableListOf()
        contactListener = contactsList.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    listContacts.clear()
                    for (snap in snapshot.children) {
                        val contact: ContactsModel? = snap.getValue(ContactsModel::class.java)
                        // Contacts without a user id, or with an empty one, are kept without a
                        // userModel. A contact whose user id findUser cannot resolve is skipped.
                        // Any other contact gets its resolved User attached.
                        if (contact?.user == null) {
                            listContacts.add(contact!!)
                            continue
                        }
                        if (contact.user?.isEmpty()!!) {
                            listContacts.add(contact)
                            continue
                        }

                        if (findUser(contact.user!!) == null)
                            continue

                        contact.userModel = findUser(contact.user!!)
                        listContacts.add(contact)
                    }
                }

                // The callback runs on every change, including one where the contacts node does
                // not exist; in that case the list is not cleared first.
                callBack.onSuccess(listContacts)
            }

            override fun onCancelled(error: DatabaseError) {}
        })
    }

    override fun isThereOneToOneGroup(friendId: String, callBack: BaseEmptyCallback<ChatRooms>) {
        TODO()
    }

    override fun createOneToOneGroup(friendId: String, callBack: BaseEmptyCallback<ChatRooms>) {
        TODO()
    }

    override fun createGroupChat(groupName: String, listContacts: List<ContactsModel>, callBack: BaseEmptyCallback<ChatRooms>) {
        TODO()
    }

    override fun saveContactToServer(contact: HashMap<String, String>, callBack: BaseCallback<HashMap<String, String>>) {
        // push() generates a new unique key on the client. The write's completion is reported
        // through the listener built by getCompleteListener.
        val key = contacts.push().key
        contacts
            .child(key!!)
            .setValue(contact).apply {
                addOnCompleteListener(getCompleteListener(callBack, contact))
            }
    }

    /**
     * Rebuilds the room's messages on every change to the room's message node. Image and video
     * messages go into the media list. Only messages whose loadCall is true go into the main list,
     * so a media message can appear in both. An absent node reports onEmptyObject with an empty
     * string.
     */
    override fun getMessageList(chatRoom: ChatRooms, callBack: BaseEmptyCallback<ListMessages>) {
        messages.child(chatRoom.chatRoomId).addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    val listMessage: MutableList<ChatMessage> = mutableListOf()
                    val media: MutableList<ChatMessage> = mutableListOf()
                    // Copies the uids of the other members, as gathered by getChatRoomsLists or
                    // getChatRoom, for ChatMessage to use while building each message.
                    val userKeys = ArrayList(chatRoom.users.maps.keys)
                    snapshot.children.forEach { snap ->
                        val chatMessage = ChatMessage(snap, this@ForumChatRepository, userKeys)
                        if (chatMessage.type == MessageType.SenderImage || chatMessage.type == MessageType.SenderVideo
                            || chatMessage.type == MessageType.ReceiverImage || chatMessage.type == MessageType.ReceiverVideo)
                            media.add(chatMessage)

                        if (chatMessage.loadCall)
                            listMessage.add(chatMessage)
                    }
                    callBack.onSuccess(ListMessages(listMessage, media))
                } else
                    callBack.onEmptyObject("")
            }

            override fun onCancelled(error: DatabaseError) {}
        })
    }

    override fun getMessage(chatRoomId: String, messageId: String, callBack: BaseCallback<DataSnapshot>) {
        // A single read, so the callback fires once and does not follow later edits to that
        // message.
        messages.child(chatRoomId).child(messageId).addListenerForSingleValueEvent(getMessageListener(callBack))
    }

    /**
     * A child listener delivers onChildAdded once for each message already present when
     * registered, then once for each message added later. Only additions are forwarded; changes,
     * moves and removals are ignored.
     */
    override fun getAddedMessage(chatId: String, callBack: BaseChildAddRemoveCallback<ChatMessage>) {
        messages.child(chatId).addChildEventListener(object : ChildEventListener {
            override fun onCancelled(error: DatabaseError) {
            }

            override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
                if (snapshot.exists()) {
                    callBack.onAdded(ChatMessage(snapshot, this@ForumChatRepository))
                }
            }

            override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
            }

            override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
            }

            override fun onChildRemoved(snapshot: DataSnapshot) {
            }
        })
    }

    /**
     * Reads one room once, resolving members and this user's unread count the same way
     * getChatRoomsLists does, but without commonTime, read or typing flags. Nothing is delivered
     * when the room does not exist.
     */
    override fun getChatRoom(chatRoomId: String, callBack: BaseEmptyCallback<ChatRooms>) {
        chatRoomIdReference.child(chatRoomId)
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onCancelled(error: DatabaseError) {}

                override fun onDataChange(fields: DataSnapshot) {
                    if (fields.exists()) {
                        val usersModels: MutableMap<String, User?> = mutableMapOf()
                        val chatRooms = fields.getValue(ChatRooms::class.java)
                        chatRooms?.chatRoomId = "${fields.key}"

                        val usersSnap = fields.child(USERS)
                        usersSnap.children.forEach { snapshot ->
                            if (!SessionRepository.uid.equals(snapshot.key, false))
                                usersModels[snapshot.key!!] = findUser(snapshot.key!!)
                        }

                        val unreadCounts = fields.child(UNREAD_COUNT).child(SessionRepository.uid!!).value
                        // Here the count is applied only when a value exists for this user, so no
                        // parse of "null" happens on this path.
                        unreadCounts?.let { chatRooms!!.unreadCounts = "$it".toInt() }

                        val models = Users()
                        models.maps = usersModels
                        if (chatRooms != null) {
                            chatRooms.users = models
                        }
                        callBack.onSuccess(chatRooms!!)
                    }
                }
            })
    }

    /**
     * Sets the sender's membership flag to true before writing the message under a fresh push key.
     * These are two independent writes issued without waiting on each other.
     */
    override fun addMessages(chatRoomId: String, chatRoomMessages: HashMap<String, Any>) {
        chatRoomIdReference.child(chatRoomId).child(SessionRepository.uid!!).setValue(true)
        messages.child(chatRoomId).child(messages.child(chatRoomId).push().key!!)
            .setValue(chatRoomMessages)
    }

    /**
     * Stores the file at image/ followed by the Uri's last path segment, so files with the same
     * last segment map to the same storage object. Progress goes to the caller's callback, and the
     * success listener builds the message.
     */
    override fun uploadImage(chatRoomId: String, uri: Uri?, callBack: BaseUploadCallback<String>) {
        chatRoomIdReference.child(chatRoomId).child(SessionRepository.uid!!).setValue(true)
        val storageReference: StorageReference = firebaseStorage.child("image/" + uri?.lastPathSegment)
        storageReference.putFile(uri!!)
            .addOnProgressListener(getPutImageProgressListener(callBack))
            .addOnCanceledListener(getPutImageCancelledListener())
            .addOnSuccessListener(getPutImageSuccessListener(this, uri, chatRoomId, callBack))
    }

    /**
     * Makes a local thumbnail from the video file and turns it into a content Uri with
     * CommonUtils.getImageUri. It then uploads the video through uploadVideoForChat. Only once
     * that reports a ChatMessage with the uploaded URLs does this method write the video message
     * and report success.
     */
    override fun uploadVideo(context: Context, chatRoomId: String, file: File, callBack: BaseUploadCallback<String>) {
        chatRoomIdReference.child(chatRoomId).child(SessionRepository.uid!!).setValue(true)

        // MINI_KIND asks for the smaller of the platform's video thumbnail sizes.
        val thumb = ThumbnailUtils.createVideoThumbnail(Uri.fromFile(file)?.path!!, MediaStore.Video.Thumbnails.MINI_KIND)
        uploadVideoForChat(context, file, CommonUtils.getImageUri(context, thumb!!), object : BaseCallback<ChatMessage> {
            override fun onSuccess(response: ChatMessage) {

                // Fields of the stored video message. documentType is the file extension, so
                // clip.mp4 gives mp4, and the URLs are taken from the ChatMessage returned by the
                // upload.
                val maps = HashMap<String, Any>()
                maps["time"] = response.time!!
                maps["text"] = "Video Message"
                maps["isCall"] = false
                maps["documentType"] = file.extension
                maps["imageUrl"] = "${response.imageUrl}"
                maps["videoUrl"] = "${response.videoUrl}"
                maps["sender"] = "${SessionRepository.uid}"
                addMessages(chatRoomId, maps)
                callBack.onSuccess("Video uploaded successfully.")
            }

            override fun onError(message: String) {
                callBack.onError(message)
            }
        })
    }

    /**
     * Same flow as uploadImage, but under the application/ folder. The passed ChatMessage goes to
     * the success listener along with the room id.
     */
    override fun uploadDocuments(chatRoomId: String, chatMessage: ChatMessage, uri: Uri?, callBack: BaseUploadCallback<String>) {
        chatRoomIdReference.child(chatRoomId).child(SessionRepository.uid!!).setValue(true)
        val storageReference: StorageReference = firebaseStorage.child("application/" + uri?.lastPathSegment)
        storageReference.putFile(uri!!).addOnProgressListener(getPutImageProgressListener(callBack))
            .addOnCanceledListener(getPutImageCancelledListener())
            .addOnSuccessListener(getPutDocumentsSuccessListener(this, uri, chatRoomId, chatMessage, callBack))
    }

    /**
     * Uploads the file to audio/ followed by its file name, reporting progress to the caller. The
     * success listener receives the File and the room id to write the audio message.
     */
    override fun uploadAudio(chatRoomId: String, file: File, callBack: BaseUploadCallback<String>) {
        chatRoomIdReference.child(chatRoomId).child(SessionRepository.uid!!).setValue(true)
        val storageReference: StorageReference = firebaseStorage.child("audio/" + Uri.fromFile(file)?.lastPathSegment)
        storageReference.putFile(Uri.fromFile(file))
            .addOnProgressListener(getAudioProgressListener(callBack))
            .addOnCanceledListener(getAudioCancelledListener())
            .addOnSuccessListener(audioSuccessListener(this, file, chatRoomId, callBack))
    }

    /**
     * Registers a persistent listener, so the callback fires again whenever the post changes.
     * getGroupPost works the same way, while getStory reads only once.
     */
    override fun getPost(postId: String, callBack: BaseEmptyCallback<Post>) {
        posts.child(postId).addValueEventListener(getPostListener(callBack))
    }

    override fun getGroupPost(id: String, callBack: BaseEmptyCallback<GroupPost>) {
        groupPostsRef.child(id).addValueEventListener(getGroupPostListener(callBack))
    }

    override fun getStory(storyId: String, storyUserId: String, callBack: BaseCallback<StoryModel>) {
        story.child(storyUserId).child(storyId).addListenerForSingleValueEvent(getStoryListener(callBack))
    }

    /**
     * Uploads only the video file and leaves room membership alone. The success listener is given
     * this repository, the context and the thumbnail Uri to finish the work and report a
     * ChatMessage.
     */
    override fun uploadVideoForChat(context: Context, file: File, thumbnail: Uri?, callBack: BaseCallback<ChatMessage>) {
        val storageReference: StorageReference = firebaseStorage.child("video/" + Uri.fromFile(file)?.lastPathSegment)
        storageReference.putFile(Uri.fromFile(file))
            .addOnProgressListener(getPutVideoProgressListener())
            .addOnCanceledListener(getPutVideoCancelledListener())
            .addOnSuccessListener(
                getPutVideoSuccessListener(
                    this,
                    Uri.fromFile(file),
                    context,
                    thumbnail,
                    callBack
                )
            )
    }

    /**
     * Follows one user's typing flag in a room for as long as the listener stays registered.
     */
    override fun getChatTypingStatus(chatRoomId: String, userId: String, callBack: BaseEmptyCallback<Boolean>) {
        chatRoomIdReference
            .child(chatRoomId)
            .child(TYPING)
            .child(userId)
            .addValueEventListener(getTypingStatusListener(callBack))
    }

    internal fun uploadThumbnailForChat(context: Context, videoUrl: String, thumbnail: Uri?, callBack: BaseCallback<ChatMessage>) {
        // Ratio is height over width, for example a 720x1280 portrait frame gives 1280 / 720 ≈
        // 1.78. A video whose thumbnail could not be stored ends with an error.
        val bitmap: Bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver,
            thumbnail ?: return callBack.onError("The video's thumbnail could not be saved."))
        val height = bitmap.height.toDouble()
        val width = bitmap.width.toDouble()
        val ratio = height / width

        val storageReference: StorageReference = firebaseStorage.child("image/" + thumbnail?.lastPathSegment)
        storageReference
            .putFile(thumbnail!!)
            .addOnProgressListener(getPutImageProgressListener())
            .addOnCanceledListener(getPutImageCancelledListener(callBack))
            .addOnSuccessListener(getPutThumbnailForChatSuccessListener(this, thumbnail, videoUrl, ratio, callBack))
    }

    override fun getNonContactUsers(callBack: BaseEmptyCallback<ArrayList<String>>) {
        TODO()
    }

    /**
     * Follows a user's online flag; saveOnlineStatus writes the current user's own flag under the
     * same node.
     */
    override fun getOnlineUsers(user: String, callBack: BaseEmptyCallback<Boolean>) {
        onlineReference.child(user).addValueEventListener(getUserOnlineListener(callBack))
    }

    override fun saveOnlineStatus(status: Boolean) {
        onlineReference
            .child(SessionRepository.uid!!)
            .setValue(status)
    }

    /**
     * Reads the current user's group chat badge node once. It hands that reference and the count
     * to UpdateChatBadgeListener, which acts on the value it receives.
     */
    override fun updateChatBadge(count: Int) {
        val reference = badgeReference
            .child(SessionRepository.uid!!)
            .child(FireKey.Batched.groupChatBatch)
        reference.addListenerForSingleValueEvent(getChatBadgeListener(reference, count))
    }

    /**
     * setInChatRoom and unsetInChatRoom write true and false under inRoom for the current user in
     * the given room.
     */
    override fun setInChatRoom(chatRoomId: String) {
        chatRoomIdReference
            .child(chatRoomId)
            .child(IN_ROOM)
            .child(SessionRepository.uid!!)
            .setValue(true)
    }

    override fun unsetInChatRoom(chatRoomId: String) {
        chatRoomIdReference
            .child(chatRoomId)
            .child(IN_ROOM)
            .child(SessionRepository.uid!!)
            .setValue(false)
    }

    /**
     * Resets only the current user's unread count in this room to 0.
     */
    override fun clearUnreadCount(chatRoomId: String) {
        chatRoomIdReference
            .child(chatRoomId)
            .child(UNREAD_COUNT)
            .child(SessionRepository.uid!!)
            .setValue(0)
    }

    /**
     * Clears the shared list on every change, so a missing node yields an empty list. The list is
     * reversed from the database's child order before delivery.
     */
    override fun getCallLogsList(callBack: BaseCallback<List<CallLogsModel>>) {
        callLogs.addValueEventListener(object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {
                callBack.onError(error.message)
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                callLogsList.clear()
                if (snapshot.exists()) {
                    snapshot.children.mapTo(callLogsList) { snap ->
                        val callLog: CallLogsModel? = snap.getValue(CallLogsModel::class.java)
                        callLog?.nodeId = snap.key
                        if (callLog != null) {
                            // Names and images are refreshed from the current user data when
                            // findUser resolves the uid. For example, a caller found with a null
                            // userImg keeps the stored callerImg, while a found image replaces it.
                            callLog.callerImg = findUser(callLog.caller)?.userImg ?: callLog.callerImg
                            callLog.callerName = findUser(callLog.caller)?.username ?: callLog.callerName
                            callLog.receiverImg = findUser(callLog.receiver)?.userImg ?: callLog.receiverImg
                            callLog.receiverName = findUser(callLog.receiver)?.username ?: callLog.receiverName
                        }
                        callLog!!
                    }
                }
                callLogsList.reverse()
                callBack.onSuccess(callLogsList)
            }
        })
    }

    /**
     * Sets the user's membership flag to false in each room so getChatRoomsLists stops matching
     * them. Success is reported right after the writes are issued, without waiting for them to
     * complete.
     */
    override fun leaveGroup(chatRoomList: List<String>, callBack: BaseCallback<Any>) {
        chatRoomList.forEach { chatRoomId ->
            chatRoomIdReference
                .child(chatRoomId)
                .child(SessionRepository.uid!!)
                .setValue(false)
        }

        callBack.onSuccess(true)
    }

    /**
     * Sets the user's unread count to 0 in each listed room and reports success without waiting
     * for the writes.
     */
    override fun readAllMessages(chatRoomList: List<String>, callBack: BaseCallback<Any>) {
        chatRoomList.forEach { chatRoomId ->
            chatRoomIdReference
                .child(chatRoomId)
                .child(UNREAD_COUNT)
                .child(SessionRepository.uid!!)
                .setValue(0)
        }

        callBack.onSuccess(true)
    }

    /**
     * The callback fires once per log, when that log's removal completes. Three logs give three
     * callbacks, and an empty list gives none.
     */
    override fun deleteSelectedCallLog(callLogsList: List<CallLogsModel>, callBack: BaseCallback<String>) {
        callLogsList.forEach { log ->
            try {
                callLogs.child(log.nodeId!!).removeValue { error, _ ->
                    if (error == null)
                        callBack.onSuccess("Call log deleted successfully")
                    else
                        callBack.onError(error.message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Splits the room's messages into image or video media and documents on every change. Unlike
     * getMessageList, it builds messages without member keys and delivers nothing when the node is
     * absent.
     */
    override fun getMediasAndDocs(chatRoomId: String, callBack: BaseEmptyCallback<ListMessages>) {
        messages.child(chatRoomId).addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    val media: MutableList<ChatMessage> = mutableListOf()
                    val documents: MutableList<ChatMessage> = mutableListOf()
                    snapshot.children.forEach { snap ->
                        val chatMessage = ChatMessage(snap, this@ForumChatRepository)
                        if (chatMessage.type == MessageType.SenderImage || chatMessage.type == MessageType.ReceiverImage
                            || chatMessage.type == MessageType.SenderVideo || chatMessage.type == MessageType.ReceiverVideo)
                            media.add(chatMessage)

                        if (chatMessage.type == MessageType.SenderDocument || chatMessage.type == MessageType.ReceiverDocument)
                            documents.add(chatMessage)
                    }

                    callBack.onSuccess(ListMessages(mediaList = media, docsList = documents))
                }
            }

            override fun onCancelled(error: DatabaseError) {}
        })
    }

    /**
     * Searches the held user snapshots for the given key and returns null when none matches.
     */
    override fun findUser(uid: String?): User? {
        return firebaseDataUserInfo.snapshots.firstOrNull { it.key == uid }?.getValue(User::class.java)
    }

    /**
     * Follows the current user's wallpaper node with a persistent listener.
     */
    override fun getChatWallpaper(callBack: BaseCallback<HashMap<String, String>>) {
        chatWallpaperReference.child(SessionRepository.uid!!).addValueEventListener(getChatWallpaperListener(callBack))
    }

    override fun sendInvitation(number: String) {
        TODO()
    }

    /**
     * Removes the message stored under the room at the ChatMessage's id.
     */
    override fun deleteMessages(chatRoomId: String, chatMessage: ChatMessage) {
        messages.child(chatRoomId).child(chatMessage.id).removeValue()
    }

    /**
     * Writes the current user's own typing flag, the value read by getChatTypingStatus and counted
     * into chatTyping.
     */
    override fun setChatTypingStatus(chatRoomId: String, status: Boolean) {
        chatRoomIdReference
            .child(chatRoomId)
            .child(TYPING)
            .child(SessionRepository.uid!!)
            .setValue(status)
    }

    /**
     * Uploads to image/<file name>, like Repository.uploadImageForPost, and hands only the download
     * URL to the callback.
     */
    override fun uploadImageForPost(text: String, file: File, callBack: BaseCallback<String>) {
        val uri = Uri.fromFile(file)
        firebaseStorage.child("image/" + uri?.lastPathSegment)
            .putFile(uri!!)
            .addOnProgressListener(UploadImageForPostProgressListener)
            .addOnCanceledListener(UploadImageForPostCancelListener)
            .addOnSuccessListener(UploadImageForPostListener(this, uri, callBack))
    }

    override fun addUserToGroup(chatRoom: ChatRooms, userId: String) {
        TODO()
    }

    // Listener factories: each builds the listener class of the same shape, bound to this
    // repository's nodes.
    private fun getCompleteListener(callBack: BaseCallback<HashMap<String, String>>, contact: HashMap<String, String>) =
        ForumChatRepositorySaveContactListener(callBack, contact)

    private fun getMessageListener(callBack: BaseCallback<DataSnapshot>) = ForumChatRepositoryMessageListener(callBack)

    private fun getPutImageProgressListener(callBack: BaseUploadCallback<String>) = UploadImageProgressListener(callBack)

    /**
     * The parameterless overloads return shared listener objects instead of new instances; they
     * serve uploads whose progress and cancellation are not passed back to a caller.
     */
    private fun getPutImageProgressListener() = ChatThumbnailProgressListener

    private fun getPutImageCancelledListener() = UploadImageCancelListener

    private fun getPutImageCancelledListener(callBack: BaseCallback<ChatMessage>) = ChatThumbnailCancelListener(callBack)

    private fun getPutImageSuccessListener(repository: ForumChatRepository, uri: Uri, chatRoomId: String, callBack: BaseUploadCallback<String>) =
        UploadImageStorageListener(repository, uri, chatRoomId, callBack)

    private fun getPutDocumentsSuccessListener(
        repository: ForumChatRepository, uri: Uri, chatRoomId: String, chatMessage: ChatMessage, callBack: BaseUploadCallback<String>
    ) = UploadDocumentStorageListener(repository, uri, chatRoomId, chatMessage, callBack)

    private fun getAudioProgressListener(callBack: BaseUploadCallback<String>) = UploadAudioProgressListener(callBack)

    private fun getAudioCancelledListener() = UploadAudioCancelListener

    private fun audioSuccessListener(repository: ForumChatRepository, file: File, chatRoomId: String, callBack: BaseUploadCallback<String>) =
        UploadAudioStorageListener(repository, file, chatRoomId, callBack)

    private fun getPostListener(callBack: BaseEmptyCallback<Post>) = ForumChatRepositoryPostListener(callBack)

    private fun getGroupPostListener(callBack: BaseEmptyCallback<GroupPost>) = ForumChatRepositoryGroupPostListener(callBack)

    private fun getStoryListener(callBack: BaseCallback<StoryModel>) = ForumChatRepositoryStoryListener(callBack)

    private fun getPutVideoProgressListener() = ChatVideoProgressListener

    private fun getPutVideoCancelledListener() = ChatVideoCancelListener

    private fun getPutVideoSuccessListener(
        repository: ForumChatRepository, uri: Uri, context: Context, thumbnail: Uri?, callBack: BaseCallback<ChatMessage>
    ) = UploadVideoForChatSuccessListener(repository, uri, context, thumbnail, callBack)

    private fun getTypingStatusListener(callBack: BaseEmptyCallback<Boolean>) = ForumChatRepositoryChatTypingStatusListener(callBack)

    private fun getUserOnlineListener(callBack: BaseEmptyCallback<Boolean>) = ForumChatRepositoryOnlineUsersListener(callBack)

    private fun getChatWallpaperListener(callBack: BaseCallback<HashMap<String, String>>) = ForumChatRepositoryChatWallpaperListener(callBack)

    private fun getPutThumbnailForChatSuccessListener(
        repository: ForumChatRepository, thumbnail: Uri, videoUrl: String, ratio: Double, callBack: BaseCallback<ChatMessage>
    ) = ChatThumbnailUploadListener(repository, thumbnail, videoUrl, ratio, callBack)

    /**
     * Builds the listener that receives the single read made in updateChatBadge, bound to the same
     * reference so it can write back the count.
     */
    private fun getChatBadgeListener(reference: DatabaseReference, count: Int) = UpdateChatBadgeListener(reference, count)
}
