package com.welnero.welnero.chatModules.ui.chat

import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welnero.welnero.R
import com.welnero.welnero.chatModules.utils.extension.loadImages
import com.welnero.welnero.databinding.ItemReceiverAudioBinding
import com.welnero.welnero.databinding.ItemReceiverReplyTextBinding
import com.welnero.welnero.databinding.ItemSenderAudioBinding
import com.welnero.welnero.databinding.ItemSenderReplyTextBinding

class ChatAdapter(
    val chatViewModel: ChatViewModel,
    val messageUpdateSeekBar: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    /**
     * This is stored by setChatTypes.
     */
    private var chatType = 0
    private val listMessages = mutableListOf<ChatMessage>()
    /**
     * These hold the audio bindings whose playback drives the seek bar. They are compared by
     * reference when playback stops.
     */
    var playingHolder: ItemSenderAudioBinding? = null
    var receiverPlayingHolder: ItemReceiverAudioBinding? = null
    var uiUpdateHandler: Handler? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SenderTextViewHolder -> holder.onBind(position)
            is ReceiverTextViewHolder -> holder.onBind(position)
            is SenderImageViewHolder -> holder.onBind(position)
            is ReceiverImageViewHolder -> holder.onBind(position)
            is SenderVideoViewHolder -> holder.onBind(position)
            is ReceiverVideoViewHolder -> holder.onBind(position)
            is SenderVideoLinkViewHolder -> holder.onBind(position)
            is ReceiverVideoLinkViewHolder -> holder.onBind(position)
            is SenderNonVideoLinkViewHolder -> holder.onBind(position)
            is ReceiverNonVideoLinkViewHolder -> holder.onBind(position)
            is SenderDocumentViewHolder -> holder.onBind(position)
            is ReceiverDocumentViewHolder -> holder.onBind(position)
            is SenderAudioViewHolder -> holder.onBind(position)
            is ReceiverAudioViewHolder -> holder.onBind(position)
            is SenderPostViewHolder -> holder.onBind(position)
            is ReceiverPostViewHolder -> holder.onBind(position)
            is SenderStoryViewHolder -> holder.onBind(position)
            is ReceiverStoryViewHolder -> holder.onBind(position)
            is SenderDeletedViewHolder -> holder.onBind(position)
            is ReceiverDeletedViewHolder -> holder.onBind(position)
            is SenderContactViewHolder -> holder.onBind(position)
            is ReceiverContactViewHolder -> holder.onBind(position)
            is ReceiverMissedCallViewHolder -> holder.onBind(position)
            is SenderReplyTextViewHolder -> holder.onBind(position)
            is ReceiverReplyTextViewHolder -> holder.onBind(position)
            is SenderQuestionViewHolder -> holder.onBind(position)
            is ReceiverQuestionViewHolder -> holder.onBind(position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Each type maps to a fixed view type code, and sender codes end in 1 and receiver codes
        // in 2. Changing a code changes which holder draws that message.
        return when (listMessages[position].type) {
            MessageType.SenderText -> 11
            MessageType.ReceiverText -> 12
            MessageType.SenderImage -> 21
            MessageType.ReceiverImage -> 22
            MessageType.SenderVideo -> 31
            MessageType.ReceiverVideo -> 32
            MessageType.SenderDocument -> 61
            MessageType.ReceiverDocument -> 62
            MessageType.SenderNonVideoLink -> 41
            MessageType.ReceiverNonVideoLink -> 42
            MessageType.SenderVideoLink -> 131
            MessageType.ReceiverVideoLink -> 132
            // Post and question deletions share one code, so both use the same deleted-message
            // holder.
            MessageType.SenderPostDelete, MessageType.SenderQuestionDelete -> 101
            MessageType.ReceiverPostDelete, MessageType.ReceiverQuestionDelete -> 102
            MessageType.SenderAudio -> 51
            MessageType.ReceiverAudio -> 52
            MessageType.SenderStory -> 81
            MessageType.ReceiverStory -> 82
            MessageType.SenderPost -> 71
            MessageType.ReceiverPost -> 72
            MessageType.SenderContact -> 91
            MessageType.ReceiverContact -> 92
            MessageType.MissedCall -> 999
            MessageType.SenderReplyText -> 111
            MessageType.ReceiverReplyText -> 112
            MessageType.SenderQuestion -> 121
            MessageType.ReceiverQuestion -> 122
            else -> 11
        }
    }

    /**
     * This fills the quoted part of a reply row from the original message. Both views are reset
     * first, so state set for an earlier message does not stay.
     */
    private fun setReplyView(view: ItemReceiverReplyTextBinding, chatMessage: ChatMessage) {
        view.imgContact.visibility = View.GONE
        view.imgOriginalImage.visibility = View.VISIBLE
        view.tvOriginalSender.text = chatMessage.user?.username
        view.tvOriginalMessage.text = chatMessage.text

        when (chatMessage.type) {
            MessageType.ReceiverReplyText, MessageType.SenderReplyText, MessageType.ReceiverText, MessageType.SenderText -> {
                view.imgVideoIcon.visibility = View.GONE
                view.imgOriginalImage.visibility = View.GONE
            }
            MessageType.ReceiverVideo -> {
                view.imgVideoIcon.visibility = View.VISIBLE
                view.imgOriginalImage.visibility = View.VISIBLE
                // The fallback label is used only when the video message has no text.
                view.tvOriginalMessage.text = chatMessage.text ?: "Video Message"
                loadImages(view.imgOriginalImage, chatMessage.imageUrl)
            }
            MessageType.ReceiverContact -> {
                view.imgContact.visibility = View.VISIBLE
                view.imgOriginalImage.visibility = View.GONE

                // If no user is found for contactId, a null image is passed to loadImages.
                val user = chatViewModel.repository.findUser(chatMessage.contactId)
                loadImages(view.imgContact, user?.userImg)
            }
            else -> {
                view.imgVideoIcon.visibility = View.GONE
                view.imgOriginalImage.visibility = View.VISIBLE
                when (chatMessage.type) {
                    MessageType.SenderImage, MessageType.ReceiverImage -> loadImages(
                        view.imgOriginalImage,
                        chatMessage.imageUrl
                    )

                    MessageType.SenderPost, MessageType.ReceiverPost -> loadImages(
                        view.imgOriginalImage,
                        chatMessage.post?.medias?.get(0)?.imageUrl
                    )

                    MessageType.SenderStory, MessageType.ReceiverStory -> loadImages(
                        view.imgOriginalImage,
                        chatMessage.story?.imageUrl
                    )

                    // Types without a remote image get a fixed icon instead.
                    MessageType.SenderDocument, MessageType.ReceiverDocument -> view.imgOriginalImage.setImageResource(
                        R.drawable.ic_document
                    )

                    MessageType.SenderVideoLink, MessageType.ReceiverVideoLink, MessageType.SenderNonVideoLink, MessageType.ReceiverNonVideoLink -> view.imgOriginalImage.setImageResource(
                        R.drawable.ic_safari
                    )

                    MessageType.SenderAudio, MessageType.ReceiverAudio -> view.imgOriginalImage.setImageResource(
                        R.drawable.ic_song
                    )

                    else -> {}
                }
            }
        }
    }

    /**
     * This does the same for the sender reply layout, and the branches must stay in step with the
     * receiver overload.
     */
    private fun setReplyView(view: ItemSenderReplyTextBinding, chatMessage: ChatMessage) {
        view.imgContact.visibility = View.GONE
        view.imgOriginalImage.visibility = View.VISIBLE
        view.tvOriginalSender.text = chatMessage.user?.username
        view.tvOriginalMessage.text = chatMessage.text

        when (chatMessage.type) {
            MessageType.ReceiverReplyText, MessageType.SenderReplyText, MessageType.ReceiverText, MessageType.SenderText -> {
                view.imgVideoIcon.visibility = View.GONE
                view.imgOriginalImage.visibility = View.GONE
            }
            MessageType.ReceiverVideo -> {
                view.imgVideoIcon.visibility = View.VISIBLE
                view.imgOriginalImage.visibility = View.VISIBLE
                view.tvOriginalMessage.text = chatMessage.text ?: "Video Message"
                loadImages(view.imgOriginalImage, chatMessage.imageUrl)
            }
            MessageType.ReceiverContact -> {
                view.imgContact.visibility = View.VISIBLE
                view.imgOriginalImage.visibility = View.GONE

                val user = chatViewModel.repository.findUser(chatMessage.contactId)
                loadImages(view.imgContact, user?.userImg)
            }

            else -> {
                view.imgVideoIcon.visibility = View.GONE
                view.imgOriginalImage.visibility = View.VISIBLE
                when (chatMessage.type) {
                    MessageType.SenderImage, MessageType.ReceiverImage -> loadImages(
                        view.imgOriginalImage,
                        chatMessage.imageUrl
                    )

                    MessageType.SenderPost, MessageType.ReceiverPost -> loadImages(
                        view.imgOriginalImage,
                        chatMessage.post?.medias?.get(0)?.imageUrl
                    )

                    MessageType.SenderStory, MessageType.ReceiverStory -> loadImages(
                        view.imgOriginalImage,
                        chatMessage.story?.imageUrl
                    )

                    MessageType.SenderDocument, MessageType.ReceiverDocument -> view.imgOriginalImage.setImageResource(
                        R.drawable.ic_document
                    )

                    MessageType.SenderVideoLink, MessageType.ReceiverVideoLink, MessageType.SenderNonVideoLink, MessageType.ReceiverNonVideoLink -> view.imgOriginalImage.setImageResource(
                        R.drawable.ic_safari
                    )

                    MessageType.SenderAudio, MessageType.ReceiverAudio -> view.imgOriginalImage.setImageResource(
                        R.drawable.ic_song
                    )

                    else -> {}
                }
            }
        }
    }

    /**
     * A null list is ignored and the current messages stay. Otherwise the elements are copied, so
     * later changes to the caller's list do not reach the adapter.
     */
    fun setMesssageList(list: List<ChatMessage>?) {
        if (list != null) {
            listMessages.clear()
            listMessages.addAll(list)
            // This redraws every row, because the whole list may have changed.
            notifyDataSetChanged()
        }
    }

    fun addChatMessage(chatMessage: ChatMessage) {
        listMessages.add(chatMessage)
        // New messages are always appended, so the inserted position is the last index. For
        // example, a size of 5 after adding gives 4.
        notifyItemInserted(listMessages.size - 1)
    }

    fun setChatTypes(chatTypes: Int) {
        chatType = chatTypes
    }

    /**
     * Only the binding that is currently playing cancels pending seek bar updates. It is matched
     * by identity, not by equality. If that binding is the playing one, uiUpdateHandler must
     * already be set, or the !! throws.
     */
    internal fun updateNonPlayingView(holder: ItemSenderAudioBinding) {
        if (holder === playingHolder) {
            uiUpdateHandler!!.removeMessages(messageUpdateSeekBar)
        }
        // Every binding passed in, playing or not, goes back to a stopped state: seek bar disabled
        // and at 0, with the play icon shown.
        holder.seekbar.isEnabled = false
        holder.seekbar.progress = 0
        holder.play.setImageResource(R.drawable.ic_play)
    }

    /**
     * This is the receiver counterpart of updateNonPlayingView, and it checks against
     * receiverPlayingHolder instead.
     */
    internal fun updateReceiverNonPlayingView(holder: ItemReceiverAudioBinding) {
        if (holder === receiverPlayingHolder) {
            uiUpdateHandler!!.removeMessages(messageUpdateSeekBar)
        }
        holder.seekbar.isEnabled = false
        holder.seekbar.progress = 0
        holder.play.setImageResource(R.drawable.ic_play)
    }
}
