package com.welnero.welnero.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.adapters.Feeds.UserRowAdapter;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.GroupPost;
import com.welnero.welnero.models.feeds.Comment;
import com.welnero.welnero.models.feeds.Post;
import com.welnero.welnero.models.feeds.PostUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the users who liked a post (likes/<postKey>), a group question (GroupLikes/<postKey>) or a
 * comment (commentLikes/<postKey>/<commentKey>). Each like is stored there as <uid> = true.
 */
public class LikesUserActivity extends BaseActivity {

    private static final String LIKES_NODE = "likes_node";
    private static final String POST_KEY = "post_key";
    private static final String COMMENT_KEY = "comment_key";

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.rv_likes)
    RecyclerView rvLikes;

    private final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();
    private final List<PostUser> userList = new ArrayList<>();
    private UserRowAdapter userRowAdapter;
    private DatabaseReference likesRef;
    private ValueEventListener likesListener;
    private int likesGeneration;

    public static void newInstance(Context context, Comment comment, String postKey) {
        start(context, FireKey.commentLikes, postKey, comment.getKey());
    }

    public static void newInstance(Context context, Post post) {
        start(context, FireKey.likes, post.getKey(), null);
    }

    public static void newInstance(Context context, GroupPost groupPost) {
        start(context, FireKey.GroupLikes, groupPost.getKey(), null);
    }

    private static void start(Context context, String likesNode, String postKey, String commentKey) {
        Intent intent = new Intent(context, LikesUserActivity.class);
        intent.putExtra(LIKES_NODE, likesNode);
        intent.putExtra(POST_KEY, postKey);
        intent.putExtra(COMMENT_KEY, commentKey);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_likes_user);
        ButterKnife.bind(this);

        actionBar.setTitle(R.string.title_likes).setBackEnabled(true, null);

        configLikesList();

        String likesNode = getIntent().getStringExtra(LIKES_NODE);
        String postKey = getIntent().getStringExtra(POST_KEY);
        if (likesNode == null || postKey == null) return;
        DatabaseReference likesRef = FirebaseManager.getInstance().getDatabaseFor(likesNode).child(postKey);
        String commentKey = getIntent().getStringExtra(COMMENT_KEY);
        if (commentKey != null) likesRef = likesRef.child(commentKey);
        loadLikes(likesRef);
    }

    private void configLikesList() {
        userRowAdapter = new UserRowAdapter(this, userList);
        rvLikes.setLayoutManager(new LinearLayoutManager(this));
        rvLikes.setAdapter(userRowAdapter);
        userRowAdapter.setListener(new UserRowAdapter.OnLikesListener() {
            @Override
            public void onUserImgClicked(PostUser user) {
                UserProfileActivity.newInstance(LikesUserActivity.this, user.getUid());
            }

            @Override
            public void onBtnFollowUnFollowClicked(PostUser user) {
                if (mAuth.getUid() == null) return;
                // Each tap flips following/<me>/<uid>: removed if present, otherwise set to true.
                DatabaseReference followRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.following)
                        .child(mAuth.getUid());
                followRef.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        if (dataSnapshot.hasChild(user.getUid())) {
                            followRef.child(user.getUid()).removeValue();
                        } else {
                            followRef.child(user.getUid()).setValue(true);
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (likesRef != null && likesListener != null) likesRef.removeEventListener(likesListener);
        super.onDestroy();
    }

    /**
     * Stays attached: every change of the likes clears the list and reads each liker's profile
     * once, in the order of the like keys.
     */
    private void loadLikes(DatabaseReference likesRef) {
        this.likesRef = likesRef;
        likesListener = likesRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot likesSnapshot) {
                final int generation = ++likesGeneration;
                final List<PostUser> slots = new ArrayList<>();
                userList.clear();
                userRowAdapter.updateAndNotifyDataSetChanged(userList);
                for (DataSnapshot like : likesSnapshot.getChildren()) {
                    if (!Boolean.TRUE.equals(like.getValue())) continue;
                    final int index = slots.size();
                    slots.add(null);
                    FirebaseManager.getInstance().getDatabaseFor(FireKey.users).child(like.getKey())
                            .addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot userSnapshot) {
                                    if (generation != likesGeneration) return;
                                    slots.set(index, new PostUser(userSnapshot));
                                    userList.clear();
                                    for (PostUser slot : slots) if (slot != null) userList.add(slot);
                                    userRowAdapter.updateAndNotifyDataSetChanged(userList);
                                }

                                @Override
                                public void onCancelled(@NonNull DatabaseError databaseError) {
                                }
                            });
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }
}
