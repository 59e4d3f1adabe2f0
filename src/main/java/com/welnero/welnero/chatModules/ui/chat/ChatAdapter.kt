/*
 * Displays a chat conversation in a RecyclerView, choosing one of 27 row layouts for each message
 * from its MessageType and its sender-side or receiver-side variant. getItemViewType maps each
 * message to an int view type, onCreateViewHolder inflates the matching data-binding layout into
 * an inner holder, and onBindViewHolder hands the position to that holder's onBind, which reads
 * listMessages itself. The holders share adapter state: chatType controls group-chat ticks and
 * avatars, blurFilter softens every timestamp, and one MediaPlayer drives whichever audio row is
 * playing, tracked through playingPosition, playingHolder, receiverPlayingHolder and
 * uiUpdateHandler. Post, story and question rows fill in later through repository callbacks. Taps
 * and long-presses go to listener objects built with the binding, the holder and the bind-time
 * position.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Handler
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.jaychang.st.SimpleText
import com.welnero.welnero.R
import com.welnero.welnero.chatModules.repository.SessionRepository
import com.welnero.welnero.chatModules.utils.AppContract
import com.welnero.welnero.chatModules.utils.CommonUtils
import com.welnero.welnero.chatModules.utils.extension.loadImages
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
import com.welnero.welnero.helpers.Helper
import com.welnero.welnero.twilioAVCall.model.UserCallModel
import com.welnero.welnero.twilioAVCall.view.AudioVideoCallActivity

/**
 * Holds the only message list and all playback state, so every inner holder and its listeners read
 * and write this one instance. chatViewModel supplies the repository and message lookups that rows
 * use while binding.
 */
class ChatAdapter(
    /**
     * bind chat viewmodel
     */
    val chatViewModel: ChatViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One filter object is set on the time label's paint of every bound row, instead of a new
     * filter per bind. NORMAL blur with radius 1f spreads each glyph edge inward and outward by
     * about a pixel.
     */
    val blurFilter = BlurMaskFilter(1f, BlurMaskFilter.Blur.NORMAL)
    private var current = 0
    /**
     * Compared with AppContract.ChatType.GROUPCHAT in nearly every onBind, to hide delivery ticks
     * on sent rows and to group avatars on received rows. It is read only at bind time, so a
     * change shows on a row only when that row is bound again.
     */
    var chatType = 0
    var thread: Thread? = null
    /**
     * Adapter position of the audio message loaded in mMediaPlayer, or -1 when none is. Both audio
     * holders compare it with their bind position to decide whether to attach as the playing row,
     * and releaseMediaPlayer puts it back to -1.
     */
    var playingPosition = -1
    /**
     * The sender and receiver audio bindings are different generated types, so the row being
     * played is tracked in two separate fields rather than one.
     * These hold the audio bindings whose playback drives the seek bar. They are compared by
     * reference when playback stops.
     * Binding of the sender row at playingPosition; replaced whenever that position is bound again
     * after recycling.
     */
    var playingHolder: ItemSenderAudioBinding? = null
    /**
     * Receiver-side counterpart of playingHolder. updatePlayingView switches this row to the idle
     * look but keeps the reference, and updateReceiverNonPlayingView compares against it to decide
     * whether to cancel seek-bar messages.
     */
    var receiverPlayingHolder: ItemReceiverAudioBinding? = null

    /**
     * The what code of the delayed messages queued on uiUpdateHandler while audio plays. Every add
     * and remove in this class goes through this code, so other messages on the same handler are
     * not touched.
     */
    val messageUpdateSeekBar = 1845
    /**
     * Must be non-null before updatePlayingView or updateReceiverPlayingView runs, and before a
     * tracked holder is reset, because those paths dereference it with !!. Nothing in this class
     * assigns it.
     */
    var uiUpdateHandler: Handler? = null

    /**
     * A single player shared by all audio rows, so at most one clip is loaded at a time. Nothing
     * in this class creates it. It is null until assigned and again after releaseMediaPlayer.
     */
    var mMediaPlayer: MediaPlayer? = null

    /**
     * messages list of current chat
     */
    private val listMessages = mutableListOf<ChatMessage>()

    /**
     * The row count follows the list filled by setMesssageList and addChatMessage; while it is
     * empty the adapter shows no rows and creates no holders.
     */
    override fun getItemCount(): Int {
        return listMessages.size
    }

    /**
     * Inflates with attachToParent false because RecyclerView adds the item view itself. Each
     * branch pairs one view type with one binding class, and only the two audio holders also
     * receive the parent's context. An unknown view type falls back to the sent-text layout, which
     * matches the fallback in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SENDERTEXT -> SenderTextViewHolder(
                ItemSenderTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            RECEIVERTEXT -> ReceiverTextViewHolder(
                ItemReceiverTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            SENDERIMAGE -> SenderImageViewHolder(
                ItemSenderImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            RECEIVERIMAGE -> ReceiverImageViewHolder(
                ItemReceiverImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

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
     * Dispatches on the holder's runtime class, not on the view type. Every holder class that
     * onCreateViewHolder can return has a branch here. Each onBind reads listMessages[position]
     * itself instead of receiving the message.
     */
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

    /**
     * Indexes listMessages directly, so position must be below getItemCount. The result picks both
     * the layout and the holder pool, so two messages share a recycled holder only when they map
     * to the same code here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (listMessages[position].type) {
            MessageType.SenderText -> SENDERTEXT
            MessageType.ReceiverText -> RECEIVERTEXT
            MessageType.SenderImage -> SENDERIMAGE
            MessageType.ReceiverImage -> RECEIVERIMAGE
            MessageType.SenderVideo -> SENDERVIDEO
            MessageType.ReceiverVideo -> RECEIVERVIDEO
            MessageType.SenderDocument -> SENDERDOCUMENT
            MessageType.ReceiverDocument -> RECEIVERDOCUMENT
            MessageType.SenderNonVideoLink -> SENDERNONVIDEOLINK
            MessageType.ReceiverNonVideoLink -> RECEIVERNONVIDEOLINK
            MessageType.SenderVideoLink -> SENDERVIDEOLINK
            MessageType.ReceiverVideoLink -> RECEIVERVIDEOLINK
            // Post and question deletions share one deleted layout per side. The deleted holders
            // choose their wording from model.type at bind time.
            MessageType.SenderPostDelete, MessageType.SenderQuestionDelete -> SENDERDELETE
            MessageType.ReceiverPostDelete, MessageType.ReceiverQuestionDelete -> RECEIVERDELETE
            MessageType.SenderAudio -> SENDERAUDIO
            MessageType.ReceiverAudio -> RECEIVERAUDIO
            MessageType.SenderStory -> SENDERSTORY
            MessageType.ReceiverStory -> RECEIVERSTORY
            MessageType.SenderPost -> SENDERPOST
            MessageType.ReceiverPost -> RECEIVERPOST
            MessageType.SenderContact -> SENDERCONTACT
            MessageType.ReceiverContact -> RECEIVERCONTACTS
            // MissedCall has no sender and receiver split. Every missed-call message uses the
            // receiver layout and its call-back holder.
            MessageType.MissedCall -> RECEIVERMISSEDCALL
            MessageType.SenderReplyText -> SENDERREPLYTEXT
            MessageType.ReceiverReplyText -> RECEIVERREPLYTEXT
            MessageType.SenderQuestion -> SENDERQUESTION
            MessageType.ReceiverQuestion -> RECEIVERQUESTION
            else -> SENDERTEXT
        }
    }

    /**
     * Fills the quoted-message preview inside a received reply bubble from the original message,
     * not from the reply. The first four lines reset views that a recycled row may have changed.
     * The type branch then picks the preview: no image for text, a thumbnail plus video icon for
     * video, the contact's avatar for contact cards, and a picture or fixed drawable for
     * everything else.
     */
    private fun setReplyView(view: ItemReceiverReplyTextBinding, chatMessage: ChatMessage) {
        view.imgContact.visibility = View.GONE
        view.imgOriginalImage.visibility = View.VISIBLE
        // Name and text come from the original message. Only the video branch below overrides the
        // text.
        view.tvOriginalSender.text = chatMessage.user?.username
        view.tvOriginalMessage.text = chatMessage.text

        when (chatMessage.type) {
            // Replies to text, and replies to other replies, show only the quoted name and text.
            // Both image views are hidden.
            MessageType.ReceiverReplyText, MessageType.SenderReplyText, MessageType.ReceiverText, MessageType.SenderText -> {
                view.imgVideoIcon.visibility = View.GONE
                view.imgOriginalImage.visibility = View.GONE
            }
            MessageType.ReceiverVideo, MessageType.SenderVideo -> {
                view.imgVideoIcon.visibility = View.VISIBLE
                view.imgOriginalImage.visibility = View.VISIBLE
                // The Elvis operator keeps a label when the original video has no caption: text
                // null gives "Video Message", and text "look" stays "look".
                view.tvOriginalMessage.text = chatMessage.text ?: "Video Message"
                loadImages(view.imgOriginalImage, chatMessage.imageUrl)
            }
            MessageType.ReceiverContact, MessageType.SenderContact -> {
                view.imgVideoIcon.visibility = View.GONE
                view.imgContact.visibility = View.VISIBLE
                view.imgOriginalImage.visibility = View.GONE

                // The contact's id is taken from the original message. A null result from findUser
                // passes null to loadImages for the avatar.
                val user = chatViewModel.repository.findUser(chatMessage.contactId)
                loadImages(view.imgContact, user?.userImg)
            }
            else -> {
                // Every remaining type shows the preview image without the video icon. A type not
                // listed in the inner when keeps whatever drawable the image view already held.
                view.imgVideoIcon.visibility = View.GONE
                view.imgOriginalImage.visibility = View.VISIBLE
                when (chatMessage.type) {
                    MessageType.SenderImage, MessageType.ReceiverImage -> loadImages(
                        view.imgOriginalImage,
                        chatMessage.imageUrl
                    )

                    // Only the post's first media item is previewed. A post with no medias, or no
                    // post at all, makes the chain yield null, and loadImages receives null.
                    MessageType.SenderPost, MessageType.ReceiverPost -> loadImages(
                        view.imgOriginalImage,
                        chatMessage.post?.medias?.firstOrNull()?.imageUrl
                    )

                    MessageType.SenderStory, MessageType.ReceiverStory -> loadImages(
                        view.imgOriginalImage,
                        chatMessage.story?.imageUrl
                    )

                    // Documents, links and audio have no thumbnail on the message, so each group
                    // gets a fixed drawable resource.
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
     * Same steps as the received-reply overload, written twice because ItemSenderReplyTextBinding
     * is a separate generated class whose fields only share the same names.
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
            MessageType.ReceiverVideo, MessageType.SenderVideo -> {
                view.imgVideoIcon.visibility = View.VISIBLE
                view.imgOriginalImage.visibility = View.VISIBLE
                // The Elvis fallback gives the same caption rule as on the received side.
                view.tvOriginalMessage.text = chatMessage.text ?: "Video Message"
                loadImages(view.imgOriginalImage, chatMessage.imageUrl)
            }
            MessageType.ReceiverContact, MessageType.SenderContact -> {
                view.imgVideoIcon.visibility = View.GONE
                view.imgContact.visibility = View.VISIBLE
                view.imgOriginalImage.visibility = View.GONE

                // This repository lookup runs on every bind of the reply row. It is the same
                // findUser call the contact rows make.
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
                        chatMessage.post?.medias?.firstOrNull()?.imageUrl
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
     * A null list is ignored and the current rows stay. An empty list clears every row. The
     * elements are copied into listMessages, so later changes to the caller's list object do not
     * reach the adapter until this is called again. notifyDataSetChanged rebinds every visible
     * row, which also recomputes each date header and avatar.
     */
    fun setMesssageList(list: List<ChatMessage>?) {
        if (list != null) {
            listMessages.clear()
            listMessages.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Appends at the end and reports one insertion at the new last index. For example, four
     * messages become five and index 4 is inserted. Earlier rows are not rebound. That is enough
     * because a row's date header and avatar depend only on the row before it.
     */
    fun addChatMessage(chatMessage: ChatMessage) {
        listMessages.add(chatMessage)
        notifyItemInserted(listMessages.size - 1)
    }

    /**
     * Sets chatType without notifying, so rows already on screen keep their tick and avatar state
     * until they are bound again.
     */
    fun setChatTypes(chatTypes: Int) {
        chatType = chatTypes
    }

    /**
     * Puts a sent audio row into its idle look: disabled seek bar at 0 and the play icon. Pending
     * seek-bar messages are cancelled only when this binding is the tracked playingHolder, so
     * resetting some other row does not stop updates for the row that is playing.
     */
    internal fun updateNonPlayingView(holder: ItemSenderAudioBinding) {
        // Compares by reference. A recycled binding that was the playing row and is now rebound to
        // another position also matches, so its seek-bar updates stop here.
        if (holder === playingHolder) {
            uiUpdateHandler!!.removeMessages(messageUpdateSeekBar)
        }
        // A disabled bar keeps drags away from onProgressChanged, whose seekTo needs a non-null
        // player.
        holder.seekbar.isEnabled = false
        holder.seekbar.progress = 0
        holder.play.setImageResource(R.drawable.ic_play)
    }

    /**
     * Receiver twin of updateNonPlayingView. It checks receiverPlayingHolder instead of
     * playingHolder.
     */
    internal fun updateReceiverNonPlayingView(holder: ItemReceiverAudioBinding) {
        if (holder === receiverPlayingHolder) {
            uiUpdateHandler!!.removeMessages(messageUpdateSeekBar)
        }
        holder.seekbar.isEnabled = false
        holder.seekbar.progress = 0
        holder.play.setImageResource(R.drawable.ic_play)
    }

    fun setCurrent(position: Int) {
        current = position
    }

    /**
     * Syncs the sent audio row's bar with the player and schedules the next refresh.
     * playingHolder, mMediaPlayer and uiUpdateHandler must all be non-null. The bar's max is the
     * clip duration and its progress the current position, both in milliseconds from MediaPlayer.
     * For example, duration 30000 and position 12000 put the thumb 40% along.
     */
    fun updatePlayingView() {
        playingHolder!!.seekbar.max = mMediaPlayer!!.duration
        playingHolder!!.seekbar.progress = mMediaPlayer!!.currentPosition
        playingHolder!!.seekbar.isEnabled = true
        // The received row is turned idle so only one audio row looks active. The
        // receiverPlayingHolder reference itself stays set.
        if (receiverPlayingHolder != null) {
            receiverPlayingHolder!!.play.setImageResource(R.drawable.ic_play)
            receiverPlayingHolder!!.seekbar.isEnabled = false
            receiverPlayingHolder!!.seekbar.progress = 0
        }
        // While playing, each call queues one message 100 ms later, which is about ten refreshes a
        // second if each message leads back here. When paused or finished, pending messages are
        // removed and the play icon comes back.
        if (mMediaPlayer!!.isPlaying) {
            uiUpdateHandler!!.sendEmptyMessageDelayed(messageUpdateSeekBar, 100)
            playingHolder!!.play.setImageResource(R.drawable.exo_icon_pause)
        } else {
            uiUpdateHandler!!.removeMessages(messageUpdateSeekBar)
            playingHolder!!.play.setImageResource(R.drawable.ic_play)
        }
    }

    /**
     * Mirror of updatePlayingView with the roles of the two tracked holders swapped. The same
     * three !! preconditions apply.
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
     * Resets both tracked rows before the player goes away. Because each tracked holder equals
     * itself, the reset also removes queued seek-bar messages first. The player is then released
     * and set to null, so later playback needs a new player. playingPosition -1 stops any later
     * bind from attaching as playing. With nothing tracked and no player, this only resets
     * playingPosition.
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
        playingPosition = -1
    }

    /**
     * Sent text bubble. Text and time come from the bound model through the layout's data binding,
     * and this holder handles the ticks, the date header and the long-press.
     */
    inner class SenderTextViewHolder(private val itemSenderText: ItemSenderTextBinding) : ChatViewHolder(itemSenderText.root) {

        fun onBind(position: Int) {
            itemSenderText.model = listMessages[position]
            // Set on every bind because a recycled view can come from any earlier row. The same
            // filter object goes to all rows.
            itemSenderText.timeContainer.msgTimeContainer.tvTime.paint.maskFilter = blurFilter

            val ticksContainer = itemSenderText.timeContainer.ticksContainer
            if (chatType == AppContract.ChatType.GROUPCHAT) {
                ticksContainer.visibility = View.GONE
            }
            // The date header appears on the first row and wherever the day changes from the row
            // above. For messages on days A, A, B at positions 0, 1, 2, rows 0 and 2 show a header
            // and row 1 hides it. The message time goes through toLong before formatting.
            if (position != 0 && CommonUtils.isMessageOfSameDate(listMessages[position], listMessages[position - 1])) {
                itemSenderText.tvDateTime.visibility = View.GONE
            } else {
                itemSenderText.tvDateTime.visibility = View.VISIBLE
                itemSenderText.tvDateTime.text = CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
            }
            // The listener captures this bind's position. It is replaced on each rebind, so it
            // follows whatever position the row was last bound to.
            itemSenderText.senderTextContainer.setOnLongClickListener(SenderTextLongClickListener(itemSenderText, this, position))
            // Applies the model's binding expressions now instead of on the next frame, so the row
            // is measured with its final content.
            itemSenderText.executePendingBindings()
        }
    }

    /**
     * Received text bubble. It has no ticks, and in group chats it adds the avatar rule shared by
     * all received rows.
     */
    inner class ReceiverTextViewHolder(private val itemReceiverText: ItemReceiverTextBinding) : ChatViewHolder(itemReceiverText.root) {

        fun onBind(position: Int) {
            itemReceiverText.model = listMessages[position]
            itemReceiverText.timeContainer.tvTime.paint.maskFilter = blurFilter

            if (chatType == AppContract.ChatType.GROUPCHAT) {
                // The avatar is shown only when the previous message came from another sender
                if (position == 0) {
                    itemReceiverText.receiverImage.visibility = View.VISIBLE
                    // userImg is read through user!!, so a received group message with no user
                    // object throws here.
                    itemReceiverText.receiverImage.loadImages(itemReceiverText.model!!.user!!.userImg)
                } else {
                    // Senders x, x, y at positions 3, 4, 5 give avatars visible (when position 2
                    // has another sender), invisible, visible. senderId!! requires the current
                    // message to have a sender. A null id on the previous message just compares
                    // unequal.
                    if (listMessages[position].senderId!! == listMessages[position - 1].senderId) {
                        itemReceiverText.receiverImage.visibility = View.INVISIBLE
                    } else {
                        itemReceiverText.receiverImage.visibility = View.VISIBLE
                        itemReceiverText.receiverImage.loadImages(itemReceiverText.model!!.user!!.userImg)
                    }
                }
            } else {
                // Outside group chats the avatar takes no space at all, while INVISIBLE above
                // keeps the bubbles of one run aligned.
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

    /**
     * Sent image. The picture comes from the layout's bindings to the model. This holder sets the
     * time colour, three listeners, the ticks and the date header.
     */
    inner class SenderImageViewHolder(private val itemImage: ItemSenderImageBinding) : ChatViewHolder(itemImage.root) {

        fun onBind(position: Int) {
            itemImage.model = listMessages[position]
            itemImage.timeContainer.msgTimeContainer.tvTime.paint.maskFilter = blurFilter
            // Media rows set the time text to white, while text rows keep the layout's colour.
            itemImage.timeContainer.msgTimeContainer.tvTime.setTextColor(Color.WHITE)

            // The save button, a tap on the picture and a long-press each get their own listener
            // carrying this binding, holder and position.
            itemImage.btnSaveMedia.setOnClickListener(SenderImageSaveClickListener(itemImage, this, position))
            itemImage.ivSenderImage.setOnClickListener(SenderImageClickListener(itemImage, this, position))
            itemImage.ivSenderImage.setOnLongClickListener(SenderImageLongClickListener(itemImage, this, position))
            if (chatType == AppContract.ChatType.GROUPCHAT) {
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


    /**
     * Received image, with the same avatar grouping as received text and the same three listeners
     * as the sent image.
     */
    inner class ReceiverImageViewHolder(private val itemImage: ItemReceiverImageBinding) : ChatViewHolder(itemImage.root) {
        fun onBind(position: Int) {
            itemImage.model = listMessages[position]
            itemImage.timeContainer.tvTime.paint.maskFilter = blurFilter
            itemImage.timeContainer.tvTime.setTextColor(Color.WHITE)
            if (chatType == AppContract.ChatType.GROUPCHAT) {
                if (position == 0) {
                    itemImage.receiverImage.visibility = View.VISIBLE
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
            // Same date rule written the other way round: show the header when first or on a new
            // day, hide it otherwise.
            if (position == 0 || !CommonUtils.isMessageOfSameDate(listMessages[position], listMessages[position - 1])) {
                itemImage.tvDateTime.visibility = View.VISIBLE
                itemImage.tvDateTime.text = CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
            } else {
                itemImage.tvDateTime.visibility = View.GONE
            }
            // Listeners are attached after the model and header are set, but they only run on
            // later user input, so the order has no effect on the bind.
            itemImage.btnSaveMedia.setOnClickListener(ReceiverImageSaveClickListener(itemImage, this, position))
            itemImage.ivReceiverImage.setOnClickListener(ReceiverImageClickListener(itemImage, this, position))
            itemImage.ivReceiverImage.setOnLongClickListener(ReceiverImageLongClickListener(itemImage, this, position))
            itemImage.executePendingBindings()
        }

    }

    /**
     * Sent voice-message row. The holder is also its seek bar's change listener, so drags on a
     * bound sent-audio bar go to the shared mMediaPlayer. onBind first decides whether this
     * binding is the playing one, then binds the message and the rest of the row.
     */
    inner class SenderAudioViewHolder(val itemAudio: ItemSenderAudioBinding, val context: Context) : ChatViewHolder(itemAudio.root), SeekBar.OnSeekBarChangeListener {
        fun onBind(position: Int) {
            // Set on every bind so the listener is this holder even if the layout was inflated and
            // bound before.
            itemAudio.seekbar.setOnSeekBarChangeListener(this)
            // A playing row that scrolled away comes back with another binding object, so
            // playingHolder moves to it before the refresh. Every other position is reset, which
            // also clears a recycled binding that used to show playback.
            if (playingPosition == position) {
                playingHolder = itemAudio
                updatePlayingView()
            } else {
                updateNonPlayingView(itemAudio)
            }
            itemAudio.model = listMessages[position]
            itemAudio.timeContainer.msgTimeContainer.tvTime.paint.maskFilter = blurFilter
            if (chatType == AppContract.ChatType.GROUPCHAT) {
                itemAudio.timeContainer.ticksContainer.visibility = View.GONE
            }
            // The sent row's avatar is the session user, looked up by SessionRepository.uid. !!
            // throws if the repository has no such user.
            loadImages(itemAudio.imgUser,
                    chatViewModel.repository.findUser(SessionRepository.uid)!!.userImg)
            if (position == 0 || !CommonUtils.isMessageOfSameDate(listMessages[position], listMessages[position - 1])) {
                itemAudio.tvDateTime.visibility = View.VISIBLE
                itemAudio.tvDateTime.text = CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
            } else {
                itemAudio.tvDateTime.visibility = View.GONE
            }
            itemAudio.root.setOnLongClickListener(SenderAudioLongClickListener(itemAudio, this, position))
            // The play button's listener gets this binding and position, which it needs to become
            // the playing row.
            itemAudio.play.setOnClickListener(SenderAudioClickListener(itemAudio, this, position))
            itemAudio.executePendingBindings()
        }

        /**
         * Only touches from the user seek. The progress that updatePlayingView sets arrives with
         * fromUser false, so it never feeds back into seekTo.
         */
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser) mMediaPlayer!!.seekTo(progress)
        }

        /**
         * Required by SeekBar.OnSeekBarChangeListener. Seeking already happens during the drag in
         * onProgressChanged.
         */
        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    }

    /**
     * Received voice-message row. It attaches to playback the same way as the sent row but is
     * tracked through receiverPlayingHolder, and it adds the group avatar.
     */
    inner class ReceiverAudioViewHolder(val itemAudio: ItemReceiverAudioBinding, val context: Context) : ChatViewHolder(itemAudio.root), SeekBar.OnSeekBarChangeListener {
        fun onBind(position: Int) {
            itemAudio.seekbar.setOnSeekBarChangeListener(this)
            // Same reattach-or-reset choice as the sent row, but it updates the receiver fields
            // and views.
            if (playingPosition == position) {
                receiverPlayingHolder = itemAudio
                updateReceiverPlayingView()
            } else {
                updateReceiverNonPlayingView(itemAudio)
            }
            itemAudio.model = listMessages[position]
            itemAudio.timeContainer.tvTime.paint.maskFilter = blurFilter
            // imgUser always shows the author's picture, separately from the group-only
            // receiverImage below. Both read user!!.
            loadImages(itemAudio.imgUser, itemAudio.model!!.user!!.userImg)
            itemAudio.root.setOnLongClickListener(ReceiverAudioLongClickListener(itemAudio, this, position))
            if (chatType == AppContract.ChatType.GROUPCHAT) {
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
            itemAudio.play.setOnClickListener(ReceiverAudioClickListener(itemAudio, this, position))
            itemAudio.executePendingBindings()
        }

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Same user-only seek rule as the sent row. The bar is enabled only while this row is
            // the playing one.
            if (fromUser) mMediaPlayer!!.seekTo(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    }

    /**
     * Sent video row showing a thumbnail. A tap and a long-press on the container go to their own
     * listeners.
     */
    inner class SenderVideoViewHolder(private val itemVideo: ItemSenderVideoBinding) : ChatViewHolder(itemVideo.root) {
        fun onBind(position: Int) {
            itemVideo.model = listMessages[position]
            itemVideo.timeContainer.msgTimeContainer.tvTime.paint.maskFilter = blurFilter
            itemVideo.timeContainer.msgTimeContainer.tvTime.setTextColor(Color.WHITE)
            if (chatType == AppContract.ChatType.GROUPCHAT) {
                itemVideo.timeContainer.ticksContainer.visibility = View.GONE
            }
            // The thumbnail is loaded from the message's imageUrl on every bind, so it always
            // comes from the message now bound.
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

    // receiver video layout
    inner class ReceiverVideoViewHolder(private val itemVideo: ItemReceiverVideoBinding) :
        ChatViewHolder(itemVideo.root) {
        /**
         * Received video row, combining the thumbnail, avatar grouping and date header with the
         * two container listeners.
         */
        fun onBind(position: Int) {
            itemVideo.model = listMessages[position]
            val paint: TextPaint = itemVideo.timeContainer.tvTime.paint
            paint.maskFilter = blurFilter
            itemVideo.timeContainer.tvTime.setTextColor(Color.WHITE)
            // The thumbnail loads before the avatar and date work, but the steps do not depend on
            // each other.
            itemVideo.video.loadImages(itemVideo.model!!.imageUrl)
            if (chatType == AppContract.ChatType.GROUPCHAT) {
                // in receiver side, for group chat show rounded avatar image
                if (position == 0) {
                    // show avatar image for the first item
                    itemVideo.receiverImage.visibility = View.VISIBLE
                    itemVideo.receiverImage.loadImages(itemVideo.model!!.user!!.userImg)

                } else {
                    // now check for if the sender of current item and prev item is same then dont show the avatar image
                    val currentSender = listMessages[position].senderId!!

                    // will return true if ids of prev and current item are same
                    if (currentSender == listMessages[position - 1].senderId) {
                        // hide the avatar image
                        itemVideo.receiverImage.visibility = View.INVISIBLE
                    } else {
                        // show avatar image if ids are not same
                        itemVideo.receiverImage.visibility = View.VISIBLE
                        itemVideo.receiverImage.loadImages(itemVideo.model!!.user!!.userImg)
                    }
                }
            } else {
                itemVideo.receiverImage.visibility = View.GONE
            }

            // Header rule as elsewhere, written as nested checks: position 0 always shows the
            // date, and later rows compare with the row above.
            if (position != 0) {
                val IsSamePrevDate = CommonUtils.isMessageOfSameDate(
                    listMessages[position],
                    listMessages[position - 1]
                )
                if (IsSamePrevDate) {
                    itemVideo.tvDateTime.visibility = View.GONE
                } else {
                    itemVideo.tvDateTime.visibility = View.VISIBLE
                    itemVideo.tvDateTime.text =
                        CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
                }
            } else {
                itemVideo.tvDateTime.visibility = View.VISIBLE
                itemVideo.tvDateTime.text =
                    CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
            }
            // on click listener
            itemVideo.receiverVideoConstraint.setOnClickListener(ReceiverVideoClickListener(itemVideo, this, position))
            itemVideo.receiverVideoConstraint.setOnLongClickListener(ReceiverVideoLongClickListener(itemVideo, this, position))
            itemVideo.executePendingBindings()
        }
    }

    // sender video link layout
    inner class SenderVideoLinkViewHolder(private val itemVideo: ItemSenderVideoLinkBinding) :
        ChatViewHolder(itemVideo.root) {
        /**
         * The listeners added to youtubePlayerView on this holder's last bind, kept so the next
         * bind can remove them before adding new ones. Without that, a recycled player view would
         * keep listeners built for earlier messages.
         */
        private var playerListener: SenderVideoLinkPlayerListener? = null
        /**
         * Same bookkeeping for the full-screen listener.
         */
        private var fullScreenListener: SenderVideoLinkFullScreenListener? = null
        fun onBind(position: Int) {
            itemVideo.model = listMessages[position]
            var paint: TextPaint = itemVideo.timeContainer.msgTimeContainer.tvTime.paint
            paint.maskFilter = blurFilter
            // Ticks are hidden in group chats here too.
            if (chatType == AppContract.ChatType.GROUPCHAT) {
                itemVideo.timeContainer.ticksContainer.visibility = View.GONE
            }
            // if the message is a YouTube video, embed it in the player
            var youTubeLink: String? = null
            // For YouTube messages the id is searched in two candidates, webLink first and then
            // text. Both must be non-null, or !! throws. When extractYTId returns null, the player
            // is hidden and the listeners are left as they are.
            if (itemVideo.model!!.isYoutubeVideo) {
                var links = ArrayList<String>()
                links.add(itemVideo.model!!.webLink!!)
                links.add(itemVideo.model!!.text!!)
                youTubeLink = Helper.getInstance().extractYTId(links)
                if (youTubeLink == null) {
                    itemVideo.youtubePlayerView.visibility = View.GONE
                } else {
                    itemVideo.youtubePlayerView.visibility = View.VISIBLE
                    // Registers the player view with the binding's lifecycle owner when one is
                    // set, so the player follows that lifecycle. The AndroidX registry ignores an
                    // observer that is already added, so repeated binds do not register it twice.
                    itemVideo.lifecycleOwner?.lifecycle?.addObserver(itemVideo.youtubePlayerView)
                    // Old listeners come off before the new pair goes on, so the view holds one
                    // player listener and one full-screen listener from this holder.
                    playerListener?.let { itemVideo.youtubePlayerView.removeYouTubePlayerListener(it) }
                    fullScreenListener?.let { itemVideo.youtubePlayerView.removeFullScreenListener(it) }
                    // The new player listener carries the id extracted for this message.
                    val newPlayerListener = SenderVideoLinkPlayerListener(itemVideo, youTubeLink)
                    val newFullScreenListener = SenderVideoLinkFullScreenListener()
                    itemVideo.youtubePlayerView.addYouTubePlayerListener(newPlayerListener)
                    itemVideo.youtubePlayerView.addFullScreenListener(newFullScreenListener)
                    playerListener = newPlayerListener
                    fullScreenListener = newFullScreenListener
                }
            } else {
                itemVideo.youtubePlayerView.visibility = View.GONE
            }

            // hide the web preview fields when the message is not a web type
            if (!itemVideo.model!!.isWebType) {
                itemVideo.tvWebName.visibility = View.GONE
                itemVideo.tvWebLink.visibility = View.GONE
                itemVideo.tvText.visibility = View.GONE
            } else {
                itemVideo.tvWebName.visibility = View.VISIBLE
                itemVideo.tvWebLink.visibility = View.VISIBLE
                itemVideo.tvText.visibility = View.VISIBLE
            }
            // check for web image for web type else use the app image for simple type

            if (itemVideo.model!!.webImageUrl != null && itemVideo.model!!.webImageUrl!!.length != 0) {
                itemVideo.video.loadImages(itemVideo.model!!.webImageUrl)
            } else {
                itemVideo.video.loadImages(itemVideo.model!!.imageUrl)
            }

            // The whole text is underlined through SimpleText. It is set even when tvText was
            // hidden above.
            itemVideo.tvText.text = SimpleText.from(itemVideo.model!!.text).all().underline()

            // Date header rule as on the other rows, in nested form.
            if (position != 0) {
                val IsSamePrevDate = CommonUtils.isMessageOfSameDate(
                    listMessages[position],
                    listMessages[position - 1]
                )
                if (IsSamePrevDate) {
                    itemVideo.tvDateTime.visibility = View.GONE
                } else {
                    itemVideo.tvDateTime.visibility = View.VISIBLE
                    itemVideo.tvDateTime.text =
                        CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
                }
            } else {
                itemVideo.tvDateTime.visibility = View.VISIBLE
                itemVideo.tvDateTime.text =
                    CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
            }
            // on click listener
            itemVideo.senderVideoConstraint.setOnClickListener(SenderVideoLinkClickListener(itemVideo, this, position))
            itemVideo.senderVideoConstraint.setOnLongClickListener(SenderVideoLinkLongClickListener(itemVideo, this, position))
            itemVideo.executePendingBindings()
        }
    }

    // receiver video link layout
    inner class ReceiverVideoLinkViewHolder(private val itemVideo: ItemReceiverVideoLinkBinding) :
        ChatViewHolder(itemVideo.root) {
        /**
         * Same listener bookkeeping as in SenderVideoLinkViewHolder, for the receiver player view.
         */
        private var playerListener: ReceiverVideoLinkPlayerListener? = null
        private var fullScreenListener: ReceiverVideoLinkFullScreenListener? = null
        fun onBind(position: Int) {
            itemVideo.model = listMessages[position]
            var paint: TextPaint = itemVideo.timeContainer.tvTime.paint
            paint.maskFilter = blurFilter
            // if the message is a YouTube video, embed it in the player
            var youTubeLink: String? = null
            // Same id extraction as the sent link row: webLink then text, both required non-null.
            if (itemVideo.model!!.isYoutubeVideo) {
                var links = ArrayList<String>()
                links.add(itemVideo.model!!.webLink!!)
                links.add(itemVideo.model!!.text!!)
                youTubeLink = Helper.getInstance().extractYTId(links)
                if (youTubeLink == null) {
                    itemVideo.youtubePlayerView.visibility = View.GONE
                } else {
                    itemVideo.youtubePlayerView.visibility = View.VISIBLE
                    // Same lifecycle registration as the sent link row. Nothing is observed when
                    // the binding has no owner.
                    itemVideo.lifecycleOwner?.lifecycle?.addObserver(itemVideo.youtubePlayerView)
                    playerListener?.let { itemVideo.youtubePlayerView.removeYouTubePlayerListener(it) }
                    fullScreenListener?.let { itemVideo.youtubePlayerView.removeFullScreenListener(it) }
                    val newPlayerListener = ReceiverVideoLinkPlayerListener(itemVideo, youTubeLink)
                    val newFullScreenListener = ReceiverVideoLinkFullScreenListener()
                    itemVideo.youtubePlayerView.addYouTubePlayerListener(newPlayerListener)
                    itemVideo.youtubePlayerView.addFullScreenListener(newFullScreenListener)
                    playerListener = newPlayerListener
                    fullScreenListener = newFullScreenListener
                }
            } else {
                itemVideo.youtubePlayerView.visibility = View.GONE
            }

            // hide the web preview fields when the message is not a web type
            if (!itemVideo.model!!.isWebType) {
                itemVideo.tvWebName.visibility = View.GONE
                itemVideo.tvWebLink.visibility = View.GONE
                itemVideo.tvText.visibility = View.GONE
            } else {
                itemVideo.tvWebName.visibility = View.VISIBLE
                itemVideo.tvWebLink.visibility = View.VISIBLE
                itemVideo.tvText.visibility = View.VISIBLE
            }

            itemVideo.tvText.text = SimpleText.from(itemVideo.model!!.text).all().underline()

            // check for web image for web type else use the app image for simple type
            if (itemVideo.model!!.webImageUrl != null && itemVideo.model!!.webImageUrl!!.length != 0) {
                itemVideo.video.loadImages(itemVideo.model!!.webImageUrl)
            } else {
                itemVideo.video.loadImages(itemVideo.model!!.imageUrl)
            }

            // The avatar rule comes after the media work here, unlike the received video row, but
            // the steps do not depend on each other.
            if (chatType == AppContract.ChatType.GROUPCHAT) {
                // in receiver side, for group chat show rounded avatar image
                if (position == 0) {
                    // show avatar image for the first item
                    itemVideo.receiverImage.visibility = View.VISIBLE
                    itemVideo.receiverImage.loadImages(itemVideo.model!!.user!!.userImg)
                } else {
                    // now check for if the sender of current item and prev item is same then dont show the avatar image
                    val currentSender = listMessages[position].senderId!!

                    // will return true if ids of prev and current item are same
                    if (currentSender == listMessages[position - 1].senderId) {
                        // hide the avatar image
                        itemVideo.receiverImage.visibility = View.INVISIBLE
                    } else {
                        // show avatar image if ids are not same
                        itemVideo.receiverImage.visibility = View.VISIBLE
                        itemVideo.receiverImage.loadImages(itemVideo.model!!.user!!.userImg)
                    }
                }
            } else {
                itemVideo.receiverImage.visibility = View.GONE
            }

            if (position != 0) {
                val IsSamePrevDate = CommonUtils.isMessageOfSameDate(
                    listMessages[position],
                    listMessages[position - 1]
                )
                if (IsSamePrevDate) {
                    itemVideo.tvDateTime.visibility = View.GONE
                } else {
                    itemVideo.tvDateTime.visibility = View.VISIBLE
                    itemVideo.tvDateTime.text =
                        CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
                }
            } else {
                itemVideo.tvDateTime.visibility = View.VISIBLE
                itemVideo.tvDateTime.text =
                    CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
            }
            // on click listener
            itemVideo.receiverVideoConstraint.setOnClickListener(ReceiverVideoLinkClickListener(itemVideo, this, position))
            itemVideo.receiverVideoConstraint.setOnLongClickListener(ReceiverVideoLinkLongClickListener(itemVideo, this, position))
            itemVideo.executePendingBindings()
        }
    }


    /**
     * Sent link without an embedded video: underlined text, ticks, date header and two container
     * listeners. The rest comes from the layout's model bindings.
     */
    inner class SenderNonVideoLinkViewHolder(private val itemVideo: ItemSenderNonVideoBinding) :
        ChatViewHolder(itemVideo.root) {
        fun onBind(position: Int) {
            itemVideo.model = listMessages[position]
            itemVideo.timeContainer.msgTimeContainer.tvTime.paint.maskFilter = blurFilter
            // in group modify Ticks
            if (chatType == AppContract.ChatType.GROUPCHAT) {
                itemVideo.timeContainer.ticksContainer.visibility = View.GONE
            }
            if (position != 0) {
                if (CommonUtils.isMessageOfSameDate(
                        listMessages[position],
                        listMessages[position - 1]
                    )
                ) {
                    itemVideo.tvDateTime.visibility = View.GONE
                } else {
                    itemVideo.tvDateTime.visibility = View.VISIBLE
                    itemVideo.tvDateTime.text =
                        CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
                }
            } else {
                itemVideo.tvDateTime.visibility = View.VISIBLE
                itemVideo.tvDateTime.text =
                    CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
            }
            // Underlined on every bind because the TextView is reused across link rows.
            itemVideo.tvText.text = SimpleText.from(itemVideo.model!!.text).all().underline()

            itemVideo.senderVideoConstraint.setOnClickListener(
                SenderNonVideoLinkClickListener(
                    itemVideo, this, position
                )
            )
            itemVideo.senderVideoConstraint.setOnLongClickListener(
                SenderNonVideoLinkLongClickListener(
                    itemVideo, this, position
                )
            )
            itemVideo.executePendingBindings()
        }
    }

    /**
     * Received link without an embedded video. Its avatar rule is written with != so the visible
     * branch comes first.
     */
    inner class ReceiverNonVideoLinkViewHolder(private val itemVideo: ItemReceiverNonVideoBinding) :
        ChatViewHolder(itemVideo.root) {
        fun onBind(position: Int) {
            itemVideo.model = listMessages[position]
            itemVideo.timeContainer.tvTime.paint.maskFilter = blurFilter
            // in group modify image
            if (chatType == AppContract.ChatType.GROUPCHAT) {
                if (position == 0) {
                    itemVideo.receiverImage.visibility = View.VISIBLE
                    loadImages(itemVideo.receiverImage, itemVideo.model!!.user!!.userImg)
                } else {
                    val senderId = listMessages[position].senderId!!
                    // If the row above has a different sender, or none, the avatar is shown and
                    // loaded. Only a matching id hides it.
                    if (senderId != listMessages[position - 1].senderId) {
                        itemVideo.receiverImage.visibility = View.VISIBLE
                        loadImages(itemVideo.receiverImage, itemVideo.model!!.user!!.userImg)
                    } else {
                        itemVideo.receiverImage.visibility = View.INVISIBLE
                    }
                }
            } else {
                itemVideo.receiverImage.visibility = View.GONE
            }
            // Same full-text underline as the sent link rows.
            itemVideo.tvText.text = SimpleText.from(itemVideo.model!!.text).all().underline()
            if (position != 0) {
                if (CommonUtils.isMessageOfSameDate(
                        listMessages[position],
                        listMessages[position - 1]
                    )
                ) {
                    itemVideo.tvDateTime.visibility = View.GONE
                } else {
                    itemVideo.tvDateTime.visibility = View.VISIBLE
                    itemVideo.tvDateTime.text =
                        CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
                }
            } else {
                itemVideo.tvDateTime.visibility = View.VISIBLE
                itemVideo.tvDateTime.text =
                    CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
            }
            itemVideo.receiverVideoConstraint.setOnClickListener(
                ReceiverNonVideoLinkClickListener(
                    itemVideo, this, position
                )
            )
            itemVideo.receiverVideoConstraint.setOnLongClickListener(
                ReceiverNonVideoLinkLongClickListener(
                    itemVideo, this, position
                )
            )
            itemVideo.executePendingBindings()
        }
    }

    /**
     * Sent document row. tvText has its own click listener, which takes taps on that view before
     * the container's listener set further down.
     */
    inner class SenderDocumentViewHolder(private val itemDocument: ItemSenderDocumentBinding) :
        ChatViewHolder(itemDocument.root) {
        fun onBind(position: Int) {
            itemDocument.model = listMessages[position]
            itemDocument.timeContainer.msgTimeContainer.tvTime.paint.maskFilter = blurFilter
            itemDocument.tvText.setOnClickListener(
                SenderDocumentTextClickListener(
                    itemDocument, this, position
                )
            )
            // in group modify Ticks
            if (chatType == AppContract.ChatType.GROUPCHAT) {
                itemDocument.timeContainer.ticksContainer.visibility = View.GONE
            }
            // Date header rule in nested form: position 0 always shows it.
            if (position != 0) {
                if (CommonUtils.isMessageOfSameDate(listMessages[position], listMessages[position - 1])) {
                    itemDocument.tvDateTime.visibility = View.GONE
                } else {
                    itemDocument.tvDateTime.visibility = View.VISIBLE
                    itemDocument.tvDateTime.text =
                        CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
                }
            } else {
                itemDocument.tvDateTime.visibility = View.VISIBLE
                itemDocument.tvDateTime.text =
                    CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
            }
            itemDocument.rootContainer.setOnClickListener(
                SenderDocumentClickListener(
                    itemDocument, this, position
                )
            )
            // The long-press sits on the same container as the tap.
            itemDocument.rootContainer.setOnLongClickListener(
                SenderDocumentLongClickListener(
                    itemDocument, this, position
                )
            )
            itemDocument.executePendingBindings()
        }
    }

    /**
     * Received document. Unlike the sent row, it has no separate listener on the text, so the
     * container handles all taps.
     */
    inner class ReceiverDocumentViewHolder(private val itemDocument: ItemReceiverDocumentBinding) :
        ChatViewHolder(itemDocument.root) {
        fun onBind(position: Int) {
            itemDocument.model = listMessages[position]
            itemDocument.timeContainer.tvTime.paint.maskFilter = blurFilter
            // in group modify image
            if (chatType == AppContract.ChatType.GROUPCHAT) {
                // Group-chat avatar: shown on the first row or after a sender change, otherwise
                // kept invisible to hold alignment.
                if (position == 0) {
                    itemDocument.receiverImage.visibility = View.VISIBLE
                    loadImages(itemDocument.receiverImage, itemDocument.model!!.user!!.userImg)
                } else {
                    val senderId = listMessages[position].senderId!!
                    if (senderId != listMessages[position - 1].senderId) {
                        itemDocument.receiverImage.visibility = View.VISIBLE
                        loadImages(itemDocument.receiverImage, itemDocument.model!!.user!!.userImg)
                    } else {
                        itemDocument.receiverImage.visibility = View.INVISIBLE
                    }
                }
            } else {
                itemDocument.receiverImage.visibility = View.GONE
            }
            if (position != 0) {
                if (CommonUtils.isMessageOfSameDate(listMessages[position], listMessages[position - 1])) {
                    itemDocument.tvDateTime.visibility = View.GONE
                } else {
                    itemDocument.tvDateTime.visibility = View.VISIBLE
                    itemDocument.tvDateTime.text =
                        CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
                }
            } else {
                itemDocument.tvDateTime.visibility = View.VISIBLE
                itemDocument.tvDateTime.text =
                    CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
            }
            itemDocument.rootContainer.setOnClickListener(
                ReceiverDocumentClickListener(
                    itemDocument, this, position
                )
            )
            itemDocument.rootContainer.setOnLongClickListener(
                ReceiverDocumentLongClickListener(
                    itemDocument, this, position
                )
            )
            itemDocument.executePendingBindings()
        }
    }

    /**
     * Sent post share. The post is requested from the repository on every bind, and
     * SenderPostCallback gets the binding and bind position, so the post content appears only
     * after that request answers.
     */
    inner class SenderPostViewHolder(private val itemPost: ItemSenderPostBinding) :
        ChatViewHolder(itemPost.root) {
        fun onBind(position: Int) {
            itemPost.model = listMessages[position]
            itemPost.timeContainer.msgTimeContainer.tvTime.paint.maskFilter = blurFilter
            // postId!! throws when a post message has no post id.
            chatViewModel.repository.getPost(itemPost.model!!.postId!!,
                SenderPostCallback(itemPost, this, position)
            )
            // A tap on the post area goes to its listener. The long-press is attached after the
            // date header, on the same view.
            itemPost.senderPost.setOnClickListener(
                SenderPostClickListener(
                    itemPost, this, position
                )
            )
            // in group modify Ticks
            if (chatType == AppContract.ChatType.GROUPCHAT) {
                itemPost.timeContainer.ticksContainer.visibility = View.GONE
            }
            // Date header on the first row and on each day change, in nested form.
            if (position != 0) {
                if (CommonUtils.isMessageOfSameDate(listMessages[position], listMessages[position - 1])) {
                    itemPost.tvDateTime.visibility = View.GONE
                } else {
                    itemPost.tvDateTime.visibility = View.VISIBLE
                    itemPost.tvDateTime.text =
                        CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
                }

            } else {
                itemPost.tvDateTime.visibility = View.VISIBLE
                itemPost.tvDateTime.text =
                    CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
            }
            itemPost.senderPost.setOnLongClickListener(SenderPostLongClickListener(itemPost, this, position))
            itemPost.executePendingBindings()
        }
    }

    inner class ReceiverPostViewHolder(private val itemPost: ItemReceiverPostBinding) :
        ChatViewHolder(itemPost.root) {
        fun onBind(position: Int) {
            itemPost.model = listMessages[position]
            itemPost.timeContainer.tvTime.paint.maskFilter = blurFilter
            // The post is loaded asynchronously, and the callback fills the row once it arrives.
            // postId must be non-null for post messages, or !! throws.
            chatViewModel.repository.getPost(
                itemPost.model!!.postId!!,
                ReceiverPostResponseCallback(itemPost, this, position)
            )

            // In chat type 2 the sender's avatar is shown only on the first message of a run
            if(chatType == AppContract.ChatType.GROUPCHAT){
                if (position == 0) {
                    itemPost.receiverImage.visibility = View.VISIBLE
                    itemPost.receiverImage.loadImages(itemPost.model!!.user!!.userImg)
                } else {
                    // Senders x, y, y give avatars visible, visible, invisible. senderId!! applies
                    // to the current message only.
                    if (listMessages[position].senderId!! == listMessages[position - 1].senderId) {
                        itemPost.receiverImage.visibility = View.INVISIBLE
                    } else {
                        itemPost.receiverImage.visibility = View.VISIBLE
                        itemPost.receiverImage.loadImages(itemPost.model!!.user!!.userImg)
                    }
                }
            }else {
                itemPost.receiverImage.visibility = View.GONE
            }

            // Header when first or when the row above falls on another day.
            if (position != 0 && CommonUtils.isMessageOfSameDate(
                    listMessages[position],
                    listMessages[position - 1]
                )
            ) {
                itemPost.tvDateTime.visibility = View.GONE
            } else {
                itemPost.tvDateTime.visibility = View.VISIBLE
                itemPost.tvDateTime.text = CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
            }

            // A tap opens the post; a long-press reports the message to the view model and returns
            // true, so the view does not also deliver a click when the finger lifts.
            itemPost.receiverPost.setOnClickListener(ReceiverPostClickListener(itemPost, this, position))
            itemPost.receiverPost.setOnLongClickListener(ReceiverPostLongClickListener(itemPost, this, position))
            itemPost.executePendingBindings()
        }
    }

    inner class SenderStoryViewHolder(private val itemStory: ItemSenderStoryBinding) :
        ChatViewHolder(itemStory.root) {
        fun onBind(position: Int) {
            itemStory.model = listMessages[position]
            itemStory.timeContainer.msgTimeContainer.tvTime.paint.maskFilter = blurFilter
            // The comment text comes straight from the message, so it shows before the story
            // request finishes.
            itemStory.tvComment.text = itemStory.model!!.text
            // The story is fetched by both storyId and storyUserId. Both must be non-null or !!
            // throws. The callback puts the story on the model and loads its image once it arrives.
            chatViewModel.repository.getStory(
                itemStory.model!!.storyId!!,
                itemStory.model!!.storyUserId!!,
                SenderStoryBindCallback(itemStory)
            )
            // Group chats hide ticks on story replies too, as on the other sent rows.
            if(chatType == AppContract.ChatType.GROUPCHAT){
                itemStory.timeContainer.ticksContainer.visibility = View.GONE
            }

            if (position != 0 && CommonUtils.isMessageOfSameDate(
                    listMessages[position],
                    listMessages[position - 1]
                )
            ) {
                itemStory.tvDateTime.visibility = View.GONE
            } else {
                itemStory.tvDateTime.visibility = View.VISIBLE
                itemStory.tvDateTime.text = CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
            }

            // Tap and long-press go to the view model; the long-press returns true so no click follows.
            itemStory.root.setOnClickListener(SenderStoryClickListener(itemStory, this, position))
            itemStory.root.setOnLongClickListener(SenderStoryLongClickListener(itemStory, this, position))
            // Flushes the model binding now. The story arrives later through the callback.
            itemStory.executePendingBindings()
        }
    }

    /**
     * Row for a story reply received from another user, with the avatar grouping of chat type 2
     * and the same click handling as the other rows.
     */
    inner class ReceiverStoryViewHolder(private val itemStory: ItemReceiverStoryBinding) :
        ChatViewHolder(itemStory.root) {
        fun onBind(position: Int) {
            itemStory.model = listMessages[position]
            itemStory.timeContainer.tvTime.paint.maskFilter = blurFilter
            // orEmpty turns a missing repliedUser or username into nothing. For example, username
            // user1 gives "user1 replied to your story.", and a null one leaves the label starting
            // with a space.
            itemStory.tvReplyToStory.text = itemStory.model!!.repliedUser?.username.orEmpty() + " replied to your story."
            itemStory.tvComment.text = itemStory.model!!.text
            // Same two-key story lookup as the sent row, answered through ReceiverStoryCallback.
            // Both ids must be non-null.
            chatViewModel.repository.getStory(
                itemStory.model!!.storyId!!,
                itemStory.model!!.storyUserId!!,
                ReceiverStoryCallback(itemStory)
            )
            // Group-chat avatar grouping, the same as the other received rows.
            if(chatType == AppContract.ChatType.GROUPCHAT){
                if (position == 0) {
                    itemStory.receiverImage.visibility = View.VISIBLE
                    itemStory.receiverImage.loadImages(itemStory.model!!.user!!.userImg)
                } else {
                    if (listMessages[position].senderId!! == listMessages[position - 1].senderId) {
                        itemStory.receiverImage.visibility = View.INVISIBLE
                    } else {
                        itemStory.receiverImage.visibility = View.VISIBLE
                        itemStory.receiverImage.loadImages(itemStory.model!!.user!!.userImg)
                    }
                }
            }else {
                itemStory.receiverImage.visibility = View.GONE
            }

            if (position != 0 && CommonUtils.isMessageOfSameDate(
                    listMessages[position],
                    listMessages[position - 1]
                )
            ) {
                itemStory.tvDateTime.visibility = View.GONE
            } else {
                itemStory.tvDateTime.visibility = View.VISIBLE
                itemStory.tvDateTime.text = CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
            }

            // Tap and long-press go to the view model; the long-press returns true so no click follows.
            itemStory.root.setOnClickListener(ReceiverStoryClickListener(itemStory, this, position))
            itemStory.root.setOnLongClickListener(ReceiverStoryLongClickListener(itemStory, this, position))
            itemStory.executePendingBindings()
        }
    }

    /**
     * Received contact card. The shared contact is looked up by contactId, and its avatar and
     * username fill the card.
     */
    inner class ReceiverContactViewHolder(private val itemContactReceiver: ItemReceiverContactBinding) :
        ChatViewHolder(itemContactReceiver.root) {
        fun onBind(position: Int) {
            itemContactReceiver.model = listMessages[position]
            itemContactReceiver.timeContainer.tvTime.paint.maskFilter = blurFilter
            // Group-chat avatar: first row or sender change shows it, a same-sender run hides it.
            if(chatType == AppContract.ChatType.GROUPCHAT){
                if (position == 0) {
                    itemContactReceiver.receiverImage.visibility = View.VISIBLE
                    itemContactReceiver.receiverImage.loadImages(itemContactReceiver.model!!.user!!.userImg)
                } else {
                    if (listMessages[position].senderId!! == listMessages[position - 1].senderId) {
                        itemContactReceiver.receiverImage.visibility = View.INVISIBLE
                    } else {
                        itemContactReceiver.receiverImage.visibility = View.VISIBLE
                        itemContactReceiver.receiverImage.loadImages(itemContactReceiver.model!!.user!!.userImg)
                    }
                }
            }else {
                itemContactReceiver.receiverImage.visibility = View.GONE
            }

            if (position != 0 && CommonUtils.isMessageOfSameDate(
                    listMessages[position],
                    listMessages[position - 1]
                )
            ) {
                itemContactReceiver.tvDateTime.visibility = View.GONE
            } else {
                itemContactReceiver.tvDateTime.visibility = View.VISIBLE
                itemContactReceiver.tvDateTime.text = CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
            }

            // findUser returns its result directly, unlike getPost and getStory, so the card is
            // complete when executePendingBindings runs. A null user leaves the name null and
            // passes null to loadImages.
            val user = chatViewModel.repository.findUser(itemContactReceiver.model!!.contactId)
            itemContactReceiver.imgUser.loadImages(user?.userImg)
            itemContactReceiver.tvUser.text = user?.username

            // The contact card's whole container is the tap target. A tap opens the contact; a
            // long-press reports the message to the view model and returns true, so no click follows.
            itemContactReceiver.rootContainer.setOnClickListener(ReceiverContactClickListener(itemContactReceiver, this, position))
            itemContactReceiver.rootContainer.setOnLongClickListener(ReceiverContactLongClickListener(itemContactReceiver, this, position))
            itemContactReceiver.executePendingBindings()
        }
    }


    /** Contact message on the sender side */
    inner class SenderContactViewHolder(
        private val itemContactSender: ItemSenderContactBinding
    ) : ChatViewHolder(itemContactSender.root) {

        /**
         * Same contact-card lookup as the received row, with group-chat ticks instead of an
         * avatar.
         */
        fun onBind(position: Int) {

            itemContactSender.model = listMessages[position]

            itemContactSender.timeContainer.msgTimeContainer.tvTime.paint.maskFilter = blurFilter

            if (chatType == AppContract.ChatType.GROUPCHAT) {

                itemContactSender.timeContainer.ticksContainer.visibility = View.GONE

            }

            if (position != 0 && CommonUtils.isMessageOfSameDate(
                    listMessages[position], listMessages[position - 1]
                )
            ) {

                itemContactSender.tvDateTime.visibility = View.GONE

            } else {
                itemContactSender.tvDateTime.visibility = View.VISIBLE
                itemContactSender.tvDateTime.text =
                    CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
            }

            // The card shows the shared contact, not the author, so the lookup uses contactId.
            val user = chatViewModel.repository.findUser(itemContactSender.model!!.contactId)
            itemContactSender.imgUser.loadImages(user?.userImg)
            itemContactSender.tvUser.text = user?.username
            itemContactSender.rootContainer.setOnClickListener(
                SenderContactClickListener(
                    itemContactSender,
                    this,
                    position
                )
            )
            itemContactSender.rootContainer.setOnLongClickListener(
                SenderContactLongClickListener(
                    itemContactSender,
                    this,
                    position
                )
            )
            itemContactSender.executePendingBindings()
        }
    }

    /** Deleted message on the receiver side */
    inner class ReceiverDeletedViewHolder(
        private val itemDeleted: ItemReceiverDeletedBinding
    ) : ChatViewHolder(
        itemDeleted.root
    ) {

        /**
         * Placeholder for a deleted post or question. It sets no click listeners, so the row does
         * not react to taps.
         */
        fun onBind(position: Int) {

            itemDeleted.model = listMessages[position]

            itemDeleted.timeContainer.tvTime.paint.maskFilter = blurFilter

            // getItemViewType maps only ReceiverPostDelete and ReceiverQuestionDelete to this
            // layout, so one of the two string branches runs for every row bound here.
            when (itemDeleted.model!!.type) {
                MessageType.ReceiverPostDelete -> itemDeleted.tvText.text =
                    itemDeleted.root.context.getString(R.string.post_delete)
                MessageType.ReceiverQuestionDelete -> itemDeleted.tvText.text =
                    itemDeleted.root.context.getString(R.string.question_delete)
                else -> {
                }
            }

            // Group-chat avatar rule, with both sender ids kept in locals.
            if (chatType == AppContract.ChatType.GROUPCHAT) {

                if (position == 0) {
                    itemDeleted.receiverImage.visibility = View.VISIBLE
                    itemDeleted.receiverImage.loadImages(itemDeleted.model!!.user!!.userImg)
                } else {
                    val currentSenderId = listMessages[position].senderId!!
                    val previousSenderId = listMessages[position - 1].senderId
                    if (currentSenderId == previousSenderId) {
                        itemDeleted.receiverImage.visibility = View.INVISIBLE
                    } else {
                        itemDeleted.receiverImage.visibility = View.VISIBLE
                        itemDeleted.receiverImage.loadImages(itemDeleted.model!!.user!!.userImg)
                    }
                }
            } else {
                itemDeleted.receiverImage.visibility = View.GONE
            }


            if (position != 0 && CommonUtils.isMessageOfSameDate(
                    listMessages[position], listMessages[position - 1]
                )
            ) {

                itemDeleted.tvDateTime.visibility = View.GONE

            } else {
                itemDeleted.tvDateTime.visibility = View.VISIBLE
                itemDeleted.tvDateTime.text =
                    CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
            }

            itemDeleted.executePendingBindings()
        }
    }

    /** Deleted message on the sender side */
    inner class SenderDeletedViewHolder(
        private val itemDeleted: ItemSenderDeletedBinding
    ) : ChatViewHolder(itemDeleted.root) {

        /**
         * Sent-side deletion placeholder, with ticks in place of the avatar and no listeners.
         */
        fun onBind(position: Int) {

            itemDeleted.model = listMessages[position]

            itemDeleted.timeContainer.msgTimeContainer.tvTime.paint.maskFilter = blurFilter

            // Only SenderPostDelete and SenderQuestionDelete map to this layout, so the empty else
            // is not reached for messages routed here.
            when (itemDeleted.model!!.type) {
                MessageType.SenderPostDelete -> itemDeleted.tvText.text =
                    itemDeleted.root.context.getString(R.string.post_delete)
                MessageType.SenderQuestionDelete -> itemDeleted.tvText.text =
                    itemDeleted.root.context.getString(R.string.question_delete)
                else -> {
                }
            }

            if (chatType == AppContract.ChatType.GROUPCHAT) {

                itemDeleted.timeContainer.ticksContainer.visibility = View.GONE

            }

            if (position != 0 && CommonUtils.isMessageOfSameDate(
                    listMessages[position], listMessages[position - 1]
                )
            ) {

                itemDeleted.tvDateTime.visibility = View.GONE

            } else {
                itemDeleted.tvDateTime.visibility = View.VISIBLE
                itemDeleted.tvDateTime.text =
                    CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
            }

            itemDeleted.executePendingBindings()
        }
    }


    /** Missed call entry on the receiver side; tapping it calls back */
    inner class ReceiverMissedCallViewHolder(
        private val itemReceiverMissedCall: ItemReceiverMissedCallBinding
    ) : ChatViewHolder(
        itemReceiverMissedCall.root
    ) {

        /**
         * Builds the call-back model once per bind and gives the same model to both clickable
         * views.
         */
        fun onBind(position: Int) {

            itemReceiverMissedCall.model = listMessages[position]

            // callType is compared with the literal strings "audio" and "video". Any other value
            // leaves the title and icon unchanged by this method. timeDate is appended as it is.
            if (itemReceiverMissedCall.model!!.callType == "audio") {
                itemReceiverMissedCall.tvMissedCallTitle.text =
                    "Missed voice call at " + itemReceiverMissedCall.model!!.timeDate
                itemReceiverMissedCall.ivMissedCallIcon.setImageResource(R.drawable.ic_missed_voice_call)
            } else if (itemReceiverMissedCall.model!!.callType == "video") {
                itemReceiverMissedCall.tvMissedCallTitle.text =
                    "Missed video call at " + itemReceiverMissedCall.model!!.timeDate
                itemReceiverMissedCall.ivMissedCallIcon.setImageResource(R.drawable.ic_missed_video_call)
            }
            // The call id joins the session uid and the caller's id with a dash. For example, uid
            // u1 and senderId u2 give "u1-u2", and a null on either side becomes the text null.
            val senderId = itemReceiverMissedCall.model!!.senderId
            val uid = SessionRepository.uid
            val id = "$uid-$senderId"
            val receiverCallDetails = UserCallModel.CallDetails("", "", id)

            // Built with direction OUTGOING, the message's callType and the sender's image and
            // username. user!! throws if the message has no user.
            val receiverCallModel = UserCallModel(
                uid,
                itemReceiverMissedCall.model!!.user!!.userImg,
                senderId,
                AudioVideoCallActivity.CallDirection.OUTGOING,
                itemReceiverMissedCall.model!!.callType,
                itemReceiverMissedCall.model!!.user!!.username, receiverCallDetails
            )


            // The icon and the title each get their own listener class, both built with the same
            // receiverCallModel.
            itemReceiverMissedCall.ivMissedCallIcon.setOnClickListener(
                ReceiverMissedCallFirstClickListener(
                    itemReceiverMissedCall,
                    receiverCallModel
                )
            )

            itemReceiverMissedCall.tvMissedCallTitle.setOnClickListener(
                ReceiverMissedCallSecondClickListener(
                    itemReceiverMissedCall,
                    receiverCallModel
                )
            )

            itemReceiverMissedCall.executePendingBindings()
        }
    }



    inner class SenderReplyTextViewHolder(private val itemSenderText: ItemSenderReplyTextBinding) :
        ChatViewHolder(itemSenderText.root) {

        /**
         * Sent reply. The quoted original is found through chatViewModel.findMessage by
         * originalMessageId and drawn by setReplyView. A null lookup leaves the quote views as
         * this method found them.
         */
        fun onBind(position: Int) {
            itemSenderText.model = listMessages[position]

            itemSenderText.timeContainer.msgTimeContainer.tvTime.paint.maskFilter = blurFilter

            // originalMessageId!! throws when a reply has no original id. The ?. before it does
            // not guard against that.
            val messageToReply = chatViewModel.findMessage(itemSenderText.model?.originalMessageId!!)
            if(messageToReply != null)
                setReplyView(itemSenderText, messageToReply)

            // Chat type 2 shows no delivery ticks
            if (chatType == AppContract.ChatType.GROUPCHAT)
            {
                itemSenderText.timeContainer.ticksContainer.visibility = View.GONE
            }

            // Date header when first or on a new day. The apply block sets visibility and text
            // together.
            if (position == 0 || !CommonUtils.isMessageOfSameDate(
                    listMessages[position],
                    listMessages[position - 1]
                )
            ) {
                itemSenderText.tvDateTime.apply {
                    visibility = View.VISIBLE
                    text = CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
                }
            } else
                itemSenderText.tvDateTime.visibility = View.GONE

            // The click listener gets the original message, which can be null, instead of the
            // binding.
            itemSenderText.container.setOnClickListener(
                SenderReplyTextClickListener(
                    messageToReply,
                    this,
                    position
                )
            )

            itemSenderText.container.setOnLongClickListener(
                SenderReplyTextLongClickListener(itemSenderText, this, position)
            )

            itemSenderText.executePendingBindings()
        }

    }

    inner class ReceiverReplyTextViewHolder(private val itemReceiverText: ItemReceiverReplyTextBinding) :
        ChatViewHolder(itemReceiverText.root) {

        /**
         * Received reply. It uses the same quote lookup as the sent reply, with the avatar rule
         * and no ticks.
         */
        fun onBind(position: Int) {
            itemReceiverText.model = listMessages[position]

            itemReceiverText.timeContainer.tvTime.paint.maskFilter = blurFilter

            // Same !! rule as the sent reply: a missing originalMessageId throws before
            // findMessage runs.
            val messageToReply = chatViewModel.findMessage(itemReceiverText.model?.originalMessageId!!)
            if(messageToReply != null)
                setReplyView(itemReceiverText, messageToReply)

            // Chat type 2 shows the sender's avatar once per run of messages from the same sender
            if (chatType == AppContract.ChatType.GROUPCHAT)
            {
                if (position == 0) {
                    itemReceiverText.receiverImage.visibility = View.VISIBLE
                    // user!! throws when the model's user is null, even though model itself is
                    // read with ?.
                    itemReceiverText.receiverImage.loadImages(itemReceiverText.model?.user!!.userImg)
                } else {
                    if (listMessages[position].senderId!! == listMessages[position - 1].senderId)
                        itemReceiverText.receiverImage.visibility = View.INVISIBLE
                    else {
                        itemReceiverText.receiverImage.visibility = View.VISIBLE
                        itemReceiverText.receiverImage.loadImages(itemReceiverText.model?.user!!.userImg)
                    }
                }
            }
            else
                itemReceiverText.receiverImage.visibility = View.GONE


            // Same header rule as the sent reply.
            if (position == 0 || !CommonUtils.isMessageOfSameDate(
                    listMessages[position],
                    listMessages[position - 1]
                )
            ) {
                itemReceiverText.tvDateTime.apply {
                    visibility = View.VISIBLE
                    text = CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
                }
            } else
                itemReceiverText.tvDateTime.visibility = View.GONE

            // Tap goes to a listener holding the original message, and long-press to one holding
            // the binding.
            itemReceiverText.container.setOnClickListener(
                ReceiverReplyTextClickListener(
                    messageToReply,
                    this,
                    position
                )
            )
            itemReceiverText.container.setOnLongClickListener(
                ReceiverReplyTextLongClickListener(itemReceiverText, this, position)
            )


            itemReceiverText.executePendingBindings()
        }

    }

    inner class SenderQuestionViewHolder(private val itemPost: ItemSenderQuestionBinding) :
        ChatViewHolder(itemPost.root) {

        /**
         * Sent question share. The group post is requested by groupPostId, and
         * SenderQuestionBindCallback fills the row when it answers, with no position passed.
         */
        fun onBind(position: Int) {
            itemPost.model = listMessages[position]

            itemPost.timeContainer.msgTimeContainer.tvTime.paint.maskFilter = blurFilter
            // groupPostId!! throws for a question message without a group post id.
            chatViewModel.repository.getGroupPost(itemPost.model?.groupPostId!!,SenderQuestionBindCallback(itemPost))

            // Chat type 2 shows no delivery ticks
            if (chatType == AppContract.ChatType.GROUPCHAT)
            {
                itemPost.timeContainer.ticksContainer.visibility = View.GONE
            }

            if (position == 0 || !CommonUtils.isMessageOfSameDate(
                    listMessages[position],
                    listMessages[position - 1]
                )
            ) {
                itemPost.tvDateTime.apply {
                    visibility = View.VISIBLE
                    text = CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
                }
            } else
                itemPost.tvDateTime.visibility = View.GONE


            // Tap and long-press share the senderPost view and get separate listeners, both with
            // this bind's position.
            itemPost.senderPost.setOnClickListener(
                SenderQuestionClickListener(itemPost, this, position)
            )

            itemPost.senderPost.setOnLongClickListener(
                SenderQuestionLongClickListener(itemPost, this, position)
            )

            itemPost.executePendingBindings()
        }
    }

    inner class ReceiverQuestionViewHolder(private val itemPost: ItemReceiverQuestionBinding) :
        ChatViewHolder(itemPost.root) {

        /**
         * Received question with avatar grouping. Its content fills in through
         * ReceiverQuestionResponseCallback.
         */
        fun onBind(position: Int) {
            itemPost.model = listMessages[position]

            itemPost.timeContainer.tvTime.paint.maskFilter = blurFilter
            // Same groupPostId!! requirement as the sent question.
            chatViewModel.repository.getGroupPost(itemPost.model?.groupPostId!!,ReceiverQuestionResponseCallback(itemPost))

            // Chat type 2 shows the sender's avatar once per run of messages from the same sender
            if (chatType == AppContract.ChatType.GROUPCHAT)
            {
                if (position == 0) {
                    itemPost.receiverImage.visibility = View.VISIBLE
                    itemPost.receiverImage.loadImages(itemPost.model?.user!!.userImg)
                } else {
                    if (listMessages[position].senderId!! == listMessages[position - 1].senderId)
                        itemPost.receiverImage.visibility = View.INVISIBLE
                    else {
                        itemPost.receiverImage.visibility = View.VISIBLE
                        itemPost.receiverImage.loadImages(itemPost.model?.user!!.userImg)
                    }
                }
            }
            else
                itemPost.receiverImage.visibility = View.GONE
            // Header when first or when the day differs from the row above.
            if (position == 0 || !CommonUtils.isMessageOfSameDate(
                    listMessages[position],
                    listMessages[position - 1]
                )
            ) {
                itemPost.tvDateTime.apply {
                    visibility = View.VISIBLE
                    text = CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
                }
            } else
                itemPost.tvDateTime.visibility = View.GONE


            itemPost.receiverPost.setOnClickListener(
                ReceiverQuestionClickListener(itemPost, this, position)
            )

            itemPost.receiverPost.setOnLongClickListener(
                ReceiverQuestionLongClickListener(itemPost, this, position)
            )

            itemPost.executePendingBindings()
        }

    }


    /**
     * Every row holder reaches the adapter through this, as its listeners read the adapter state.
     */
    abstract inner class ChatViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Returns the enclosing instance through this@ChatAdapter on each access. The inner class
         * already holds that reference, so nothing new is stored.
         */
        val adapter get() = this@ChatAdapter
    }





    /**
     * View type codes. Each sent and received pair shares its leading digits and ends in 1 for the
     * sender layout and 2 for the receiver layout, such as 51 and 52 for audio. RECEIVERMISSEDCALL
     * has no pair. The values must stay distinct because RecyclerView pools and reuses holders by
     * view type.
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
        const val RECEIVERMISSEDCALL=999
    }
}
