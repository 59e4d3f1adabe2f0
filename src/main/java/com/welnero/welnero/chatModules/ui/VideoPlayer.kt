/*
 * Plays one video from a URI string in a VideoView, showing the thumbnail until playback is ready.
 * newInstance puts the thumbnail and the URI into the intent, and onCreate runs initBinder.
 * initBinder loads the thumbnail, attaches a MediaController and starts playback once the view
 * reports it is prepared. On completion the video view is hidden and the thumbnail and play button
 * come back. If setup throws, a toast is shown and the spinner and video view are hidden instead.
 */
package com.welnero.welnero.chatModules.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.Toast
import android.widget.VideoView
import com.welnero.welnero.R
import com.welnero.welnero.chatModules.base.BaseChatActivity
import com.welnero.welnero.chatModules.utils.extension.loadImages
import com.welnero.welnero.databinding.ActivityMediaPlayerBinding

class VideoPlayer : BaseChatActivity<ActivityMediaPlayerBinding>() {
    /**
     * Both extras are read lazily from the intent, so they resolve only when initBinder first uses
     * them.
     */
    private val thumbnail by lazy { intent!!.getStringExtra(THUMNAIL) }
    private val url by lazy { intent!!.getStringExtra(URI) }

    companion object {
        const val THUMNAIL = "thumbnail"
        const val URI = "uri"

        fun newInstance(context: Context, thumnail: String, uri: String) {
            val intent = Intent(context, VideoPlayer::class.java)
            intent.putExtra(THUMNAIL, thumnail)
            intent.putExtra(URI, uri)
            context.startActivity(intent)
        }
    }

    override fun initBinder() {

        findViewById<ImageView>(R.id.mediaImg).loadImages(thumbnail)

        // Only exceptions thrown while the player is wired up here reach the catch; errors the
        // VideoView reports later, during preparation or playback, do not pass through it.
        try {

            val mediaController = MediaController(this)
            val uri = Uri.parse(url)
            findViewById<VideoView>(R.id.mediaVideo).visibility = View.VISIBLE
            findViewById<VideoView>(R.id.mediaVideo).setMediaController(mediaController)
            findViewById<VideoView>(R.id.mediaVideo).setVideoURI(uri)
            // Preparation is asynchronous, so the spinner and thumbnail stay visible until this
            // callback starts playback and hides them.
            findViewById<VideoView>(R.id.mediaVideo).setOnPreparedListener {
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                findViewById<VideoView>(R.id.mediaVideo).start()
                findViewById<ImageView>(R.id.btnPlay).visibility = View.GONE
                findViewById<ImageView>(R.id.mediaImg).visibility = View.GONE
            }
            findViewById<VideoView>(R.id.mediaVideo).setOnCompletionListener {
                findViewById<VideoView>(R.id.mediaVideo).visibility = View.GONE
                findViewById<ImageView>(R.id.btnPlay).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.mediaImg).visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            Toast.makeText(this, getString(R.string.error_load_video), Toast.LENGTH_SHORT).show()
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            findViewById<VideoView>(R.id.mediaVideo).visibility = View.GONE
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinder()
        findViewById<ImageView>(R.id.cross).setOnClickListener {
            onBackPressed()
        }
    }

    override fun getLayout() = R.layout.activity_media_player
}
