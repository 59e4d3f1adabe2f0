package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welnero.welnero.chatModules.utils.CommonUtils
import com.welnero.welnero.chatModules.utils.extension.loadImages
import com.welnero.welnero.databinding.ItemReceiverQuestionBinding
import com.welnero.welnero.databinding.ItemReceiverReplyTextBinding
import com.welnero.welnero.databinding.ItemSenderQuestionBinding
import com.welnero.welnero.databinding.ItemSenderReplyTextBinding

/**
 * Each row is bound from listMessages by its position, and every holder also compares it with the
 * message just before it. The list is expected to stay in display order.
 */
class ChatAdapter(
    private val chatViewModel: ChatViewModel,
    private val listMessages: List<ChatMessage>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    inner class SenderReplyTextViewHolder(private val itemSenderText: ItemSenderReplyTextBinding) :
        RecyclerView.ViewHolder(itemSenderText.root) {

        fun onBind(position: Int) {
            itemSenderText.model = listMessages[position]

            itemSenderText.timeContainer.msgTimeContainer.tvTime.paint.maskFilter = blurFilter

            // originalMessageId must be non-null or this bind throws. When no matching message is
            // found, setReplyView is skipped and messageToReply stays null.
            val messageToReply = chatViewModel.findMessage(itemSenderText.model?.originalMessageId!!)
            if(messageToReply != null)
                setReplyView(itemSenderText, messageToReply)

            // Chat type 2 shows no delivery ticks
            if (chatType == 2)
            {
                itemSenderText.timeContainer.ticksContainer.visibility = View.GONE
            }

            // The day header shows on the first row and on any row whose date differs from the row
            // above. The position check must come first so that row 0 never reads index -1.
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

            // The click listener is given messageToReply even when it is null, along with the
            // position captured at this bind.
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

            // This applies the model binding now rather than on the next frame, so the row is
            // measured with its final content.
            itemSenderText.executePendingBindings()
        }

    }

    inner class ReceiverReplyTextViewHolder(private val itemReceiverText: ItemReceiverReplyTextBinding) :
        RecyclerView.ViewHolder(itemReceiverText.root) {

        fun onBind(position: Int) {
            itemReceiverText.model = listMessages[position]

            itemReceiverText.timeContainer.tvTime.paint.maskFilter = blurFilter

            val messageToReply = chatViewModel.findMessage(itemReceiverText.model?.originalMessageId!!)
            if(messageToReply != null)
                setReplyView(itemReceiverText, messageToReply)

            // Chat type 2 shows the sender's avatar once per run of messages from the same sender
            if (chatType == 2)
            {
                // The first row has no earlier message to compare with, so it always starts a run
                // and shows the avatar.
                if (position == 0) {
                    itemReceiverText.receiverImage.visibility = View.VISIBLE
                    // A message without a user throws here, but only in chat type 2 when the
                    // avatar is shown.
                    itemReceiverText.receiverImage.loadImages(itemReceiverText.model?.user!!.userImg)
                } else {
                    // Avatars are grouped by sender id, not by date. A new sender after a day
                    // header still gets an avatar, and the same sender across a day change does
                    // not.
                    if (listMessages[position].senderId!! == listMessages[position - 1].senderId)
                        // INVISIBLE rather than GONE keeps the avatar's space, so later messages
                        // in a run from the same sender stay in line with the first one.
                        itemReceiverText.receiverImage.visibility = View.INVISIBLE
                    else {
                        itemReceiverText.receiverImage.visibility = View.VISIBLE
                        itemReceiverText.receiverImage.loadImages(itemReceiverText.model?.user!!.userImg)
                    }
                }
            }
            else
                itemReceiverText.receiverImage.visibility = View.GONE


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
        RecyclerView.ViewHolder(itemPost.root) {

        fun onBind(position: Int) {
            itemPost.model = listMessages[position]

            itemPost.timeContainer.msgTimeContainer.tvTime.paint.maskFilter = blurFilter
            // groupPostId must be non-null. The post content is filled in by the callback, which
            // holds this binding, not by this method.
            chatViewModel.repository.getGroupPost(itemPost.model?.groupPostId!!,SenderQuestionCallback(itemPost))

            // Chat type 2 shows no delivery ticks
            if (chatType == 2)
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
        RecyclerView.ViewHolder(itemPost.root) {

        fun onBind(position: Int) {
            itemPost.model = listMessages[position]

            itemPost.timeContainer.tvTime.paint.maskFilter = blurFilter
            // groupPostId must be non-null. The callback holds this binding and fills in the post
            // content.
            chatViewModel.repository.getGroupPost(itemPost.model?.groupPostId!!,ReceiverQuestionCallback(itemPost))

            // Chat type 2 shows the sender's avatar once per run of messages from the same sender
            if (chatType == 2)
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

}
