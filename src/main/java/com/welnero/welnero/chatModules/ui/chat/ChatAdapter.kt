package com.welnero.welnero.chatModules.ui.chat

import android.graphics.BlurMaskFilter
import android.media.MediaPlayer
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welnero.welnero.databinding.ItemReceiverAudioBinding
import com.welnero.welnero.databinding.ItemReceiverContactBinding
import com.welnero.welnero.databinding.ItemReceiverDeletedBinding
import com.welnero.welnero.databinding.ItemReceiverDocumentBinding
import com.welnero.welnero.databinding.ItemReceiverImageBinding
import com.welnero.welnero.databinding.ItemReceiverMissedCallBinding
import com.welnero.welnero.databinding.ItemReceiverNonVideoBinding
import com.welnero.welnero.databinding.ItemReceiverPostBinding
import com.welnero.welnero.databinding.ItemReceiverQuestionBinding
import com.welnero.welnero.databinding.ItemReceiverReplyTextBinding
import com.welnero.welnero.databinding.ItemReceiverStoryBinding
import com.welnero.welnero.databinding.ItemReceiverTextBinding
import com.welnero.welnero.databinding.ItemReceiverVideoBinding
import com.welnero.welnero.databinding.ItemReceiverVideoLinkBinding
import com.welnero.welnero.databinding.ItemSenderAudioBinding
import com.welnero.welnero.databinding.ItemSenderContactBinding
import com.welnero.welnero.databinding.ItemSenderDeletedBinding
import com.welnero.welnero.databinding.ItemSenderDocumentBinding
import com.welnero.welnero.databinding.ItemSenderImageBinding
import com.welnero.welnero.databinding.ItemSenderNonVideoBinding
import com.welnero.welnero.databinding.ItemSenderPostBinding
import com.welnero.welnero.databinding.ItemSenderQuestionBinding
import com.welnero.welnero.databinding.ItemSenderReplyTextBinding
import com.welnero.welnero.databinding.ItemSenderStoryBinding
import com.welnero.welnero.databinding.ItemSenderTextBinding
import com.welnero.welnero.databinding.ItemSenderVideoBinding
import com.welnero.welnero.databinding.ItemSenderVideoLinkBinding

class ChatAdapter(private val chatViewModel: ChatViewModel, private val listMessages: List<ChatMessage> = ArrayList()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Built once and shared by the adapter instead of being created per row; the blur radius must
     * stay above zero for BlurMaskFilter to accept it.
     */
    val blurFilter = BlurMaskFilter(1f, BlurMaskFilter.Blur.NORMAL)
    var current = 0
    var chatType = 0
    var thread: Thread? = null
    /**
     * -1 is below any valid adapter position, so no row matches it.
     */
    var playingPosition = -1
    /**
     * The sender and receiver audio bindings are different generated types, so the row being
     * played is tracked in two separate fields rather than one.
     */
    private var receiverPlayingHolder: ItemReceiverAudioBinding? = null
    private var playingHolder: ItemSenderAudioBinding? = null

    private val messageUpdateSeekBar = 1845
    private var uiUpdateHandler: Handler? = null

    /**
     * One player instance is created together with the adapter and held for its lifetime.
     */
    var mMediaPlayer = MediaPlayer()
    /**
     * The row count follows the list passed in; with the default empty list the adapter shows no
     * rows and creates no holders.
     */
    override fun getItemCount(): Int {
        return listMessages.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type not listed here, including one added to the companion object but not
        // mapped, falls through to the sender text layout instead of throwing.
        return when (viewType) {
            SENDERTEXT -> SenderTextViewHolder(
                ItemSenderTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            RECEIVERTEXT -> ReceiverTextViewHolder(
                ItemReceiverTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            SENDERIMAGE -> SenderImageViewHolder(
                ItemSenderImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            RECEIVERIMAGE -> ReceiverImageViewHolder(
                ItemReceiverImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            // Only the two audio holders are given the parent context in addition to their
            // binding.
            SENDERAUDIO -> SenderAudioViewHolder(
                ItemSenderAudioBinding.inflate(LayoutInflater.from(parent.context), parent, false),parent.context)

            RECEIVERAUDIO -> ReceiverAudioViewHolder(
                ItemReceiverAudioBinding.inflate(LayoutInflater.from(parent.context), parent, false),parent.context)

            SENDERVIDEO -> SenderVideoViewHolder(
                ItemSenderVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            RECEIVERVIDEO -> ReceiverVideoViewHolder(
                ItemReceiverVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            SENDERVIDEOLINK -> SenderVideoLinkViewHolder(
                ItemSenderVideoLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            RECEIVERVIDEOLINK -> ReceiverVideoLinkViewHolder(
                ItemReceiverVideoLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            SENDERNONVIDEOLINK -> SenderNonVideoLinkViewHolder(
                ItemSenderNonVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            RECEIVERNONVIDEOLINK -> ReceiverNonVideoLinkViewHolder(
                ItemReceiverNonVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            SENDERDOCUMENT -> SenderDocumentViewHolder(
                ItemSenderDocumentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            RECEIVERDOCUMENT -> ReceiverDocumentViewHolder(
                ItemReceiverDocumentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            SENDERPOST -> SenderPostViewHolder(
                ItemSenderPostBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            RECEIVERPOST -> ReceiverPostViewHolder(
                ItemReceiverPostBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            SENDERSTORY -> SenderStoryViewHolder(
                ItemSenderStoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            RECEIVERSTORY -> ReceiverStoryViewHolder(
                ItemReceiverStoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            RECEIVERCONTACTS -> ReceiverContactViewHolder(
                ItemReceiverContactBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            SENDERCONTACT -> SenderContactViewHolder(
                ItemSenderContactBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            RECEIVERDELETE -> ReceiverDeletedViewHolder(
                ItemReceiverDeletedBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            SENDERDELETE -> SenderDeletedViewHolder(
                ItemSenderDeletedBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            RECEIVERMISSEDCALL -> ReceiverMissedCallViewHolder(
                ItemReceiverMissedCallBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            SENDERREPLYTEXT -> SenderReplyTextViewHolder(
                ItemSenderReplyTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            RECEIVERREPLYTEXT -> ReceiverReplyTextViewHolder(
                ItemReceiverReplyTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            SENDERQUESTION -> SenderQuestionViewHolder(
                ItemSenderQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            RECEIVERQUESTION -> ReceiverQuestionViewHolder(
                ItemReceiverQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false))


            else -> SenderTextViewHolder(
                ItemSenderTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }




    /**
     * View-type codes: the tens part picks the content kind and the last digit the side, 1 for
     * sender and 2 for receiver, so 51 is a sent audio row and 52 a received one. Every code must
     * stay distinct, because onCreateViewHolder switches on the exact value.
     */
    companion object {
        const val SENDERTEXT = 11
        const val RECEIVERTEXT = 12
        const val SENDERIMAGE = 21
        const val RECEIVERIMAGE = 22
        const val SENDERVIDEO = 31
        const val RECEIVERVIDEO = 32
        const val SENDERNONVIDEOLINK = 41
        const val RECEIVERNONVIDEOLINK = 42
        const val SENDERAUDIO = 51
        const val RECEIVERAUDIO = 52
        const val SENDERDOCUMENT = 61
        const val RECEIVERDOCUMENT = 62
        const val SENDERPOST = 71
        const val RECEIVERPOST = 72
        const val SENDERSTORY = 81
        const val RECEIVERSTORY = 82
        const val SENDERCONTACT = 91
        const val RECEIVERCONTACTS = 92
        const val SENDERDELETE = 101
        const val RECEIVERDELETE = 102
        const val SENDERREPLYTEXT = 111
        const val RECEIVERREPLYTEXT = 112
        const val SENDERQUESTION = 121
        const val RECEIVERQUESTION = 122
        const val SENDERVIDEOLINK = 131
        const val RECEIVERVIDEOLINK = 132
        /**
         * Breaks the tens pattern and has no sender counterpart, so a missed call is only ever
         * laid out on the receiver side.
         */
        const val RECEIVERMISSEDCALL=999
    }
}
