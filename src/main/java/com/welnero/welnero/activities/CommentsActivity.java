/*
 * Shows the comments of the post whose key arrives in the "post_key" extra and lets the signed-in
 * user post, reply, like and delete them. Two persistent database listeners feed the screen. One
 * on the user's record fills commenter and the avatar. The other, on the post's comments, rebuilds
 * the list so that each top-level comment is followed by its replies, with both sets in time
 * order. Reply mode is kept in isReply and originalCmtId: tapping reply sets them, and the back
 * key or posting clears them. onDestroy removes both listeners.
 */
package com.welnero.welnero.activities;

import android.actionsheet.demo.com.khoiron.actionsheetiosforandroid.ActionSheet;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.adapters.CommentAdapter;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BackEditText;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.Helper;
import com.welnero.welnero.helpers.KeyboardHelper;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.feeds.Comment;
import com.welnero.welnero.models.feeds.PostUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class CommentsActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;

    @BindView(R.id.rv_comments)
    RecyclerView rvComments;

    @BindView(R.id.img_user)
    CircleImageView imgUser;

    @BindView(R.id.et_comment)
    BackEditText etComment;

    @BindView(R.id.btn_post)
    TextView btnPost;

    private String currentPostKey;

    /**
     * isReply and originalCmtId are set together by onReplyClicked and read by
     * onButtonPostClicked; originalCmtId always names a top-level comment.
     */
    private boolean isReply = false;
    private String originalCmtId = null;
    /**
     * Stays null until the first user snapshot arrives; posting is ignored until then.
     */
    private PostUser commenter;
    /**
     * This field is replaced with a new list on each comments update, and both scroll helpers read
     * its current value.
     */
    private List<Comment> finalCommentList = new ArrayList<>();
    private CommentAdapter commentAdapter;
    private FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();
    private DatabaseReference commenterRef;
    private ValueEventListener commenterListener;
    private DatabaseReference commentsRef;
    private ValueEventListener commentsListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        ButterKnife.bind(this);
        actionBar.setTitle(R.string.comments).setBackEnabled(true, null);

        KeyboardHelper.getInstance().hideKeyboard(this);
        currentPostKey = getIntent().getStringExtra("post_key");
        configCommenter();
        // configCommentList must run before loadCommentsFor, because the comments listener calls
        // commentAdapter as soon as data arrives.
        configCommentList();
        loadCommentsFor(currentPostKey);
        // The list is still empty here; the comments listener scrolls again after each load.
        scrollCommentsToBottom();

        // Pressing back in the text field leaves reply mode, so the next post becomes a top-level
        // comment.
        etComment.setOnBackListener(() -> {
            KeyboardHelper.getInstance().hideKeyboard(this);
            isReply = false;
            originalCmtId = null;
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardHelper.getInstance().hideKeyboard(this);
    }

    @Override
    protected void onDestroy() {
        // Removing both listeners stops database updates from reaching a destroyed activity.
        if (commenterRef != null && commenterListener != null) {
            commenterRef.removeEventListener(commenterListener);
        }
        if (commentsRef != null && commentsListener != null) {
            commentsRef.removeEventListener(commentsListener);
        }
        super.onDestroy();
    }

    private void configCommenter() {
        commenterRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.users)
                .child(mAuth.getUid());
        commenterListener = commenterRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Each change to the user's record rebuilds commenter and reloads the avatar. The
                // application context is passed to Glide so the load is not tied to this activity.
                commenter = new PostUser(dataSnapshot);
                Glide.with(getApplicationContext())
                        .load(commenter.getProfileImageUrl())
                        .apply(new RequestOptions().placeholder(R.drawable.ic_post_user).centerCrop())
                        .into(imgUser);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    private void configCommentList() {
        commentAdapter = new CommentAdapter(this, currentPostKey, finalCommentList);
        rvComments.setLayoutManager(new LinearLayoutManager(this));
        rvComments.setAdapter(commentAdapter);
        commentAdapter.setListener(new CommentAdapter.OnCommentListener() {
            @Override
            public void onUserImgClicked(Comment comment) {
                UserProfileActivity.newInstance(CommentsActivity.this, comment.getUserId());
            }

            @Override
            public void onOptionsClicked(Comment comment) {
                displayCommentOptions(comment);
            }

            @Override
            public void onReplyClicked(Comment comment) {
                // The username is fetched by user id so the field can be prefilled as "@name ";
                // reply state is set only when that callback runs.
                Helper.getInstance().getUser(comment.getUserId(), user -> {
                    isReply = true;
                    etComment.setText("");
                    etComment.append("@" + user.getUsername() + " ");
                    etComment.requestFocus();
                    KeyboardHelper.getInstance().showKeyboard(CommentsActivity.this);
                    // Replying to a reply reuses that reply's original comment id, so threads stay
                    // one level deep. For example, replying to reply R of comment C stores C's
                    // key.
                    if (comment.getOriginalCommentId() != null && !comment.getOriginalCommentId().isEmpty()) {
                        originalCmtId = comment.getOriginalCommentId();
                    } else {
                        originalCmtId = comment.getKey();
                    }
                    scrollCommentsToCurrentComment();
                });
            }

            @Override
            public void onLiked(Comment comment, boolean hasLiked) {
                // Without a uid there is no path for the like, so nothing is written.
                if (mAuth.getUid() == null) return;
                DatabaseReference dbLikes = FirebaseManager.getInstance()
                        .getDatabaseFor(FireKey.commentLikes).child(currentPostKey)
                        .child(comment.getKey())
                        .child(mAuth.getUid());
                // The like lives at commentLikes/post/comment/uid as true. Unliking removes it and
                // liking writes it, and the in-memory count moves by one either way.
                if (hasLiked) {
                    dbLikes.removeValue();
                    comment.setLikeCount(comment.getLikeCount() - 1);
                } else {
                    dbLikes.setValue(true);
                    comment.setLikeCount(comment.getLikeCount() + 1);
                }
            }

            @Override
            public void onLikesCountClicked(Comment comment) {
                LikesUserActivity.newInstance(CommentsActivity.this, comment, currentPostKey);
            }

            @Override
            public void onHashTagClicked(String hashtag) {
                HashTagActivity.newInstance(CommentsActivity.this, hashtag);
            }

            @Override
            public void onMentionUserClicked(final String mentionUser) {
                // All users are read once and compared by username, ignoring case, so "@Ann"
                // matches "ann"; each matching user opens a profile.
                FirebaseManager.getInstance().getDatabaseFor(FireKey.users)
                        .addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                for (DataSnapshot data : dataSnapshot.getChildren()) {
                                    PostUser user = new PostUser(data);
                                    if (mentionUser.toLowerCase().equals(user.getUsername().toLowerCase())) {
                                        UserProfileActivity.newInstance(CommentsActivity.this, user.getUid());
                                    }
                                }
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {

                            }
                        });
            }
        });
    }

    private void loadCommentsFor(String postKey) {
        // The two lists are created once and captured by the listener, which clears them on every
        // snapshot so old entries are not kept.
        List<Comment> commentList = new ArrayList<>();
        List<Comment> replyList = new ArrayList<>();
        commentsRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.comments)
                .child(postKey);
        commentsListener = commentsRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                replyList.clear();
                commentList.clear();
                for (DataSnapshot data : dataSnapshot.getChildren()) {
                    Comment comment = new Comment(data, postKey);
                    if (comment.isReply()) {
                        replyList.add(comment);
                    } else {
                        commentList.add(comment);
                    }
                }
                // The sorted result becomes the shown list; the adapter is then refreshed and the
                // view scrolls to the newest item.
                finalCommentList = sortComments(commentList, replyList);
                commentAdapter.updateAndNotifyDataSetChanged(finalCommentList);
                scrollCommentsToBottom();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Both lists are sorted oldest first. Each top-level comment is then followed by the replies
     * whose original comment id equals its key. For example, C1 at 10:00, C2 at 10:05 and a reply
     * R1 to C1 at 10:10 give C1, R1, C2. A reply with no matching top-level comment is not listed.
     */
    private List<Comment> sortComments(List<Comment> originalComments, List<Comment> replies) {
        Collections.sort(originalComments, (o1, o2) -> o1.getTime().compareTo(o2.getTime()));
        Collections.sort(replies, (o1, o2) -> o1.getTime().compareTo(o2.getTime()));
        List<Comment> sorted = new ArrayList<>();
        for (Comment comment : originalComments) {
            sorted.add(comment);
            for (Comment reply : replies) {
                if (comment.getKey().equals(reply.getOriginalCommentId())) {
                    sorted.add(reply);
                }
            }
        }
        return sorted;
    }

    private void scrollCommentsToBottom() {
        // The 300 ms delay gives the adapter time to lay out the new items before scrolling to the
        // last position.
        new Handler().postDelayed(() -> rvComments.scrollToPosition(finalCommentList.size() - 1), 300);
    }

    private void scrollCommentsToCurrentComment() {
        if (originalCmtId == null) {
            return;
        }
        // Finds the position of the thread's top-level comment so the view can scroll to it after
        // the same 300 ms delay.
        for (Comment comment : finalCommentList) {
            if (comment.getKey().equals(originalCmtId)) {
                int position = finalCommentList.indexOf(comment);
                new Handler().postDelayed(() -> rvComments.scrollToPosition(position), 300);
                break;
            }
        }
    }

    private void displayCommentOptions(Comment comment) {
        // There is one action, so index 0 is always delete.
        ArrayList<String> actions = new ArrayList<String>() {{
            add(getString(R.string.option_delete_comment));
        }};
        ActionSheet actionSheet = new ActionSheet(this, actions)
                .setCancelTitle(getString(R.string.picker_cancel));
        actionSheet.create((option, which) -> {
            if (which == 0) {
                deleteComment(comment);
            }
        });
        actionSheet.getTitle().setVisibility(View.GONE);
    }

    private void deleteComment(Comment comment) {
        // Removing the node changes the watched comments path, so the comments listener rebuilds
        // the list on its own.
        FirebaseManager.getInstance().getDatabaseFor(FireKey.comments)
                .child(currentPostKey).child(comment.getKey())
                .removeValue()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Toast.makeText(this, "Comment deleted successfully.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "Could not delete comment.", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick(R.id.btn_post)
    protected void onButtonPostClicked() {
        // requireNonNull throws if the field has no Editable text.
        String content = Objects.requireNonNull(etComment.getText()).toString();
        // Empty text, or a commenter that has not loaded yet, makes the tap do nothing.
        if (content.isEmpty() || commenter == null) return;
        Comment comment = new Comment(content,
                Calendar.getInstance().getTime(),
                mAuth.getUid(),
                commenter.getUsername());
        // push() creates a new unique child key under the post's comments.
        DatabaseReference newCommentRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.comments)
                .child(currentPostKey).push();
        // A reply is stored only when reply mode is on and has a non-empty original id; otherwise
        // the text is saved as a top-level comment.
        if (isReply && originalCmtId != null && !originalCmtId.isEmpty()) {
            comment.setOriginalCommentId(originalCmtId);
            newCommentRef.setValue(comment.toReplyFirebasePostObject());
            isReply = false;
            originalCmtId = "";
            scrollCommentsToBottom();
        } else {
            newCommentRef.setValue(comment.toFirebasePostObject());
            scrollCommentsToCurrentComment();
        }
        // The reply target is cleared after either branch, so each reply must be started again
        // from its reply button.
        originalCmtId = null;
        etComment.setText("");
    }
}
