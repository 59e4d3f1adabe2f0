/*
 * Takes the YouTube player's full-screen enter and exit callbacks and ignores both, so the row
 * stays as it is.
 */
package com.welnero.welnero.chatModules.ui.chat

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener

class ReceiverVideoLinkFullScreenListener : YouTubePlayerFullScreenListener {
    override fun onYouTubePlayerEnterFullScreen() {

    }

    override fun onYouTubePlayerExitFullScreen() {

    }
}
