package com.welnero.welnero.chatModules.ui.chat

import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.RecyclerView
import com.welnero.welnero.R
import com.welnero.welnero.chatModules.base.BaseCallback
import com.welnero.welnero.chatModules.base.BaseEmptyCallback
import com.welnero.welnero.chatModules.utils.CommonUtils
import com.welnero.welnero.chatModules.utils.extension.loadImages
import com.welnero.welnero.databinding.ItemReceiverContactBinding
import com.welnero.welnero.databinding.ItemReceiverPostBinding
import com.welnero.welnero.databinding.ItemReceiverStoryBinding
import com.welnero.welnero.databinding.ItemSenderStoryBinding

/**
 * Adapter over listMessages with one view holder per message layout. All holders share the
 * adapter-level actionMode, so at most one contextual action bar exists at a time, whichever row
 * or holder started it.
 */
class ChatAdapter(internal val chatViewModel: ChatViewModel, private val listMessages: List<ChatMessage>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class ReceiverPostViewHolder(private val itemPost: ItemReceiverPostBinding) :
        RecyclerView.ViewHolder(itemPost.root) {
        fun onBind(position: Int) {
            itemPost.model = listMessages[position]
            // The mask filter is set on every bind, so a recycled row always carries blurFilter on
            // its time text.
            itemPost.timeContainer.tvTime.paint.maskFilter = blurFilter
            // The post is loaded asynchronously. On success the model is set again and bindings
            // are flushed so the row redraws with the loaded post. postId must be non-null for
            // post messages, or !! throws.
            chatViewModel.repository.getPost(
                itemPost.model!!.postId!!,
                object : BaseEmptyCallback {
                    override fun onSuccess() {
                        itemPost.model = listMessages[position]
                        itemPost.executePendingBindings()
                    }

                    override fun onError(error: String) {
                    }
                }
            )

            // In chat type 2 the sender's avatar is shown only on the first message of a run
            if(chatType == 2){
                // Row 0 has no previous message to compare, so it always shows the avatar.
                if (position == 0) {
                    itemPost.receiverImage.visibility = View.VISIBLE
                    // In chat type 2 an avatar row needs a non-null user, or !! throws.
                    itemPost.receiverImage.loadImages(itemPost.model!!.user!!.userImg)
                } else {
                    if (listMessages[position].senderId!! == listMessages[position - 1].senderId) {
                        // INVISIBLE rather than GONE keeps the avatar's space, so consecutive
                        // bubbles from one sender stay aligned with the first. For senders A, A, B
                        // the avatars are visible, invisible, visible.
                        itemPost.receiverImage.visibility = View.INVISIBLE
                    } else {
                        itemPost.receiverImage.visibility = View.VISIBLE
                        itemPost.receiverImage.loadImages(itemPost.model!!.user!!.userImg)
                    }
                }
            }else {
                // Outside chat type 2 the avatar takes no space at all.
                itemPost.receiverImage.visibility = View.GONE
            }

            // The position check short-circuits before index position - 1, so row 0 never reads
            // index -1. For messages on days D1, D1, D2 the date header shows, hides, shows.
            if (position != 0 && CommonUtils.isMessageOfSameDate(
                    listMessages[position],
                    listMessages[position - 1]
                )
            ) {
                itemPost.tvDateTime.visibility = View.GONE
            } else {
                itemPost.tvDateTime.visibility = View.VISIBLE
                // time is stored in a form that converts with toLong(); formatting is left to
                // getChatDateForChat.
                itemPost.tvDateTime.text = CommonUtils.getChatDateForChat(listMessages[position].time.toLong())
            }

            itemPost.receiverPost.setOnClickListener {
                // Only one action mode may be open. A tap while one is open ends it instead of
                // starting a second one over it.
                if (actionMode == null) {
                    Log.e("post", actionMode.toString() + " action")
                    // The cast requires the adapter to be hosted in an AppCompatActivity; any
                    // other context throws ClassCastException here.
                    actionMode = (itemPost.root.context as AppCompatActivity).startSupportActionMode(
                        object : ActionMode.Callback {
                            override fun onCreateActionMode(
                                mode: ActionMode?,
                                menu: Menu?
                            ): Boolean {
                                // stories_menu supplies the delete action handled in
                                // onActionItemClicked. Returning true lets the mode start.
                                mode!!.menuInflater.inflate(R.menu.stories_menu, menu)
                                return true
                            }

                            override fun onPrepareActionMode(
                                mode: ActionMode?,
                                menu: Menu?
                            ): Boolean {
                                // Nothing in the menu changes between invalidations, so
                                // preparation only reports success.
                                return true
                            }

                            override fun onActionItemClicked(
                                mode: ActionMode?,
                                item: MenuItem?
                            ): Boolean {
                                when (item!!.itemId) {
                                    R.id.action_delete -> {
                                        val model = listMessages[position]
                                        // Deletion is identified by the pair (type, messageId) in
                                        // a list held by CommonUtils, which every holder in this
                                        // adapter writes to.
                                        CommonUtils.messagesSelectedForDelete.add(
                                            ChatMessageDelete(
                                                model.type,
                                                model.messageId
                                            )
                                        )
                                        // Dropping the elevation undoes the selected look before
                                        // the mode closes.
                                        itemPost.receiverPost.elevation = 0f
                                        // finish() leads into onDestroyActionMode below, which
                                        // resets actionMode to null and clears the shared
                                        // selection list.
                                        mode!!.finish()
                                        return true
                                    }
                                    else -> return false
                                }
                            }

                            override fun onDestroyActionMode(mode: ActionMode?) {
                                // Resetting to null is what lets the next tap or long-press start
                                // a new mode. The clear runs however the mode ends: by the delete
                                // item, the back key or the bar's close button.
                                actionMode = null
                                CommonUtils.messagesSelectedForDelete.clear()
                            }

                        }
                    )
                    // Raising the row to 20f marks it as selected while the mode is open. The
                    // delete item drops it back to 0f.
                    itemPost.receiverPost.elevation = 20f
                } else {
                    // The clear here repeats what onDestroyActionMode already does, so the list is
                    // empty whether or not finish() reaches the callback.
                    actionMode!!.finish()
                    CommonUtils.messagesSelectedForDelete.clear()
                }
                true
            }
            // A long-press does the same as a tap. Returning true consumes the long-press, so the
            // view does not also deliver a click when the finger lifts.
            itemPost.receiverPost.setOnLongClickListener {
                if (actionMode == null) {
                    actionMode = (itemPost.root.context as AppCompatActivity).startSupportActionMode(
                        object : ActionMode.Callback {
                            override fun onCreateActionMode(
                                mode: ActionMode?,
                                menu: Menu?
                            ): Boolean {
                                mode!!.menuInflater.inflate(R.menu.stories_menu, menu)
                                return true
                            }

                            override fun onPrepareActionMode(
                                mode: ActionMode?,
                                menu: Menu?
                            ): Boolean {
                                return true
                            }

                            override fun onActionItemClicked(
                                mode: ActionMode?,
                                item: MenuItem?
                            ): Boolean {
                                when (item!!.itemId) {
                                    R.id.action_delete -> {
                                        val model = listMessages[position]
                                        CommonUtils.messagesSelectedForDelete.add(
                                            ChatMessageDelete(
                                                model.type,
                                                model.messageId
                                            )
                                        )
                                        itemPost.receiverPost.elevation = 0f
                                        mode!!.finish()
                                        return true
                                    }
                                    else -> return false
                                }
                            }

                            override fun onDestroyActionMode(mode: ActionMode?) {
                                actionMode = null
                                CommonUtils.messagesSelectedForDelete.clear()
                            }

                        }
                    )
                    itemPost.receiverPost.elevation = 20f
                } else {
                    actionMode!!.finish()
                    CommonUtils.messagesSelectedForDelete.clear()
                }
                // Consumes the long-press, as in the tap-free handling described above.
                true
            }
            // Flushing bindings at the end applies the model before RecyclerView lays out the row.
            itemPost.executePendingBindings()
        }
    }

    /**
     * Row for a story reply sent by this user. It shows no avatar and, in chat type 2, no delivery
     * ticks.
     */
    inner class SenderStoryViewHolder(private val itemStory: ItemSenderStoryBinding) :
        RecyclerView.ViewHolder(itemStory.root) {
        fun onBind(position: Int) {
            itemStory.model = listMessages[position]
            itemStory.timeContainer.msgTimeContainer.tvTime.paint.maskFilter = blurFilter
            // The comment text is set directly as well as through the model binding.
            itemStory.tvComment.text = itemStory.model!!.text
            // The story is fetched by both storyId and storyUserId. Both must be non-null or !!
            // throws. The result reaches the layout through the story variable once it arrives,
            // and the row is redrawn then.
            chatViewModel.repository.getStory(
                itemStory.model!!.storyId!!,
                itemStory.model!!.storyUserId!!,
                object : BaseCallback<Story> {
                    override fun onSuccess(data: Story) {
                        itemStory.story = data
                        itemStory.executePendingBindings()
                    }

                    override fun onError(error: String) {
                    }
                }
            )
            // Chat type 2 hides the ticks container on outgoing story rows.
            if(chatType == 2){
                itemStory.timeContainer.ticksContainer.visibility = View.GONE
            }

            // Same date-header rule as the post row: shown on row 0 or when the day differs from
            // the previous message.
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

            // Tap and long-press share the single action mode described for post rows. Here the
            // whole root is the target and gets the 20f selected elevation.
            itemStory.root.setOnClickListener {
                if (actionMode == null) {
                    Log.e("sender", actionMode.toString() + " action")
                    actionMode = (itemStory.root.context as AppCompatActivity).startSupportActionMode(
                        object : ActionMode.Callback {
                            override fun onCreateActionMode(
                                mode: ActionMode?,
                                menu: Menu?
                            ): Boolean {
                                mode!!.menuInflater.inflate(R.menu.stories_menu, menu)
                                return true
                            }

                            override fun onPrepareActionMode(
                                mode: ActionMode?,
                                menu: Menu?
                            ): Boolean {
                                return true
                            }

                            override fun onActionItemClicked(
                                mode: ActionMode?,
                                item: MenuItem?
                            ): Boolean {
                                when (item!!.itemId) {
                                    R.id.action_delete -> {
                                        val model = listMessages[position]
                                        CommonUtils.messagesSelectedForDelete.add(
                                            ChatMessageDelete(
                                                model.type,
                                                model.messageId
                                            )
                                        )
                                        itemStory.root.elevation = 0f
                                        mode!!.finish()
                                        return true
                                    }
                                    else -> return false
                                }
                            }

                            override fun onDestroyActionMode(mode: ActionMode?) {
                                actionMode = null
                                CommonUtils.messagesSelectedForDelete.clear()
                            }

                        }
                    )
                    itemStory.root.elevation = 20f
                } else {
                    actionMode!!.finish()
                    CommonUtils.messagesSelectedForDelete.clear()
                }
                true
            }

            // Same as the tap handler; returning true keeps a click from following the long-press.
            itemStory.root.setOnLongClickListener {
                if (actionMode == null) {
                    actionMode = (itemStory.root.context as AppCompatActivity).startSupportActionMode(
                        object : ActionMode.Callback {
                            override fun onCreateActionMode(
                                mode: ActionMode?,
                                menu: Menu?
                            ): Boolean {
                                mode!!.menuInflater.inflate(R.menu.stories_menu, menu)
                                return true
                            }

                            override fun onPrepareActionMode(
                                mode: ActionMode?,
                                menu: Menu?
                            ): Boolean {
                                return true
                            }

                            override fun onActionItemClicked(
                                mode: ActionMode?,
                                item: MenuItem?
                            ): Boolean {
                                when (item!!.itemId) {
                                    R.id.action_delete -> {
                                        val model = listMessages[position]
                                        CommonUtils.messagesSelectedForDelete.add(
                                            ChatMessageDelete(
                                                model.type,
                                                model.messageId
                                            )
                                        )
                                        itemStory.root.elevation = 0f
                                        mode!!.finish()
                                        return true
                                    }
                                    else -> return false
                                }
                            }

                            override fun onDestroyActionMode(mode: ActionMode?) {
                                actionMode = null
                                CommonUtils.messagesSelectedForDelete.clear()
                            }

                        }
                    )
                    itemStory.root.elevation = 20f
                } else {
                    actionMode!!.finish()
                    CommonUtils.messagesSelectedForDelete.clear()
                }
                true
            }
            // Flushes the model binding now. The story binding arrives later through the callback.
            itemStory.executePendingBindings()
        }
    }

    /**
     * Row for a story reply received from another user, with the avatar grouping of chat type 2
     * and the same action-mode handling as the other rows.
     */
    inner class ReceiverStoryViewHolder(private val itemStory: ItemReceiverStoryBinding) :
        RecyclerView.ViewHolder(itemStory.root) {
        fun onBind(position: Int) {
            itemStory.model = listMessages[position]
            itemStory.timeContainer.tvTime.paint.maskFilter = blurFilter
            // repliedUser is read with a safe call, so a message without it does not throw here.
            itemStory.tvReplyToStory.text = itemStory.model!!.repliedUser?.username.toString() + " replied to your story."
            itemStory.tvComment.text = itemStory.model!!.text
            // Same asynchronous story lookup as the sender row. storyId and storyUserId must both
            // be present.
            chatViewModel.repository.getStory(
                itemStory.model!!.storyId!!,
                itemStory.model!!.storyUserId!!,
                object : BaseCallback<Story> {
                    override fun onSuccess(data: Story) {
                        itemStory.story = data
                        itemStory.executePendingBindings()
                    }

                    override fun onError(error: String) {
                    }
                }
            )
            // Avatar grouping as in the post row: shown on the first of a run of messages from one
            // sender, kept as blank space on the rest.
            if(chatType == 2){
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

            // Starts or ends the shared action mode, highlighting the root while it is open.
            itemStory.root.setOnClickListener {
                if (actionMode == null) {
                    Log.e("post", actionMode.toString() + " action")
                    actionMode = (itemStory.root.context as AppCompatActivity).startSupportActionMode(
                        object : ActionMode.Callback {
                            override fun onCreateActionMode(
                                mode: ActionMode?,
                                menu: Menu?
                            ): Boolean {
                                mode!!.menuInflater.inflate(R.menu.stories_menu, menu)
                                return true
                            }

                            override fun onPrepareActionMode(
                                mode: ActionMode?,
                                menu: Menu?
                            ): Boolean {
                                return true
                            }

                            override fun onActionItemClicked(
                                mode: ActionMode?,
                                item: MenuItem?
                            ): Boolean {
                                when (item!!.itemId) {
                                    R.id.action_delete -> {
                                        val model = listMessages[position]
                                        CommonUtils.messagesSelectedForDelete.add(
                                            ChatMessageDelete(
                                                model.type,
                                                model.messageId
                                            )
                                        )
                                        itemStory.root.elevation = 0f
                                        mode!!.finish()
                                        return true
                                    }
                                    else -> return false
                                }
                            }

                            override fun onDestroyActionMode(mode: ActionMode?) {
                                actionMode = null
                                CommonUtils.messagesSelectedForDelete.clear()
                            }

                        }
                    )
                    itemStory.root.elevation = 20f
                } else {
                    actionMode!!.finish()
                    CommonUtils.messagesSelectedForDelete.clear()
                }
                true
            }
            // Long-press mirrors the tap and returns true so no click follows.
            itemStory.root.setOnLongClickListener {
                if (actionMode == null) {
                    actionMode = (itemStory.root.context as AppCompatActivity).startSupportActionMode(
                        object : ActionMode.Callback {
                            override fun onCreateActionMode(
                                mode: ActionMode?,
                                menu: Menu?
                            ): Boolean {
                                mode!!.menuInflater.inflate(R.menu.stories_menu, menu)
                                return true
                            }

                            override fun onPrepareActionMode(
                                mode: ActionMode?,
                                menu: Menu?
                            ): Boolean {
                                return true
                            }

                            override fun onActionItemClicked(
                                mode: ActionMode?,
                                item: MenuItem?
                            ): Boolean {
                                when (item!!.itemId) {
                                    R.id.action_delete -> {
                                        val model = listMessages[position]
                                        CommonUtils.messagesSelectedForDelete.add(
                                            ChatMessageDelete(
                                                model.type,
                                                model.messageId
                                            )
                                        )
                                        itemStory.root.elevation = 0f
                                        mode!!.finish()
                                        return true
                                    }
                                    else -> return false
                                }
                            }

                            override fun onDestroyActionMode(mode: ActionMode?) {
                                actionMode = null
                                CommonUtils.messagesSelectedForDelete.clear()
                            }

                        }
                    )
                    itemStory.root.elevation = 20f
                } else {
                    actionMode!!.finish()
                    CommonUtils.messagesSelectedForDelete.clear()
                }
                true
            }
            itemStory.executePendingBindings()
        }
    }

    /**
     * Row for a contact card received in chat. The contact's picture and name come from a local
     * user lookup by contactId rather than from the message itself.
     */
    inner class ReceiverContactViewHolder(private val itemContactReceiver: ItemReceiverContactBinding) :
        RecyclerView.ViewHolder(itemContactReceiver.root) {
        fun onBind(position: Int) {
            itemContactReceiver.model = listMessages[position]
            itemContactReceiver.timeContainer.tvTime.paint.maskFilter = blurFilter
            // Avatar grouping as in the other receiver rows, keyed on senderId of this and the
            // previous message.
            if(chatType == 2){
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

            // findUser is called during bind and returns synchronously. When no user matches, user
            // is null, so tvUser gets null text, which a TextView shows as empty.
            val user = chatViewModel.repository.findUser(itemContactReceiver.model!!.contactId)
            itemContactReceiver.imgUser.loadImages(user?.userImg)
            itemContactReceiver.tvUser.text = user?.username

            // The contact card's whole container is the tap target and carries the 20f selected
            // elevation while the mode is open.
            itemContactReceiver.rootContainer.setOnClickListener {
                if (actionMode == null) {
                    Log.e("post", actionMode.toString() + " action")
                    actionMode =
                        (itemContactReceiver.root.context as AppCompatActivity).startSupportActionMode(
                            object : ActionMode.Callback {
                                override fun onCreateActionMode(
                                    mode: ActionMode?,
                                    menu: Menu?
                                ): Boolean {
                                    mode!!.menuInflater.inflate(R.menu.stories_menu, menu)
                                    return true
                                }

                                override fun onPrepareActionMode(
                                    mode: ActionMode?,
                                    menu: Menu?
                                ): Boolean {
                                    return true
                                }

                                override fun onActionItemClicked(
                                    mode: ActionMode?,
                                    item: MenuItem?
                                ): Boolean {
                                    when (item!!.itemId) {
                                        R.id.action_delete -> {
                                            val model = listMessages[position]
                                            CommonUtils.messagesSelectedForDelete.add(
                                                ChatMessageDelete(
                                                    model.type,
                                                    model.messageId
                                                )
                                            )
                                            itemContactReceiver.rootContainer.elevation = 0f
                                            mode!!.finish()
                                            return true
                                        }
                                        else -> return false
                                    }
                                }

                                override fun onDestroyActionMode(mode: ActionMode?) {
                                    actionMode = null
                                    CommonUtils.messagesSelectedForDelete.clear()
                                }

                            }
                        )
                    itemContactReceiver.rootContainer.elevation = 20f
                } else {
                    actionMode!!.finish()
                    CommonUtils.messagesSelectedForDelete.clear()
                }
            }
            // Long-press mirrors the tap and returns true so the click is not delivered as well.
            itemContactReceiver.rootContainer.setOnLongClickListener {
                if (actionMode == null) {
                    actionMode =
                        (itemContactReceiver.root.context as AppCompatActivity).startSupportActionMode(
                            object : ActionMode.Callback {
                                override fun onCreateActionMode(
                                    mode: ActionMode?,
                                    menu: Menu?
                                ): Boolean {
                                    mode!!.menuInflater.inflate(R.menu.stories_menu, menu)
                                    return true
                                }

                                override fun onPrepareActionMode(
                                    mode: ActionMode?,
                                    menu: Menu?
                                ): Boolean {
                                    return true
                                }

                                override fun onActionItemClicked(
                                    mode: ActionMode?,
                                    item: MenuItem?
                                ): Boolean {
                                    when (item!!.itemId) {
                                        R.id.action_delete -> {
                                            val model = listMessages[position]
                                            CommonUtils.messagesSelectedForDelete.add(
                                                ChatMessageDelete(
                                                    model.type,
                                                    model.messageId
                                                )
                                            )
                                            itemContactReceiver.rootContainer.elevation = 0f
                                            mode!!.finish()
                                            return true
                                        }
                                        else -> return false
                                    }
                                }

                                override fun onDestroyActionMode(mode: ActionMode?) {
                                    actionMode = null
                                    CommonUtils.messagesSelectedForDelete.clear()
                                }

                            }
                        )
                    itemContactReceiver.rootContainer.elevation = 20f
                } else {
                    actionMode!!.finish()
                    CommonUtils.messagesSelectedForDelete.clear()
                }
                true
            }
            // Flushing bindings here applies the model immediately, so the row is fully drawn
            // before RecyclerView measures it instead of on the next frame.
            itemContactReceiver.executePendingBindings()
        }
    }
}
