/*
 * Backs a chat screen: it loads a room's messages into observable lists, builds message maps for
 * text, image, video and forwarded messages, and hands them to the repository. It also reports
 * typing, presence, contact and wallpaper state to the view through single-fire events. Most
 * repository calls report back through callbacks, and those callbacks are the only place that
 * fields change or events fire. Sending depends on shared state: chatRoomId must be set before
 * messages are written, and each send reads and then clears text and replyChatMessage. Media
 * uploads run one at a time, driven by files, thumbnails and counter.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import com.google.firebase.database.DataSnapshot
import com.leocardz.link.preview.library.LinkPreviewCallback
import com.leocardz.link.preview.library.SourceContent
import com.leocardz.link.preview.library.TextCrawler
import com.welnero.welnero.chatModules.base.BaseCallback
import com.welnero.welnero.chatModules.base.BaseEmptyCallback
import com.welnero.welnero.chatModules.base.BaseUploadCallback
import com.welnero.welnero.chatModules.base.BaseViewModel
import com.welnero.welnero.chatModules.repository.IRepository
import com.welnero.welnero.chatModules.repository.Repository
import com.welnero.welnero.chatModules.repository.SessionRepository
import com.welnero.welnero.chatModules.ui.contacts.ContactsModel
import com.welnero.welnero.chatModules.ui.groupChatListing.ChatRooms
import com.welnero.welnero.chatModules.ui.groupChatListing.User
import com.welnero.welnero.chatModules.utils.CommonUtils
import com.welnero.welnero.chatModules.utils.SingleLiveEvent
import com.welnero.welnero.helpers.FireKey
import com.welnero.welnero.models.IntentShare
import com.welnero.welnero.models.feeds.Post
import java.io.File

class ChatViewModel : BaseViewModel() {


    /**
     * Every call below goes through this repository; it is a var, so another IRepository can be
     * put in before use.
     */
    var repository: IRepository = Repository()
    val storyClickEvent = SingleLiveEvent<ChatMessage>()
    val imageClickEvent = SingleLiveEvent<ChatMessage>()
    val documentClickEvent = SingleLiveEvent<DocumentModel>()
    val videoClickEvent = SingleLiveEvent<ChatMessage>()
    val postClickEvent = SingleLiveEvent<Post>()
    /**
     * Messages of the open room, replaced as a whole on each successful load in getMessages;
     * findMessage searches it.
     */
    val listMessages: ObservableList<ChatMessage> = ObservableArrayList<ChatMessage>()
    val text = ObservableField("")
    /**
     * Room that sendMessage, uploadImages and forwardMessageTo write to or read from; set by
     * getMessages and empty until then.
     */
    var chatRoomId = ""
    val audioText = ObservableField("")
    val hideShowAudioText = ObservableBoolean(false)
    val audioClickEvent = SingleLiveEvent<ChatMessage>()
    val typingEvent = SingleLiveEvent<Boolean>()
    val notTypingEvent = SingleLiveEvent<Boolean>()
    val matchOnlineUsersEvent = SingleLiveEvent<Boolean>()
    val nonMatchOnlineUsersEvent = SingleLiveEvent<Void>()
    val onContactClickedEvent = SingleLiveEvent<String>()
    val chatWallpaperEvent = SingleLiveEvent<HashMap<String, String>>()
    /**
     * Media messages of the room as reported by the repository, filled alongside listMessages and
     * exposed again through mediaLists.
     */
    val mediaList = ArrayList<ChatMessage>()
    val errorMessage = SingleLiveEvent<Void>()
    val ncUserEvent = SingleLiveEvent<NcUser>()
    val onLongClickEvent = SingleLiveEvent<ChatMessage>()
    val onReplyClickEvent = SingleLiveEvent<ChatMessage>()
    val onQuestionClickEvent = SingleLiveEvent<ChatMessage>()
    val onNonVideoLinkClickEvent = SingleLiveEvent<ChatMessage>()
    val onSendEvent = SingleLiveEvent<ChatMessage>()
    val onSaveEvent = SingleLiveEvent<ChatMessage>()
    var friendId: String = ""
    var groupName: String = ""
    /**
     * Chooses which room onSendClicked creates while firstTime is true: a one-to-one room with
     * friendId, or a group named groupName with listContacts, which must then be non-null.
     */
    var oneToOne: Boolean = true
    var listContacts: List<ContactsModel>? = null
    /**
     * Index of the next entry in files and thumbnails for the upload chain in uploadImages; set
     * back to zero when the chain ends or fails.
     */
    var counter: Int = 0
    var files: ArrayList<File> = arrayListOf()
    var thumbnails: ArrayList<Uri?> = arrayListOf()
    /**
     * When set, the next sendMessage marks its message as a reply to this one and then clears it,
     * so a reply applies to one message only.
     */
    var replyChatMessage: ChatMessage? = null
    val setOnMessageListener = SingleLiveEvent<ChatRooms>()
    /**
     * True while no room exists yet; the next send then creates one before sending.
     */
    var firstTime = false
    var isFriend = false
    var isBlockedByHer = false
    val showSubscribeButton = ObservableBoolean(false)
    val showEditText = ObservableBoolean(true)

    /**
     * What checkNonContactOrNot learns about the other user of a chat. Only nonContact is known
     * here; nothing sets urlPreview or sendMessageNonFriend, so they stay false.
     */
    class NcUser(val nonContact: Boolean, val urlPreview: Boolean = false, val sendMessageNonFriend: Boolean = false)

    fun getMessages(chatRoom: ChatRooms) {
        chatRoomId = chatRoom.chatRoomId
        // On an empty result, adding empty lists leaves both lists unchanged; errors are ignored.
        repository.getMessageList(chatRoom, object : BaseEmptyCallback<ListMessages> {
            override fun onEmptyObject(message: String) {
                listMessages.addAll(arrayListOf())
                mediaList.addAll(arrayListOf())
            }

            override fun onSuccess(response: ListMessages) {
                // Both lists are cleared first so a repeated load replaces them rather than
                // appending; the !! means a success response must carry both lists.
                listMessages.clear()
                mediaList.clear()
                listMessages.addAll(response.chatMessage!!)
                mediaList.addAll(response.mediaList!!)
            }

            override fun onError(message: String) {
            }
        })
    }

    /**
     * Returns the same list object as mediaList, not a copy.
     */
    val mediaLists: ArrayList<ChatMessage>
        get() = mediaList

    /**
     * Linear scan that returns the first message whose id matches, or null when none does.
     */
    fun findMessage(messageId: String): ChatMessage? {
        listMessages.forEach { chatMessage ->
            if (chatMessage.id == messageId) {
                return chatMessage
            }
        }
        return null
    }

    fun onSendClicked() {
        // On a first send the room is created first, and the message goes out only once the
        // repository reports the new room; nothing is sent if creation fails or comes back empty.
        // Later sends skip empty text.
        if (firstTime) {
            if (oneToOne) {
                repository.createOneToOneGroup(friendId, object : BaseEmptyCallback<ChatRooms> {
                    override fun onEmptyObject(message: String) {

                    }

                    override fun onSuccess(response: ChatRooms) {
                        // firstTime is cleared only in these success callbacks, so a failed
                        // creation lets the next click try again; the new room reaches the view
                        // through setOnMessageListener.
                        sendMessage()
                        firstTime = false
                        setOnMessageListener.value = response
                    }

                    override fun onError(message: String) {
                    }
                })
            } else {
                repository.createGroupChat(groupName,
                    listContacts!!,
                    object : BaseEmptyCallback<ChatRooms> {
                        override fun onEmptyObject(message: String) {
                            Log.e("TAG", "Empty: $message")
                        }

                        override fun onSuccess(
                            response: ChatRooms
                        ) {
                            sendMessage()
                            firstTime = false
                            setOnMessageListener.value = response
                        }

                        override fun onError(message: String) {
                            Log.e("TAG", "Error: $message")
                        }
                    })
            }
        } else {
            if (text.get().toString().isNotEmpty()) {
                sendMessage()
                onSendEvent.call()
            }
        }
        // Runs on every click whichever branch was taken, setting the typing flag of the current
        // chatRoomId back to false.
        repository.setChatTypingStatus(chatRoomId, false)
    }

    /**
     * Builds the message as a plain map, asks TextCrawler for a link preview of the text, and
     * writes the message only inside the preview callback, so every text message carries the web
     * fields, filled or empty.
     */
    private fun sendMessage() {
        val chatMessage = HashMap<String, Any>()
        chatMessage["isCall"] = false
        chatMessage["text"] = text.get().toString()
        chatMessage["time"] = CommonUtils.timeStamp
        chatMessage["sender"] = SessionRepository.uid.toString()
        chatMessage["read"] = false
        if (replyChatMessage != null) {
            chatMessage["isReply"] = true
            // Both ids must be non-null here; the reply target is cleared right after copying so
            // it is not reused.
            chatMessage["originalMessageId"] = replyChatMessage!!.id!!
            chatMessage["originalSenderId"] = replyChatMessage!!.senderId!!
            replyChatMessage = null
        }
        TextCrawler().makePreview(object : LinkPreviewCallback {
            override fun onPre() {

            }

            override fun onPos(sourceContent: SourceContent?, isNull: Boolean) {
                // singleLink compares lengths: text of 11 characters with a resolved url of 20
                // gives true, while text of 40 characters around the same url gives false.
                // webImage takes the first image found, or an empty string.
                if (sourceContent!!.isSuccess) {
                    chatMessage["webLink"] = sourceContent.finalUrl
                    chatMessage["webTitle"] = sourceContent.title
                    chatMessage["webDescription"] = sourceContent.description
                    chatMessage["webImage"] = sourceContent.images.firstOrNull() ?: ""
                    chatMessage["hasWebVideo"] = false
                    chatMessage["webVideoUrl"] = ""
                    chatMessage["isWebType"] = true
                    chatMessage["singleLink"] =
                        chatMessage["text"].toString().length < sourceContent.finalUrl.length
                } else {
                    // Without a preview the same keys are written with empty or false values, so
                    // every key is present on the message.
                    chatMessage["webLink"] = ""
                    chatMessage["webTitle"] = ""
                    chatMessage["webDescription"] = ""
                    chatMessage["webImage"] = ""
                    chatMessage["hasWebVideo"] = false
                    chatMessage["webVideoUrl"] = ""
                    chatMessage["isWebType"] = false
                    chatMessage["singleLink"] = false
                }
                repository.addMessages(chatRoomId, chatMessage)
            }
        }, text.get().toString())
        // The text was already copied into the map and passed to the crawler, so clearing the
        // field here does not change the message being sent.
        text.set("")
    }


    /**
     * Emits nonContact false when userId matches the user field of any contact, and true
     * otherwise. Contacts with a null or empty user are skipped. On error nothing is emitted.
     */
    fun checkNonContactOrNot(userId: String) {
        var isContact = false
        repository.getContactLists(object : BaseCallback<List<ContactsModel>> {
            override fun onSuccess(response: List<ContactsModel>) {
                response.forEach { contactsModel ->
                    if (contactsModel.user.isNullOrEmpty().not()) {
                        if (contactsModel.user == userId) {
                            isContact = true
                        }
                    }
                }

                ncUserEvent.value = NcUser(nonContact = !isContact)
            }

            override fun onError(message: String) {
            }

        })
    }

    /**
     * Starts a sequential upload that keeps the given lists themselves, not copies, and later
     * clears them. thumbnails must hold at least one entry per file, and counter is expected to be
     * zero.
     */
    fun sendImageVideo(context: Context, file: ArrayList<File>, thumbnails: ArrayList<Uri?>) {
        files = file
        this.thumbnails = thumbnails
        uploadImages(context, files[counter], this.thumbnails[counter])
    }

    fun uploadImages(context: Context, file: File, thumbnail: Uri?) {
        // Only these exact extensions take the image path; any other file, including one with an
        // upper-case extension, goes to the video upload with its thumbnail.
        if (file.extension == "jpg" || file.extension == "jpeg" || file.extension == "png") {
            val bitmap = BitmapFactory.decodeFile(file.path)
            // Height over width, so a picture 1080 high and 1920 wide gives 0.5625; it is stored
            // as imgRatio.
            val heightWidthRatio = bitmap.height / bitmap.width.toDouble()
            repository.uploadImageForPost(
                "",
                file,
                object : BaseCallback<String> {
                    override fun onSuccess(response: String) {
                        // counter advances before the next upload starts, so each upload begins
                        // only after the previous one succeeds. With three files the chain uploads
                        // indices 0, 1 and 2, then counter reaches 3, which equals files.size, and
                        // the state is reset.
                        counter += 1
                        val chatMessage = HashMap<String, Any>()
                        chatMessage[FireKey.Message.isCall] = false
                        chatMessage["imageUrl"] = response
                        chatMessage["text"] = "Picture Message"
                        chatMessage["documentType"] = file.extension
                        chatMessage["time"] = CommonUtils.timeStamp
                        chatMessage["sender"] = SessionRepository.uid.toString()
                        chatMessage["imgRatio"] = heightWidthRatio

                        repository.addMessages(chatRoomId, chatMessage)
                        if (counter != files.size) {
                            uploadImages(context, files[counter], thumbnails[counter])
                        } else {
                            counter = 0
                            files.clear()
                            this@ChatViewModel.thumbnails.clear()
                        }

                    }

                    // A failure stops the chain: the remaining files are dropped and counter
                    // returns to zero, while messages already sent stay.
                    override fun onError(message: String) {
                        counter = 0
                        files.clear()
                        thumbnails.clear()
                    }
                })
        } else {

            // The repository returns a ChatMessage holding the uploaded urls; here imgRatio comes
            // from its imageHeight instead of being computed from a bitmap.
            repository.uploadVideoForChat(
                context,
                file,
                thumbnail,
                object : BaseCallback<ChatMessage> {
                    override fun onSuccess(response: ChatMessage) {
                        counter += 1
                        val chatMessage = HashMap<String, Any>()
                        chatMessage[FireKey.Message.isCall] = false
                        chatMessage["time"] = CommonUtils.timeStamp
                        chatMessage["text"] = "Picture Message"
                        chatMessage["documentType"] = file.extension
                        chatMessage["imageUrl"] = response.imageUrl.toString()
                        chatMessage["videoUrl"] = response.videoUrl.toString()
                        chatMessage["sender"] = SessionRepository.uid.toString()
                        chatMessage["imgRatio"] = response.imageHeight

                        repository.addMessages(chatRoomId, chatMessage)
                        if (counter != files.size) {
                            uploadImages(context, files[counter], thumbnails[counter])
                        } else {
                            counter = 0
                            files.clear()
                            this@ChatViewModel.thumbnails.clear()
                        }
                    }

                    override fun onError(message: String) {
                        counter = 0
                        files.clear()
                        thumbnails.clear()
                    }
                })
        }
    }

    /**
     * Hands the document to the repository; progress, success and errors are not acted on here.
     */
    fun uploadDocuments(chatRoomId: String, chatMessage: ChatMessage, uri: Uri?) {
        repository.uploadDocuments(
            chatRoomId, chatMessage, uri, object : BaseUploadCallback<String> {
                override fun onSuccess(response: String) {

                }

                override fun onProgress(progress: Int) {

                }

                override fun onError(message: String) {

                }
            })
    }

    /**
     * As with documents, the upload outcome is left to the repository and nothing is reported to
     * the view.
     */
    fun uploadAudio(chatRoomId: String, file: File) {
        repository.uploadAudio(chatRoomId, file, object : BaseUploadCallback<String> {
            override fun onSuccess(response: String) {

            }

            override fun onProgress(progress: Int) {

            }

            override fun onError(message: String) {

            }
        })

    }

    /**
     * Returns the repository's answer directly, which may be null.
     */
    fun getUser(userId: String): User? {
        return repository.findUser(userId)
    }

    /**
     * true fires typingEvent, while false or an empty result fires notTypingEvent; an error fires
     * nothing, so the view keeps its last state.
     */
    fun getTypingStatus(chatRoomId: String, userId: String) {
        repository.getChatTypingStatus(chatRoomId, userId,
            object : BaseEmptyCallback<Boolean> {
                override fun onSuccess(response: Boolean) {
                    if (response) {
                        typingEvent.value = true
                    } else {
                        notTypingEvent.call()

                    }
                }

                override fun onEmptyObject(message: String) {
                    notTypingEvent.call()

                }

                override fun onError(message: String) {

                }
            })
    }

    /**
     * Same pattern as getTypingStatus: true fires matchOnlineUsersEvent, false or empty fires
     * nonMatchOnlineUsersEvent, and errors fire nothing.
     */
    fun getOnlineUsers(user: String) {
        repository.getOnlineUsers(user, object : BaseEmptyCallback<Boolean> {

            override fun onSuccess(response: Boolean) {
                if (response) {
                    matchOnlineUsersEvent.value = true
                } else {
                    nonMatchOnlineUsersEvent.call()

                }
            }

            override fun onEmptyObject(message: String) {
                nonMatchOnlineUsersEvent.call()
            }

            override fun onError(message: String) {

            }

        })

    }

    fun updateChatBadge(count: Int) {
        repository.updateChatBadge(count)
    }

    fun setInChatRoom(chatRoomId: String) {
        repository.setInChatRoom(chatRoomId)
    }

    fun unsetInChatRoom(chatRoomId: String) {
        repository.unsetInChatRoom(chatRoomId)
    }

    fun clearUnreadCount(chatRoomId: String) {
        repository.clearUnreadCount(chatRoomId)
    }

    /**
     * The wallpaper map goes to the view as is; on error no event fires.
     */
    fun getChatWallpaper() {
        repository.getChatWallpaper(object : BaseCallback<HashMap<String, String>> {
            override fun onSuccess(response: HashMap<String, String>) {
                chatWallpaperEvent.value = response
            }

            override fun onError(message: String) {

            }
        })
    }

    fun deleteMessages(chatRoomId: String, chatMessage: ChatMessage) {
        repository.deleteMessages(chatRoomId, chatMessage)
    }

    /**
     * Each share target gets its own fetch of the message from the current room and its own copy.
     * Time and sender are replaced with now and the current user, and the copy is marked forwarded
     * and not a reply. The stored value must be a map for the cast to hold.
     */
    fun forwardMessageTo(messageId: String, shareUsers: ArrayList<IntentShare>) {
        shareUsers.forEach { shareUser ->
            if (shareUser.chatRoomUid != null) {
                repository.getMessage(
                    chatRoomId,
                    messageId,
                    object : BaseCallback<DataSnapshot> {
                        override fun onSuccess(response: DataSnapshot) {
                            val chatMessage = response.value as HashMap<String, Any>
                            chatMessage[FireKey.Message.time] = CommonUtils.timeStamp
                            chatMessage[FireKey.Message.sender] = SessionRepository.uid.toString()
                            chatMessage[FireKey.Message.isCall] = false
                            chatMessage[FireKey.Message.forwarded] = true
                            chatMessage[FireKey.Message.isReply] = false
                            repository.addMessages(shareUser.chatRoomUid!!, chatMessage)
                        }

                        override fun onError(message: String) {

                        }
                    })

            } else {
                // A target without a room uid gets the message only if the repository finds an
                // existing one-to-one room with that user; if it reports none, nothing is
                // forwarded to it.
                repository.isThereOneToOneGroup(
                    shareUser.uid,
                    object : BaseEmptyCallback<ChatRooms> {
                        override fun onSuccess(chatRoom: ChatRooms) {
                            repository.getMessage(
                                chatRoomId,
                                messageId,
                                object : BaseCallback<DataSnapshot> {
                                    override fun onSuccess(response: DataSnapshot) {
                                        val chatMessage = response.value as HashMap<String, Any>
                                        chatMessage[FireKey.Message.time] =
                                            CommonUtils.timeStamp
                                        chatMessage[FireKey.Message.sender] =
                                            SessionRepository.uid.toString()
                                        chatMessage[FireKey.Message.isCall] = false
                                        chatMessage[FireKey.Message.forwarded] = true
                                        chatMessage[FireKey.Message.isReply] = false
                                        // The share target has no room uid here, so use the found one-to-one room
                                        repository.addMessages(
                                            chatRoom.chatRoomId,
                                            chatMessage
                                        )
                                    }

                                    override fun onError(message: String) {

                                    }
                                })
                        }

                        override fun onEmptyObject(message: String) {

                        }

                        override fun onError(message: String) {
                        }


                    })
            }
        }
    }

    /**
     * Skips rooms without an id, and publishes typing only where users.maps has at most two
     * entries: a room with two members is updated, one with three is left alone.
     */
    fun setTypingStatus(chatRoom: ChatRooms, status: Boolean) {
        if (chatRoom.chatRoomId.isNullOrBlank()) {
            return
        }
        if (chatRoom.users.maps.size <= 2) {
            repository.setChatTypingStatus(chatRoom.chatRoomId!!, status)
        }
    }
}
