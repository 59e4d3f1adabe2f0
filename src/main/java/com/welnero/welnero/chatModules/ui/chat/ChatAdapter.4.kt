package com.welnero.welnero.chatModules.ui.chat

import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.welnero.welnero.chatModules.repository.SessionRepository
import com.welnero.welnero.chatModules.utils.CommonUtils
import com.welnero.welnero.chatModules.utils.extension.loadImages
import com.welnero.welnero.databinding.ItemReceiverAudioBinding
import com.welnero.welnero.databinding.ItemReceiverImageBinding
import com.welnero.welnero.databinding.ItemSenderAudioBinding
import com.welnero.welnero.databinding.ItemSenderVideoBinding

class ChatAdapter constructor(
        val chatViewModel: ChatViewModel,
        private val listMessages: List<ChatMessage>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One player for the whole adapter, shared by sender and receiver audio rows, so only one clip
     * can be loaded at a time.
     */
    private var mMediaPlayer: MediaPlayer? = null

    /**
     * Binding of the sender row at playingPosition; replaced whenever that position is bound again
     * after recycling.
     */
    private var playingHolder: ItemSenderAudioBinding? = null
    private var receiverPlayingHolder: ItemReceiverAudioBinding? = null

    inner class ReceiverImageViewHolder(private val itemImage: ItemReceiverImageBinding) : RecyclerView.ViewHolder(itemImage.root) {
        fun onBind(position: Int) {
            itemImage.model = listMessages[position]
            // The blur filter is set again on each bind because the paint belongs to a reused
            // view.
            itemImage.timeContainer.tvTime.paint.maskFilter = getBlurFilter()
            itemImage.timeContainer.tvTime.setTextColor(Color.WHITE)
            // The avatar column appears only when chatType is 2; otherwise GONE removes its space
            // entirely.
            if (chatType == 2) {
                if (position == 0) {
                    itemImage.receiverImage.visibility = View.VISIBLE
                    // Throws if the message has no user attached.
                    loadImages(itemImage.receiverImage, itemImage.model!!.user!!.userImg)
                } else {
                    // Consecutive messages from the same sender keep the avatar space but hide the image
                    if (listMessages[position].senderId!! == listMessages[position - 1].senderId) {
                        itemImage.receiverImage.visibility = View.INVISIBLE
                    } else {
                        itemImage.receiverImage.visibility = View.VISIBLE
                        loadImages(itemImage.receiverImage, itemImage.model!!.user!!.userImg)
                    }
                }
            } else {
                itemImage.receiverImage.visibility = View.GONE
            }
            // The date header shows on the first row or when the day differs from the previous
            // row. Short-circuit keeps position - 1 from being read at position 0.
            if (position == 0 || !CommonUtils.isMessageOfSameDate(listMessages[position], listMessages[position - 1])) {
                itemImage.tvDateTime.visibility = View.VISIBLE
                itemImage.tvDateTime.text = CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
            } else {
                itemImage.tvDateTime.visibility = View.GONE
            }
            // Listeners are rebuilt on every bind so they capture this row's current position
            // rather than a stale one from a recycled holder.
            itemImage.btnSaveMedia.setOnClickListener(SaveMediaClickListener(itemImage, this, position))
            itemImage.ivReceiverImage.setOnClickListener(ReceiverImageClickListener(itemImage, this, position))
            itemImage.ivReceiverImage.setOnLongClickListener(ReceiverImageLongClickListener(itemImage, this, position))
            // Applies the model now instead of on the next frame, so a recycled row doesn't
            // briefly show the previous message.
            itemImage.executePendingBindings()
        }

    }

    inner class SenderAudioViewHolder(val itemAudio: ItemSenderAudioBinding, val context: Context) : RecyclerView.ViewHolder(itemAudio.root), SeekBar.OnSeekBarChangeListener {
        fun onBind(position: Int) {
            itemAudio.seekbar.setOnSeekBarChangeListener(this)
            // A recycled binding may still show another row's playback state, so every bind resets
            // it to either the playing or the non-playing view.
            if (playingPosition == position) {
                // The binding is re-captured on each bind so progress updates reach whichever view
                // now shows the playing row.
                playingHolder = itemAudio
                updatePlayingView()
            } else {
                updateNonPlayingView(itemAudio)
            }
            itemAudio.model = listMessages[position]
            itemAudio.timeContainer.msgTimeContainer.tvTime.paint.maskFilter = getBlurFilter()
            if (chatType == 2) {
                itemAudio.timeContainer.ticksContainer.visibility = View.GONE
            }
            // The sender avatar always comes from the session user, not from the message; throws
            // if that user isn't in the repository.
            loadImages(itemAudio.imgUser,
                    chatViewModel.repository.findUser(SessionRepository.uid)!!.userImg)
            if (position == 0 || !CommonUtils.isMessageOfSameDate(listMessages[position], listMessages[position - 1])) {
                itemAudio.tvDateTime.visibility = View.VISIBLE
                itemAudio.tvDateTime.text = CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
            } else {
                itemAudio.tvDateTime.visibility = View.GONE
            }
            itemAudio.root.setOnLongClickListener(SenderAudioLongClickListener(itemAudio, this, position))
            itemAudio.play.setOnClickListener(SenderPlayClickListener(itemAudio, this, position))
            itemAudio.executePendingBindings()
        }

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Only drags by the user move the player; progress set from code reports fromUser
            // false and is ignored, so playback updates don't seek back into the player. Throws if
            // the user drags while no player exists.
            if (fromUser) getMMediaPlayer()!!.seekTo(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    }

    inner class ReceiverAudioViewHolder(val itemAudio: ItemReceiverAudioBinding, val context: Context) : RecyclerView.ViewHolder(itemAudio.root), SeekBar.OnSeekBarChangeListener {
        fun onBind(position: Int) {
            itemAudio.seekbar.setOnSeekBarChangeListener(this)
            if (playingPosition == position) {
                receiverPlayingHolder = itemAudio
                updateReceiverPlayingView()
            } else {
                updateReceiverNonPlayingView(itemAudio)
            }
            itemAudio.model = listMessages[position]
            itemAudio.timeContainer.tvTime.paint.maskFilter = getBlurFilter()
            loadImages(itemAudio.imgUser, itemAudio.model!!.user!!.userImg)
            itemAudio.root.setOnLongClickListener(ReceiverAudioLongClickListener(itemAudio, this, position))
            if (chatType == 2) {
                if (position == 0) {
                    itemAudio.receiverImage.visibility = View.VISIBLE
                    loadImages(itemAudio.receiverImage, itemAudio.model!!.user!!.userImg)
                } else {
                    // Consecutive messages from the same sender keep the avatar space but hide the image
                    if (listMessages[position].senderId!! == listMessages[position - 1].senderId) {
                        itemAudio.receiverImage.visibility = View.INVISIBLE
                    } else {
                        itemAudio.receiverImage.visibility = View.VISIBLE
                        loadImages(itemAudio.receiverImage, itemAudio.model!!.user!!.userImg)
                    }
                }
            } else {
                itemAudio.receiverImage.visibility = View.GONE
            }
            if (position == 0 || !CommonUtils.isMessageOfSameDate(listMessages[position], listMessages[position - 1])) {
                itemAudio.tvDateTime.visibility = View.VISIBLE
                itemAudio.tvDateTime.text = CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
            } else {
                itemAudio.tvDateTime.visibility = View.GONE
            }
            itemAudio.play.setOnClickListener(ReceiverPlayClickListener(itemAudio, this, position))
            itemAudio.executePendingBindings()
        }

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser) getMMediaPlayer()!!.seekTo(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    }

    inner class SenderVideoViewHolder(private val itemVideo: ItemSenderVideoBinding) : RecyclerView.ViewHolder(itemVideo.root) {
        fun onBind(position: Int) {
            itemVideo.model = listMessages[position]
            itemVideo.timeContainer.msgTimeContainer.tvTime.paint.maskFilter = getBlurFilter()
            itemVideo.timeContainer.msgTimeContainer.tvTime.setTextColor(Color.WHITE)
            if (chatType == 2) {
                itemVideo.timeContainer.ticksContainer.visibility = View.GONE
            }
            // The video row shows imageUrl as its thumbnail; no video is loaded here.
            loadImages(itemVideo.video, itemVideo.model!!.imageUrl)
            if (position == 0 || !CommonUtils.isMessageOfSameDate(listMessages[position], listMessages[position - 1])) {
                itemVideo.tvDateTime.visibility = View.VISIBLE
                itemVideo.tvDateTime.text = CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
            } else {
                itemVideo.tvDateTime.visibility = View.GONE
            }
            itemVideo.senderVideoConstraint.setOnClickListener(SenderVideoClickListener(itemVideo, this, position))
            itemVideo.senderVideoConstraint.setOnLongClickListener(SenderVideoLongClickListener(itemVideo, this, position))
            itemVideo.executePendingBindings()
        }

    }
}
