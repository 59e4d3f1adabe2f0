package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jaychang.st.SimpleText
import com.welnero.welnero.chatModules.utils.CommonUtils
import com.welnero.welnero.chatModules.utils.extension.loadImages
import com.welnero.welnero.databinding.ItemReceiverDocumentBinding
import com.welnero.welnero.databinding.ItemReceiverNonVideoBinding
import com.welnero.welnero.databinding.ItemSenderDocumentBinding
import com.welnero.welnero.databinding.ItemSenderNonVideoBinding
import com.welnero.welnero.databinding.ItemSenderPostBinding

/**
 * Inner view holders that bind sender and receiver message layouts
 * (links, documents and posts) to their chat messages.
 */
class ChatAdapter(
    /**
     * bind chat viewmodel
     */
    internal val chatViewModel: ChatViewModel,
    /**
     * messages list of current chat
     */
    private val listMessages: List<ChatMessage>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Binds a sent non-video link message: text, date header, ticks and click handling.
     */
    inner class SenderNonVideoLinkViewHolder(private val itemVideo: ItemSenderNonVideoBinding) :
        RecyclerView.ViewHolder(itemVideo.root) {
        fun onBind(position: Int) {
            // The model is set first because the later model!! reads depend on it.
            itemVideo.model = listMessages[position]
            // Applied on every bind, so a reused time view's paint always carries blurFilter.
            itemVideo.timeContainer.msgTimeContainer.tvTime.paint.maskFilter = blurFilter
            // in group modify Ticks
            if (chatType == 2) {
                // When chatType is 2, the ticks container on sent messages is hidden.
                itemVideo.timeContainer.ticksContainer.visibility = View.GONE
            }
            // The date header is shown only when this message falls on a different date from the
            // one above it. Position 0 always shows it. Both visibilities are set every time
            // because recycled holders keep the state of the row they last displayed.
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
            // The whole message text is underlined.
            itemVideo.tvText.text = SimpleText.from(itemVideo.model!!.text).all().underline()

            // A new listener is created on each bind and holds the position that this bind used.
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
            // Applies pending data-binding changes immediately instead of on the next frame, so
            // the row is measured with its final content.
            itemVideo.executePendingBindings()
        }
    }

    /**
     * Binds a received non-video link message. In chatType 2 it also shows the sender's avatar.
     */
    inner class ReceiverNonVideoLinkViewHolder(private val itemVideo: ItemReceiverNonVideoBinding) :
        RecyclerView.ViewHolder(itemVideo.root) {
        fun onBind(position: Int) {
            itemVideo.model = listMessages[position]
            itemVideo.timeContainer.tvTime.paint.maskFilter = blurFilter
            // in group modify image
            if (chatType == 2) {
                // The first row has no message above it to compare with, so it always shows the
                // sender's avatar.
                if (position == 0) {
                    itemVideo.receiverImage.visibility = View.VISIBLE
                    // Throws if the message has no user.
                    loadImages(itemVideo.receiverImage, itemVideo.model!!.user!!.userImg)
                } else {
                    // Throws if this message has no senderId. A null senderId on the previous
                    // message counts as a different sender, so the avatar is shown.
                    val senderId = listMessages[position].senderId!!
                    if (senderId != listMessages[position - 1].senderId) {
                        itemVideo.receiverImage.visibility = View.VISIBLE
                        loadImages(itemVideo.receiverImage, itemVideo.model!!.user!!.userImg)
                    } else {
                        // Within one sender's run the avatar is made INVISIBLE, not GONE. The view
                        // keeps its space, so the following bubbles stay aligned with the one that
                        // shows the image.
                        itemVideo.receiverImage.visibility = View.INVISIBLE
                    }
                }
            } else {
                // When chatType is not 2 the avatar is GONE and takes no space at all.
                itemVideo.receiverImage.visibility = View.GONE
            }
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
     * Binds a sent document message. The text and the whole container each get their own click
     * listener.
     */
    inner class SenderDocumentViewHolder(private val itemDocument: ItemSenderDocumentBinding) :
        RecyclerView.ViewHolder(itemDocument.root) {
        fun onBind(position: Int) {
            itemDocument.model = listMessages[position]
            itemDocument.timeContainer.msgTimeContainer.tvTime.paint.maskFilter = blurFilter
            // Taps on the text go to a separate listener from taps on the rest of the container.
            itemDocument.tvText.setOnClickListener(
                SenderDocumentTextClickListener(
                    itemDocument, this, position
                )
            )
            // in group modify Ticks
            if (chatType == 2) {
                itemDocument.timeContainer.ticksContainer.visibility = View.GONE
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
                SenderDocumentClickListener(
                    itemDocument, this, position
                )
            )
            itemDocument.rootContainer.setOnLongClickListener(
                SenderDocumentLongClickListener(
                    itemDocument, this, position
                )
            )
            itemDocument.executePendingBindings()
        }
    }

    /**
     * Binds a received document message, using the same avatar and date rules as the receiver link
     * holder.
     */
    inner class ReceiverDocumentViewHolder(private val itemDocument: ItemReceiverDocumentBinding) :
        RecyclerView.ViewHolder(itemDocument.root) {
        fun onBind(position: Int) {
            itemDocument.model = listMessages[position]
            itemDocument.timeContainer.tvTime.paint.maskFilter = blurFilter
            // in group modify image
            if (chatType == 2) {
                // Same avatar rule as the receiver link holder: shown on the first row and
                // whenever the sender changes, otherwise INVISIBLE.
                if (position == 0) {
                    itemDocument.receiverImage.visibility = View.VISIBLE
                    loadImages(itemDocument.receiverImage, itemDocument.model!!.user!!.userImg)
                } else {
                    // Throws if this message has no senderId.
                    val senderId = listMessages[position].senderId!!
                    if (senderId != listMessages[position - 1].senderId) {
                        itemDocument.receiverImage.visibility = View.VISIBLE
                        loadImages(itemDocument.receiverImage, itemDocument.model!!.user!!.userImg)
                    } else {
                        itemDocument.receiverImage.visibility = View.INVISIBLE
                    }
                }
            } else {
                // Takes no space when chatType is not 2.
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
     * Binds a sent post message, whose post content is loaded through the repository.
     */
    inner class SenderPostViewHolder(private val itemPost: ItemSenderPostBinding) :
        RecyclerView.ViewHolder(itemPost.root) {
        fun onBind(position: Int) {
            itemPost.model = listMessages[position]
            itemPost.timeContainer.msgTimeContainer.tvTime.paint.maskFilter = blurFilter
            // Throws if the message has no postId. The post is requested again on every bind. The
            // callback receives the binding together with the position it was requested for.
            chatViewModel.repository.getPost(itemPost.model!!.postId!!,
                SenderPostCallback(itemPost, this, position)
            )
            itemPost.senderPost.setOnClickListener(
                SenderPostClickListener(
                    itemPost, this, position
                )
            )
            // in group modify Ticks
            if (chatType == 2) {
                itemPost.timeContainer.ticksContainer.visibility = View.GONE
            }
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
}
