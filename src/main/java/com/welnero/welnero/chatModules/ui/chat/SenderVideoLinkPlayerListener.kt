/*
 * Drives a YouTube player inside a video-link row. When the player is ready, it cues the given
 * video id from 0 seconds, which prepares the video without playing it. When the player reports
 * the video cued, it hides binding.video.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.welnero.welnero.databinding.ItemSenderVideoLinkBinding

class SenderVideoLinkPlayerListener(
    private val binding: ItemSenderVideoLinkBinding,
    private val youtubeVideoId: String
) : AbstractYouTubePlayerListener() {

    override fun onReady(youTubePlayer: YouTubePlayer) {
        youTubePlayer.cueVideo(youtubeVideoId, 0f)
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        // Other states leave visibility untouched, so the view stays hidden once the video is
        // cued.
        when (state) {
            // Hide the placeholder image once the video is cued
            PlayerConstants.PlayerState.VIDEO_CUED -> {
                binding.video.visibility = View.GONE
            }
            else -> {}
        }
    }
}
