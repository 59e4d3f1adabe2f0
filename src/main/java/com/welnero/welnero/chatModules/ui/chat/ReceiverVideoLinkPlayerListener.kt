/*
 * Drives the embedded YouTube player of a received video-link row: when the player is ready it
 * cues the given video id, and when cueing finishes it hides the row's video view.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.welnero.welnero.databinding.ItemReceiverVideoLinkBinding

class ReceiverVideoLinkPlayerListener(
    private val binding: ItemReceiverVideoLinkBinding, private val youtubeVideoId: String
) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        // Cueing loads the video at 0 seconds without starting playback.
        youTubePlayer.cueVideo(youtubeVideoId, 0f)
    }

    override fun onStateChange(
        youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState
    ) {
        if (state == PlayerConstants.PlayerState.VIDEO_CUED) {
            binding.video.visibility = View.GONE
        }
    }
}
