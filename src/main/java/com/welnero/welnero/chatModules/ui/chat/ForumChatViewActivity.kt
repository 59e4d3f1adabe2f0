/*
 * Shows one group chat room. It reads the room id from the launching intent, fetches the room, and
 * then fills the header, the member summary and the group image, and loads messages through
 * ChatViewModel. The view model's observable events drive navigation to stories, the media slider,
 * posts, contacts and links, and a long press opens a bottom sheet for reply, copy, forward and
 * delete. The screen also sends picked documents and camera media, records voice notes while the
 * button is held, and lets the group admin add members. chatMessage is shared between the
 * long-press handler and the sheet buttons. currentOutFile, audioTotalTime and timerTask are
 * shared between startRecording and stopRecording.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.Manifest
import android.content.ActivityNotFoundException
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
import android.view.MotionEvent
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.welnero.welnero.R
import com.welnero.welnero.activities.ContactInfoActivity
import com.welnero.welnero.activities.SinglePostActivity
import com.welnero.welnero.activities.StoryActivity
import com.welnero.welnero.camera.CameraActivity
import com.welnero.welnero.chatModules.base.BaseChatActivity
import com.welnero.welnero.chatModules.base.BaseEmptyCallback
import com.welnero.welnero.chatModules.repository.ForumChatRepository
import com.welnero.welnero.chatModules.repository.SessionRepository
import com.welnero.welnero.chatModules.ui.AudioPlayer
import com.welnero.welnero.chatModules.ui.ImageVideoSlider.ImageVideoSliderActivity
import com.welnero.welnero.chatModules.ui.groupChatListing.ChatRooms
import com.welnero.welnero.chatModules.utils.AppContract
import com.welnero.welnero.chatModules.utils.CommonUtils
import com.welnero.welnero.chatModules.utils.extension.GlideApp
import com.welnero.welnero.chatModules.utils.extension.loadImages
import com.welnero.welnero.chatModules.utils.extension.showPermissionRequestDialog
import com.welnero.welnero.chatModules.utils.extension.showToast
import com.welnero.welnero.databinding.ActivityForumChatViewBinding
import com.welnero.welnero.groups.GroupInfoActivity
import com.welnero.welnero.groups.GroupPostActivity
import com.welnero.welnero.helpers.FileDownloader
import com.welnero.welnero.helpers.FireKey
import com.welnero.welnero.helpers.Helper
import com.welnero.welnero.helpers.KeyboardHelper
import com.welnero.welnero.helpers.managers.FirebaseManager
import com.welnero.welnero.models.IntentShare
import com.welnero.welnero.fragments.Feeds.ShareBottomFragment

import kotlinx.android.synthetic.main.activity_forum_chat_view.*

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask

import org.koin.android.viewmodel.ext.android.viewModel

class ForumChatViewActivity : BaseChatActivity<ActivityForumChatViewBinding>() {

    /**
     * Holds the task for the current recording only. stopRecording cancels it, and a cancelled
     * TimerTask cannot be scheduled again, so startRecording builds a new one each time.
     */
    private var timerTask: TimerTask? = null
    /**
     * Non-null only while a recording is live. stopRecording clears it before stopping so the same
     * recorder is never stopped twice.
     */
    private var myAudioRecorder: MediaRecorder? = null
    private var chatAdapter: ChatAdapter? = null
    private lateinit var behavior: BottomSheetBehavior<*>
    /**
     * Set by the long-press observer and read by the copy, forward, delete and reply handlers.
     * Because it is lateinit, those handlers throw if they run before any long press has set it.
     */
    private lateinit var chatMessage: ChatMessage
    val gson = Gson()
    val chatViewModel: ChatViewModel by viewModel()
    /**
     * Created on the main thread with the activity, so posts from the background Timer thread run
     * on the main thread. This keeps audioTotalTime and the bound audio text changing on one
     * thread only.
     */
    val handler = Handler()
    /**
     * Holds an empty room until the fetch in onCreate succeeds. Click handlers that read
     * chatRoomId before then see the empty object's value.
     */
    var chatRoom: ChatRooms = ChatRooms()
    private var currentTimeStamp: String = ""
    private var currentOutFile: String = ""
    /**
     * Counts elapsed recording seconds. stopRecording reads it to decide whether a recording is
     * long enough to upload.
     */
    var audioTotalTime = 0
    /**
     * Formats elapsed milliseconds as minutes and seconds. For example, 65 seconds gives
     * Date(65000), which prints as 1:05 once the zone is UTC.
     */
    val timeFormatter = SimpleDateFormat("m:ss", Locale.getDefault())
    private var audioTimer: Timer? = null
    /**
     * Read lazily from the intent extra written by newInstance. It is null if the activity was
     * started without that extra.
     */
    val chatRoomId by lazy { intent.getStringExtra(CHAT_ROOM_ID) }


    /**
     * The repository is set on the view model before anything else. The room is then fetched, and
     * setupChatRoom runs only on success. Empty and error results are ignored, so the header and
     * messages stay unfilled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chatViewModel.repository = ForumChatRepository()
        // The double bang throws at once when the intent carries no room id.
        ForumChatRepository().getChatRoom(chatRoomId!!, object :
            BaseEmptyCallback<ChatRooms> {
            override fun onEmptyObject(message: String) {

            }

            override fun onError(message: String) {

            }

            override fun onSuccess(response: ChatRooms) {
                chatRoom = response
                setupChatRoom()
            }

        })

    }

    /**
     * Fills the screen from the fetched room. setUpMessages dereferences chatAdapter with a double
     * bang, so initBinder must have created the adapter before this callback arrives. The badge
     * update and the unread reset happen first, so opening the room counts as reading it.
     */
    fun setupChatRoom() {
        chatViewModel.updateChatBadge(chatRoom.unreadCounts)
        chatViewModel.clearUnreadCount(chatRoom.chatRoomId)
        // Snapshot of member keys in the map's iteration order. The first two entries are the
        // names shown in the summary.
        val keys = ArrayList(chatRoom.users!!.maps.keys)
        setUpMessages(chatRoom)
        tv_name.text = chatRoom.groupName
        // The add-user icon shows only when the signed-in user is the group admin. The click
        // handler and submitMembers check this again.
        if (chatRoom.groupAdmin == FirebaseAuth.getInstance().currentUser?.uid) {
            iv_add_user.visibility = View.VISIBLE
        }
        tv_name.setOnClickListener {
            GroupInfoActivity.newInstance(this, chatRoom!!.chatRoomId)
        }
        tv_online.setOnClickListener {
            GroupInfoActivity.newInstance(this, chatRoom!!.chatRoomId)
        }
        // Picks the member summary by key count. With 2 keys it shows "me, A and B". With 5 keys
        // it shows "me, A, B and 3 more", because the size minus the two named members is 5 - 2 =
        // 3. With no keys, only a log line is written and the text stays unchanged.
        when (keys.size) {
            0 -> {
                FirebaseCrashlytics.getInstance()
                    .log("Forum Chat View Activity: user key list size zero")
            }
            1 -> {
                tv_online.text = chatRoom.users?.maps?.get(keys[0])?.username
            }
            2 -> {
                tv_online.text = String.format(
                    "me, %s and %s",
                    chatRoom.users?.maps?.get(keys[0])?.username,
                    chatRoom.users?.maps?.get(keys[1])?.username
                )
            }
            else -> {
                tv_online.text = String.format(
                    "me, %s, %s and %s more",
                    chatRoom.users?.maps?.get(keys[0])?.username,
                    chatRoom.users?.maps?.get(keys[1])?.username,
                    chatRoom.users?.maps!!.size - 2
                )
            }
        }

        // A single read of the group node, used only for its image. If the node is missing, the
        // placeholder set elsewhere stays and the read returns early.
        FirebaseManager.getInstance().getDatabaseFor(FireKey.Groups).child(chatRoom.chatRoomId)
            .addListenerForSingleValueEvent(object :
                ValueEventListener {
                override fun onCancelled(error: DatabaseError) {


                }

                override fun onDataChange(dataSnapshot: DataSnapshot) {

                    if (dataSnapshot.value == null) {
                        return
                    }

                    // If imageUrl is absent, value is null and toString yields "null". Glide's
                    // load then fails and the placeholder avatar remains. RoundedCorners(12)
                    // rounds the corners by 12 pixels.
                    Glide.with(applicationContext).load(dataSnapshot.child(FireKey.Group.imageUrl).value.toString()).apply(
                        RequestOptions().placeholder(R.drawable.ic_group_avatar)
                            .transform(RoundedCorners(12))
                    ).into(
                        iv_image
                    )

                }

            })


    }

    override fun getLayout(): Int = R.layout.activity_forum_chat_view

    /**
     * Builds the adapter and list, binds the view model, wires the bottom sheet, and registers
     * every view-model observer and click handler. Observers are tied to this activity's
     * lifecycle, so they stop delivering once it is destroyed.
     */
    override fun initBinder() {
        chatAdapter = ChatAdapter(chatViewModel)

        dataBinding.viewModel = chatViewModel
        dataBinding.rvListMessage.apply {
            // In the nested apply, layoutManager resolves to the RecyclerView's property, so the
            // manager assigns itself to the list. stackFromEnd keeps items anchored at the bottom,
            // where the newest messages sit.
            LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
                layoutManager = this
                stackFromEnd = true
                scrollToPosition(chatAdapter!!.itemCount)
            }

            adapter = chatAdapter
        }

        CommonUtils.setupUI(rv_listMessage, this)
        chatViewModel.getChatWallpaper()

        // The sheet's collapse callback is the one place that hides the overlay, the cancel button
        // and the forward row. Every action below that collapses the sheet therefore also clears
        // them.
        behavior = BottomSheetBehavior.from(bottom_sheet)
        behavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bgOverlay.visibility = View.GONE
                    btn_cancel.visibility = View.GONE
                    ll_forward.visibility = View.GONE
                }
            }
        })



        // Each time the view model reports a room, the message loading runs again for that room.
        chatViewModel.setOnMessageListener.observe(this) {
            setUpMessages(it)
        }
        chatViewModel.storyClickEvent.observe(this) {
            StoryActivity.newInstance(
                this@ForumChatViewActivity,
                it.storyUserId!!,
                ArrayList<String>().apply { add(it.storyUserId!!) }
            )
        }
        // Images and videos share one media list. The slider opens at the clicked item's index in
        // it, so both media types can be browsed together.
        chatViewModel.imageClickEvent.observe(this) {
            val mediaLists = ListMessages()
            mediaLists.mediaList = chatViewModel.mediaLists
            val position = mediaLists.mediaList!!.indexOf(it)
            ImageVideoSliderActivity.newInstance(
                this@ForumChatViewActivity,
                mediaLists,
                position
            )
        }
        chatViewModel.documentClickEvent.observe(this) {
            openWebPage(it.url)
        }

        chatViewModel.videoClickEvent.observe(this) {
            val mediaLists = ListMessages()
            mediaLists.mediaList = chatViewModel.mediaLists
            val position = mediaLists.mediaList!!.indexOf(it)
            ImageVideoSliderActivity.newInstance(
                this@ForumChatViewActivity,
                mediaLists,
                position
            )
        }
        // The clicked message is serialized to JSON and passed to the player dialog, which
        // receives text rather than the object.
        chatViewModel.audioClickEvent.observe(this) {

            AudioPlayer.newInstance(Gson().toJson(it))
                .show(
                    this.supportFragmentManager,
                    ""
                )
        }
        chatViewModel.postClickEvent.observe(this, {
            SinglePostActivity.newInstance(this@ForumChatViewActivity, it)
        })


        // The typing events overwrite the member summary in the header with the typing and online
        // texts. The online-user events only show or hide that same view.
        chatViewModel.typingEvent.observe(this) {
            tv_online.text = getString(R.string.typing)
        }
        chatViewModel.notTypingEvent.observe(this) {
            tv_online.text = getString(R.string.online)
        }
        chatViewModel.matchOnlineUsersEvent.observe(this) {
            tv_online.visibility = View.VISIBLE
        }
        chatViewModel.nonMatchOnlineUsersEvent.observe(this) {
            tv_online.visibility = View.GONE
        }
        chatViewModel.onContactClickedEvent.observe(this) {
            ContactInfoActivity.newInstance(this, it)
        }
        chatViewModel.errorMessage.observe(this) {
            Toast.makeText(this, "This audio file cannot be played.", Toast.LENGTH_SHORT).show()
        }
        // The event is a map keyed by "type". For "color", hexColor gets a leading hash, so FF8800
        // becomes #FF8800 for Color.parseColor. For "customImage", imageUrl loads into
        // imageBackground. Any other type reads a bundled asset under wallpapers named by
        // imageName.
        chatViewModel.chatWallpaperEvent.observe(this, {

            when {
                it["type"].equals("color") -> {
                    val color = "#" + it["hexColor"]
                    rv_listMessage.setBackgroundColor(Color.parseColor(color));
                }
                it["type"].equals("customImage") -> {
                    GlideApp.with(this).load(it["imageUrl"])
                        .into(imageBackground)
                }
                else -> {
                    try {
                        // use closes the asset stream even if decoding throws. A missing or
                        // unreadable asset is printed and leaves the background unchanged.
                        rv_listMessage.background =
                            assets.open("wallpapers/${it["imageName"]}").use { stream ->
                                Drawable.createFromStream(stream, null)
                            }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        })

        // Scrolls to the replied-to message by its position in the view model's message list,
        // which must match the adapter's order for the jump to land correctly.
        chatViewModel.onReplyClickEvent.observe(this) {

            val index = chatViewModel.listMessages.indexOf(it)
            rv_listMessage.scrollToPosition(index)


        }
        chatViewModel.onQuestionClickEvent.observe(this, {
            GroupPostActivity.newInstance(this, it.groupPostId)

        })
        chatViewModel.onNonVideoLinkClickEvent.observe(this, {
            val webLink = it.webLink
            // An empty or null link only shows a toast. A link that no installed app can open
            // raises ActivityNotFoundException, which is caught and shows the same toast.
            when {
                webLink.isNullOrEmpty() -> Toast.makeText(this, "Invalid Link !", Toast.LENGTH_LONG)
                    .show()
                else -> {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(webLink))
                    try {
                        startActivity(browserIntent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(this, "Invalid Link !", Toast.LENGTH_LONG).show()
                    }
                }
            }
        })
        chatViewModel.onLongClickEvent.observe(this, {
            chatMessage = it
            // The message's type picks the sheet layout. Sent messages get copy, delete and
            // forward but no reply, and received messages also get reply. Any other type does
            // nothing, so no sheet opens.
            when (chatMessage.type) {
                MessageType.SenderText, MessageType.SenderImage, MessageType.SenderDocument, MessageType.SenderAudio, MessageType.SenderVideo, MessageType.SenderVideoLink, MessageType.SenderNonVideoLink, MessageType.SenderStory, MessageType.SenderPost, MessageType.SenderContact, MessageType.SenderReplyText, MessageType.SenderQuestion -> {
                    bgOverlay.visibility = View.VISIBLE
                    btn_cancel.visibility = View.VISIBLE
                    ll_forward.visibility = View.VISIBLE
                    container_reply.visibility = View.GONE
                    container_copy.visibility = View.VISIBLE
                    container_delete.visibility = View.VISIBLE
                    container_forward.visibility = View.VISIBLE
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                MessageType.ReceiverText, MessageType.ReceiverImage, MessageType.ReceiverDocument, MessageType.ReceiverAudio, MessageType.ReceiverVideo, MessageType.ReceiverVideoLink, MessageType.ReceiverNonVideoLink, MessageType.ReceiverStory, MessageType.ReceiverPost, MessageType.ReceiverContact, MessageType.ReceiverReplyText, MessageType.ReceiverQuestion -> {
                    bgOverlay.visibility = View.VISIBLE
                    btn_cancel.visibility = View.VISIBLE
                    ll_forward.visibility = View.VISIBLE
                    container_copy.visibility = View.VISIBLE
                    container_reply.visibility = View.VISIBLE
                    container_delete.visibility = View.VISIBLE
                    container_forward.visibility = View.VISIBLE
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                else -> {

                }

            }
        })
        // After a send, the reply preview is hidden and the input loses focus, which leaves the
        // reply state ready for the next message.
        chatViewModel.onSendEvent.observe(this, {
            replyContainer.visibility = View.GONE
            et_send.clearFocus()
        })


        // Downloads only when the message has a non-empty documentType, which becomes the file
        // extension. With documentType jpg, the name is RC-<yyyyMMdd-HHmmss>.jpg. Only image and
        // video messages are fetched, from imageUrl or videoUrl. Other types are ignored.
        chatViewModel.onSaveEvent.observe(this, {
            val timeStamp = SimpleDateFormat("yyyyMMdd-HHmmss", Locale.ENGLISH).format(Date())

            if (it.documentType != null && it.documentType!!.isNotEmpty()) {
                val fileName = "RC-$timeStamp.${it.documentType}"
                when (it.type) {
                    MessageType.SenderImage, MessageType.ReceiverImage -> {
                        FileDownloader(this, fileName).execute(it.imageUrl)
                    }
                    MessageType.SenderVideo, MessageType.ReceiverVideo -> {
                        FileDownloader(this, fileName).execute(it.videoUrl)
                    }
                    else -> {}
                }
            }

        })

        // The sheet is collapsed before the reply preview opens, so the overlay and the forward
        // row clear first.
        btn_reply.setOnClickListener {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            setReplyView()
        }
        btnPopCancelReply.setOnClickListener {
            et_send.clearFocus()
            replyContainer.visibility = View.GONE
        }
        // Copies only the message text. A message with no text copies a null text into the clip.
        btn_copy.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("label", chatMessage.text)
            clipboard.setPrimaryClip(clip)
            showToast("Message Copied.")
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        // The forward target list comes back from the share sheet. The message is forwarded by id
        // to every chosen entry, and the sheet collapses only after the user confirms.
        btn_forward.setOnClickListener {
            val shareBottomFragment = ShareBottomFragment.newInstance()
            shareBottomFragment.show(supportFragmentManager, ShareBottomFragment.TAG)
            shareBottomFragment.setOnShareListener(object :
                ShareBottomFragment.OnShareListener {
                override fun onDone(list: ArrayList<IntentShare>) {
                    chatViewModel.forwardMessageTo(
                        chatMessage.id,
                        list
                    )
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }

            })

        }
        // Deletes the long-pressed message from this room and then collapses the sheet.
        btn_delete.setOnClickListener {
            chatViewModel.deleteMessages(chatRoom.chatRoomId, chatMessage)
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        iv_back.setOnClickListener {
            onBackPressed()
        }
        btn_cancel.setOnClickListener {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        // WRITE_EXTERNAL_STORAGE gates the picker. If it is missing, the picker opens from
        // onRequestPermissionsResult once it is granted.
        iv_attachment.setOnClickListener {
            if (!isStoragePermissionGranted()) {
                requestStoragePermission()
            } else {
                openGallery()
            }
        }

        // Press and hold to record: ACTION_DOWN starts and ACTION_UP stops and uploads.
        // ACTION_CANCEL stops and discards the recording. Returning true claims the
        // whole gesture, and view.onTouchEvent still runs so the button keeps its pressed-state
        // feedback.
        iv_record.setOnTouchListener { view, motionEvent ->

            if (areAllRequiredPermissionsAlreadyGranted()) {
                // ACTION_MOVE and other actions fall through and do nothing, so a drag keeps
                // recording until the finger lifts.
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        if (areAllRequiredPermissionsAlreadyGranted()) {
                            startRecording()
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        if (motionEvent.action == MotionEvent.ACTION_CANCEL) {
                            // Zeroing the counter makes stopRecording's length test fail, which is
                            // how a cancelled gesture sends nothing.
                            audioTotalTime = 0
                        }
                        stopRecording()
                    }
                }
            }
            view.onTouchEvent(motionEvent)
            return@setOnTouchListener true

        }

        // The camera screen is started with CHAT_REQUEST_CODE, which onActivityResult matches in
        // its second branch.
        iv_camera.setOnClickListener {
            // The result is handled in onActivityResult.
            CameraActivity.newInstance(this@ForumChatViewActivity, CameraActivity.CHAT_REQUEST_CODE)
        }

        // Current members are passed as pre-selected, so the share sheet marks them as already in
        // the group.
        iv_add_user.setOnClickListener {
            if (chatRoom.groupAdmin == FirebaseAuth.getInstance().currentUser?.uid) {
                val list = chatRoom.users!!.maps.map { it.key }
                ShareBottomFragment.newInstance(true).apply {
                    setPreSelectedUsers(list)
                    setTitle(this@ForumChatViewActivity.resources.getString(R.string.add_user))

                    show(supportFragmentManager, ShareBottomFragment.TAG)

                    setOnShareListener(object :
                        ShareBottomFragment.OnShareListener {
                        override fun onDone(chosen: ArrayList<IntentShare>) {
                            val addList: MutableList<String> = arrayListOf()

                            chosen.forEach {
                                // A user is added only if chosen now, not already a member, and a
                                // contact. Nothing is written when no one qualifies.
                                if (it.isNotPreSelected && it.selected && it.isContact) {
                                    addList.add(it.uid)
                                }
                            }
                            if (addList.isNotEmpty()) {
                                submitMembers(addList)
                            }

                        }
                    })
                }

            }

        }
    }

    /**
     * Adds members by writing each uid under this room's node in GroupPostUserIds, with the
     * current Unix time in seconds as the value. The admin check is repeated here, so a non-admin
     * call writes nothing. The success toast shows as soon as the writes are issued, without
     * waiting for them to finish.
     */
    private fun submitMembers(addList: List<String>) {
        if (chatRoom.groupAdmin != FirebaseAuth.getInstance().currentUser?.uid) {
            return
        }
        val timeStamp = Date().time / 1000
        val dbUsers =
            FirebaseManager.getInstance().getDatabaseFor(FireKey.GroupPostUserIds)
                .child(chatRoom.chatRoomId)

        addList.forEach {
            dbUsers.child(it).setValue(timeStamp)
        }

        Toast.makeText(this, getString(R.string.success), Toast.LENGTH_SHORT).show()
    }


    /**
     * The adapter is put in group-chat mode before messages load, so items are drawn in that mode.
     * The view model is rebound afterwards so the layout picks up any state the load changed.
     */
    private fun setUpMessages(chatRooms: ChatRooms) {
        chatAdapter!!.setChatTypes(AppContract.ChatType.GROUPCHAT)

        chatViewModel.apply {
            getMessages(chatRooms)
        }.also {
            dataBinding.viewModel = chatViewModel
        }
    }

    /**
     * Opens the reply preview for chatMessage. The first when sets which icons are visible by
     * message type. The second picks the preview image. Text types hide the image, contacts show
     * the contact's picture from the repository, and other types keep the image view visible.
     */
    private fun setReplyView() {
        et_send.requestFocus()
        KeyboardHelper.getInstance().showKeyboard(this)
        imgPopContact.visibility = View.GONE
        imgPopOriginalImage.visibility = View.VISIBLE
        tvPopOriginalSender.text = chatMessage.user?.username
        tvPopOriginalMessage.text = chatMessage.text
        // If the message has no text, the video case falls back to "Video Message" as the preview
        // caption.
        when (chatMessage.type) {
            MessageType.ReceiverVideo -> {
                imgPopVideoIcon.visibility = View.VISIBLE
                imgPopOriginalImage.visibility = View.VISIBLE
                tvPopOriginalMessage.text = chatMessage.text ?: "Video Message"
                imgPopOriginalImage.loadImages(chatMessage.imageUrl)
            }
            MessageType.ReceiverText, MessageType.SenderText, MessageType.ReceiverReplyText -> {
                imgPopVideoIcon.visibility = View.GONE
                imgPopOriginalImage.visibility = View.GONE
            }
            MessageType.ReceiverContact -> {
                imgPopVideoIcon.visibility = View.GONE
                imgPopContact.visibility = View.VISIBLE
                imgPopOriginalImage.visibility = View.GONE
                val user = chatViewModel.repository.findUser(chatMessage.contactId)
                imgPopContact.loadImages(user?.userImg)
            }
            else -> {
                imgPopVideoIcon.visibility = View.GONE
                imgPopOriginalImage.visibility = View.VISIBLE
            }
        }

        // Types without a branch here keep whatever image the view last displayed.
        when (chatMessage.type) {

            MessageType.ReceiverImage -> {
                imgPopOriginalImage.loadImages(chatMessage.imageUrl)

            }

            MessageType.ReceiverDocument -> {
                imgPopOriginalImage.setImageResource(R.drawable.ic_document)
            }
            MessageType.ReceiverVideoLink, MessageType.ReceiverNonVideoLink -> {
                imgPopOriginalImage.setImageResource(R.drawable.ic_safari)
            }
            MessageType.ReceiverAudio, MessageType.SenderAudio -> {
                imgPopOriginalImage.setImageResource(R.drawable.ic_song)
            }
            MessageType.ReceiverPost, MessageType.SenderPost -> {
                imgPopOriginalImage.loadImages(chatMessage.post?.medias?.firstOrNull()?.imageUrl)
            }
            MessageType.ReceiverStory -> {
                imgPopOriginalImage.loadImages(chatMessage.story?.imageUrl)
            }
            else -> {}

        }


        replyContainer.visibility = View.VISIBLE

        // The view model keeps the message being replied to, separate from the activity's
        // chatMessage field.
        chatViewModel.replyChatMessage = chatMessage
    }

    /**
     * The result arrives in onRequestPermissionsResult under GALLERY.
     */
    private fun requestStoragePermission() {
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), AppContract.Permission.GALLERY
        )

    }

    private fun isStoragePermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The generic type together with EXTRA_MIME_TYPES lets the picker offer only the listed
     * document and audio types. CATEGORY_OPENABLE limits results to content that can be opened as
     * a stream. The result returns under FILES.
     */
    private fun openGallery() {
        val intent = Intent()
        intent.type = "*/*"
        val mime = arrayOf(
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
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mime)
        startActivityForResult(Intent.createChooser(intent, getString(R.string.tv_select_file)),
            AppContract.RequestCode.FILES)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        // If the permission is denied and the system would no longer show its own prompt on
        // Android 6 and later, a dialog explains why storage is needed. A plain denial that can
        // still be asked again shows nothing.
        when (requestCode) {
            AppContract.Permission.GALLERY -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery()
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale(
                        permissions[0]
                    )
                ) {
                    showPermissionRequestDialog(R.string.permission_rationale_storage)
                }
            }
        }
    }

    /**
     * All three permissions must already be granted. If any is missing, all three are requested
     * under code REQUEST_AUDIO and false is returned. onRequestPermissionsResult handles only
     * GALLERY, so after granting, the user has to press record again.
     */
    private fun areAllRequiredPermissionsAlreadyGranted(): Boolean {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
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
     * Only successful results are handled. A cancelled picker or camera returns here with a non-OK
     * code and is dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        if (requestCode == AppContract.RequestCode.FILES) {
            val mimeType: String
            // For content URIs the resolver reports the type. Otherwise the type comes from the
            // extension. For example, a path ending in report.PDF gives "PDF", which is lowercased
            // to "pdf" and maps to application/pdf. An unknown extension maps to null, and
            // toString turns that into "null", which matches none of the checks below, so nothing
            // is sent.
            if (data!!.data?.scheme == ContentResolver.SCHEME_CONTENT) {
                mimeType = contentResolver.getType(data.data!!).toString()
            } else {
                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(
                    data.data.toString()
                )
                mimeType = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(fileExtension.toLowerCase(Locale.ROOT)).toString()
            }
            // Every type that the picker offers is sent as a document.
            if (mimeType.contains("application") || mimeType.startsWith("audio") || mimeType == "text/plain") {
                // The same message object is added to the adapter and then filled in, so the
                // adapter holds the instance being uploaded.
                val chatMessage = ChatMessage(repository = ForumChatRepository())
                val file = Helper.getInstance().getFileName(this, data.data!!)

                chatAdapter?.addChatMessage(chatMessage)
                // Splits the file name at its last dot. notes.txt gives documentType txt and text
                // notes. A name with no dot gives the whole name for both, because lastIndexOf
                // returns -1 and substring starts at 0.
                chatMessage.documentType = file.substring(file.lastIndexOf(".") + 1)
                chatMessage.senderId = SessionRepository.uid
                chatMessage.text = file.substringBeforeLast(".")
                chatMessage.type = MessageType.SenderDocument
                chatViewModel.uploadDocuments(chatRoom.chatRoomId, chatMessage, data.data)
            }
        } else if (requestCode == CameraActivity.CHAT_REQUEST_CODE) {
            // The camera screen returns a single path, so each send carries one file.
            val mediaPath = data!!.getStringExtra("media_path")
            if (mediaPath != null) {
                // mediaFiles and videoThumbs are kept the same length. A null thumbnail is
                // added when none can be made, so each path still lines up with its thumbnail by
                // index.
                val mediaFiles = arrayListOf<File>()
                val videoThumbs = arrayListOf<Uri?>()
                val videoFile = File(mediaPath)
                mediaFiles.add(videoFile)
                // A MINI_KIND video thumbnail is made from the file path. The result is null when
                // the file cannot be read as video.
                val thumb: Bitmap? = ThumbnailUtils.createVideoThumbnail(
                    videoFile.getPath(),
                    MediaStore.Images.Thumbnails.MINI_KIND
                )
                if (thumb != null) {
                    videoThumbs.add(CommonUtils.getImageUri(this, thumb))
                } else {
                    videoThumbs.add(null)
                }
                val videoPathName = File(mediaPath).name + "\r\n"
                chatViewModel.sendImageVideo(
                    this,
                    mediaFiles,
                    videoThumbs
                )
            }
        }
    }


    /**
     * Shows the elapsed-time text and starts a one-second tick. It then opens a MediaRecorder
     * writing AAC in an MPEG-4 container to a timestamped m4a file in the recording folder.
     */
    private fun startRecording() {
        chatViewModel.hideShowAudioText.set(true)
        // One Timer thread is created on first use and reused across recordings. Its formatter is
        // set to UTC once, so a local zone offset cannot shift the minutes shown.
        if (audioTimer == null) {
            audioTimer = Timer()
            timeFormatter.timeZone = TimeZone.getTimeZone("UTC")
        }

        // The tick runs on the Timer thread and posts to the main thread. It shows the current
        // count first and then increments it, so the first tick displays 0:00.
        timerTask = object : TimerTask() {
            override fun run() {
                handler.post {
                    chatViewModel.audioText.set(timeFormatter.format(Date(audioTotalTime * 1000L)))
                    ++audioTotalTime
                }
            }
        }

        // The count is reset before scheduling. With a zero delay, the first tick runs almost at
        // once.
        audioTotalTime = 0
        audioTimer!!.schedule(timerTask, 0, 1000)

        // If the folder cannot be created, no recorder is made. The timer still runs, and
        // stopRecording later finds a null recorder and uploads nothing.
        if (com.welnero.welnero.chatModules.utils.Helper.helperInstance.createRecordingFolder()) {
            myAudioRecorder = MediaRecorder()
            currentTimeStamp = CommonUtils.timeStamp.toString()
            currentOutFile =
                com.welnero.welnero.chatModules.utils.Helper.RECORDING_PATH + "/recording_" + currentTimeStamp + ".m4a"

            // MediaRecorder needs this order: audio source, then output format, then encoder and
            // output file, before prepare and start.
            myAudioRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
            myAudioRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            myAudioRecorder!!.setAudioEncodingBitRate(2)
            myAudioRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            myAudioRecorder!!.setOutputFile(currentOutFile)
            // If prepare or start fails, the error is printed and the recorder released. The
            // timer keeps running and the UI still shows the recording text.
            try {
                myAudioRecorder!!.prepare()
                myAudioRecorder!!.start()
            } catch (e: Exception) {
                e.printStackTrace()
                myAudioRecorder!!.release()
                myAudioRecorder = null
            }
        }
    }

    /**
     * Uploads only when audioTotalTime > 1. The first tick fires at once and moves the
     * counter to 1, so this needs at least a second tick, about one second of holding. Shorter
     * presses send nothing. The timer task is cancelled in every case, but the Timer itself is
     * kept for the next recording.
     */
    private fun stopRecording() {
        chatViewModel.hideShowAudioText.set(false)
        // The field is cleared before stopping, so a repeated up or cancel event finds null and
        // does nothing to the same recorder.
        val recorder = myAudioRecorder
        myAudioRecorder = null
        if (audioTotalTime > 1 && recorder != null) {
            recorder.stop()
            recorder.release()
            chatViewModel.uploadAudio(chatRoom.chatRoomId, File(currentOutFile))
        } else if (recorder != null) {
            // MediaRecorder.stop throws RuntimeException when too little data was captured. That
            // case is likely on this short-press path, so it is caught and the recorder is still
            // released.
            try {
                recorder.stop()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
            recorder.release()
        }

        timerTask!!.cancel()
    }

    /**
     * If no installed app handles the URL, the call does nothing and gives no message to the user.
     */
    private fun openWebPage(url: String) {
        val webpage = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * The adapter's media player is released whenever the screen is no longer visible, so audio
     * does not keep playing in the background.
     */
    override fun onStop() {

        chatAdapter!!.releaseMediaPlayer()
        super.onStop()
    }

    /**
     * Marks the user as present in this room while the screen is in the foreground. onPause
     * reverses it, so the mark spans exactly the resumed period.
     */
    override fun onResume() {
        super.onResume()
        chatRoomId?.let { chatViewModel.setInChatRoom(it) }

    }


    override fun onPause() {
        super.onPause()
        chatRoomId?.let { chatViewModel.unsetInChatRoom(it) }
    }

    /**
     * Cancelling the Timer ends its background thread. Without this, the reused timer would
     * outlive the activity.
     */
    override fun onDestroy() {
        audioTimer?.cancel()
        super.onDestroy()
    }

    companion object {
        const val CHAT_ROOM_ID = "chatRoomId"

        @JvmStatic
        fun newInstance(activity: Context, chatRoomID: String) {
            val intent = Intent(activity, ForumChatViewActivity::class.java)
            intent.putExtra(CHAT_ROOM_ID, chatRoomID)
            activity.startActivity(intent)

        }

    }

}
