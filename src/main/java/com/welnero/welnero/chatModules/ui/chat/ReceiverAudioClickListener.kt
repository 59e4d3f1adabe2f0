/*
 * Plays a received audio message through the one media player that the chat adapter shares across
 * rows. Tapping the row already playing pauses or resumes it. Tapping another row releases the old
 * player, resets the old row and streams this row's audio URL into a new player. A handler message
 * that reposts itself keeps the playing row's seek bar and time label in step with the player.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.media.MediaPlayer
import android.os.Handler
import android.view.View
import com.welnero.welnero.databinding.ItemReceiverAudioBinding
import com.welnero.welnero.helpers.Helper

class ReceiverAudioClickListener(private val binding: ItemReceiverAudioBinding,
                                 private val holder: ChatAdapter.ReceiverAudioViewHolder,
                                 private val position : Int) : View.OnClickListener {

    override fun onClick(view: View?){

        // Refreshes the seek bar and elapsed time every 100 ms while the update message keeps being posted
        holder.adapter.uiUpdateHandler = Handler(Handler.Callback { msg ->
            if (msg.what == holder.adapter.messageUpdateSeekBar) {
                // The message can arrive when no row or player is set, so both are checked before
                // the position is read, and the loop still reposts itself either way.
                if (holder.adapter.receiverPlayingHolder != null && holder.adapter.mMediaPlayer != null) {
                    holder.adapter.receiverPlayingHolder!!.seekbar.progress = holder.adapter.mMediaPlayer!!.currentPosition
                    binding.tvAudioTime.text = Helper.getInstance().msToTimer(holder.adapter.mMediaPlayer!!.currentPosition.toLong())
                }
                // Reposting from inside the callback keeps the refresh going, and it stops when
                // the message is removed, as the catch block below does.
                holder.adapter.uiUpdateHandler!!.sendEmptyMessageDelayed(holder.adapter.messageUpdateSeekBar, 100)
                true
            } else
                false
        })

        holder.adapter.setCurrent(position)
        // When this is the row already playing, the tap toggles. This branch relies on
        // mMediaPlayer being non-null whenever playingPosition equals this row's position.
        if (holder.adapterPosition == holder.adapter.playingPosition) {
            if (holder.adapter.mMediaPlayer!!.isPlaying) {
                holder.adapter.mMediaPlayer!!.pause()
            } else {
                holder.adapter.mMediaPlayer!!.start()
            }
            holder.adapter.updateReceiverPlayingView()
        } else {
            holder.adapter.playingPosition = holder.adapterPosition
            if (holder.adapter.mMediaPlayer != null) {
                if (holder.adapter.receiverPlayingHolder != null)
                    holder.adapter.updateReceiverNonPlayingView(holder.adapter.receiverPlayingHolder!!)
                holder.adapter.mMediaPlayer!!.release()
            }
            // This row's binding is stored so the seek-bar loop above updates this row.
            holder.adapter.receiverPlayingHolder = binding
            // Any exception here lands in the catch block, including a NullPointerException from a
            // missing model or one that setDataSource throws for a bad URL.
            try {
                holder.adapter.mMediaPlayer = MediaPlayer()
                holder.adapter.mMediaPlayer!!.setDataSource(binding.model!!.audioUrl)
                // The audio URL loads off the main thread and playback starts once it is ready. A
                // failed load raises the error event and then ends like a finished clip.
                holder.adapter.mMediaPlayer!!.setOnPreparedListener {
                    it.start()
                    holder.adapter.updateReceiverPlayingView()
                }
                holder.adapter.mMediaPlayer!!.setOnErrorListener { _, _, _ ->
                    holder.adapter.chatViewModel.errorMessage.call()
                    false
                }
                holder.adapter.mMediaPlayer!!.setOnCompletionListener {
                    holder.adapter.releaseMediaPlayer()
                }
                holder.adapter.mMediaPlayer!!.prepareAsync()
            } catch (e: Exception){
                // Rolls back the shared playback state. playingPosition returns to -1 so a later
                // tap takes the new-player branch rather than toggling a released player.
                holder.adapter.uiUpdateHandler!!.removeMessages(holder.adapter.messageUpdateSeekBar)
                holder.adapter.mMediaPlayer?.release()
                holder.adapter.mMediaPlayer = null
                holder.adapter.playingPosition = -1
                holder.adapter.updateReceiverNonPlayingView(holder.itemAudio)
                holder.adapter.receiverPlayingHolder = null
                holder.adapter.chatViewModel.errorMessage.call()
            }
        }
    }
}
