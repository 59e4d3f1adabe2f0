package com.welnero.welnero.chatModules.ui.chat

import android.graphics.Color
import android.text.TextPaint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jaychang.st.SimpleText
import com.welnero.welnero.chatModules.utils.CommonUtils
import com.welnero.welnero.chatModules.utils.extension.loadImages
import com.welnero.welnero.databinding.ItemReceiverVideoBinding
import com.welnero.welnero.databinding.ItemReceiverVideoLinkBinding
import com.welnero.welnero.databinding.ItemSenderVideoLinkBinding
import com.welnero.welnero.helpers.Helper

/**
 * Rows depend on their neighbours: the avatar and the date header are decided by comparing
 * listMessages[position] with listMessages[position - 1], so the list must be in display order.
 */
class ChatAdapter(private val listMessages: List<ChatMessage>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // receiver video layout
    inner class ReceiverVideoViewHolder(private val itemVideo: ItemReceiverVideoBinding) :
        RecyclerView.ViewHolder(itemVideo.root) {
        fun onBind(position: Int) {
            itemVideo.model = listMessages[position]
            val paint: TextPaint = itemVideo.timeContainer.tvTime.paint
            // blurFilter is set on the TextView's own TextPaint, so it affects only this time
            // label.
            paint.maskFilter = blurFilter
            itemVideo.timeContainer.tvTime.setTextColor(Color.WHITE)
            itemVideo.video.loadImages(itemVideo.model!!.imageUrl)
            // Every branch sets receiverImage visibility, because a recycled holder keeps whatever
            // state the previous row left.
            if (chatType == 2) {
                // in receiver side, for group chat show rounded avatar image
                if (position == 0) {
                    // show avatar image for the first item
                    itemVideo.receiverImage.visibility = View.VISIBLE
                    // The avatar is shown on the first row and whenever the sender changes, so a
                    // run of messages from one sender shows it only once.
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
                // GONE frees the avatar's space, whereas INVISIBLE within a run keeps it so the
                // bubbles stay aligned.
                itemVideo.receiverImage.visibility = View.GONE
            }

            // The date header shows on the first row and wherever the date differs from the
            // previous message. Both visibility states are set because the holder is reused.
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
            // The listeners capture the position at bind time, so they refer to the row as it was
            // when bound.
            itemVideo.receiverVideoConstraint.setOnLongClickListener(ReceiverVideoLongClickListener(itemVideo, this, position))
            // Applies the new model to the views now rather than on the next frame, so a recycled
            // row does not briefly show the previous message.
            itemVideo.executePendingBindings()
        }
    }

    // sender video link layout
    inner class SenderVideoLinkViewHolder(private val itemVideo: ItemSenderVideoLinkBinding) :
        RecyclerView.ViewHolder(itemVideo.root) {
        fun onBind(position: Int) {
            itemVideo.model = listMessages[position]
            var paint: TextPaint = itemVideo.timeContainer.msgTimeContainer.tvTime.paint
            paint.maskFilter = blurFilter
            if (chatType == 2) {
                // With chatType 2 the ticks are hidden. Nothing here sets them back to visible for
                // other chat types.
                itemVideo.timeContainer.ticksContainer.visibility = View.GONE
            }
            // if the message is a YouTube video, embed it in the player
            var youTubeLink: String? = null
            // When isYoutubeVideo is set, both webLink and text must be non-null, or the !! calls
            // throw. extractYTId receives the web link first and the text second.
            if (itemVideo.model!!.isYoutubeVideo) {
                var links = ArrayList<String>()
                links.add(itemVideo.model!!.webLink!!)
                links.add(itemVideo.model!!.text!!)
                youTubeLink = Helper.getInstance().extractYTId(links)
                if (youTubeLink == null) {
                    return
                }
                // If the binding has no lifecycleOwner, the player is not registered as a
                // lifecycle observer.
                itemVideo.lifecycleOwner?.lifecycle?.addObserver(itemVideo.youtubePlayerView)
                itemVideo.youtubePlayerView.addYouTubePlayerListener(SenderVideoLinkPlayerListener(itemVideo, youTubeLink))
                itemVideo.youtubePlayerView.addFullScreenListener(SenderVideoLinkFullScreenListener())
            } else {
                itemVideo.youtubePlayerView.visibility = View.GONE
            }

            // hide the web preview fields when the message is not a web type
            if (!itemVideo.model!!.isWebType) {
                itemVideo.tvWebName.visibility = View.GONE
                itemVideo.tvWebLink.visibility = View.GONE
                itemVideo.tvText.visibility = View.GONE
            }
            // check for web image for web type else use the app image for simple type

            if (itemVideo.model!!.webImageUrl != null && itemVideo.model!!.webImageUrl!!.length != 0) {
                itemVideo.video.loadImages(itemVideo.model!!.webImageUrl)
            } else {
                itemVideo.video.loadImages(itemVideo.model!!.imageUrl)
            }

            // The whole message text is underlined.
            itemVideo.tvText.text = SimpleText.from(itemVideo.model!!.text).all().underline()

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
        RecyclerView.ViewHolder(itemVideo.root) {
        fun onBind(position: Int) {
            itemVideo.model = listMessages[position]
            var paint: TextPaint = itemVideo.timeContainer.tvTime.paint
            paint.maskFilter = blurFilter
            // if the message is a YouTube video, embed it in the player
            var youTubeLink: String? = null
            // Same YouTube handling as the sender link row: both webLink and text must be non-null
            // when isYoutubeVideo is set.
            if (itemVideo.model!!.isYoutubeVideo) {
                var links = ArrayList<String>()
                links.add(itemVideo.model!!.webLink!!)
                links.add(itemVideo.model!!.text!!)
                youTubeLink = Helper.getInstance().extractYTId(links)
                if (youTubeLink == null) {
                    return
                }
                itemVideo.lifecycleOwner?.lifecycle?.addObserver(itemVideo.youtubePlayerView)
                itemVideo.youtubePlayerView.addYouTubePlayerListener(ReceiverVideoLinkPlayerListener(itemVideo, youTubeLink))
                itemVideo.youtubePlayerView.addFullScreenListener(ReceiverVideoLinkFullScreenListener())
            } else {
                itemVideo.youtubePlayerView.visibility = View.GONE
            }

            // hide the web preview fields when the message is not a web type
            if (!itemVideo.model!!.isWebType) {
                itemVideo.tvWebName.visibility = View.GONE
                itemVideo.tvWebLink.visibility = View.GONE
                itemVideo.tvText.visibility = View.GONE
            }

            itemVideo.tvText.text = SimpleText.from(itemVideo.model!!.text).all().underline()

            // check for web image for web type else use the app image for simple type
            if (itemVideo.model!!.webImageUrl != null && itemVideo.model!!.webImageUrl!!.length != 0) {
                itemVideo.video.loadImages(itemVideo.model!!.webImageUrl)
            } else {
                itemVideo.video.loadImages(itemVideo.model!!.imageUrl)
            }

            // Same avatar rule as the receiver video row: shown at position 0 or on a sender
            // change, INVISIBLE within a run, GONE when chatType is not 2.
            if (chatType == 2) {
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
}
