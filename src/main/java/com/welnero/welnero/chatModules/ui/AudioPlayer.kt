/*
 * Plays the audio of one chat message in a borderless, full-width dialog with a seek bar. The
 * message arrives as JSON in the fragment arguments and is parsed lazily. onViewCreated calls
 * playAudio, whose prepared callback sets the seek bar range, starts the player and runs run() on
 * a background thread that polls the position once a second. The player field is shared by the UI
 * thread and that thread. clearMediaPlayer stops, releases and nulls it, which ends the polling
 * loop at its next check.
 */
package com.welnero.welnero.chatModules.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.SeekBar
import com.google.gson.Gson
import com.welnero.welnero.R
import com.welnero.welnero.chatModules.base.BaseDialogFragment
import com.welnero.welnero.chatModules.ui.chat.ChatMessage
import com.welnero.welnero.databinding.FragmentAudioPlayerBinding

class AudioPlayer: BaseDialogFragment<FragmentAudioPlayerBinding>(), Runnable {

    companion object {
        const val CHATMESSAGE = "chatMessage"

        fun newInstance(chatmessage : String)  = AudioPlayer().apply {
            arguments = Bundle().apply {
                putString(CHATMESSAGE, chatmessage)
            }
        }
    }

    /**
     * Created eagerly; playAudio recreates it if an earlier clear left it null.
     */
    var mMediaPlayer: MediaPlayer? = MediaPlayer()
    var wasPlaying = false

    /**
     * Fails unless the fragment was built through newInstance, because the arguments bundle is
     * required here.
     */
    private val chatMessage by lazy {
        Gson().fromJson<ChatMessage>(arguments!!.getString(CHATMESSAGE), ChatMessage::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun initBinder() { }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playAudio()
        requireView().findViewById<SeekBar>(R.id.seekBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Any nonzero progress while the player is not playing, such as after the clip
                // ends, stops and releases the player.
                if (progress > 0) {
                    if (mMediaPlayer != null && !(mMediaPlayer!!.isPlaying)) {
                        clearMediaPlayer()
                    }
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Touching the bar resets it to 0, so the seek target is wherever the drag ends.
                seekBar!!.progress = 0
            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Seeks only while playing; the bar counts milliseconds because its max is the
                // player duration.
                if (mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
                    mMediaPlayer!!.seekTo(seekBar!!.progress)
                }
            }
        })
    }

    private fun playAudio() {
        try {
            // If audio is already playing, this call tears the player down and sets wasPlaying, so
            // it acts as a stop rather than a restart.
            if (mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
                clearMediaPlayer()
                requireView().findViewById<SeekBar>(R.id.seekBar).progress = 0
                wasPlaying = true
            }
            if (!wasPlaying) {
                if (mMediaPlayer == null) {
                    mMediaPlayer = MediaPlayer()
                }
                mMediaPlayer!!.setDataSource(chatMessage.audioUrl)
                // prepareAsync() buffers off the main thread; once prepared, duration is valid
                // for the seek bar max.
                mMediaPlayer!!.setOnPreparedListener { player ->
                    view?.findViewById<SeekBar>(R.id.seekBar)?.max = player.duration
                    player.start()
                    Thread(this).start()
                }
                mMediaPlayer!!.prepareAsync()
            }
            // Cleared so the next call starts playback again.
            wasPlaying = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun run() {
        // Captures the current player, so clearing or replacing the field ends this loop instead
        // of letting it poll a different player.
        val player = mMediaPlayer ?: return
        try {
            var currentPosition = player.currentPosition
            val total = player.duration
            while (mMediaPlayer === player && player.isPlaying && currentPosition < total) {
                // With a 1000 ms poll, a 5500 ms clip moves the bar about six times before
                // currentPosition reaches total or playback stops.
                Thread.sleep(1000)
                currentPosition = player.currentPosition
                view?.findViewById<SeekBar>(R.id.seekBar)?.progress = currentPosition
            }
        } catch (e: Exception) {
            // Errors, such as calling isPlaying on a player released mid-loop, simply end the
            // polling.
            return
        }
    }

    override fun onDestroy() {
        // Releasing here keeps audio from outliving the dialog.
        clearMediaPlayer()
        super.onDestroy()
    }

    private fun clearMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer!!.stop()
            mMediaPlayer!!.release()
            mMediaPlayer = null
        }
    }

    override fun getLayout(): Int = R.layout.fragment_audio_player
}
