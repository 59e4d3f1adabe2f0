/*
 * Builds one chat message from a Firebase Realtime Database snapshot of a message node, or leaves
 * every field at its default when no snapshot is given. The init block reads the child keys named
 * in the companion object into fields. It picks a MessageType by running a fixed sequence of
 * checks, where each later match overwrites the type set by an earlier one. Whether the sender is
 * the current session user, via SessionRepository, decides between the Sender and Receiver variant
 * of each type. Users are resolved through repository.findUser, while the shared post and group
 * post are fetched through repository callbacks that fill in the model or switch the type to a
 * Delete variant when they run.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.util.Log
import com.google.firebase.database.DataSnapshot
import com.welnero.welnero.chatModules.base.BaseEmptyCallback
import com.welnero.welnero.chatModules.repository.IRepository
import com.welnero.welnero.chatModules.repository.SessionRepository
import com.welnero.welnero.chatModules.ui.groupChatListing.User
import com.welnero.welnero.chatModules.utils.CommonUtils
import com.welnero.welnero.models.GroupPost
import com.welnero.welnero.models.feeds.Post

/**
 * Inside init, userList is read only for story messages, where it supplies the other participant's
 * uid; repository serves every user lookup and the post and group-post fetches.
 */
class ChatMessage(
    snapShot: DataSnapshot? = null,
    repository: IRepository,
    userList: ArrayList<String>? = null
) {
    var id = ""
    var text: String? = ""
    var contactId: String? = ""
    var senderId: String? = ""
    /** The sender's uid under the name of its database key; the same value as senderId. */
    var sender: String?
        get() = senderId
        set(value) {
            senderId = value
        }
    var imageUrl: String? = ""
    var imageWidth: Double = 0.0
    var imageHeight: Double = 0.0

    var videoUrl: String? = ""
    var audioUrl: String? = ""
    var documentUrl: String? = ""
    var documentType: String? = ""
    var documentName: String? = ""
    /**
     * Derived from time by CommonUtils.getTime after truncating to Long, so it is computed even
     * when the snapshot has no time key and time is still 0.0.
     */
    var timeDate: String = ""
    var postId: String? = ""
    var post: Post? = null
    var story: StoryModel? = null
    var storyId: String? = ""
    var storyUserId: String? = ""
    var callType: String? = ""
    /**
     * Stays true unless the message has a receiver key that is not the current user's uid.
     */
    var loadCall: Boolean = true

    //for forwarding or replying message
    var originalMessageId: String? = ""
    var originalSenderId: String? = ""

    //web url preview link
    var webTitle: String? = ""
    var webLink: String? = ""
    var webImageUrl: String? = ""
    var webDescription: String? = ""
    var webVideoUrl: String? = ""

    var groupPostId: String? = ""

    var user: User? = null
    var groupUser: User? = null
    /**
     * Stays null when none of the content checks in init matches, for example a node holding only
     * sender and time.
     */
    var type: MessageType? = null
    var time: Double = 0.0
    var contactUser: User? = null
    var storyUser: User? = null
    var repliedUser: User? = null
    var isRead: Boolean = false
    var isForwarded: Boolean = false
    var isReply: Boolean = false
    var groupPost: GroupPost? = null


    var progress: Int? = null
    var activate = false

    var isPlaying = false

    //set for chats with users who are not contacts
    var isNonContact = false
    var isUrlPreview = false
    var isSendMessageNonFriend = false


    var imgRatio: Double = 0.0
    var isWebType = false
    var hasWebVideo = false
    var isYoutubeVideo = false

    init {


        if (snapShot != null) {
            id = snapShot.key!!

            //senderID
            val senderSnapshot = snapShot.child(SENDER)
            // If the sender key is absent, value is null and Kotlin's toString() on null yields
            // the string "null", which then goes to isSelf and findUser.
            senderId = senderSnapshot.value.toString()

            // Computed once and reused by every Sender/Receiver choice below, including the ones
            // inside the async callbacks.
            val isCurrentUser = SessionRepository.isSelf(senderId.toString())

            //user
            user = repository.findUser(senderId)

            //text message
            val textSnapshot = snapShot.child(TEXT)
            // The content checks run in order: text, image, video, audio, document, post, story,
            // contact, reply, missed call, web link and group post, and the last match wins. For
            // example, a sender's node with both text and imageUrl ends as SenderImage, because
            // the image check runs second.
            if (textSnapshot.value != null) {
                text = snapShot.child(TEXT).value.toString()
                type =
                    if (isCurrentUser) MessageType.SenderText else MessageType.ReceiverText
            }


            //imageUrl
            val imageUrlSnapshot = snapShot.child(IMAGEURL)
            if (imageUrlSnapshot.value != null) {
                imageUrl = snapShot.child(IMAGEURL).value.toString()
                type =
                    if (isCurrentUser) MessageType.SenderImage else MessageType.ReceiverImage
            }

            //video url
            val videoUrlSnapshot = snapShot.child(VIDEOURL)
            // An empty videoUrl is what uploadImage writes for "no video".
            if (videoUrlSnapshot.value != null && videoUrlSnapshot.value != "") {
                videoUrl = snapShot.child(VIDEOURL).value.toString()
                type =
                    if (isCurrentUser) MessageType.SenderVideo else MessageType.ReceiverVideo
            }

            //audio url
            val audioUrlSnapshot = snapShot.child(AUDIOURL)
            if (audioUrlSnapshot.value != null) {
                audioUrl = snapShot.child(AUDIOURL).value.toString()
                type =
                    if (isCurrentUser) MessageType.SenderAudio else MessageType.ReceiverAudio
            }

            val documentUrlSnapshot = snapShot.child(DOCUMENTURL)
            if (documentUrlSnapshot.value != null) {
                documentUrl = snapShot.child(DOCUMENTURL).value.toString()
                type =
                    if (isCurrentUser) MessageType.SenderDocument else MessageType.ReceiverDocument

            }

            val documentTypeSnapshot = snapShot.child(DOCUMENTTYPE)
            // Read without a null check, so a message with no documentType key gets the string
            // "null" here.
            documentType = documentTypeSnapshot.value.toString()

            //time
            val timeSnapshot = snapShot.child(TIME)
            if (timeSnapshot.value != null) {
                // Going through toString() accepts both integer and floating values as Firebase
                // returns them; a stored 1500 becomes "1500" and then 1500.0.
                time = snapShot.child(TIME).value.toString().toDouble()
            }
            timeDate = CommonUtils.getTime(time.toLong())

            //story and post
            val postSnapshot = snapShot.child(POST)
            if (postSnapshot.value != null) {
                postId = snapShot.child(POST).value.toString()
                type = if (isCurrentUser) MessageType.SenderPost else MessageType.ReceiverPost

                // The type is already set to Post before the fetch. onEmptyObject downgrades it to
                // PostDelete, while onError keeps the Post type with post still null.
                repository.getPost(postId!!, object : BaseEmptyCallback<Post> {
                    override fun onEmptyObject(message: String) {
                        type =
                            if (isCurrentUser) MessageType.SenderPostDelete else MessageType.ReceiverPostDelete
                    }

                    override fun onSuccess(response: Post) {
                        post = response
                    }

                    override fun onError(message: String) {
                        Log.d("Nopost found" , "no post")
                    }

                })
            }

            val storySnapshot = snapShot.child(STORY)
            if (storySnapshot.value != null) {
                storyId = snapShot.child(STORY).value.toString()
                // The current user sent the story reply, so the story owner is the first uid in
                // userList that is not the session uid. If userList is null or holds only the
                // session uid, storyUserId stays "" and findUser is called with "".
                if (isCurrentUser) {
                    type = MessageType.SenderStory
                    userList?.let {
                        for (str in it.iterator()) {
                            if (str != SessionRepository.uid) {
                                storyUserId = str
                                break
                            }
                        }
                    }
                    storyUser = repository.findUser(storyUserId)
                } else {
                    // Someone else replied to the current user's story, so the owner is the
                    // session user and repliedUser is the first other uid in userList.
                    type = MessageType.ReceiverStory
                    storyUserId = SessionRepository.uid
                    storyUser = repository.findUser(storyUserId)

                    userList?.let {
                        for (str in it.iterator()) {
                            if (str != SessionRepository.uid) {
                                repliedUser = repository.findUser(str)
                                break
                            }
                        }
                    }
                }
            }


            // For a shared contact, user is replaced by the contact's user record, so from here on
            // user no longer names the sender.
            if (snapShot.child(CONTACTID).exists()) {
                contactId = snapShot.child(CONTACTID).value.toString()
                if (isCurrentUser) {
                    type = MessageType.SenderContact
                    user = repository.findUser(contactId)
                } else {
                    type = MessageType.ReceiverContact
                    user = repository.findUser(contactId)
                }
            }

            if (snapShot.child(READ).exists()) {
                // The stored value must be a boolean; a value of any other type makes this cast
                // throw.
                isRead = snapShot.child(READ).value as Boolean
            }

            val callSnapShot = snapShot.child(CALL_TYPE)
            if (callSnapShot.value != null) {
                callType = snapShot.child(CALL_TYPE).value.toString()
            }

            val forwardedSnapshot = snapShot.child(FORWARDED)
            if (forwardedSnapshot.value != null) {
                isForwarded = snapShot.child(FORWARDED).value as Boolean
            }

            val isReplySnapShot = snapShot.child(IS_REPLY)
            if (isReplySnapShot.value != null) {
                isReply = snapShot.child(IS_REPLY).value as Boolean
                // A reply overrides any content type set above, so a reply node that also holds
                // imageUrl is still typed as ReplyText.
                if (isReply) {
                    type =
                        if (isCurrentUser) MessageType.SenderReplyText else MessageType.ReceiverReplyText
                }
            }

            val messageIdSnapshot = snapShot.child(ORIG_MSG_ID)
            if (messageIdSnapshot.value != null) {
                originalMessageId = snapShot.child(ORIG_MSG_ID).value.toString()
            }

            val originalSenderIdSnapshot = snapShot.child(ORIG_SENDER_ID)
            if (originalSenderIdSnapshot.value != null) {
                originalSenderId = snapShot.child(ORIG_SENDER_ID).value.toString()
            }

            // calls: a call addressed to the current user is shown as missed, others are not loaded
            val receiver = snapShot.child(RECEIVER).value

            if (snapShot.hasChild(RECEIVER)) {
                if (receiver != null && receiver == SessionRepository.uid) {
                    type = MessageType.MissedCall
                } else {
                    loadCall = false
                }
            }

            //only for url type handling
            val isWebTypeSnapshot = snapShot.child(IS_WEB_TYPE)
            if (isWebTypeSnapshot.value != null) {
                isWebType = snapShot.child(IS_WEB_TYPE).value as Boolean
                if (isWebType) {
                    // When isWebType is true, singleLink must be present and boolean; an absent
                    // key makes the cast of null to Boolean throw. A false singleLink keeps the
                    // type from the earlier checks.
                    if (snapShot.child(SINGLE_LINK).value as Boolean) {

                        type = if (isCurrentUser) {
                            MessageType.SenderNonVideoLink
                        } else {
                            MessageType.ReceiverNonVideoLink
                        }
                    }
                }
            }
            // Runs after the isWebType check, so a single link with hasWebVideo true moves the
            // type from NonVideoLink to VideoLink.
            val hasWebVideoSnapshot = snapShot.child(HAS_WEB_VIDEO)
            if (hasWebVideoSnapshot.value != null) {
                hasWebVideo = snapShot.child(HAS_WEB_VIDEO).value as Boolean
                if (hasWebVideo) {
                    if (snapShot.child(SINGLE_LINK).value as Boolean) {
                        type =
                            if (isCurrentUser) MessageType.SenderVideoLink else MessageType.ReceiverVideoLink
                    }
                }
            }

            val webLinkSnapshot = snapShot.child(WEB_LINK)
            if (webLinkSnapshot.value != null) {
                webLink = snapShot.child(WEB_LINK).value.toString()
                // A link without youtube.com keeps the type chosen earlier. A single YouTube
                // watch-page link becomes VideoLink and sets isYoutubeVideo. Any other single
                // YouTube link becomes NonVideoLink, even if hasWebVideo had just set VideoLink.
                // This branch also needs singleLink to be present.
                if (webLink!!.contains(YOUTUBE)) {
                    if (snapShot.child(SINGLE_LINK).value as Boolean) {
                        if (webLink!!.contains(YOUTUBE_WATCH)) {
                            type =
                                if (isCurrentUser) MessageType.SenderVideoLink else MessageType.ReceiverVideoLink
                            isYoutubeVideo = true
                        } else {
                            type = if (isCurrentUser) {
                                MessageType.SenderNonVideoLink
                            } else {
                                MessageType.ReceiverNonVideoLink
                            }
                        }
                    }
                }
            }

            val webVideoUrlSnapshot = snapShot.child(WEB_VIDEO_URL)
            if (webVideoUrlSnapshot.value != null) {
                webVideoUrl = snapShot.child(WEB_VIDEO_URL).value.toString()
            }


            val webImageSnapshot = snapShot.child(WEB_IMAGE)
            if (webImageSnapshot.value != null) {
                webImageUrl = snapShot.child(WEB_IMAGE).value.toString()
            }

            val webDescriptionSnapshot = snapShot.child(WEB_DESCRIPTION)
            if (webDescriptionSnapshot.value != null) {
                webDescription = snapShot.child(WEB_DESCRIPTION).value.toString()
            }
            val webTitleSnapshot = snapShot.child(WEB_TITLE)
            if(webTitleSnapshot.value != null){
                webTitle = snapShot.child(WEB_TITLE).value.toString()
            }

            val groupPostSnapShot = snapShot.child(GROUP_POST)
            if(groupPostSnapShot.value != null ){
                groupPostId = snapShot.child(GROUP_POST).value.toString()
                // The last type check in init, so a group-post message keeps the Question type
                // over every earlier match until its callback runs.
                type = if(isCurrentUser) MessageType.SenderQuestion else MessageType.ReceiverQuestion

                repository.getGroupPost(groupPostId!!, object: BaseEmptyCallback<GroupPost>{
                    override fun onSuccess(response: GroupPost) {
                        groupPost = response
                        // The author of the group post, resolved from its userId, as distinct from
                        // the message's sender in user.
                        groupUser = repository.findUser(groupPost!!.userId)
                    }

                    override fun onEmptyObject(message: String) {
                        // A group post that no longer exists switches the message to the Delete
                        // variant. onError leaves the Question type with groupPost still null.
                        type = if(isCurrentUser) MessageType.SenderQuestionDelete else MessageType.ReceiverQuestionDelete
                    }

                    override fun onError(message: String) {

                    }

                })
            }

        }

    }

    /**
     * Child key names under a message node, shared by the readers in init. CALL_TYPE_VIDEO and
     * CALL_TYPE_AUDIO are values of the callType key rather than keys.
     */
    companion object {

        const val GROUP_POST = "groupPost"
        const val TIME = "time"
        const val TEXT = "text"
        const val SENDER = "sender"
        const val RECEIVER = "receiver"
        const val CONTACTID = "contactId"
        const val IMAGEURL = "imageUrl"
        const val VIDEOURL = "videoUrl"
        const val AUDIOURL = "audioUrl"
        const val DOCUMENTURL = "documentUrl"
        const val READ = "read"
        const val POST = "post"
        const val STORY = "story"
        const val CALL_TYPE = "callType"
        const val CALL_TYPE_VIDEO = "video"
        const val CALL_TYPE_AUDIO = "audio"
        const val FORWARDED = "forwarded"
        const val IMAGEWIDTH = "imageWidth"
        const val IMAGEHEIGHT = "imageHeight"
        const val DOCUMENTTYPE = "documentType"
        const val ORIG_MSG_ID = "originalMessageId"
        const val ORIG_SENDER_ID = "originalSenderId"
        const val HAS_WEB_VIDEO = "hasWebVideo"
        const val WEB_VIDEO_URL = "webVideoUrl"
        const val SINGLE_LINK = "singleLink"
        const val WEB_IMAGE = "webImage"
        const val WEB_DESCRIPTION = "webDescription"
        const val WEB_TITLE = "webTitle"
        const val WEB_LINK = "webLink"
        const val IS_WEB_TYPE = "isWebType"
        const val IS_REPLY = "isReply"
        const val IS_CALL = "isCall"
        /**
         * These two are substrings matched against webLink, not database keys. YOUTUBE_WATCH is
         * the narrower test, so a watch-page link matches both.
         */
        const val YOUTUBE = "youtube.com"
        const val YOUTUBE_WATCH = "youtube.com/watch"

    }

}
