/*
 * Shows a post's comments in a RecyclerView, one row per Comment, with the author's avatar, styled
 * text, age, like state and action buttons. Binding a row attaches two live Firebase listeners.
 * One sits on the author's user node and fills the avatar and text when user data arrives; the
 * other sits on the comment's likes node under the current post and sets the like icon and count.
 * Each holder keeps its references and listeners so that the next bind on that holder removes the
 * old ones first. Clicks go to an OnCommentListener, which must be set before any row is tapped.
 */
package com.welnero.welnero.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.jaychang.st.SimpleText;
import com.welnero.welnero.R;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.Helper;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.feeds.Comment;
import com.welnero.welnero.models.feeds.PostUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    /**
     * Shared auth instance; its uid decides the like icon and whether a row belongs to the viewer.
     */
    private FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();

    private Context context;

    private List<Comment> commentList;

    /**
     * Key of the post whose comments are shown; it forms the middle level of the comment-likes
     * path.
     */
    private String currentPostKey;

    private OnCommentListener listener;

    public  void setListener(OnCommentListener listener) {
        this.listener = listener;
    }

    public CommentAdapter(Context context, String currentPostKey, List<Comment> commentList) {
        this.context = context;
        this.currentPostKey = currentPostKey;
        this.commentList = commentList;
    }

    /**
     * Keeps the passed list itself rather than a copy, then redraws every row.
     */
    public void updateAndNotifyDataSetChanged(List<Comment> commentList) {
        this.commentList = commentList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(CommentViewHolder.LAYOUT_RES, parent, false);

        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CommentViewHolder holder, int position) {
        // position must be a valid index into commentList; it is read without checks.
        final Comment comment = commentList.get(position);

        // The comment's time is reduced to a long and formatted by the helper as a relative age
        // label.
        long commentTime = comment.getTime().getTime();
        holder.tvTimeAgo.setText(Helper.getInstance().getTimeAgo(commentTime));

        // A recycled holder still listens to the previous comment's author; detaching first keeps
        // that author's data from overwriting this row later.
        if (holder.userRef != null) {
            holder.userRef.removeEventListener(holder.userListener);
        }
        // Live listener on the comment author's child of the users node: it fires once on attach
        // and again on each change, and every time it re-renders the avatar and text.
        holder.userRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.users).child(comment.getUserId());
        holder.userListener = holder.userRef
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        PostUser user = new PostUser(dataSnapshot);

                        configUserWithComment(holder, user, comment);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

        // Likes and avatar size do not wait for user data, so they are set on every bind,
        // independent of the callback above.
        updateLikesCountButton(holder, comment);

        configBaseOrNestedComment(holder, comment);

        //if is reply
        if(comment.isReply()) {
            // Replies get a left margin of 50 as setMargins reads it; the else branch resets it to
            // 0, so a recycled reply row does not keep the indent.
            Helper.getInstance().setMargins(holder.itemView, 50, 0, 0, 0);
        } else {
            Helper.getInstance().setMargins(holder.itemView, 0, 0, 0, 0);
        }

        // Handlers are replaced on each bind so they capture the current comment; the avatar and
        // the username text both end in onUserImgClicked.
        holder.imgUser.setOnClickListener(view -> listener.onUserImgClicked(comment));

        holder.btnCommentOptions.setOnClickListener(view -> listener.onOptionsClicked(comment));

        holder.btnReply.setOnClickListener(view -> listener.onReplyClicked(comment));

        holder.tvLikesCount.setOnClickListener(view -> listener.onLikesCountClicked(comment));

        // wasLiked is read when the tap happens, so it carries the latest likes snapshot. Before
        // the first snapshot it holds whatever this holder last stored, false for a new holder.
        holder.btnCommentLikes.setOnClickListener(view -> listener.onLiked(comment, holder.wasLiked));
    }

    /**
     * Rebinds the holder's likes listener to this comment, detaching the one from the holder's
     * previous comment first.
     */
    private void updateLikesCountButton(final CommentViewHolder holder, final Comment comment) {
        if (holder.likesRef != null) {
            holder.likesRef.removeEventListener(holder.likesListener);
        }
        // Path is comment likes, then post key, then comment key; each child key is taken as the
        // uid of a user who liked the comment.
        holder.likesRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.commentLikes)
                .child(currentPostKey).child(comment.getKey());
        holder.likesListener = holder.likesRef
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // With no signed-in user the icon and wasLiked keep the holder's previous
                        // values.
                        if (mAuth.getUid() != null) {
                            if (dataSnapshot.hasChild(mAuth.getUid())) {
                                holder.btnCommentLikes.setImageResource(R.drawable.ic_post_liked);
                                holder.wasLiked = true;
                            } else {
                                holder.btnCommentLikes.setImageResource(R.drawable.ic_post_unliked);
                                holder.wasLiked = false;
                            }
                        }

                        // The label uses the comment's stored likeCount, not the snapshot, so it
                        // changes only when the list is rebound. A count of 1 gives "1 like", 3
                        // gives "3 likes", and 0 or less hides it.
                        if (comment.getLikeCount() > 0) {
                            String likesCount = comment.getLikeCount() + " like"
                                    + (comment.getLikeCount() == 1 ? "" : "s");

                            holder.tvLikesCount.setText(likesCount);
                            holder.tvLikesCount.setVisibility(View.VISIBLE);
                        } else {
                            holder.tvLikesCount.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
    }

    private void configBaseOrNestedComment(CommentViewHolder holder, Comment comment) {
        // Avatar is always 40 dp square, converted to pixels and truncated to int; requestLayout
        // applies the changed params.
        int commentImgHeight = (int) Helper.getInstance().dpToPx(40);

        holder.imgUser.getLayoutParams().height = commentImgHeight;
        holder.imgUser.getLayoutParams().width = commentImgHeight;
        holder.imgUser.requestLayout();
    }

    /**
     * Called from the user listener, possibly several times per bind, so every step here must be
     * safe to repeat on the same holder.
     */
    private void configUserWithComment(CommentViewHolder holder, PostUser user, Comment comment) {
        // The application context keeps the load from depending on an activity; the placeholder
        // shows while the image loads.
        Glide.with(context.getApplicationContext())
                .load(user.getProfileImageUrl())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_post_user)
                        .centerCrop())
                .into(holder.imgUser);

        // Username and comment text share one TextView, joined by a space, e.g. "user1 nice view
        // #sun".
        String commentText = user.getUsername() + " " + comment.getText();

        // Rules apply in order: the first occurrence of the username becomes bold black and opens
        // the author, then every word starting with # or @ is colored and clickable.
        SimpleText text = SimpleText
                .from(commentText)
                .first(user.getUsername())
                .bold()
                .textColor(android.R.color.black)
                .onClick(holder.tvUsername, (sequence, range, o) -> {
                    listener.onUserImgClicked(comment);
                }).allStartWith("#")
                .textColor(R.color.colorButtonDefault)
                .onClick(holder.tvUsername, (sequence, range, o) -> {
                    // substring(1) drops the marker, so "#sun" passes "sun" and "@user1" passes
                    // "user1".
                    listener.onHashTagClicked(sequence.toString().substring(1));
                }).allStartWith("@")
                .textColor(R.color.colorButtonDefault)
                .onClick(holder.tvUsername, (sequence, range, o) -> {
                    listener.onMentionUserClicked(sequence.toString().substring(1));
                });
        holder.tvUsername.setText(text);

        // The viewer's own comment shows only the options button, while others show like and
        // reply. The user's uid must be non-null here.
        if (user.getUid().equals(mAuth.getUid())) {
            holder.btnCommentOptions.setVisibility(View.VISIBLE);
            holder.btnCommentLikes.setVisibility(View.GONE);
            holder.btnReply.setVisibility(View.GONE);
        } else {
            holder.btnCommentOptions.setVisibility(View.GONE);
            holder.btnCommentLikes.setVisibility(View.VISIBLE);
            holder.btnReply.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // commentList must be non-null for this to work.
        return commentList.size();
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {

        /**
         * Row layout that onCreateViewHolder inflates for every comment.
         */
        static final int LAYOUT_RES = R.layout.row_comment;

        @BindView(R.id.img_user)
        CircleImageView imgUser;

        @BindView(R.id.tv_username)
        TextView tvUsername;

        @BindView(R.id.tv_time_ago)
        TextView tvTimeAgo;

        @BindView(R.id.btn_comment_options)
        ImageView btnCommentOptions;

        @BindView(com.welnero.WelneRo.R.id.btn_reply)
        TextView btnReply;

        @BindView(R.id.tv_likes_count)
        TextView tvLikesCount;

        @BindView(R.id.btn_comment_likes)
        ImageView btnCommentLikes;

        /**
         * Last like state seen by the likes listener; passed to onLiked so the receiver can tell a
         * like from an unlike.
         */
        boolean wasLiked = false;

        /**
         * Each reference is kept with its listener so the next bind can detach exactly what this
         * one attached.
         */
        DatabaseReference userRef;

        ValueEventListener userListener;

        DatabaseReference likesRef;

        ValueEventListener likesListener;

        CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives row actions: either the comment bound to the row at tap time, or a name taken from
     * its text.
     */
    public interface OnCommentListener {
        void onUserImgClicked(Comment comment);

        void onMentionUserClicked(String username);

        void onHashTagClicked(String tag);

        void onOptionsClicked(Comment comment);

        void onReplyClicked(Comment comment);

        void onLikesCountClicked(Comment comment);

        /**
         * wasLiked is the state before this tap.
         */
        void onLiked(Comment comment, boolean wasLiked);
    }
}
