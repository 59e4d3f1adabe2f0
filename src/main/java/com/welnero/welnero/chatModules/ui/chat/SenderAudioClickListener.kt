/*
 * Plays or pauses a sent audio clip on tap. The player, the playing row and the playing position
 * live on the adapter, so one player serves the whole list. A tap on the row already playing only
 * toggles pause and play. A tap on any other row resets the old row, releases the old player, and
 * builds a new player for this clip that starts once prepared. A handler on the adapter refreshes
 * the playing row's seek bar and time label every 100 ms.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.media.MediaPlayer
import android.os.Handler
import android.view.View
import com.welnero.welnero.databinding.ItemSenderAudioBinding
import com.welnero.welnero.helpers.Helper

class SenderAudioClickListener(
    private val binding: ItemSenderAudioBinding,
    private val holder: ChatAdapter.SenderAudioViewHolder,
    private val position: Int
) :
    View.OnClickListener {
    override fun onClick(view: View?) {

        // Each tap installs a new handler. It acts only on the seek-bar message, and it re-posts
        // that message even when nothing is playing, so the refresh loop runs until those messages
        // are removed.
        holder.adapter.uiUpdateHandler = Handler { msg ->
            if (msg.what == holder.adapter.messageUpdateSeekBar) {
                if (holder.adapter.playingHolder != null && holder.adapter.mMediaPlayer != null) {
                    holder.adapter.playingHolder!!.seekbar.progress =
                        holder.adapter.mMediaPlayer!!.currentPosition
                    binding.tvAudioTime.text =
                        Helper.getInstance()
                            .msToTimer(holder.adapter.mMediaPlayer!!.currentPosition.toLong())
                }
                holder.adapter.uiUpdateHandler!!.sendEmptyMessageDelayed(
                    holder.adapter.messageUpdateSeekBar,
                    100
                )
                true
            } else {
                false
            }
        }
        holder.adapter.setCurrent(position)
        // This is the row already playing, so the adapter's player must be non-null here.
        if (holder.adapterPosition == holder.adapter.playingPosition) {
            if (holder.adapter.mMediaPlayer!!.isPlaying) {
                holder.adapter.mMediaPlayer!!.pause()
            } else {
                holder.adapter.mMediaPlayer!!.start()
            }
            holder.adapter.updatePlayingView()
        } else {
            // This is a different row, so its position is recorded before the previous player is
            // torn down and replaced.
            holder.adapter.playingPosition = holder.adapterPosition
            if (holder.adapter.mMediaPlayer != null) {
                if (holder.adapter.playingHolder != null) {
                    holder.adapter.updateNonPlayingView(holder.adapter.playingHolder!!)
                }
                holder.adapter.mMediaPlayer!!.release()
            }
            holder.adapter.playingHolder = binding
            try {
                holder.adapter.mMediaPlayer = MediaPlayer()
                holder.adapter.mMediaPlayer!!.setDataSource(
                    binding.model!!.audioUrl
                )
                // The source loads off the main thread and playback starts once it is ready. A
                // failed load raises the error event and then ends like a finished clip.
                holder.adapter.mMediaPlayer!!.setOnPreparedListener {
                    it.start()
                    holder.adapter.updatePlayingView()
                }
                holder.adapter.mMediaPlayer!!.setOnErrorListener { _, _, _ ->
                    holder.adapter.chatViewModel.errorMessage.call()
                    false
                }
                holder.adapter.mMediaPlayer!!.setOnCompletionListener { holder.adapter.releaseMediaPlayer() }
                holder.adapter.mMediaPlayer!!.prepareAsync()
            } catch (e: Exception) {
                holder.adapter.uiUpdateHandler!!
                    .removeMessages(holder.adapter.messageUpdateSeekBar)
                holder.adapter.mMediaPlayer?.release()
                holder.adapter.mMediaPlayer = null
                holder.adapter.playingPosition = -1
                holder.adapter.updateNonPlayingView(holder.itemAudio)
                holder.adapter.playingHolder = null
                holder.adapter.chatViewModel.errorMessage.call()
            }
        }
    }
}
