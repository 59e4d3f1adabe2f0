/*
 * Implements both YouTube player full-screen callbacks with empty bodies, so entering or leaving
 * full screen triggers nothing here.
 */
package com.welnero.welnero.chatModules.ui.chat

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener

class SenderVideoLinkFullScreenListener : YouTubePlayerFullScreenListener {

    override fun onYouTubePlayerEnterFullScreen() {}

    override fun onYouTubePlayerExitFullScreen() {}

}
