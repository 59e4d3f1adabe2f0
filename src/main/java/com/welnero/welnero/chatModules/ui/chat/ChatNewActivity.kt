/*
 * Runs one chat screen. It reads launch extras to open an existing room, either by id (fetched
 * asynchronously) or from a serialized room, or to start a one-to-one or group chat, and
 * setupChatRoom then configures the header, call buttons and input state for that chat type.
 * Message loading, typing, presence, wallpaper and taps on messages all arrive from ChatViewModel
 * as observed events, which this activity turns into other screens, a bottom action sheet or a
 * reply preview. A long press stores the message in chatMessage, and the sheet's copy, reply and
 * delete buttons then act on it. Attachments, camera media and push-to-talk recordings are
 * gathered here and passed to the view model for upload against chatRoom's id.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaRecorder
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.welnero.welnero.R
import com.welnero.welnero.activities.ContactInfoActivity
import com.welnero.welnero.activities.GroupDetailsActivity
import com.welnero.welnero.activities.SinglePostActivity
import com.welnero.welnero.activities.StoryActivity
import com.welnero.welnero.camera.CameraActivity
import com.welnero.welnero.chatModules.base.BaseChatActivity
import com.welnero.welnero.chatModules.base.BaseEmptyCallback
import com.welnero.welnero.chatModules.repository.Repository
import com.welnero.welnero.chatModules.repository.SessionRepository
import com.welnero.welnero.chatModules.ui.AudioPlayer
import com.welnero.welnero.chatModules.ui.ImageVideoSlider.ImageVideoSliderActivity
import com.welnero.welnero.chatModules.ui.contacts.ContactsModel
import com.welnero.welnero.chatModules.ui.contacts.ListContacts
import com.welnero.welnero.chatModules.ui.groupChatListing.ChatRooms
import com.welnero.welnero.chatModules.utils.AppContract
import com.welnero.welnero.chatModules.utils.CommonUtils
import com.welnero.welnero.chatModules.utils.extension.GlideApp
import com.welnero.welnero.chatModules.utils.extension.loadImages
import com.welnero.welnero.chatModules.utils.extension.showPermissionRequestDialog
import com.welnero.welnero.chatModules.utils.extension.showToast
import com.welnero.welnero.custom.CompletionHandler
import com.welnero.welnero.databinding.ActivityChatBinding
import com.welnero.welnero.groups.GroupPostActivity
import com.welnero.welnero.helpers.FileDownloader
import com.welnero.welnero.helpers.Helper
import com.welnero.welnero.helpers.KeyboardHelper
import com.welnero.welnero.twilioAVCall.model.UserCallModel
import com.welnero.welnero.twilioAVCall.view.AudioVideoCallActivity
import java.io.File
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.TimeZone
import kotlinx.android.synthetic.main.activity_chat.*
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Supplies its layout through getLayout and wires every view and observer in initBinder;
 * room-specific setup happens separately in onCreate and setupChatRoom.
 */
class ChatNewActivity : BaseChatActivity<ActivityChatBinding>() {

    /**
     * Non-null only from a successful recorder setup in startRecording until stopRecording or a
     * failed prepare or start, both of which release it and set it back to null.
     */
    private var myAudioRecorder: MediaRecorder? = null
    /**
     * A fresh RecordingTimerTask is created for each recording. It is cancelled by stopRecording
     * or by a failed start, while the shared audioTimer keeps running.
     */
    private var timerTask: TimerTask? = null
    private var chatadapter: ChatAdapter? = null
    val chatViewModel: ChatViewModel by viewModel()
    val handler = Handler()
    private var currentTimeStamp = ""
    /**
     * Set by startRecording and read by stopRecording to find the file to upload. Each recording
     * gets a new name because the name embeds the current timestamp.
     */
    private var currentOutFile = ""
    /**
     * Created lazily on the first recording and reused for later ones. onDestroy cancels it, which
     * ends its thread.
     */
    private var audioTimer: Timer? = null
    /**
     * Switched to UTC when the Timer is first created, so a millisecond duration formatted as a
     * Date reads as elapsed time: 65000 ms gives 1:05, with no local offset added.
     */
    val timeFormatter = SimpleDateFormat("m:ss", Locale.getDefault())
    /**
     * Reset to 0 when a recording starts and on a cancelled gesture. stopRecording uploads only
     * when it is greater than 1.
     */
    var audioTotalTime = 0
    /**
     * Assigned in initBinder. The sheet buttons and the long-press observer read it, so they
     * depend on initBinder having run.
     */
    lateinit var behavior: BottomSheetBehavior<*>
    /**
     * Set only by the long-press observer before the sheet opens. The copy, delete and reply
     * actions read it and assume a long press came first.
     */
    lateinit var chatMessage: ChatMessage
    /**
     * Is 0 when TYPE was not put, and 0 falls to the else branch of setupChatRoom.
     */
    private val chatType by lazy { intent.getIntExtra(TYPE, 0) }
    val from by lazy { intent.getIntExtra(FROM, 0) }
    /**
     * Gson returns null for a null JSON string, so each of these is null when its extra was not
     * put. A friend-id launch leaves chatRoom null until the first message creates the room, which
     * is why later uses go through ?. checks. A CHAT_ROOM_ID launch sets it once the room loads.
     */
    val contacts by lazy { Gson().fromJson(intent.getStringExtra(LIST_CONTACTS), ContactsModel::class.java) }
    /**
     * Written by onCreate from the CHAT_ROOM extra, by the room fetch callback, and by
     * setOnMessageListener whenever messages load.
     */
    var chatRoom: ChatRooms? = null
    val chatRoomId by lazy { intent.getStringExtra(CHAT_ROOM_ID) }
    val groupName by lazy { intent.getStringExtra(GROUP_NAME) }
    val friendId by lazy { intent.getStringExtra(FRIEND_ID) }
    /**
     * Read only in the CREATE_GROUP_CHAT branch; the group newInstance is the only launcher that
     * puts GROUP_LIST.
     */
    private val groupList by lazy { Gson().fromJson(intent.getStringExtra(GROUP_LIST), ListContacts::class.java) }
    val gson = Gson()

    /**
     * The adapter must exist before the layout manager scrolls, so it is built first. The bottom
     * sheet callback and all view-model observers are registered once here, for the life of the
     * activity.
     */
    override fun initBinder() {
        chatadapter = ChatAdapter(chatViewModel)

        dataBinding.viewModel = chatViewModel

        val recyclerView = rv_listMessage
        val mLayoutManager = LinearLayoutManager(recyclerView.context)
        mLayoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = mLayoutManager
        // stackFromEnd anchors the list to the bottom, so short conversations sit above the input
        // and new messages appear at the bottom.
        mLayoutManager.stackFromEnd = true
        mLayoutManager.scrollToPosition(chatadapter!!.itemCount)
        recyclerView.adapter = chatadapter

        CommonUtils.setupUI(rv_listMessage, this)
        chatViewModel.getChatWallpaper()


            // The sheet starts hidden. The long-press observer makes it visible and expands it,
            // and this callback hides it again once it collapses.
            behavior = BottomSheetBehavior.from(bottom_sheet)
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // STATE_COLLAPSED is the only state handled. It undoes all four visibility
                    // changes made by the long-press observer, so every way of closing the sheet
                    // (cancel, reply, copy, delete or a swipe) leaves the overlay hidden.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        bgOverlay.visibility = View.GONE
                        btn_cancel.visibility = View.GONE
                        ll_forward.visibility = View.GONE
                        bottom_sheet.visibility = View.GONE
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            })

        chatViewModel.apply {
            // Each time messages load, the room is stored and the adapter mode is set. A chat
            // launched by friend id gets its chatRoom here, once the room exists.
            setOnMessageListener.observe(this@ChatNewActivity, Observer {
                chatRoom = it
                setUpMessages(it)
            })
            storyClickEvent.observe(this@ChatNewActivity, Observer {
                val mList = ArrayList<String>()
                // The story viewer gets a one-element list holding only the story's owner.
                mList.add(it.storyUserId!!)
                StoryActivity.newInstance(this@ChatNewActivity, it.storyUserId!!, mList)
            })
            
            imageClickEvent.observe(this@ChatNewActivity, Observer {
                val listMessages = ListMessages()
                // The slider receives the whole mediaLists and the index of the tapped item.
                // indexOf gives -1 when the item is not in the list, and that value is passed on
                // unchanged.
                listMessages.mediaList = mediaLists
                val position = listMessages.mediaList!!.indexOf(it)
                ImageVideoSliderActivity.newInstance(this@ChatNewActivity, listMessages, position)
            })

            documentClickEvent.observe(this@ChatNewActivity, Observer {
                openWebPage(it.url)
            })

            videoClickEvent.observe(this@ChatNewActivity, Observer {
                val listMessages = ListMessages()
                listMessages.mediaList = mediaLists
                val position = listMessages.mediaList!!.indexOf(it)
                ImageVideoSliderActivity.newInstance(this@ChatNewActivity, listMessages, position)
            })

            audioClickEvent.observe(this@ChatNewActivity, Observer {
                // The player dialog gets the message serialized to JSON rather than the object.
                AudioPlayer.newInstance(gson.toJson(it)).show(supportFragmentManager, "")
            })

            postClickEvent.observe(this@ChatNewActivity, Observer {
                SinglePostActivity.newInstance(this@ChatNewActivity, it)
            })

            typingEvent.observe(this@ChatNewActivity, Observer {
                // The typing and not-typing texts are literals, while matchOnlineUsersEvent uses
                // the R.string.online resource.
                tv_online.text = "Typing ..."
            })

            notTypingEvent.observe(this@ChatNewActivity, Observer {
                tv_online.text = "Online"
            })

            matchOnlineUsersEvent.observe(this@ChatNewActivity, Observer {
                tv_online.text = getString(R.string.online)
                tv_online.visibility = View.VISIBLE
            })

            nonMatchOnlineUsersEvent.observe(this@ChatNewActivity, Observer {
                tv_online.visibility = View.GONE
            })

            onContactClickedEvent.observe(this@ChatNewActivity, Observer {
                ContactInfoActivity.newInstance(this@ChatNewActivity, it)
            })

            errorMessage.observe(this@ChatNewActivity, Observer {
                Toast.makeText(this@ChatNewActivity, "This audio file cannot be played.", Toast.LENGTH_SHORT).show()
            })

            chatWallpaperEvent.observe(this@ChatNewActivity, Observer {
                // The wallpaper map's "type" picks the source. "color" parses "#" plus hexColor
                // onto the list. "customImage" loads imageUrl with Glide into imageBackground. Any
                // other value opens assets/wallpapers/ plus imageName.
                if (it["type"] == "color") {
                    findViewById<RecyclerView>(R.id.rv_listMessage).setBackgroundColor(Color.parseColor("#" + it["hexColor"]))
                } else if (it["type"] == "customImage") {
                    GlideApp.with(this@ChatNewActivity).load(it["imageUrl"]).into(imageBackground)
                } else {
                    // Only the asset branch is guarded. A missing asset file is printed and leaves
                    // the current background as it is.
                    try {
                        val ims: InputStream = assets.open("wallpapers/" + it["imageName"])
                        // use closes the asset stream once the Drawable has been decoded from it.
                        val d = ims.use { stream -> Drawable.createFromStream(stream, null) }
                        rv_listMessage!!.background = d
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                }
            })

            onReplyClickEvent.observe(this@ChatNewActivity, Observer {
                // Scrolls to the replied-to message by its index in the view model's listMessages.
                val index = listMessages!!.indexOf(it)
                rv_listMessage.scrollToPosition(index)
            })

            onQuestionClickEvent.observe(this@ChatNewActivity, Observer {
                GroupPostActivity.newInstance(this@ChatNewActivity, it.groupPostId)
            })

            onNonVideoLinkClickEvent.observe(this@ChatNewActivity, Observer {
                val webLink = it.webLink
                // Null or empty links get a toast and no browser intent.
                if (webLink.isNullOrEmpty()) {
                    Toast.makeText(this@ChatNewActivity, "Invalid Link !", Toast.LENGTH_LONG).show()
                    return@Observer
                }
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(webLink))
                startActivity(browserIntent)
            })

            onLongClickEvent.observe(this@ChatNewActivity, Observer {
                chatMessage = it
                // Decides whether the sheet opens at all: all twelve Sender and twelve Receiver
                // types listed here show the overlay, cancel button, forward row and sheet, and
                // any other type leaves them hidden.
                when (chatMessage.type) {
                    MessageType.SenderText, MessageType.ReceiverText, MessageType.SenderReplyText, MessageType.ReceiverReplyText,
                    MessageType.SenderImage, MessageType.ReceiverImage, MessageType.SenderDocument,
                    MessageType.ReceiverDocument, MessageType.SenderAudio, MessageType.ReceiverAudio, MessageType.SenderVideo, MessageType.ReceiverVideo,
                    MessageType.SenderVideoLink, MessageType.ReceiverVideoLink, MessageType.SenderStory, MessageType.SenderNonVideoLink, MessageType.ReceiverNonVideoLink,
                    MessageType.ReceiverStory, MessageType.SenderPost, MessageType.ReceiverPost, MessageType.SenderContact,
                    MessageType.ReceiverContact, MessageType.SenderQuestion, MessageType.ReceiverQuestion -> {
                        bgOverlay.visibility = View.VISIBLE
                        btn_cancel.visibility = View.VISIBLE
                        ll_forward.visibility = View.VISIBLE
                        bottom_sheet.visibility = View.VISIBLE
                    }
                    else -> {}
                }

                // Same 24 types as above. Reply is offered only on received messages; sent
                // messages get copy, delete and forward without reply.
                when (chatMessage.type) {
                    MessageType.ReceiverText, MessageType.ReceiverImage, MessageType.ReceiverDocument,
                    MessageType.ReceiverAudio, MessageType.ReceiverVideo,
                    MessageType.ReceiverVideoLink, MessageType.ReceiverNonVideoLink, MessageType.ReceiverStory,
                    MessageType.ReceiverPost, MessageType.ReceiverContact, MessageType.ReceiverReplyText, MessageType.ReceiverQuestion -> {
                        container_copy.visibility = View.VISIBLE
                        container_reply.visibility = View.VISIBLE
                        container_delete.visibility = View.VISIBLE
                        container_forward.visibility = View.VISIBLE
                    }

                    MessageType.SenderText, MessageType.SenderImage, MessageType.SenderDocument,
                    MessageType.SenderAudio, MessageType.SenderVideo, MessageType.SenderVideoLink, MessageType.SenderNonVideoLink, MessageType.SenderStory, MessageType.SenderPost,
                    MessageType.SenderContact, MessageType.SenderReplyText, MessageType.SenderQuestion -> {
                        container_copy.visibility = View.VISIBLE
                        container_reply.visibility = View.GONE
                        container_delete.visibility = View.VISIBLE
                        container_forward.visibility = View.VISIBLE
                    }
                    else -> {}
                }

                // Runs for every long press, including types that left the sheet hidden above.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            })

            onSendEvent.observe(this@ChatNewActivity, Observer {
                // Hides the reply preview and drops focus after a send.
                replyContainer.visibility = View.GONE
                et_send.clearFocus()
            })

            onSaveEvent.observe(this@ChatNewActivity, Observer {
                // Builds names like RC-<yyyyMMdd-HHmmss>.jpg for documentType "jpg".
                // Locale.ENGLISH keeps ASCII digits in the stamp.
                val timeStamp = SimpleDateFormat("yyyyMMdd-HHmmss", Locale.ENGLISH).format(Date())
                // Nothing is saved when documentType is null or empty, and only image and video
                // types have a download URL here.
                if (it.documentType != null && it.documentType!!.isNotEmpty()) {
                    val fileName = "RC-$timeStamp.${it.documentType}"
                    when (it.type) {
                        MessageType.SenderImage, MessageType.ReceiverImage -> {
                            FileDownloader(this@ChatNewActivity, fileName).execute(it.imageUrl)
                        }
                        MessageType.SenderVideo, MessageType.ReceiverVideo -> {
                            FileDownloader(this@ChatNewActivity, fileName).execute(it.videoUrl)
                        }
                        else -> {}
                    }
                }
            })
        }


        // Typing status is pushed on every text change: an empty field sends false and any text
        // sends true, so clearing the field stops the indicator.
        et_send.addTextChangedListener(object : TextWatcher {
            override
            fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override
            fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Inside run, the implicit receiver is the room, so chatRoomId here is the room's
                // own id rather than the activity's CHAT_ROOM_ID extra.
                chatRoom?.run {
                    if (!chatRoomId.isNullOrBlank()) {
                        if (s.isNullOrEmpty()) {
                            chatViewModel.setTypingStatus(chatRoom!!, false)
                        } else {
                            chatViewModel.setTypingStatus(chatRoom!!, true)
                        }
                    }
                }
            }

            override
            fun afterTextChanged(s: Editable) {}
        })

        // Collapsing first hides the overlay before the keyboard opens for the reply.
        btn_reply.setOnClickListener {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            setReplyView()
        }

        btnPopCancelReply.setOnClickListener {
            et_send.clearFocus()
            replyContainer.visibility = View.GONE
            // Clearing replyChatMessage means the next send is not treated as a reply.
            chatViewModel.replyChatMessage = null
        }

        btn_copy.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies only the text field, whatever the message type.
            val clip = ClipData.newPlainText("label", chatMessage.text)
            clipboard.setPrimaryClip(clip)
            showToast("Message Copied.")
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        btn_forward.setOnClickListener(ShareClickListener(this))

        btn_delete.setOnClickListener {
            // Deletion needs a room with an id. The sheet collapses either way.
            chatRoom?.chatRoomId?.let { chatRoomId -> chatViewModel.deleteMessages(chatRoomId, chatMessage) }
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        iv_back.setOnClickListener {
            onBackPressed()
        }

        btn_cancel.setOnClickListener {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        iv_attachment.setOnClickListener {
            // The picker opens only after WRITE_EXTERNAL_STORAGE is granted; otherwise the
            // request's result decides in onRequestPermissionsResult.
            if (!isStoragePermissionGranted()) {
                requestStoragePermission()
            } else {
                openGallery()
            }
        }

        // Push to talk: pressing starts recording, lifting sends it, and a cancelled gesture
        // discards it. Every event first passes the permission check, which also requests
        // permissions when any are missing.
        iv_record.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (areAllRequiredPermissionsAlreadyGranted()) {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        if (areAllRequiredPermissionsAlreadyGranted()) {
                            startRecording()
                        }
                    } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                        if (event.action == MotionEvent.ACTION_UP) {
                            stopRecording()
                        } else {
                            // Zeroing the elapsed time forces stopRecording into its release-only
                            // branch, so a cancelled gesture never uploads.
                            audioTotalTime = 0
                            stopRecording()
                        }
                    }
                }
                // The event is still forwarded to the view for its own handling. Returning true
                // consumes ACTION_DOWN, which is what makes Android deliver the matching UP or
                // CANCEL to this listener.
                v.onTouchEvent(event)
                return true
            }
        })

        iv_camera.setOnClickListener {
            // CHAT_REQUEST_CODE is matched in onActivityResult, which reads the "media_path" extra
            // from the camera result.
            CameraActivity.newInstance(this, CameraActivity.CHAT_REQUEST_CODE)
        }


        iv_call.setOnClickListener {
            try {
                // createCallModel dereferences chatRoom with !!, so a call tapped before the room
                // exists throws into this catch. The exception is recorded to Crashlytics and a
                // toast is shown.
                AudioVideoCallActivity.start(this@ChatNewActivity, Gson().toJson(createCallModel("audio", AudioVideoCallActivity.CallDirection.OUTGOING)))
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                Toast.makeText(this@ChatNewActivity, "Unable to initiate call, please try again", Toast.LENGTH_LONG).show()
            }
        }
        iv_video_call.setOnClickListener {
            try {
                AudioVideoCallActivity.start(this@ChatNewActivity, Gson().toJson(createCallModel("video", AudioVideoCallActivity.CallDirection.OUTGOING)))
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                Toast.makeText(this@ChatNewActivity, "Unable to initiate call, please try again", Toast.LENGTH_LONG).show()
            }
        }

        iv_add_user.setOnClickListener(AddUsersClickListener(this))
    }

    /**
     * Two launch paths. With CHAT_ROOM_ID, the room is fetched and setup waits for the callback.
     * Otherwise the serialized CHAT_ROOM extra is used, and a friend-id launch has none, so it
     * passes null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!chatRoomId.isNullOrBlank()) {
            Repository().getChatRoom(chatRoomId!!, object : BaseEmptyCallback<ChatRooms> {
                override fun onSuccess(chatRooms: ChatRooms) {
                    chatRoom = chatRooms
                    setupChatRoom(chatRooms)
                    // The room arrives after onResume, which had no room to mark as entered.
                    chatViewModel.setInChatRoom(chatRooms.chatRoomId)
                }

                // Empty and error results leave chatRoom null and skip setupChatRoom, so the
                // header and input stay unconfigured.
                override fun onEmptyObject(message: String) {
                }

                override fun onError(message: String) {
                }
            })
        } else {
            chatRoom = Gson().fromJson(intent.getStringExtra(CHAT_ROOM), ChatRooms::class.java)
            setupChatRoom(chatRoom)
        }
    }

    fun setupChatRoom(chatRooms: ChatRooms?) {
        // A null room is accepted only for the two create types, which build from FRIEND_ID or
        // GROUP_LIST instead. Other types return with nothing set up.
        if (chatRooms == null && chatType != CREATE_ONE_TO_ONE_CHAT && chatType != CREATE_GROUP_CHAT) {
            return
        }
        chatRooms?.let { chatRoom -> chatViewModel.updateChatBadge(chatRoom.unreadCounts) }
        // Within run, chatRoomId resolves to the room's id, so unread counts are cleared for the
        // room being opened.
        chatRooms?.run {
            chatRoomId?.let { chatViewModel.clearUnreadCount(it) }
        }
        when (chatType) {
            CREATE_ONE_TO_ONE_CHAT -> {
                // Requires the FRIEND_ID extra; friendId!! throws without it. The name comes from
                // SessionRepository and may be null if the user is not cached there.
                val user = SessionRepository.findUser(friendId!!)
                tv_name.text = user?.username
                chatViewModel.firstTime = true
                chatViewModel.friendId = friendId!!
                Helper.getInstance().getUser(friendId, UserIconCompletionHandler(this))
                iv_add_user.visibility = View.GONE
                iv_first.visibility = View.INVISIBLE
                iv_third.visibility = View.INVISIBLE
                iv_second.visibility = View.INVISIBLE
                chatViewModel.checkNonContactOrNot(friendId!!)
                // Contacts can be called and opened from the name; for anybody else the call
                // buttons are hidden.
                chatViewModel.ncUserEvent.observe(this@ChatNewActivity, Observer {
                    // CallButtonsObserverFriend receives true for a contact and false for a
                    // non-contact.
                    CallButtonsObserverFriend(this).onChanged(!it!!.nonContact)
                })
            }
            // groupName!! holds when launched through the group newInstance, which always puts
            // GROUP_NAME (defaulting to an empty string).
            CREATE_GROUP_CHAT -> {
                chatViewModel.firstTime = true
                chatViewModel.oneToOne = false
                chatViewModel.groupName = groupName!!
                chatViewModel.listContacts = groupList.listContactsArray

                // Only groups of two or three contacts get a header. For two contacts, iv_third
                // keeps its current state; for any other size, the name and avatars are not set.
                if (groupList.listContactsArray.size == 2) {
                    tv_name.text = groupName
                    tv_online.visibility = View.VISIBLE
                    iv_profile.visibility = View.INVISIBLE
                    iv_first.loadImages(groupList.listContactsArray[0].userModel?.userImg)
                    iv_second.loadImages(groupList.listContactsArray[1].userModel?.userImg)

                } else if (groupList.listContactsArray.size == 3) {
                    tv_name.text = groupName
                    tv_online.visibility = View.VISIBLE
                    iv_profile.visibility = View.INVISIBLE
                    iv_first.loadImages(groupList.listContactsArray[0].userModel?.userImg)
                    iv_third.loadImages(groupList.listContactsArray[2].userModel?.userImg)
                    iv_second.loadImages(groupList.listContactsArray[1].userModel?.userImg)
                }
            }
            // The user map's keys decide the layout: one key is a one-to-one chat with typing,
            // presence and non-contact tracking, and any other count is a group.
            OPEN_EXIST_IN_CHAT -> {
                val listUsers = ArrayList<String>(chatRooms!!.users.maps.keys)
                setUpMessages(chatRooms)
                if (listUsers.size == 1) {
                    chatViewModel.getTypingStatus(chatRooms.chatRoomId, listUsers[0])
                    chatViewModel.getOnlineUsers(listUsers[0])
                    chatViewModel.checkNonContactOrNot(listUsers[0])
                    Helper.getInstance().getUser(listUsers[0], CompletionHandler.UserCompletionHandler { userModel ->
                        iv_profile.loadImages(userModel.userImg, userModel.gender)
                        // The block check looks for the current uid in the other user's
                        // blockedUsers map. A blocked sender gets a disabled input with an
                        // explanatory hint.
                        val isBlockedByHer = userModel.blockedUsers.maps.containsKey(SessionRepository.uid)
                        chatViewModel.isBlockedByHer = isBlockedByHer
                        if (isBlockedByHer) {
                            chatViewModel.isFriend = userModel.followingUsers.maps.containsKey(SessionRepository.uid)
                            et_send.isEnabled = false;
                            et_send.hint = "You have been blocked by this user"
                        } else {
                            chatViewModel.isFriend = false
                            et_send.isEnabled = true;
                            et_send.hint = "Type to reply..."
                        }

                        chatViewModel.groupName = userModel.username
                    })
                    iv_first.visibility = View.INVISIBLE
                    iv_third.visibility = View.INVISIBLE
                    iv_second.visibility = View.INVISIBLE
                    iv_add_user.visibility = View.GONE
                    tv_name.text = chatRooms.users.maps[listUsers[0]]?.username
                    // Copies the non-contact, URL-preview and send-to-non-friend flags onto every
                    // loaded message, then sets the input and subscribe visibility.
                    chatViewModel.ncUserEvent.observe(this@ChatNewActivity, Observer {
                        for (i in 0 until chatViewModel.listMessages.size) {
                            chatViewModel.listMessages[i].isNonContact = it!!.nonContact
                            chatViewModel.listMessages[i].isUrlPreview = it.urlPreview
                            chatViewModel.listMessages[i].isSendMessageNonFriend = it.sendMessageNonFriend
                        }
                        // Rules in order: for a non-contact, the subscribe button shows unless the
                        // current uid is among the keys, and the input shows only if it is; for a
                        // contact, the input shows and subscribe hides.
                        if (it.nonContact) {
                            chatViewModel.showSubscribeButton.set(!listUsers.contains(SessionRepository.uid))
                            chatViewModel.showEditText.set(listUsers.contains(SessionRepository.uid))
                        } else {
                            chatViewModel.showSubscribeButton.set(false)
                            chatViewModel.showEditText.set(true)
                        }
                        // Overrides the rule above. For example, nonContact true with
                        // sendMessageNonFriend true still shows the input and hides subscribe.
                        if (it.sendMessageNonFriend) {
                            chatViewModel.showEditText.set(true)
                            chatViewModel.showSubscribeButton.set(false)
                        }
                        CallButtonsObserverUserKeys(this@ChatNewActivity, listUsers).onChanged(!it.nonContact)
                    })
                } else {
                    iv_call.visibility = View.GONE
                    iv_video_call.visibility = View.GONE
                    iv_add_user.visibility = View.VISIBLE

                    // In groups, both the name and the subtitle open the group details for this
                    // room id.
                    tv_name.setOnClickListener {
                        GroupDetailsActivity.newInstance(this, chatRooms.chatRoomId)
                    }

                    tv_online.setOnClickListener {
                        GroupDetailsActivity.newInstance(this, chatRooms.chatRoomId)
                    }
                    if (listUsers.size == 2) {
                        tv_name.text = chatRooms.groupName
                        tv_online.visibility = View.VISIBLE
                        iv_third.visibility = View.INVISIBLE
                        iv_profile.visibility = View.INVISIBLE
                        iv_first.loadImages(chatRooms.users.maps[listUsers[0]]?.userImg)
                        iv_second.loadImages(chatRooms.users.maps[listUsers[1]]?.userImg)
                        tv_online.text = String.format("me, %s and %s", chatRooms.users.maps[listUsers[0]]?.username, chatRooms.users.maps[listUsers[1]]?.username)
                    } else {
                        tv_name.text = chatRooms.groupName
                        tv_online.visibility = View.VISIBLE
                        iv_profile.visibility = View.INVISIBLE
                        iv_first.loadImages(chatRooms.users.maps[listUsers[0]]?.userImg)
                        iv_third.loadImages(chatRooms.users.maps[listUsers[2]]?.userImg)
                        iv_second.loadImages(chatRooms.users.maps[listUsers[1]]?.userImg)
                        // The remainder is the map size minus the two named users: with five users
                        // the subtitle reads "me, A, B and 3 more".
                        tv_online.text = String.format("me, %s, %s and %s more", chatRooms.users.maps[listUsers[0]]?.username, chatRooms.users.maps[listUsers[1]]?.username, chatRooms.users.maps.size - 2)
                    }
                }
            }
            else -> {
                // Fallback for type 0 and unknown types. It needs a non-null room and treats the
                // first key as the recipient. It sets up none of the typing or non-contact
                // subscriptions of the existing-chat branch.
                val listUsers = ArrayList<String>(chatRooms!!.users.maps.keys)
                chatViewModel.getOnlineUsers(listUsers[0])
                Helper.getInstance().getUser(listUsers[0], CompletionHandler.UserCompletionHandler { receipent ->
                    iv_profile.loadImages(receipent.userImg, receipent.gender)
                    val isBlockedByHer = receipent.blockedUsers.maps.containsKey(SessionRepository.uid)
                    chatViewModel.isBlockedByHer = isBlockedByHer
                    if (isBlockedByHer) {
                        chatViewModel.isFriend = receipent.followingUsers.maps.containsKey(SessionRepository.uid)
                        et_send.isEnabled = false;
                        et_send.hint = "You have been blocked by this user";
                    } else {
                        chatViewModel.isFriend = false
                        et_send.isEnabled = true;
                        et_send.hint = "Type to reply...";
                    }
                    chatViewModel.groupName = receipent.username
                })
                tv_name.text = chatRooms.users.maps[listUsers[0]]?.username
            }
        }
    }

    /**
     * The local dataBinding shadows the inherited property. The view model is rebound after
     * getMessages so the layout sees the newly requested messages.
     */
    private fun setUpMessages(chatRooms: ChatRooms) {
        val listUsers = ArrayList<String>(chatRooms.users.maps.keys)
        val dataBinding = dataBinding
        chatViewModel.getMessages(chatRooms)
        dataBinding.viewModel = chatViewModel
        // One key means ONETOONE and any other count means GROUPCHAT, the same test setupChatRoom
        // uses.
        if (listUsers.size == 1) {
            chatadapter!!.setChatTypes(AppContract.ChatType.ONETOONE)
        } else {
            chatadapter!!.setChatTypes(AppContract.ChatType.GROUPCHAT)
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_chat
    }


    /**
     * Fills the reply preview from the long-pressed chatMessage, then stores it as
     * replyChatMessage for the next send. The default state shows the image and hides the contact
     * avatar; each branch then adjusts that state.
     */
    private fun setReplyView() {
        et_send.requestFocus()
        KeyboardHelper.getInstance().showKeyboard(this)
        imgPopContact.visibility = View.GONE
        imgPopOriginalImage.visibility = View.VISIBLE
        tvPopOriginalSender.text = chatMessage.user?.username
        tvPopOriginalMessage.text = chatMessage.text

        when (chatMessage.type) {
            MessageType.ReceiverVideo -> {
                imgPopVideoIcon.visibility = View.VISIBLE
                imgPopOriginalImage.visibility = View.VISIBLE
                // A video without a caption shows "Video Message" in the preview.
                tvPopOriginalMessage.text = chatMessage.text ?: "Video Message"
                imgPopOriginalImage.loadImages(chatMessage.imageUrl)
            }

            MessageType.SenderText, MessageType.ReceiverText, MessageType.ReceiverReplyText -> {
                imgPopVideoIcon.visibility = View.GONE
                imgPopOriginalImage.visibility = View.GONE
            }

            MessageType.ReceiverContact -> {
                imgPopContact.visibility = View.VISIBLE
                imgPopOriginalImage.visibility = View.GONE
                // The contact's avatar is looked up by contactId in the repository and may be null
                // if the user is not found.
                imgPopContact.loadImages(chatViewModel.repository.findUser(chatMessage.contactId)?.userImg)
            }

            else -> {
                imgPopVideoIcon.visibility = View.GONE
                imgPopOriginalImage.visibility = View.VISIBLE
                // Sets the preview picture for received image, story, document and link messages,
                // and for posts and audio in both directions. Other types keep whatever picture
                // the view already held.
                when (chatMessage.type) {
                    MessageType.ReceiverImage -> imgPopOriginalImage.loadImages(chatMessage.imageUrl)
                    MessageType.ReceiverPost, MessageType.SenderPost -> imgPopOriginalImage.loadImages(chatMessage.post?.medias?.firstOrNull()?.imageUrl)
                    MessageType.ReceiverStory -> imgPopOriginalImage.loadImages(chatMessage.story?.imageUrl)
                    MessageType.ReceiverDocument -> imgPopOriginalImage.setImageResource(R.drawable.ic_document)
                    MessageType.ReceiverAudio, MessageType.SenderAudio -> imgPopOriginalImage.setImageResource(R.drawable.ic_song)
                    MessageType.ReceiverVideoLink, MessageType.ReceiverNonVideoLink -> imgPopOriginalImage.setImageResource(R.drawable.ic_safari)
                    else -> {}
                }
            }

        }
        replyContainer.visibility = View.VISIBLE
        chatViewModel.replyChatMessage = chatMessage
    }

    /**
     * The callee is the first key of the room's user map, used for the image, id and username. The
     * last CallDetails field is "<uid>-<calleeId>".
     */
    private fun createCallModel(type: String, callDirection: Int): UserCallModel {
        return UserCallModel(SessionRepository.uid, chatRoom!!.users.maps[ArrayList<String>(chatRoom!!.users.maps.keys)[0]]?.userImg
                , ArrayList(chatRoom!!.users.maps.keys)[0], callDirection, type, chatRoom!!.users.maps[ArrayList<String>(chatRoom!!.users.maps.keys)[0]]?.username
                , UserCallModel.CallDetails("", "", SessionRepository.uid + "-" + ArrayList(chatRoom!!.users.maps.keys)[0]))
    }

    private fun requestStoragePermission() {
        // GALLERY is handled in onRequestPermissionsResult, which opens the picker when the
        // permission is granted.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), AppContract.Permission.GALLERY)
    }

    private fun isStoragePermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Extra keys and chat-type codes shared by the newInstance launchers and by setupChatRoom.
     */
    companion object {
        const val LIST_CONTACTS = "listContacts"
        const val CHAT_ROOM = "chatRoom"
        const val CHAT_ROOM_ID = "chatRoomId"
        const val GROUP_NAME = "groupName"
        const val GROUP_LIST = "groupList"
        const val TYPE = "type"
        const val FRIEND_ID = "friendId"
        const val FROM = "from"
        /**
         * Type codes: 1 and 2 create a chat, 3 opens an existing one, and 0 (the launchers'
         * default) falls to the else branch of setupChatRoom.
         */
        const val CREATE_ONE_TO_ONE_CHAT = 1
        const val CREATE_GROUP_CHAT = 2
        const val OPEN_EXIST_IN_CHAT = 3
        /**
         * Has the same value as OPEN_EXIST_IN_CHAT, so either name selects the same branch.
         */
        const val OPEN_EXISTING_CHAT = 3
        const val NON_CONTACT = 1

        /**
         * Group-creation launch: puts GROUP_LIST, GROUP_NAME and TYPE but no room, so onCreate
         * passes a null room and only type 2 proceeds.
         */
        @JvmStatic
        fun newInstance(activity: Context, listContacts: ListContacts, type: Int = 0, groupName: String = "") {
            val intent = Intent(activity, ChatNewActivity::class.java)
            intent.putExtra(GROUP_LIST, Gson().toJson(listContacts))
            intent.putExtra(GROUP_NAME, groupName)
            intent.putExtra(TYPE, type)
            activity.startActivity(intent)
        }

        /**
         * The default ChatRooms() is serialized too, so onCreate always gets a non-null room
         * object from this launcher.
         */
        @JvmStatic
        fun newInstance(activity: Context, chatRoom: ChatRooms = ChatRooms(), listContacts: ContactsModel = ContactsModel(), type: Int = 0) {
            val intent = Intent(activity, ChatNewActivity::class.java)
            intent.putExtra(LIST_CONTACTS, Gson().toJson(listContacts))
            intent.putExtra(CHAT_ROOM, Gson().toJson(chatRoom))
            intent.putExtra(TYPE, type)
            activity.startActivity(intent)
        }

        /**
         * The same launch plus FROM. Because from has no default, a call that passes it selects
         * this overload.
         */
        fun newInstance(activity: Context, chatRoom: ChatRooms = ChatRooms(), listContacts: ContactsModel? = ContactsModel(), type: Int = 0, from: Int) {
            val intent = Intent(activity, ChatNewActivity::class.java)
            intent.putExtra(LIST_CONTACTS, Gson().toJson(listContacts))
            intent.putExtra(CHAT_ROOM, Gson().toJson(chatRoom))
            intent.putExtra(TYPE, type)
            intent.putExtra(FROM, from)
            activity.startActivity(intent)
        }

        /**
         * Puts only FRIEND_ID, so onCreate deserializes a null CHAT_ROOM and setupChatRoom
         * proceeds only for the create types.
         */
        @JvmStatic
        fun newInstance(activity: Context, friendId: String, type: Int = 0, from: Int = 0) {
            val intent = Intent(activity, ChatNewActivity::class.java)
            intent.putExtra(FRIEND_ID, friendId)
            intent.putExtra(TYPE, type)
            intent.putExtra(FROM, from)
            activity.startActivity(intent)
        }
    }

    private fun openGallery() {
        val intent = Intent()
        intent.type = "*/*"
        val mimeTypes = arrayOf(
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "text/plain",
            "application/pdf",
            "audio/*"
        )
        intent.action = Intent.ACTION_GET_CONTENT
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        startActivityForResult(Intent.createChooser(intent, getString(R.string.tv_select_file)), AppContract.RequestCode.FILES)
    }

    /**
     * Only the GALLERY request is handled. A grant opens the picker, and a permanent denial on API
     * 23 and above shows the rationale dialog.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == AppContract.Permission.GALLERY) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            // We can now safely use the API we requested access to
                openGallery()
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale(permissions[0])) {
                // Permission denied with "don't ask again"
                showPermissionRequestDialog(R.string.permission_rationale_storage)
            }
        }
    }

    private fun areAllRequiredPermissionsAlreadyGranted(): Boolean {
        // Recording needs all three permissions. If any is missing, all three are requested under
        // REQUEST_AUDIO and false is returned, so that press records nothing.
        // onRequestPermissionsResult acts only on GALLERY, so the user presses again after
        // granting.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        }

        requestPermissions(
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), AppContract.Permission.REQUEST_AUDIO
        )

        return false

    }

    /**
     * Results other than RESULT_OK return early. FILES produces a document message, and
     * CHAT_REQUEST_CODE sends camera media.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK)
            return
        if (requestCode == AppContract.RequestCode.FILES) {
            var mimeType: String?

            mimeType = if (data!!.data?.scheme.equals(ContentResolver.SCHEME_CONTENT)) {
                contentResolver.getType(data.data!!)
            } else {
                val extension = MimeTypeMap.getFileExtensionFromUrl(data.data.toString())
                // An unknown extension makes the lookup return null, and toString turns that into
                // the text "null". That text matches none of the checks below, so nothing is sent.
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.ROOT)).toString()
            }
            // Every type that the picker offers (application, text/plain and audio) becomes a
            // document message.
            if (mimeType?.contains("application") == true || mimeType?.startsWith("audio") == true || mimeType == "text/plain") {
                // The message is handed to the adapter before its fields are set, and the same
                // instance is then passed to uploadDocuments.
                val chatMessage = ChatMessage(repository = Repository())
                val document = Helper.getInstance().getFileName(this, data.data!!)
                chatadapter?.addChatMessage(chatMessage)
                // For "report.final.pdf", documentType is "pdf" and the text is "report.final".
                // For "README", documentType is "" and the text is the whole name.
                chatMessage.documentType = document.substringAfterLast(".", "")
                chatMessage.senderId = SessionRepository.uid
                chatMessage.time = CommonUtils.timeStamp.toDouble()
                chatMessage.text = document.substringBeforeLast(".")
                chatMessage.type = MessageType.SenderDocument
                // Uploading needs a room id; without one, the message only reaches the adapter.
                chatRoom?.chatRoomId?.let {
                    chatViewModel.uploadDocuments(
                        it,
                        chatMessage,
                        data.data
                    )
                }
            }
        } else if (requestCode == CameraActivity.CHAT_REQUEST_CODE) {
            val mediaPath = data!!.getStringExtra("media_path")
            mediaPath?.let {
                val mediaList = ArrayList<File>().apply {
                    add(File(mediaPath))
                }
                val imageUriList = arrayListOf<Uri?>()
                // createVideoThumbnail returns null for non-video files such as photos, and the
                // else branch handles that case.
                val bmThumbnail: Bitmap? = ThumbnailUtils.createVideoThumbnail(File(mediaPath).path, MediaStore.Images.Thumbnails.MINI_KIND)
                if (bmThumbnail != null) {
                    imageUriList.add(CommonUtils.getImageUri(this, bmThumbnail))
                } else {
                    // The null entry keeps imageUriList the same length as mediaList, so each
                    // index pairs a file with its thumbnail.
                    imageUriList.add(null)
                }
                StringBuilder().append(File(mediaPath).name).append("\r\n")
                chatViewModel.sendImageVideo(this, mediaList, imageUriList)
            }
        }
    }

    /**
     * Starts the shared per-second timer before setting up the recorder. If creating the folder
     * fails, the timer runs with no recorder, and stopRecording then takes its release-only
     * branch.
     */
    private fun startRecording() {
        chatViewModel.hideShowAudioText.set(true)
        if (audioTimer == null) {
            audioTimer = Timer()
            timeFormatter.timeZone = TimeZone.getTimeZone("UTC")
        }

        timerTask = RecordingTimerTask(this)
        audioTotalTime = 0
        // Zero delay and a 1000 ms period, so the task runs immediately and then once per second.
        audioTimer!!.schedule(timerTask, 0, 1000)

        if (com.welnero.welnero.chatModules.utils.Helper.helperInstance.createRecordingFolder()) {
            myAudioRecorder = MediaRecorder()
            currentTimeStamp = CommonUtils.timeStamp.toString()
            currentOutFile = com.welnero.welnero.chatModules.utils.Helper.RECORDING_PATH + "/recording_$currentTimeStamp.m4a"
            // MediaRecorder requires this order: source before format, encoder and output after
            // format, and prepare before start. Any other order throws IllegalStateException.
            myAudioRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
            myAudioRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            myAudioRecorder!!.setAudioEncodingBitRate(2)
            myAudioRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            myAudioRecorder!!.setOutputFile(currentOutFile)
            // A failed prepare or start is logged, the recorder is released and the timer task is
            // cancelled.
            try {
                myAudioRecorder!!.prepare()
                myAudioRecorder!!.start()
            } catch (e: Exception) {
                e.printStackTrace()
                myAudioRecorder?.release()
                myAudioRecorder = null
                timerTask?.cancel()
            }
        }
    }

    /**
     * Hides the recording indicator first. Only a recording with audioTotalTime above 1 and a live
     * recorder is stopped and uploaded; anything shorter is released and discarded.
     */
    private fun stopRecording() {
        chatViewModel.hideShowAudioText.set(false)
        if (audioTotalTime > 1 && myAudioRecorder != null) {
            myAudioRecorder!!.stop()
            myAudioRecorder!!.release()
            // The upload also needs a room id. Without one, the file stays in the recording
            // folder.
            chatRoom?.chatRoomId?.let { chatViewModel.uploadAudio(it, File(currentOutFile)) }
        } else {
            myAudioRecorder?.release()
        }
        myAudioRecorder = null
        // Cancels only this recording's task; the Timer stays alive for the next press.
        timerTask!!.cancel()
    }

    /**
     * Does nothing when no installed app resolves the URL.
     */
    private fun openWebPage(url: String) {
        val webpage: Uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * Releases the adapter's media player before the superclass stops.
     */
    override fun onStop() {
        chatadapter!!.releaseMediaPlayer()

        super.onStop()
    }

    /**
     * Timer.cancel ends the timer thread, and nulling the field makes any later startRecording
     * create a new Timer.
     */
    override fun onDestroy() {
        audioTimer?.cancel()
        audioTimer = null
        super.onDestroy()
    }

    /**
     * Needs a room with an id. A room fetched by id arrives after this runs, which is why the
     * fetch callback also marks the user as in the room.
     */
    override fun onResume() {
        super.onResume()
        chatRoom?.chatRoomId?.let {
            chatViewModel.setInChatRoom(it)
        }
    }

    /**
     * Pausing marks the user as out of the room and sends a not-typing status, so leaving
     * mid-message clears the indicator.
     */
    override fun onPause() {
        super.onPause()
        chatRoom?.chatRoomId?.let {
            chatViewModel.unsetInChatRoom(it)
        }
        chatRoom?.let {
            chatViewModel.setTypingStatus(it, false)
        }
    }
}
