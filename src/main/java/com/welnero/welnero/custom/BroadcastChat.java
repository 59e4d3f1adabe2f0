/*
 * Shows a live broadcast's chat overlay: a message list, a text field with a send button, and a
 * like button that floats icons across a host container. Construction inflates the layout, binds
 * the views and starts listening to the signed-in user's record, so messages can carry a username.
 * displayBroadcastChat then listens to the broadcast's chat node and wires both buttons; that node
 * holds the messages and one like counter. Animations run only after prepareAnimator has supplied
 * a context and a container. Both database listeners are removed when the view leaves the window
 * and added again when it returns.
 */
package com.welnero.welnero.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.adapters.BroadcastChatAdapter;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.LiveChat;
import com.welnero.welnero.models.feeds.PostUser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class BroadcastChat extends RelativeLayout {

    /**
     * Context for the animated icons, separate from getContext(); it is null until prepareAnimator
     * runs, and while it is null no animation starts.
     */
    private Context context;
    /**
     * Parent for the floating icons; each icon is added here and removed when its animation ends.
     */
    private RelativeLayout container;
    private String broadcastId;
    /**
     * Last known like count; it starts at 0 and is raised both by the server value and by local
     * likes.
     */
    private int likes;
    /**
     * Filled from the user listener; null until the first snapshot arrives, and while it is null
     * the send button does nothing.
     */
    private PostUser user;
    private boolean likeEnabled = true;

    private FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();
    private BroadcastChatViewHolder holder = null;
    private BroadcastChatAdapter chatAdapter;

    /**
     * Shared with the adapter and rebuilt in place on each chat update.
     */
    private List<LiveChat> chatList = new ArrayList<>();

    private DatabaseReference userRef;
    private ValueEventListener userListener;
    private DatabaseReference chatRef;
    private ValueEventListener chatListener;

    public BroadcastChat(Context context) {
        super(context);
        init();
    }

    public BroadcastChat(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BroadcastChat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Must be called before any like animation can run, because both sendLike and the chat
     * listener check these two fields.
     */
    public void prepareAnimator(Context context, RelativeLayout container) {
        this.context = context;
        this.container = container;
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BroadcastChat);
        try {
            // Defaults to true. The one-argument constructor skips this, so it always keeps the
            // button.
            likeEnabled = typedArray.getBoolean(R.styleable.BroadcastChat_likeEnabled, true);
        } finally {
            typedArray.recycle();
        }

        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.layout_broadcast_chat, this);
        holder = new BroadcastChatViewHolder(view);

        // Hiding works here only because the attribute constructors read likeEnabled before
        // calling init.
        if (!likeEnabled) holder.btnLike.setVisibility(GONE);

        configChatList();
    }

    /**
     * A null id leaves the buttons without click handlers and loads nothing. Calling again with
     * another id replaces the chat listener and both click handlers.
     */
    public void displayBroadcastChat(String broadcastId) {
        this.broadcastId = broadcastId;

        if (broadcastId != null) {
            loadChats();

            holder.btnLike.setOnClickListener(v -> sendLike());

            holder.btnSendMessage.setOnClickListener(v -> sendChatMessage());
        }
    }

    private void configChatList() {
        chatAdapter = new BroadcastChatAdapter(chatList);
        holder.rvChats.setLayoutManager(new LinearLayoutManager(getContext()));
        holder.rvChats.setAdapter(chatAdapter);

        // Without a signed-in user no listener is added, so user stays null.
        if (mAuth.getUid() != null) {
            userRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.users).child(mAuth.getUid());
            userListener = userRef.addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // Each change to the user record replaces user, so later messages
                            // carry the current username.
                            user = new PostUser(dataSnapshot);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
        }
    }


    private void loadChats() {
        // Removes the listener of any earlier broadcast, so only one chat node feeds the list.
        if (chatRef != null && chatListener != null) chatRef.removeEventListener(chatListener);
        chatRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.liveChat).child(broadcastId);
        chatListener = chatRef.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // The list is rebuilt from the whole snapshot each time, not patched.
                        chatList.clear();

                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                            // The like counter sits among the messages under its own key, so it is
                            // split out here instead of being read as a chat.
                            if (snapshot.getKey() != null && snapshot.getValue() != null &&
                                    snapshot.getKey().equals(FireKey.LiveChatKey.likesCount)) {
                                int newLikeCount = Integer.parseInt(snapshot.getValue().toString());

                                // Animates only when a count was already known and has changed, so
                                // the first load from 0 stays quiet. A like sent here has already
                                // raised likes, so the echoed value matches: with likes at 4,
                                // sendLike animates and sets 5, and the server's 5 then changes
                                // nothing. Another viewer's like that brings the count to 6
                                // animates.
                                if (likes > 0 && likes != newLikeCount && context != null && container != null) {
                                    startAnimation();
                                }

                                likes = newLikeCount;
                            } else {
                                LiveChat chat = new LiveChat(snapshot);

                                // Children without a time are left out, which also keeps the sort
                                // below from comparing a null time.
                                if (chat.getTime() != null) {
                                    chatList.add(chat);
                                }
                            }
                        }

                        // Sorts oldest first, so the newest message is last, where the scroll
                        // lands.
                        Collections.sort(chatList, (d1, d2) -> d1.getTime().compareTo(d2.getTime()));
                        chatAdapter.updateAndNotifyDataSetChanged(chatList);
                        scrollChatsToBottom();
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before adding keeps a single registration when the view is attached after
        // configChatList already added the listener; adding it again delivers the current value
        // anew.
        if (userRef != null && userListener != null) {
            userRef.removeEventListener(userListener);
            userRef.addValueEventListener(userListener);
        }
        if (chatRef != null && chatListener != null) {
            chatRef.removeEventListener(chatListener);
            chatRef.addValueEventListener(chatListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching stops updates, so the listeners do not keep changing a view that is off
        // screen.
        if (userRef != null && userListener != null) userRef.removeEventListener(userListener);
        if (chatRef != null && chatListener != null) chatRef.removeEventListener(chatListener);
        super.onDetachedFromWindow();
    }

    private void scrollChatsToBottom() {
        Handler handler = new Handler();
        // The scroll runs 300 ms later, after the adapter update, and targets the last item; with
        // an empty list the position passed is -1.
        handler.postDelayed(() -> holder.rvChats.scrollToPosition(chatList.size() - 1), 300);
    }

    /**
     * The animation runs at once, before the server confirms the like.
     */
    private void sendLike() {
        if (context != null && container != null) {
            startAnimation();
        }

        // Adds one to the stored count atomically; for example, a stored 4 becomes 5.
        FirebaseManager.getInstance().getDatabaseFor(FireKey.liveChat).child(broadcastId)
                .child(FireKey.LiveChatKey.likesCount)
                .runTransaction(new Transaction.Handler() {
                    @Override
                    public Transaction.Result doTransaction(MutableData currentData) {
                        Object value = currentData.getValue();
                        int current = value == null ? 0 : Integer.parseInt(value.toString());
                        currentData.setValue(current + 1);
                        return Transaction.success(currentData);
                    }

                    @Override
                    public void onComplete(DatabaseError databaseError, boolean committed,
                                           DataSnapshot dataSnapshot) {

                    }
                });

        // The local count rises at once, so the listener's echo of the new count matches and does
        // not animate a second time.
        likes++;
    }

    private void sendChatMessage() {
        // Both the signed-in id and the loaded user are needed, because the message carries the
        // username.
        if (mAuth.getUid() == null) return;
        if (user == null) return;

        String message = holder.etMessage.getText().toString();
        if (!message.isEmpty()) {
            // The time is the device clock at send, and the list sorts on it.
            LiveChat sendChat = new LiveChat(message, Calendar.getInstance().getTime(), mAuth.getUid(), user.getUsername());

            // push() stores the message under a new child key, so messages never overwrite each
            // other.
            FirebaseManager.getInstance().getDatabaseFor(FireKey.liveChat).child(broadcastId).push()
                    .setValue(sendChat.toFirebasePostObject());

            holder.etMessage.setText("");
            holder.etMessage.clearFocus();

            scrollChatsToBottom();
        }
    }

    /**
     * Sends as chatUser with the signed-in id, for callers outside the text field, yet still
     * clears the field. Unlike the button path, it does not wait for user to load.
     */
    public void sendChatMessage(PostUser chatUser, String message) {
        if (message == null || message.isEmpty()) return;
        if (broadcastId == null || broadcastId.isEmpty()) return;

        LiveChat sendChat = new LiveChat(message, Calendar.getInstance().getTime(), mAuth.getUid(),
                chatUser.getUsername());

        FirebaseManager.getInstance().getDatabaseFor(FireKey.liveChat).child(broadcastId).push()
                .setValue(sendChat.toFirebasePostObject());

        holder.etMessage.setText("");
        holder.etMessage.clearFocus();

        scrollChatsToBottom();
    }

    // Floats 30 heart/like icons across the container along random curves.
    private void startAnimation() {
        // Only the end point uses the screen width, so every icon finishes 20 px past the right
        // edge.
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

        // These counts cap the mix: once 9 like icons are made the rest are hearts, and once 21
        // hearts are made the rest are likes. Every run of 30 therefore ends with exactly 21
        // hearts and 9 likes, in random order.
        int heartCount = 0;
        int likeCount = 0;

        for (int i = 0; i < 30; i++) {
            // Start offset ranges from 75 to 525, curve depth from 450 to 900, and extra duration
            // from 0 to 3000 ms.
            float randomStartX = 75.0f + new Random().nextFloat() * 450;
            float randomEndY = new Random().nextFloat() * 450 + 450;
            int speed = (int) (new Random().nextFloat() * 3000);

            // Icons are 30 to 44 px square.
            int size = 30 + (int) (new Random().nextFloat() * 15);

            ImageView icon = new ImageView(context);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(size, size);
            icon.setLayoutParams(layoutParams);

            if (likeCount >= 9) {
                heartCount++;
                icon.setImageResource(R.drawable.ic_heart_filled);
            } else if (heartCount >= 21) {
                likeCount++;
                icon.setImageResource(R.drawable.ic_broadcast_like);
            } else {
                // Until either cap is reached, about 70 percent of icons come out as hearts.
                if (new Random().nextFloat() > 0.3) {
                    heartCount++;
                    icon.setImageResource(R.drawable.ic_heart_filled);
                } else {
                    likeCount++;
                    icon.setImageResource(R.drawable.ic_broadcast_like);
                }
            }

            container.addView(icon);

            Path curve = new Path();
            // The curve starts at (0, 200), and its later points are relative to that start. For a
            // start offset of 100 and a depth of 600, the control points are (250, -250) and (200,
            // 1250), and the end is (screenWidth + 20, 500).
            curve.moveTo(0, 200);
            curve.rCubicTo(randomStartX + 150, 150 - randomEndY,
                    300 - randomStartX, randomEndY + 450,
                    screenWidth + 20, 300);

            // Moves X and Y together along the path, for 2 to 5 seconds of travel.
            ObjectAnimator anim = ObjectAnimator.ofFloat(icon, View.X, View.Y, curve);
            anim.setDuration(2000 + speed);
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The icon removes itself from whatever parent it has at the end, so finished
                    // icons do not pile up in the container.
                    ViewGroup parent = (ViewGroup) icon.getParent();
                    if (parent != null) parent.removeView(icon);
                }
            });
            anim.start();
        }
    }

    static class BroadcastChatViewHolder {
        @BindView(R.id.rv_chats)
        RecyclerView rvChats;

        @BindView(R.id.et_message)
        EditText etMessage;

        @BindView(R.id.btn_like)
        ImageView btnLike;

        @BindView(R.id.btn_send_message)
        ImageView btnSendMessage;

        BroadcastChatViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
