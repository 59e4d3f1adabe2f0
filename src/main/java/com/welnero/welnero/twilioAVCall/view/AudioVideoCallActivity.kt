/*
 * Runs one-to-one Twilio audio and video calls whose signalling lives in Firebase under
 * calls/<receiverId>. The call model, room and elapsed time sit in TwilioAVRoom, which outlives
 * this activity, so a new instance can re-attach to a running room. An outgoing call fetches a
 * token over the REST API, rings the receiver by writing the calls node, and connects. An incoming
 * call connects once accepted by button or broadcast. Room and participant listeners move video
 * between the primary and thumbnail views and start the timer. Hanging up removes the calls node,
 * whose removal leads to cancelCall, and finishAVCall then tears everything down.
 */
package com.welnero.welnero.twilioAVCall.view

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.app.eulogy.data.rest.IApiService
import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.welnero.welnero.R
import com.welnero.welnero.chatModules.repository.Repository
import com.welnero.welnero.custom.BaseActivity
import com.welnero.welnero.helpers.FireKey
import com.welnero.welnero.helpers.managers.FirebaseManager
import com.welnero.welnero.twilioAVCall.CallsActionsButtonReceiver
import com.welnero.welnero.twilioAVCall.constant.Constants
import com.welnero.welnero.twilioAVCall.helper.CountUpTimer
import com.welnero.welnero.twilioAVCall.helper.TwilioAVRoom
import com.welnero.welnero.twilioAVCall.model.AccessTokenModel
import com.welnero.welnero.twilioAVCall.model.UserCallModel
import com.twilio.video.AudioTrack
import com.twilio.video.CameraCapturer
import com.twilio.video.ConnectOptions
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalParticipant
import com.twilio.video.LocalVideoTrack
import com.twilio.video.Participant
import com.twilio.video.Room
import com.twilio.video.RoomState
import com.twilio.video.TwilioException
import com.twilio.video.Video
import com.twilio.video.VideoRenderer
import com.twilio.video.VideoTrack
import com.twilio.video.VideoView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import org.koin.android.ext.android.inject

/**
 * Call state that must survive this instance (model, room, elapsed time, notification manager)
 * lives in TwilioAVRoom and Constants; the fields below belong to this screen and each new
 * instance rebuilds them.
 */
class AudioVideoCallActivity : BaseActivity() {

    companion object {

        private val TAG = AudioVideoCallActivity::class.java.simpleName

        /**
         * Names the notification channel that createChannel registers and that the API 26+
         * builders in notifyUserAboutCall post to.
         */
        const val CHANNEL_ID = "com.welnero.WelneRo.CHANNEL_ID"
        const val CHANNEL_NAME = "AV Call Notification"
        const val CHANNEL_DESCRIPTION = "notification_channel_description"

        // The audio state saved before the call and the focus request belong to the call, so a
        // new instance that re-attaches to it restores them when the call ends.
        private var audioMode = 0
        private var isMicrophoneMute = false
        private var audioFocusRequest: AudioFocusRequest? = null


        /**
         * data must be JSON for a UserCallModel. It is parsed here only to choose launch flags,
         * and travels on unchanged as the extra_data string that onCreate parses again when
         * TwilioAVRoom holds no call. For incoming calls, FLAG_ACTIVITY_NEW_TASK lets a
         * non-Activity context start the screen. FLAG_ACTIVITY_CLEAR_TOP clears any activities
         * above an existing instance in the task.
         */
        fun start(context: Context?, data: String?) {
            val intent = Intent()
            intent.setClass(context!!, AudioVideoCallActivity::class.java)
            intent.putExtra("extra_data", data)
            val callModel = Gson().fromJson(data, UserCallModel::class.java)
            if (callModel.callDirection == CallDirection.INCOMING) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Values compared with UserCallModel.callDirection; notifyUserAboutCall also checks for
     * INCOMING when deciding whether to offer an Accept action.
     */
    object CallDirection {
        const val INCOMING = 1
        const val OUTGOING = 2
    }

    /**
     * Shows the call phase text and, once the timer runs, the elapsed time written by
     * CountUpTimer.onTick.
     */
    private lateinit var callStatus: TextView

    private lateinit var participantName: TextView

    private lateinit var actionConnect: FloatingActionButton
    private lateinit var actionDisconnect: FloatingActionButton
    private lateinit var actionSwitchCamera: FloatingActionButton
    private lateinit var actionToggleCamera: FloatingActionButton
    private lateinit var actionToggleSpeaker: FloatingActionButton
    private lateinit var actionToggleMicrophone: FloatingActionButton

    private lateinit var participantImage: ImageView

    private lateinit var callActionsLayout: LinearLayout

    /**
     * Assigned only for video calls in createAudioAndVideoTracks; onResume, the mirror updates and
     * the switch-camera action read it, so they assume a video call.
     */
    private lateinit var cameraCaptureCompat: CameraCaptureCompat
    /**
     * Released and nulled by finishAVCall. localVideoTrack is also released in onPause and
     * re-created in onResume, so null can mean paused, audio-only or ended.
     */
    internal var localAudioTrack: LocalAudioTrack? = null
    internal var localVideoTrack: LocalVideoTrack? = null
    /**
     * Taken from the connected room and cleared on disconnect; onPause and onResume use it to
     * unpublish and republish the camera track.
     */
    private var localParticipant: LocalParticipant? = null
    /**
     * Identity of the one remote participant on screen; removeParticipant ignores everyone else.
     */
    private var participantIdentity: String? = null

    private lateinit var thumbnailVideoView: VideoView
    private lateinit var primaryVideoView: VideoView
    /**
     * Whichever of primaryVideoView and thumbnailVideoView currently renders the local camera, so
     * onResume can attach a re-created track to the same view.
     */
    private var localVideoView: VideoRenderer? = null


    /**
     * Non-null while the elapsed-time display runs. onParticipantConnected and the start-node
     * listener both check it, so only one timer is started.
     */
    private var callTimeTimer: CountUpTimer? = null

    /**
     * Plays the ringback tone for outgoing calls or the default ringtone for incoming ones;
     * released when the other side joins, when the call is answered or when it ends.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Child of calls/<receiverId> that holds the call start time in epoch seconds;
     * listenCallStartTimeNode starts the timer when it appears.
     */
    private val startKey = "start"

    private val apiService: IApiService by inject()
    internal lateinit var audioManager: AudioManager

    /**
     * Holds the token requests made by retrieveAccessToken and ringReceiver.
     */
    private var compositeDisposable = CompositeDisposable()
    private var videoChatReceiver: VideoChatReceiver? = null
    /**
     * The Firebase references and listeners are kept so that onDestroy can detach exactly the
     * listeners this instance added.
     */
    private var startRef: DatabaseReference? = null
    private var startListener: ValueEventListener? = null
    private var callNodeRef: DatabaseReference? = null
    private var callNodeListener: ChildEventListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These flags let an incoming call appear over the lock screen, wake the display and keep
        // it on for the whole call.
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)

        setContentView(R.layout.activity_audio_video)

        callStatus = findViewById(R.id.call_status)!!
        actionConnect = findViewById(R.id.action_connect)!!
        participantName = findViewById(R.id.participant_name)!!
        actionDisconnect = findViewById(R.id.action_disconnect)!!
        participantImage = findViewById(R.id.participant_image)!!
        primaryVideoView = findViewById(R.id.primary_video_view)!!
        callActionsLayout = findViewById(R.id.call_actions_layout)!!
        actionSwitchCamera = findViewById(R.id.action_switch_camera)!!
        actionToggleCamera = findViewById(R.id.action_toggle_camera)!!
        thumbnailVideoView = findViewById(R.id.thumbnail_video_view)!!
        actionToggleSpeaker = findViewById(R.id.action_toggle_speaker)!!
        actionToggleMicrophone = findViewById(R.id.action_toggle_microphone)!!

        // A model already in TwilioAVRoom means a call is in progress. It takes precedence over
        // the intent extra, and the ongoing-call notification (id 1000, posted by
        // notifyUserAboutCall) is dismissed. Otherwise the model comes from the launch intent.
        if (TwilioAVRoom.userCallModel != null) {
            TwilioAVRoom.notificationManager?.cancel(1000)
        } else {
            TwilioAVRoom.userCallModel = Gson().fromJson(
                intent?.getStringExtra("extra_data"),
                UserCallModel::class.java
            )
        }

        // With no model, as when the extra is missing, there is no call to show.
        if (TwilioAVRoom.userCallModel == null) {
            finish()
            return
        }

        // Must run after the model is settled, because every UI branch reads it.
        prepareUI()

        volumeControlStream = AudioManager.STREAM_RING
        volumeControlStream = AudioManager.STREAM_VOICE_CALL

        // Assigned before anything that reaches configureAudio or setSpeakerState, both of which
        // read it.
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager


        // The flag is set in onResume and cleared only by finishAVCall, so true here means an
        // earlier instance still holds a live call. The existing room is reused instead of
        // connecting again. If someone has already joined, the timer resumes from the stored
        // elapsed time.
        if (Constants.IS_AV_CALL_VIEW_ALREADY_IN_FOREGROUND) {
            callStatus.text = "Connecting..."
            createAudioAndVideoTracks()
            val room = TwilioAVRoom.avCallRoom
            roomConnectionSuccess(room)
            val participantsSize = room?.participants?.size ?: 0
            if (participantsSize > 0) {
                startTimer(TwilioAVRoom.callingTimeMs)
            }
        } else {
            // An outgoing call asks for permissions and sets up only once they are granted. An
            // incoming call goes ahead only if camera and microphone are both already granted;
            // otherwise it creates no tracks and plays no ringtone. initiateCallSetup does nothing
            // further for incoming calls.
            when {
                TwilioAVRoom.userCallModel?.isOutGoing == true -> {
                    requestPermissions(object : OnPermissionGranted {
                        override fun granted() {
                            createAudioAndVideoTracks()
                            playSound()
                            initiateCallSetup()
                        }
                    })
                }

                checkPermissions() -> {
                    createAudioAndVideoTracks()
                    playSound()
                    initiateCallSetup()
                }
            }
        }

        // Audio calls start with the camera button in its off state and switch-camera hidden;
        // localVideoTrack is null for them, so only the buttons change.
        if (TwilioAVRoom.userCallModel?.isVideoCall == false) {
            switchAudioOrVideoCall(false)
        }

        setSpeakerState()
        // Video calls default to the loudspeaker and audio calls to the earpiece; with no model
        // the speaker is turned off.
        audioManager.isSpeakerphoneOn = TwilioAVRoom.userCallModel?.isVideoCall ?: false

        // Both listeners watch calls/<receiverId>: removal of the node ends the call here, and a
        // start value starts the timer.
        listenCallNodeFromServer()
        listenCallStartTimeNode()
    }

    private fun prepareUI() {
        // Exactly one of the four branches matches, since each flag is tested only as true or not
        // true.
        when {
            TwilioAVRoom.userCallModel?.isOutGoing == true && TwilioAVRoom.userCallModel?.isVideoCall == true -> {
                prepareOutgoingVideoCallUI()
            }
            TwilioAVRoom.userCallModel?.isOutGoing == true && TwilioAVRoom.userCallModel?.isVideoCall != true -> {
                prepareOutgoingAudioCallUI()
            }
            TwilioAVRoom.userCallModel?.isOutGoing != true && TwilioAVRoom.userCallModel?.isVideoCall == true -> {
                prepareIncomingVideoCallUI()
            }
            TwilioAVRoom.userCallModel?.isOutGoing != true && TwilioAVRoom.userCallModel?.isVideoCall != true -> {
                prepareIncomingAudioCallUI()
            }
        }

        // An incoming call re-attached to a room that already has a remote participant has been
        // answered, so the answer button stays hidden.
        if (TwilioAVRoom.userCallModel?.isOutGoing == true) {
            callStatus.text = "Connecting..."
        } else {
            TwilioAVRoom.avCallRoom?.let {
                if (it.participants.size > 0) {
                    actionConnect.visibility = View.GONE
                }
            }
        }
        participantName.text = TwilioAVRoom.userCallModel?.displayName
        TwilioAVRoom.userCallModel?.let {
            // The avatar is loaded only for a non-null, non-empty image reference; otherwise
            // participantImage is left as it is.
            if (TwilioAVRoom.userCallModel?.displayImg != null && TwilioAVRoom.userCallModel?.displayImg?.isNotEmpty()!!) {
                Glide.with(this)
                    .load(TwilioAVRoom.userCallModel!!.displayImg)
                    .into(participantImage)
            }
        }

        // Set the click listeners of the call buttons
        actionConnect.setOnClickListener(clickListener)
        actionDisconnect.setOnClickListener(clickListener)
        actionSwitchCamera.setOnClickListener(clickListener)
        actionToggleCamera.setOnClickListener(clickListener)
        actionToggleSpeaker.setOnClickListener(clickListener)
        actionToggleMicrophone.setOnClickListener(clickListener)
    }

    /**
     * The primary view shows the local preview only when both permissions are granted; otherwise
     * the avatar takes its place.
     */
    private fun prepareOutgoingVideoCallUI() {
        actionSwitchCamera.show()
        actionToggleCamera.show()
        actionConnect.visibility = View.GONE
        callActionsLayout.visibility = View.VISIBLE
        if (checkPermissions()) {
            participantImage.visibility = View.GONE
            primaryVideoView.visibility = View.VISIBLE
        } else {
            primaryVideoView.visibility = View.GONE
            participantImage.visibility = View.VISIBLE
        }
    }

    private fun prepareOutgoingAudioCallUI() {
        actionSwitchCamera.hide()
        actionToggleCamera.hide()
        actionConnect.visibility = View.GONE
        primaryVideoView.visibility = View.GONE
        participantImage.visibility = View.VISIBLE
        callActionsLayout.visibility = View.VISIBLE
    }

    /**
     * Until the call is accepted, only the answer button is offered and the call action row stays
     * hidden.
     */
    internal fun prepareIncomingVideoCallUI() {
        actionSwitchCamera.show()
        actionToggleCamera.show()
        actionConnect.visibility = View.VISIBLE
        callActionsLayout.visibility = View.GONE
        callStatus.text = "Incoming video call"
        if (checkPermissions()) {
            participantImage.visibility = View.GONE
            primaryVideoView.visibility = View.VISIBLE
        } else {
            primaryVideoView.visibility = View.GONE
            participantImage.visibility = View.VISIBLE
        }
    }

    private fun prepareIncomingAudioCallUI() {
        actionSwitchCamera.hide()
        actionToggleCamera.hide()
        actionConnect.visibility = View.VISIBLE
        primaryVideoView.visibility = View.GONE
        callActionsLayout.visibility = View.GONE
        participantImage.visibility = View.VISIBLE
        callStatus.text = "Incoming voice call"
    }

    /**
     * Forwards an "action" extra on the launch intent to VideoChatReceiver as a broadcast. The
     * extra is then removed so a later onResume does not repeat it. onResume registers the
     * receiver before calling this, which is what lets the broadcast be caught.
     */
    private fun sendBroadcastForActions() {
        intent?.let {
            if (it.hasExtra("action")) {
                val action = it.extras!!.getString("action")
                val intent = Intent("refresh_data_audio_video_intent")
                intent.putExtra("action", action)
                sendBroadcast(intent)
                it.removeExtra("action")
            }
        }
    }

    /**
     * Only outgoing calls act here, by requesting a token; an incoming call waits for
     * responseCall. Any exception thrown while starting the request ends the call.
     */
    private fun initiateCallSetup() {
        try {
            if (TwilioAVRoom.userCallModel?.isOutGoing == true) {
                callStatus.text = "Contacting..."
                this.retrieveAccessToken(TwilioAVRoom.userCallModel!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            finishAVCall()
        }
    }

    /**
     * The first MediaPlayer is set to the ring stream and plays the device ringtone for incoming
     * calls. Outgoing calls release it and use a looping ringback created from a raw resource. On
     * an IOException the player is released and nothing plays.
     */
    private fun playSound() {
        mediaPlayer = MediaPlayer()
        mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_RING)
        try {
            if (TwilioAVRoom.userCallModel?.isOutGoing == true) {
                mediaPlayer!!.release()
                mediaPlayer = MediaPlayer.create(this, R.raw.ringback_tone)
                mediaPlayer?.isLooping = true
            } else {
                mediaPlayer!!.setDataSource(
                    applicationContext,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                )
                mediaPlayer!!.prepare()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            mediaPlayer!!.release()
            return
        }

        mediaPlayer?.start()
    }

    override fun onResume() {
        super.onResume()

        // One receiver instance is reused across resumes; each registration here is paired with
        // the unregister in onPause.
        if (videoChatReceiver == null) {
            videoChatReceiver = VideoChatReceiver()
        }

        val intentFilter = IntentFilter()
        intentFilter.addAction("refresh_data_audio_video_intent")
        // ContextCompat.registerReceiver needs androidx.core 1.9; the platform call below does the
        // same, and takes the not-exported flag from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            registerReceiver(videoChatReceiver!!, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        else
            registerReceiver(videoChatReceiver!!, intentFilter)

        // Marks a live call screen; onCreate of a later instance reads it to re-attach instead of
        // starting a new call.
        Constants.IS_AV_CALL_VIEW_ALREADY_IN_FOREGROUND = true

        // Re-creates the camera track that onPause released, only for a video call with
        // permissions. The track is attached to the view recorded in localVideoView and
        // republished if already connected.
        if (localVideoTrack == null) {
            if (TwilioAVRoom.userCallModel?.isVideoCall == true && checkPermissions()) {
                localVideoTrack = LocalVideoTrack.create(
                    this,
                    true,
                    cameraCaptureCompat.videoCapturer
                )
                localVideoTrack!!.addRenderer(localVideoView!!)
                if (localParticipant != null)
                    localParticipant!!.addVideoTrack(localVideoTrack!!)
            }
        }

        // Back in the foreground, the ongoing-call notification posted in onStop is no longer
        // needed.
        if (TwilioAVRoom.notificationManager != null)
            TwilioAVRoom.notificationManager!!.cancel(1000)

        // Runs after the receiver is registered so the forwarded action reaches it.
        sendBroadcastForActions()
    }

    override fun onPause() {
        /*
         * Release the local video track before going in the background. This ensures that the
         * camera can be used by other applications while this app is in the background.
         */

        try {
            // Paired with the registration in onResume; any exception here or in the track cleanup
            // is caught and printed.
            if (videoChatReceiver != null) {
                unregisterReceiver(videoChatReceiver)
            }

            if (localVideoTrack != null) {
                /*
                 * If this local video track is being shared in a Room, remove from local
                 * participant before releasing the video track. Participants will be notified that
                 * the track has been removed.
                 */
                if (localParticipant != null) {
                    localParticipant!!.removeVideoTrack(localVideoTrack!!)
                }

                localVideoTrack!!.release()
                localVideoTrack = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        super.onPause()
    }

    /**
     * While a call is held, leaving the screen posts the ongoing-call notification so the user can
     * return. finishAVCall clears userCallModel before finish, so an ended call posts none.
     */
    override fun onStop() {
        if (TwilioAVRoom.userCallModel != null) {
            notifyUserAboutCall()
        }
        super.onStop()
    }

    /**
     * Requires both camera and microphone even for audio calls, whereas requestPermissions asks
     * for the camera only on video calls.
     */
    private fun checkPermissions(): Boolean {
        val cameraPermissionReady = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        val micPermissionReady = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED

        return cameraPermissionReady && micPermissionReady
    }

    /**
     * Dexter asks for the microphone, plus the camera on video calls. The callback runs only if
     * every requested permission is granted; any denial ends the call. A rationale request just
     * continues the prompt without showing anything.
     */
    internal fun requestPermissions(callback: OnPermissionGranted) {
        val permissions = ArrayList<String>()
        permissions.add(Manifest.permission.RECORD_AUDIO)
        if (TwilioAVRoom.userCallModel?.isVideoCall == true) {
            permissions.add(Manifest.permission.CAMERA)
        }

        Dexter.withContext(this)
            .withPermissions(permissions)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    if (report?.areAllPermissionsGranted() == true) {
                        callback.granted()
                    } else {
                        finishAVCall()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    token?.continuePermissionRequest()
                }

            })
            .check()
    }


    /**
     * Always creates an enabled audio track. For video calls it also creates a front-camera track,
     * previewed mirrored in the primary view until remote video arrives; localVideoView records
     * that view for onResume.
     */
    internal fun createAudioAndVideoTracks() {
        localAudioTrack = LocalAudioTrack.create(this, true)

        // Share your camera
        if (TwilioAVRoom.userCallModel?.isVideoCall == true) {
            cameraCaptureCompat =
                CameraCaptureCompat(this, CameraCapturer.CameraSource.FRONT_CAMERA)
            localVideoTrack = LocalVideoTrack.create(
                this,
                true,
                cameraCaptureCompat.videoCapturer
            )
            primaryVideoView.setMirror(true)
            localVideoTrack!!.addRenderer(primaryVideoView)
            localVideoView = primaryVideoView
        }
    }

    /*
     * Called when participant joins the room
     */
    private fun addParticipant(participant: Participant) {

        /*
         * This app only displays video for one additional participant per Room
         */
        if (thumbnailVideoView.visibility == View.VISIBLE) {
            return
        }
        // The identity recorded here is the only one removeParticipant will act on.
        participantIdentity = participant.identity

        /*
         * Add participant renderer
         */
        if (participant.videoTracks.size > 0) {
            // Only the first video track present now is attached; tracks published later arrive
            // through participantListener.
            addParticipantVideo(participant.videoTracks[0])
        }

        /*
         * Start listening for participant events
         */
        participant.setListener(participantListener())
    }

    /**
     * The local preview moves to the thumbnail first so the primary view is free for the remote
     * video, which is shown unmirrored.
     */
    private fun addParticipantVideo(videoTrack: VideoTrack) {
        moveLocalVideoToThumbnailView()
        primaryVideoView.setMirror(false)
        videoTrack.addRenderer(primaryVideoView)
    }

    /**
     * Acts only while the thumbnail is hidden, so later remote tracks do not move the local
     * preview again. The thumbnail becomes visible only when callType is video, compared ignoring
     * case. In an audio call localVideoTrack is null, and the resulting exception is caught and
     * printed.
     */
    private fun moveLocalVideoToThumbnailView() {
        try {
            if (thumbnailVideoView.visibility == View.GONE) {
                if (TwilioAVRoom.userCallModel!!.callType.equals("video", ignoreCase = true)) {
                    thumbnailVideoView.visibility = View.VISIBLE
                }
                localVideoTrack!!.removeRenderer(primaryVideoView)
                localVideoTrack!!.addRenderer(thumbnailVideoView)
                localVideoView = thumbnailVideoView
                // Mirrors the thumbnail only for the front camera, matching what the user sees of
                // themselves.
                thumbnailVideoView.setMirror(cameraCaptureCompat.cameraSource === CameraCapturer.CameraSource.FRONT_CAMERA)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * For the participant on screen, the remote renderer is detached and the local preview returns
     * to the primary view; any other participant is ignored.
     */
    private fun removeParticipant(participant: Participant) {
        try {
            if (participant.identity != participantIdentity) {
                return
            }

            /*
             * Remove participant renderer
             */
            if (participant.videoTracks.size > 0) {
                removeParticipantVideo(participant.videoTracks[0])
            }

            moveLocalVideoToPrimaryView()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun removeParticipantVideo(videoTrack: VideoTrack) {
        videoTrack.removeRenderer(primaryVideoView)
    }

    /**
     * Reverse of moveLocalVideoToThumbnailView, guarded by the thumbnail being visible. The mirror
     * is set from the current camera, since switch-camera may have changed it while the preview
     * sat in the thumbnail.
     */
    private fun moveLocalVideoToPrimaryView() {
        try {
            if (thumbnailVideoView.visibility == View.VISIBLE) {
                localVideoTrack!!.removeRenderer(thumbnailVideoView)
                thumbnailVideoView.visibility = View.GONE
                localVideoTrack!!.addRenderer(primaryVideoView)
                localVideoView = primaryVideoView
                primaryVideoView.setMirror(cameraCaptureCompat.cameraSource === CameraCapturer.CameraSource.FRONT_CAMERA)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun roomListener(): Room.Listener {
        return object : Room.Listener {
            override fun onConnected(room: Room) {
                roomConnectionSuccess(room)
            }

            /**
             * A failed connect closes the call; finishAVCall restores the saved audio state.
             */
            override fun onConnectFailure(room: Room, e: TwilioException) {
                finishAVCall()
            }

            /**
             * Clearing the shared room first makes finishAVCall skip its own disconnect, and keeps
             * a later instance from re-attaching to a dead room.
             */
            override fun onDisconnected(room: Room, e: TwilioException?) {
                localParticipant = null
                TwilioAVRoom.avCallRoom = null
                finishAVCall()
            }

            /**
             * The other side joined: the tone stops and their video is shown. The timer starts
             * unless the start-node listener already started it. The start time is written so the
             * start-node listener sees it too.
             */
            override fun onParticipantConnected(room: Room, participant: Participant) {
                mediaPlayer?.release()
                addParticipant(participant)
                if (callTimeTimer == null) {
                    startTimer(TwilioAVRoom.callingTimeMs)
                }
                saveCallStartTime()
            }

            /**
             * Calls are one-to-one, so any remote departure ends the call; removeParticipant only
             * detaches video if it was the participant on screen.
             */
            override fun onParticipantDisconnected(room: Room, participant: Participant) {
                removeParticipant(participant)
                finishAVCall()
            }

            override fun onRecordingStarted(room: Room) {
            }

            override fun onRecordingStopped(room: Room) {
            }
        }
    }

    /**
     * Takes the local participant from the room and shows at most the first remote participant
     * already present, since the loop breaks after one. A null room throws; the exception is
     * caught, leaving localParticipant unchanged.
     */
    private fun roomConnectionSuccess(room: Room?) {
        try {
            localParticipant = room!!.localParticipant
            title = room.name
            for (participant in room.participants) {
                addParticipant(participant)
                break
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * CountUpTimer counts up from durationMs, so a re-attached instance continues from the shared
     * elapsed value. onTick writes the formatted time over the status text, and onTickInSecond
     * copies its count into TwilioAVRoom.callingTimeMs for re-attachment and the call log.
     */
    private fun startTimer(durationMs: Long) {
        callTimeTimer = object : CountUpTimer(durationMs) {
            override fun onTick(time: String) {
                callStatus.text = time
            }

            override fun onTickInSecond(millSec: Int) {
                TwilioAVRoom.callingTimeMs = millSec.toLong()
            }

            override fun onFinishTick() {
            }
        }
        callTimeTimer!!.start()
    }

    private fun participantListener(): Participant.Listener {
        return object : Participant.Listener {
            override fun onAudioTrackAdded(participant: Participant, audioTrack: AudioTrack) {
            }

            override fun onAudioTrackRemoved(participant: Participant, audioTrack: AudioTrack) {}

            /**
             * Remote video published after joining is routed to the primary view through
             * addParticipantVideo.
             */
            override fun onVideoTrackAdded(participant: Participant, videoTrack: VideoTrack) {
                addParticipantVideo(videoTrack)
            }

            override fun onVideoTrackRemoved(participant: Participant, videoTrack: VideoTrack) {
                removeParticipantVideo(videoTrack)
            }

            override fun onAudioTrackEnabled(participant: Participant, audioTrack: AudioTrack) {}

            override fun onAudioTrackDisabled(participant: Participant, audioTrack: AudioTrack) {

            }

            override fun onVideoTrackEnabled(participant: Participant, videoTrack: VideoTrack) {

            }

            override fun onVideoTrackDisabled(participant: Participant, videoTrack: VideoTrack) {

            }
        }
    }

    /**
     * enable must be non-null. It enables or disables the camera track without unpublishing it.
     * The camera button icon and switch-camera visibility are updated to match even when there is
     * no track.
     */
    internal fun switchAudioOrVideoCall(enable: Boolean?) {
        if (localVideoTrack != null) {
            localVideoTrack!!.enable(enable!!)
        }
        var icon: Int
        if (enable!!) {
            icon = R.drawable.ic_videocam
            actionSwitchCamera.show()
        } else {
            icon = R.drawable.ic_videocam_off
            actionSwitchCamera.hide()
        }
        actionToggleCamera.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                icon
            )
        )
    }


    /**
     * true saves the audio mode and microphone mute, then takes transient focus in communication
     * mode; false restores them and gives up that focus. If false runs before any call saved
     * them, audioMode and isMicrophoneMute still hold 0 and false, so the mode becomes MODE_NORMAL
     * and the microphone is unmuted.
     */
    private fun configureAudio(enable: Boolean) {
        if (enable) {
            // Saved before any change so the false branch can restore it.
            audioMode = audioManager.mode
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val playbackAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
                val focusRequest =
                    AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                        .setAudioAttributes(playbackAttributes)
                        .setAcceptsDelayedFocusGain(true)
                        .setOnAudioFocusChangeListener { }
                        .build()
                audioManager.requestAudioFocus(focusRequest)
                // abandonAudioFocusRequest needs this same request object, so it is stored for the
                // false branch.
                audioFocusRequest = focusRequest
            } else {
                // Before API 26, focus is requested per stream with no change listener and is
                // later abandoned with the same null listener.
                @Suppress("DEPRECATION")
                audioManager.requestAudioFocus(
                    null,
                    AudioManager.STREAM_VOICE_CALL,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                )
            }
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            /*
             * Always disable microphone mute during a call; the previous state is restored afterwards.
             */
            isMicrophoneMute = audioManager.isMicrophoneMute
            audioManager.isMicrophoneMute = false
        } else {
            // Puts back the mode that the true branch saved.
            audioManager.mode = audioMode

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioFocusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
            } else {
                @Suppress("DEPRECATION")
                audioManager.abandonAudioFocus(null)
            }
            audioManager.isMicrophoneMute = isMicrophoneMute
        }
    }

    /**
     * Audio is configured first, so the pre-call mode and mute state are saved before
     * MODE_IN_COMMUNICATION takes over. Whichever local tracks exist are published on connect.
     * Video.connect returns a Room at once and reports the outcome to roomListener. The room is
     * stored in TwilioAVRoom so that cancelCall, finishAVCall and later instances can reach it. A
     * thrown exception is shown as a toast and ends the call through removeCallNodeFromServer.
     */
    private fun connectToRoom(accessToken: String?, roomName: String?) {
        try {
            configureAudio(true)
            val connectOptionsBuilder = ConnectOptions.Builder(accessToken)
                .roomName(roomName)
            /*
             * Add local audio track to connect options to share with participants.
             */
            if (localAudioTrack != null) {
                connectOptionsBuilder
                    .audioTracks(listOf(localAudioTrack!!))
            }
            /*
             * Add local video track to connect options to share with participants.
             */
            if (localVideoTrack != null)
                connectOptionsBuilder.videoTracks(listOf(localVideoTrack!!))
            TwilioAVRoom.avCallRoom = Video.connect(this, connectOptionsBuilder.build(), roomListener())
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
            removeCallNodeFromServer()
        }
    }

    internal fun removeCallNodeFromServer() {
        try {
            // The side that hangs up logs the call in both users' logs; duration (whole seconds) 0
            // means it was missed.
            TwilioAVRoom.userCallModel?.let { callModel ->
                val duration = TwilioAVRoom.callingTimeMs / 1000
                // For example, a callingTimeMs of 65000 gives a duration of 65, and startTime is
                // the current epoch second minus 65. One entry with identical fields is pushed
                // under Repository.CALL_LOGS for callerId and again for receiverId.
                for (uid in listOf(callModel.callerId, callModel.receiverId)) FirebaseDatabase.getInstance().getReference(Repository.CALL_LOGS).child(uid).push().setValue(mapOf(
                    "caller" to callModel.callerId, "receiver" to callModel.receiverId, "type" to callModel.callType,
                    "duration" to duration, "startTime" to System.currentTimeMillis() / 1000 - duration))
            }
            // Removing calls/<receiverId> ends the call: this instance's child listener and the
            // completion callback both lead to cancelCall, the latter whether or not the removal
            // succeeded. A null receiverId throws, and the catch ends the call locally.
            val database = FirebaseManager.getInstance().getDatabaseFor(FireKey.calls)
            database.child(TwilioAVRoom.userCallModel?.receiverId!!)
                .removeValue(object : DatabaseReference.CompletionListener {
                    override fun onComplete(error: DatabaseError?, databaseReference: DatabaseReference) {
                        cancelCall()
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
            cancelCall()
        }
    }

    /**
     * Only removals matter. Removing the whole node fires onChildRemoved once per child, so
     * cancelCall can run more than once. A failure to attach the listener cancels the call.
     */
    private fun listenCallNodeFromServer() {
        try {
            val database = FirebaseManager.getInstance().getDatabaseFor(FireKey.calls)
            callNodeRef = database.child(TwilioAVRoom.userCallModel?.receiverId!!)
            callNodeListener = callNodeRef!!.addChildEventListener(object : ChildEventListener {
                override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {

                }

                override fun onChildChanged(dataSnapshot: DataSnapshot, previousChildName: String?) {

                }

                override fun onChildRemoved(dataSnapshot: DataSnapshot) {
                    cancelCall()
                }

                override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildName: String?) {

                }

                override fun onCancelled(databaseError: DatabaseError) {
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            cancelCall()
        }
    }

    /**
     * A ValueEventListener also reports the current value when attached, so a start time already
     * written, as on re-attach, starts the timer at once. A null value means nobody has joined
     * yet. The callTimeTimer check lets the timer start only once, and any ringing tone is
     * released first.
     */
    private fun listenCallStartTimeNode() {
        try {
            val database = FirebaseDatabase.getInstance().getReference(FireKey.calls)
            startRef = database.child(TwilioAVRoom.userCallModel?.receiverId!!)?.child(startKey)
            startListener = startRef
                ?.addValueEventListener(object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        if (callTimeTimer == null) {
                            if (dataSnapshot.value != null) {
                                if (mediaPlayer != null) {
                                    mediaPlayer!!.release()
                                }
                                startTimer(TwilioAVRoom.callingTimeMs)
                            }
                        }
                    }

                    override fun onCancelled(databaseError: DatabaseError) {}
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes the current epoch second under start. The start-node listener only checks that a
     * value exists; the call log computes its own start time from callingTimeMs.
     */
    private fun saveCallStartTime() {
        try {
            val database = FirebaseDatabase.getInstance().getReference(FireKey.calls)
            database.child(TwilioAVRoom.userCallModel?.receiverId!!)?.child(startKey)
                ?.setValue(System.currentTimeMillis() / 1000)
        } catch (e: Exception) {
            e.printStackTrace()
            cancelCall()
        }
    }

    /**
     * Answers an incoming call with the token and room name the incoming model already carries in
     * callDetails, stopping the ringtone first; any exception cancels the call.
     */
    internal fun responseCall() {
        try {
            actionConnect.visibility = View.GONE
            if (mediaPlayer != null) {
                mediaPlayer!!.release()
            }
            connectToRoom(
                TwilioAVRoom.userCallModel!!.callDetails.token,
                TwilioAVRoom.userCallModel!!.callDetails.roomName
            )
            participantName.text = TwilioAVRoom.userCallModel!!.displayName
        } catch (e: Exception) {
            e.printStackTrace()
            cancelCall()
        }
    }

    /**
     * Local teardown that leaves the calls node alone: it disconnects the room, stops the timer,
     * then runs finishAVCall. Disconnecting also lets roomListener.onDisconnected run finishAVCall
     * again, so the finishing steps can repeat.
     */
    private fun cancelCall() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer!!.release()
            }
            if (TwilioAVRoom.avCallRoom != null) {
                TwilioAVRoom.avCallRoom!!.disconnect()
            }

            if (callTimeTimer != null) {
                callTimeTimer!!.cancel()
                callTimeTimer = null
            }
            finishAVCall()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun finishAVCall() {
        try {
            // Cleared first so that any instance created from now on starts a fresh call rather
            // than re-attaching.
            Constants.IS_AV_CALL_VIEW_ALREADY_IN_FOREGROUND = false
            if (mediaPlayer != null) {
                mediaPlayer!!.release()
            }
            if (TwilioAVRoom.avCallRoom != null) {

                // A room that is already disconnected is not disconnected again; onDisconnected
                // has already nulled the shared room by the time it calls here.
                if (TwilioAVRoom.avCallRoom!!.state !== RoomState.DISCONNECTED) {
                    TwilioAVRoom.avCallRoom!!.disconnect()
                }
            }
            // Restores the audio mode, mute state and focus saved by connectToRoom.
            configureAudio(false)
            if (localAudioTrack != null) {
                localAudioTrack!!.release()
                localAudioTrack = null
            }
            if (localVideoTrack != null) {
                localVideoTrack!!.release()
                localVideoTrack = null
            }
            if (callTimeTimer != null) {
                callTimeTimer!!.cancel()
                callTimeTimer = null
            }
            // Resetting the shared call data lets onStop skip the notification and lets the next
            // call start its timer from zero.
            TwilioAVRoom.callingTimeMs = 0L
            if (TwilioAVRoom.userCallModel != null)
                TwilioAVRoom.userCallModel = null
            if (TwilioAVRoom.notificationManager != null)
                TwilioAVRoom.notificationManager = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // finish runs outside the try, so the screen closes even if a cleanup step throws.
        finish()
    }

    /**
     * Detaches only the Firebase listeners this instance added, so a later change to the node does
     * not reach a destroyed screen.
     */
    override fun onDestroy() {
        startListener?.let { startRef?.removeEventListener(it) }
        callNodeListener?.let { callNodeRef?.removeEventListener(it) }
        super.onDestroy()
    }

    /**
     * Posts the ongoing-call notification before leaving, so the call can be reopened from it.
     */
    override fun onBackPressed() {
        notifyUserAboutCall()
        super.onBackPressed()
    }

    /**
     * The first request argument is the identity the token is issued for: the caller here, the
     * receiver in ringReceiver. The request runs on the io scheduler, its result is handled on the
     * main thread, and it is tracked in compositeDisposable.
     */
    private fun retrieveAccessToken(userCallModel: UserCallModel) {
        val request = AccessTokenModel.Request(
            userCallModel.callerId, userCallModel.callerId, userCallModel.receiverId,
            userCallModel.callDetails.roomName, userCallModel.callType
        )

        compositeDisposable.add(apiService.getTwilioAccessToken(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<AccessTokenModel.Response>() {
                override fun onNext(response: AccessTokenModel.Response) {
                    // A busy receiver ends the attempt through removeCallNodeFromServer. Otherwise
                    // the receiver is rung, and this side connects at once with its own token,
                    // which is also stored in callDetails.
                    if (!response.data.busy) {
                        if (userCallModel.isOutGoing) {
                            callStatus.text = "Ringing..."
                            ringReceiver(userCallModel, response.data.roomName)
                        }
                        userCallModel.callDetails.token = response.data.accessToken
                        connectToRoom(response.data.accessToken, response.data.roomName)
                    } else {
                        callStatus.text = "Busy"
                        removeCallNodeFromServer()
                    }
                }

                override fun onComplete() {

                }

                // Any request failure shows Error and ends the call the same way as busy.
                override fun onError(e: Throwable) {
                    callStatus.text = "Error"
                    removeCallNodeFromServer()
                }
            })
        )
    }

    /**
     * The token server's backend rang the receiver by writing calls/<receiverId>, the node that
     * WelneRoApp's listener on the other side opens as an incoming call. The caller writes it here,
     * with a token the server issues for the receiver's identity.
     */
    private fun ringReceiver(callModel: UserCallModel, roomName: String?) {
        // The receiver's token is fetched first, and only once it arrives is the calls node
        // written with caller, receiver, room, type and that token. If the request fails, the node
        // is removed, which ends the call.
        compositeDisposable.add(apiService.getTwilioAccessToken(AccessTokenModel.Request(callModel.receiverId, callModel.callerId, callModel.receiverId, roomName, callModel.callType))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ FirebaseManager.getInstance().getDatabaseFor(FireKey.calls).child(callModel.receiverId).setValue(mapOf(
                FireKey.CallKey.caller to callModel.callerId, FireKey.CallKey.receiver to callModel.receiverId, FireKey.CallKey.room to roomName,
                FireKey.CallKey.type to callModel.callType, FireKey.CallKey.accessToken to it.data.accessToken)) }, { removeCallNodeFromServer() }))
    }

    /**
     * Handles actions forwarded by sendBroadcastForActions. accept answers the call. Any other
     * value, including a missing one, restores audio and hangs up through
     * removeCallNodeFromServer.
     */
    private inner class VideoChatReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                if (intent.action == "refresh_data_audio_video_intent") {
                    try {
                        val action = intent.extras!!.getString("action")
                        if (action == "accept") {
                            responseCall()
                        } else {
                            configureAudio(false)
                            removeCallNodeFromServer()
                        }
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                        cancelCall()
                    }
                }

            }
        }
    }

    /**
     * On API 26 and later, fetches the notification manager into TwilioAVRoom and registers a
     * high-importance channel without vibration or lights. Registering an existing channel id
     * again only updates it. Below API 26 the manager is not set here, so notifyUserAboutCall
     * posts only if TwilioAVRoom.notificationManager was set elsewhere.
     */
    private fun createChannel() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                TwilioAVRoom.notificationManager =
                    applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                val notificationChannel = NotificationChannel(
                    CHANNEL_ID,
                    CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH
                )
                notificationChannel.enableVibration(false)
                notificationChannel.setShowBadge(true)
                notificationChannel.enableLights(false)
                notificationChannel.lightColor = Color.parseColor("#e8334a")
                notificationChannel.description = CHANNEL_DESCRIPTION
                notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                if (TwilioAVRoom.notificationManager != null)
                    TwilioAVRoom.notificationManager!!.createNotificationChannel(
                        notificationChannel
                    )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun notifyUserAboutCall() {
        createChannel()
        try {
            // Only an exact, case-sensitive match on video picks the camera icon; every other call
            // type gets the phone icon.
            val icon = if (TwilioAVRoom.userCallModel?.callType == "video")
                R.drawable.ic_video_call
            else
                R.drawable.ic_phone_call
            val notificationTitle =
                TwilioAVRoom.userCallModel?.displayName!!.capitalize()
            val notificationContent =
                "${TwilioAVRoom.userCallModel?.callType!!.capitalize()} ${
                    getString(
                        R.string.call_is_ongoing
                    )
                }"
            val context: Context = applicationContext
            // Tapping the notification reopens this screen with the current model as JSON;
            // onCreate uses that extra only when TwilioAVRoom holds no model. Request code 0 with
            // FLAG_UPDATE_CURRENT makes each post replace the extras of the previous pending
            // intent.
            val notificationIntent = Intent(context, AudioVideoCallActivity::class.java)
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            notificationIntent.putExtra(
                "extra_data",
                Gson().toJson(TwilioAVRoom.userCallModel)
            )
            val intent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            lateinit var mNotification: Notification
            // An incoming call nobody has answered yet gets both End and Accept actions: no room
            // or no remote participant, and the answer button still showing. Any other call gets
            // only End. The two broadcasts use request codes 0 and 1 because PendingIntent
            // matching ignores extras, so a shared code would merge them into one.
            if (TwilioAVRoom.userCallModel != null && TwilioAVRoom.userCallModel!!.callDirection == CallDirection.INCOMING && (TwilioAVRoom.avCallRoom == null || TwilioAVRoom.avCallRoom!!.participants.size <= 0) && actionConnect.visibility == View.VISIBLE) {
                mNotification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Notification.Builder(this, CHANNEL_ID)
                        .setContentIntent(intent)
                        .setSmallIcon(icon)
                        .setContentTitle(notificationTitle)
                        .setAutoCancel(true)
                        .setStyle(Notification.BigTextStyle().bigText(notificationContent))
                        .addAction(
                            icon, getString(
                                R.string.end
                            ),
                            PendingIntent.getBroadcast(
                                context, 0,
                                Intent(context, CallsActionsButtonReceiver::class.java)
                                    .putExtra("action", "end"), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                        )
                        .addAction(
                            icon, getString(
                                R.string.accept
                            ),
                            PendingIntent.getBroadcast(
                                context, 1,
                                Intent(context, CallsActionsButtonReceiver::class.java)
                                    .putExtra("action", "accept"), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                        )
                        .setCategory("call")
                        .setContentText(notificationContent)
                        .build()
                } else {
                    Notification.Builder(this)
                        .setContentIntent(intent)
                        .setSmallIcon(icon)
                        .setContentTitle(notificationTitle)
                        .setAutoCancel(true)
                        .setStyle(Notification.BigTextStyle().bigText(notificationContent))
                        .addAction(
                            icon, getString(
                                R.string.end
                            ),
                            PendingIntent.getBroadcast(
                                context, 0,
                                Intent(context, CallsActionsButtonReceiver::class.java)
                                    .putExtra("action", "end"), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                        )
                        .addAction(
                            icon, getString(
                                R.string.accept
                            ),
                            PendingIntent.getBroadcast(
                                context, 1,
                                Intent(context, CallsActionsButtonReceiver::class.java)
                                    .putExtra("action", "accept"), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                        )
                        .setContentText(notificationContent)
                        .build()
                }
            } else {
                mNotification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Notification.Builder(this, CHANNEL_ID)
                        .setContentIntent(intent)
                        .setSmallIcon(icon)
                        .setContentTitle(notificationTitle)
                        .setAutoCancel(true)
                        .setStyle(Notification.BigTextStyle().bigText(notificationContent))
                        .addAction(
                            icon, getString(
                                R.string.end
                            ),
                            PendingIntent.getBroadcast(
                                context, 0,
                                Intent(context, CallsActionsButtonReceiver::class.java)
                                    .putExtra("action", "end"),
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                        )
                        .setCategory("call")
                        .setContentText(notificationContent)
                        .build()
                } else {
                    Notification.Builder(this)
                        .setContentIntent(intent)
                        .setSmallIcon(icon)
                        .setContentTitle(notificationTitle)
                        .setAutoCancel(true)
                        .setStyle(Notification.BigTextStyle().bigText(notificationContent))
                        .addAction(
                            icon, getString(
                                R.string.end
                            ),
                            PendingIntent.getBroadcast(
                                context, 0,
                                Intent(context, CallsActionsButtonReceiver::class.java)
                                    .putExtra("action", "end"),
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                        )
                        .setContentText(notificationContent)
                        .build()
                }
            }
            // Id 1000 matches the cancel calls in onCreate and onResume; with no manager, nothing
            // is posted.
            if (TwilioAVRoom.notificationManager != null)
                TwilioAVRoom.notificationManager!!.notify(
                    1000,
                    mNotification
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * White icon when the speaker is on, red when it is off; called after each toggle so the icon
     * follows AudioManager.
     */
    internal fun setSpeakerState() {
        val speakerState = if (audioManager.isSpeakerphoneOn)
            R.drawable.ic_speaker_white
        else
            R.drawable.ic_speaker_red
        actionToggleSpeaker.setImageDrawable(ContextCompat.getDrawable(this, speakerState))
    }

    /**
     * Continuation passed to requestPermissions, run only when every requested permission is
     * granted.
     */
    interface OnPermissionGranted {
        fun granted()
    }

    // Handles the call action buttons
    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            // Hanging up goes through the calls node, so the node listener ends the call here as
            // well.
            R.id.action_connect -> responseCall()
            R.id.action_disconnect -> removeCallNodeFromServer()
            // After switching, the mirror follows the new camera on whichever view shows the local
            // preview: the front camera is mirrored, the back is not.
            R.id.action_switch_camera -> {
                cameraCaptureCompat.switchCamera()
                val mirror = cameraCaptureCompat.cameraSource == CameraCapturer.CameraSource.FRONT_CAMERA
                if (thumbnailVideoView.visibility == View.VISIBLE) {
                    thumbnailVideoView.setMirror(mirror)
                } else {
                    primaryVideoView.setMirror(mirror)
                }
            }
            R.id.action_toggle_camera -> {
                // Flips the camera track on or off; with no track, as in an audio call, nothing
                // happens.
                localVideoTrack?.let { switchAudioOrVideoCall(!it.isEnabled) }
            }
            R.id.action_toggle_speaker -> {
                // Flips the loudspeaker directly on AudioManager, then refreshes the icon to
                // match.
                audioManager.isSpeakerphoneOn = !audioManager.isSpeakerphoneOn
                setSpeakerState()
            }
            R.id.action_toggle_microphone -> {
                // Mutes by disabling the published microphone track, separate from the system
                // microphone mute that configureAudio saves and restores.
                localAudioTrack?.let { it.enable(!it.isEnabled) }
            }
        }
    }

}
