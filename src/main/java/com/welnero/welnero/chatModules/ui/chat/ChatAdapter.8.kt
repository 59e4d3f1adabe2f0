package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welnero.welnero.R
import com.welnero.welnero.chatModules.repository.SessionRepository
import com.welnero.welnero.chatModules.utils.CommonUtils
import com.welnero.welnero.chatModules.utils.extension.loadImages
import com.welnero.welnero.databinding.ItemReceiverDeletedBinding
import com.welnero.welnero.databinding.ItemReceiverMissedCallBinding
import com.welnero.welnero.databinding.ItemSenderContactBinding
import com.welnero.welnero.databinding.ItemSenderDeletedBinding
import com.welnero.welnero.twilioAVCall.model.UserCallModel

/**
 * Each holder binds by index into listMessages, and the date header compares each message with the
 * one before it, so the list order decides where headers appear.
 */
class ChatAdapter constructor(
    val chatViewModel: ChatViewModel,
    private val listMessages: List<ChatMessage>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Contact message on the sender side */
    inner class SenderContactViewHolder(
        private val itemContactSender: ItemSenderContactBinding
    ) : RecyclerView.ViewHolder(itemContactSender.root) {

        fun onBind(position: Int) {

            itemContactSender.model = listMessages[position]

            // The blur is set on every bind because recycled rows reuse the same TextView paint.
            itemContactSender.timeContainer.msgTimeContainer.tvTime.paint.maskFilter = blurFilter

            if (chatType == 2) {

                itemContactSender.timeContainer.ticksContainer.visibility = View.GONE

            }

            // A date header is shown for the first item or when the date changes from the previous
            // message. The position check runs first, so index -1 is never read.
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

            // The contact's user may be missing, and then a null image and name are passed on.
            val user = chatViewModel.repository.findUser(itemContactSender.model!!.contactId)
            itemContactSender.imgUser.loadImages(user?.userImg)
            itemContactSender.tvUser.text = user?.username
            // The listeners receive the position as it was at bind time.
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
            // This applies the pending data-binding changes now, so the row is complete before
            // RecyclerView measures it.
            itemContactSender.executePendingBindings()
        }
    }

    /** Deleted message on the receiver side */
    inner class ReceiverDeletedViewHolder(
        private val itemDeleted: ItemReceiverDeletedBinding
    ) : RecyclerView.ViewHolder(
        itemDeleted.root
    ) {

        fun onBind(position: Int) {

            itemDeleted.model = listMessages[position]

            itemDeleted.timeContainer.tvTime.paint.maskFilter = blurFilter

            // Only the two receiver delete types replace the text.
            when (itemDeleted.model!!.type) {
                MessageType.ReceiverPostDelete -> itemDeleted.tvText.text =
                    itemDeleted.root.context.getString(R.string.post_delete)
                MessageType.ReceiverQuestionDelete -> itemDeleted.tvText.text =
                    itemDeleted.root.context.getString(R.string.question_delete)
                else -> {
                }
            }

            if (chatType == 2) {

                // The avatar appears only on the first message of a run from one sender.
                // INVISIBLE, unlike GONE, keeps its space so the bubbles in a run stay aligned.
                if (position == 0) {
                    itemDeleted.receiverImage.visibility = View.VISIBLE
                    // This throws if the message has no user attached.
                    itemDeleted.receiverImage.loadImages(itemDeleted.model!!.user!!.userImg)
                } else {
                    // This throws if the current message has no senderId. The previous one may be
                    // null, which counts as a different sender.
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


            // This uses the same date-header rule as the sender holders: the first item, or a
            // change of date from the previous message.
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
    ) : RecyclerView.ViewHolder(itemDeleted.root) {

        fun onBind(position: Int) {

            itemDeleted.model = listMessages[position]

            itemDeleted.timeContainer.msgTimeContainer.tvTime.paint.maskFilter = blurFilter

            // Only the two sender delete types replace the text.
            when (itemDeleted.model!!.type) {
                MessageType.SenderPostDelete -> itemDeleted.tvText.text =
                    itemDeleted.root.context.getString(R.string.post_delete)
                MessageType.SenderQuestionDelete -> itemDeleted.tvText.text =
                    itemDeleted.root.context.getString(R.string.question_delete)
                else -> {
                }
            }

            if (chatType == 2) {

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
    ) : RecyclerView.ViewHolder(
        itemReceiverMissedCall.root
    ) {

        fun onBind(position: Int) {

            itemReceiverMissedCall.model = listMessages[position]

            // Only "audio" and "video" set the title and icon. Any other value leaves both as they
            // were.
            if (itemReceiverMissedCall.model!!.callType == "audio") {
                itemReceiverMissedCall.tvMissedCallTitle.text =
                    "Missed voice call at " + itemReceiverMissedCall.model!!.timeDate
                itemReceiverMissedCall.ivMissedCallIcon.setImageResource(R.drawable.ic_missed_voice_call)
            } else if (itemReceiverMissedCall.model!!.callType == "video") {
                itemReceiverMissedCall.tvMissedCallTitle.text =
                    "Missed video call at " + itemReceiverMissedCall.model!!.timeDate
                itemReceiverMissedCall.ivMissedCallIcon.setImageResource(R.drawable.ic_missed_video_call)
            }
            val senderId = itemReceiverMissedCall.model!!.senderId
            val uid = SessionRepository.uid
            // The call id is the local uid and the sender id joined by a dash, e.g. uid "a1" and
            // sender "b2" give "a1-b2".
            val id = "$uid-$senderId"
            val receiverCallDetails = UserCallModel.CallDetails("", "", id)

            // The call model is rebuilt on every bind, so the listeners below always carry this
            // row's sender and call type.
            val receiverCallModel = UserCallModel(
                uid,
                itemReceiverMissedCall.model!!.user!!.userImg,
                senderId,
                2,
                itemReceiverMissedCall.model!!.callType,
                itemReceiverMissedCall.model!!.user!!.username, receiverCallDetails
            )


            itemReceiverMissedCall.ivMissedCallIcon.setOnClickListener(
                ReceiverMissedCallIconClickListener(
                    itemReceiverMissedCall,
                    receiverCallModel
                )
            )

            itemReceiverMissedCall.tvMissedCallTitle.setOnClickListener(
                ReceiverMissedCallTitleClickListener(
                    itemReceiverMissedCall,
                    receiverCallModel
                )
            )

            itemReceiverMissedCall.executePendingBindings()
        }
    }

}
