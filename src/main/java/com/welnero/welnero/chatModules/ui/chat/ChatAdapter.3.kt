package com.welnero.welnero.chatModules.ui.chat

import android.graphics.Color
import android.media.MediaPlayer
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welnero.welnero.R
import com.welnero.welnero.chatModules.utils.CommonUtils
import com.welnero.welnero.chatModules.utils.extension.loadImages
import com.welnero.welnero.databinding.ItemReceiverAudioBinding
import com.welnero.welnero.databinding.ItemReceiverTextBinding
import com.welnero.welnero.databinding.ItemSenderAudioBinding
import com.welnero.welnero.databinding.ItemSenderImageBinding
import com.welnero.welnero.databinding.ItemSenderTextBinding

class ChatAdapter(private val listMessages: List<ChatMessage>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Message code for the seekbar refresh loop. The same code is posted and removed.
     */
    private val messageUpdateSeekBar: Int

    var playingHolder: ItemSenderAudioBinding? = null
    var receiverPlayingHolder: ItemReceiverAudioBinding? = null
    var uiUpdateHandler: Handler? = null
    private var playingPosition = 0
    private var mMediaPlayer: MediaPlayer? = null

    /**
     * Refreshes the sender row that owns the player. Requires playingHolder, mMediaPlayer and
     * uiUpdateHandler to be non-null, or the !! calls throw.
     */
    fun updatePlayingView() {
        playingHolder!!.seekbar.max = mMediaPlayer!!.duration
        playingHolder!!.seekbar.progress = mMediaPlayer!!.currentPosition
        playingHolder!!.seekbar.isEnabled = true
        // Resets the receiver row to idle so that only one row shows playback at a time.
        if (receiverPlayingHolder != null) {
            receiverPlayingHolder!!.play.setImageResource(R.drawable.ic_play)
            receiverPlayingHolder!!.seekbar.isEnabled = false
            receiverPlayingHolder!!.seekbar.progress = 0
        }
        if (mMediaPlayer!!.isPlaying) {
            // Re-posts the same message every 100 ms, so the seekbar advances about ten times a
            // second while the player runs. Removing it when playback stops ends the loop.
            uiUpdateHandler!!.sendEmptyMessageDelayed(messageUpdateSeekBar, 100)
            playingHolder!!.play.setImageResource(R.drawable.exo_icon_pause)
        } else {
            uiUpdateHandler!!.removeMessages(messageUpdateSeekBar)
            playingHolder!!.play.setImageResource(R.drawable.ic_play)
        }
    }

    /**
     * Mirror of updatePlayingView for the receiver row. It has the same non-null requirements and
     * resets the sender row instead.
     */
    fun updateReceiverPlayingView() {
        receiverPlayingHolder!!.seekbar.max = mMediaPlayer!!.duration
        receiverPlayingHolder!!.seekbar.progress = mMediaPlayer!!.currentPosition
        receiverPlayingHolder!!.seekbar.isEnabled = true
        if (playingHolder != null) {
            playingHolder!!.play.setImageResource(R.drawable.exo_icon_play)
            playingHolder!!.seekbar.isEnabled = false
            playingHolder!!.seekbar.progress = 0
        }
        if (mMediaPlayer!!.isPlaying) {
            uiUpdateHandler!!.sendEmptyMessageDelayed(messageUpdateSeekBar, 100)
            receiverPlayingHolder!!.play.setImageResource(R.drawable.exo_icon_pause)
        } else {
            uiUpdateHandler!!.removeMessages(messageUpdateSeekBar)
            receiverPlayingHolder!!.play.setImageResource(R.drawable.ic_play)
        }
    }

    /**
     * Both rows are returned to their idle look before the player is released. After this,
     * mMediaPlayer is null until a new one is assigned.
     */
    fun releaseMediaPlayer() {
        if (playingHolder != null)
            updateNonPlayingView(playingHolder!!)
        if (receiverPlayingHolder != null)
            updateReceiverNonPlayingView(receiverPlayingHolder!!)
        if (mMediaPlayer != null) {
            mMediaPlayer!!.release()
            mMediaPlayer = null
        }
        // -1 marks that no row is playing.
        playingPosition = -1
    }

    inner class SenderTextViewHolder(private val itemSenderText: ItemSenderTextBinding) : RecyclerView.ViewHolder(itemSenderText.root) {

        fun onBind(position: Int) {
            itemSenderText.model = listMessages[position]
            itemSenderText.timeContainer.msgTimeContainer.tvTime.paint.maskFilter = blurFilter

            val ticksContainer = itemSenderText.timeContainer.ticksContainer
            if (chatType == 2) {
                ticksContainer.visibility = View.GONE
            }
            // A date header shows on the first message and wherever the date changes from the
            // previous one. For example, dates A, A, B give headers at positions 0 and 2.
            if (position != 0 && CommonUtils.isMessageOfSameDate(listMessages[position], listMessages[position - 1])) {
                itemSenderText.tvDateTime.visibility = View.GONE
            } else {
                itemSenderText.tvDateTime.visibility = View.VISIBLE
                itemSenderText.tvDateTime.text = CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
            }
            itemSenderText.senderTextContainer.setOnLongClickListener(SenderTextLongClickListener(itemSenderText, this, position))
            // Applies the new model now rather than on the next frame, so a recycled row does not
            // briefly show the old message.
            itemSenderText.executePendingBindings()
        }
    }

    inner class ReceiverTextViewHolder(private val itemReceiverText: ItemReceiverTextBinding) : RecyclerView.ViewHolder(itemReceiverText.root) {

        fun onBind(position: Int) {
            itemReceiverText.model = listMessages[position]
            itemReceiverText.timeContainer.tvTime.paint.maskFilter = blurFilter

            if (chatType == 2) {
                // The avatar is shown only when the previous message came from another sender
                if (position == 0) {
                    itemReceiverText.receiverImage.visibility = View.VISIBLE
                    // In chat type 2, model.user must be non-null here.
                    itemReceiverText.receiverImage.loadImages(itemReceiverText.model!!.user!!.userImg)
                } else {
                    // INVISIBLE keeps the avatar's space, so consecutive bubbles from one sender
                    // stay aligned. This throws if the current message has no senderId.
                    if (listMessages[position].senderId!! == listMessages[position - 1].senderId) {
                        itemReceiverText.receiverImage.visibility = View.INVISIBLE
                    } else {
                        itemReceiverText.receiverImage.visibility = View.VISIBLE
                        itemReceiverText.receiverImage.loadImages(itemReceiverText.model!!.user!!.userImg)
                    }
                }
            } else {
                // Outside chat type 2, GONE drops the avatar space entirely.
                itemReceiverText.receiverImage.visibility = View.GONE
            }
            if (position != 0 && CommonUtils.isMessageOfSameDate(listMessages[position], listMessages[position - 1])) {
                itemReceiverText.tvDateTime.visibility = View.GONE
            } else {
                itemReceiverText.tvDateTime.visibility = View.VISIBLE
                itemReceiverText.tvDateTime.text = CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
            }
            itemReceiverText.receiverTextContainer.setOnLongClickListener(ReceiverTextLongClickListener(itemReceiverText, this, position))
            itemReceiverText.executePendingBindings()
        }
    }

    inner class SenderImageViewHolder(private val itemImage: ItemSenderImageBinding) : RecyclerView.ViewHolder(itemImage.root) {

        fun onBind(position: Int) {
            itemImage.model = listMessages[position]
            itemImage.timeContainer.msgTimeContainer.tvTime.paint.maskFilter = blurFilter
            itemImage.timeContainer.msgTimeContainer.tvTime.setTextColor(Color.WHITE)

            itemImage.btnSaveMedia.setOnClickListener(SenderImageSaveClickListener(itemImage, this, position))
            itemImage.ivSenderImage.setOnClickListener(SenderImageClickListener(itemImage, this, position))
            itemImage.ivSenderImage.setOnLongClickListener(SenderImageLongClickListener(itemImage, this, position))
            if (chatType == 2) {
                itemImage.timeContainer.ticksContainer.visibility = View.GONE
            }
            if (position != 0 && CommonUtils.isMessageOfSameDate(listMessages[position], listMessages[position - 1])) {
                itemImage.tvDateTime.visibility = View.GONE
            } else {
                itemImage.tvDateTime.visibility = View.VISIBLE
                itemImage.tvDateTime.text = CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
            }
            itemImage.executePendingBindings()
        }
    }

}
