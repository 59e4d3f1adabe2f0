/*
 * Shows one hashtag's page: its tagged posts in a three-column grid, a post count, a preview
 * image, and follow and unfollow buttons for the signed-in user. Data moves through a chain of
 * listeners. A live listener on the hashtag's owner entry stores the owner post key and then
 * restarts a live query for the post keys marked true under the hashtag. Each result of that query
 * triggers a one-time read of all posts, filtered to those keys. A separate live listener on the
 * user's follow flag decides which button is shown, and onDestroy removes the live listeners.
 */
package com.welnero.welnero.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.adapters.Profile.ProfilePostsAdapter;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.feeds.Post;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HashTagActivity extends BaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.iv_preview)
    CircleImageView ivPreview;
    @BindView(R.id.tv_posts_count)
    TextView tvPostsCount;
    @BindView(R.id.btn_follow)
    TextView btnFollow;
    @BindView(R.id.btn_un_follow)
    TextView btnUnFollow;
    @BindView(R.id.rv_posts)
    RecyclerView rvPosts;

    private String hashTag;
    /**
     * Key of the post read from the hashtag owner entry; it stays null until such an entry is seen
     * and decides which post supplies the preview.
     */
    private String ownerPostKey;
    private ProfilePostsAdapter postsAdapter;
    /**
     * The same list instance is handed to the adapter and refilled by fetchHashTaggedPosts.
     */
    private List<Post> posts = new ArrayList<>();
    private FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();
    private DatabaseReference followingRef;
    private DatabaseReference ownerRef;
    private ValueEventListener ownerListener;
    private Query tagQuery;
    private ValueEventListener tagListener;
    private ValueEventListener followingListener;

    /**
     * The extra key must match the one read in onCreate, or the activity returns early with an
     * empty screen.
     */
    public static void newInstance(Context context, String hashTag) {
        Intent intent = new Intent(context, HashTagActivity.class);
        intent.putExtra("hash_tag_key", hashTag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hash_tag);
        ButterKnife.bind(this);

        hashTag = getIntent().getStringExtra("hash_tag_key");
        // A missing or empty tag returns before any listener is registered, so onDestroy's null
        // checks skip every removal.
        if (hashTag == null || hashTag.isEmpty()) return;
        // For a tag "travel" the title reads "#travel".
        actionBar.setTitle("#" + hashTag)
                .setBackEnabled(true, this::onBackPressed);

        configureLayout();

        fetchHashTagOwner();

        configureFollowingStatus();
    }

    private void configureLayout() {
        postsAdapter = new ProfilePostsAdapter(this, posts);
        // Tapping a grid cell opens that post in SinglePostActivity.
        postsAdapter.setListener(post -> SinglePostActivity.newInstance(this, post));

        rvPosts.setLayoutManager(new GridLayoutManager(this, 3));
        rvPosts.setAdapter(postsAdapter);
    }

    private void fetchHashTagOwner() {
        ownerRef = FirebaseManager.getInstance()
                .getDatabaseFor(FireKey.hashTagOwners)
                .child(hashTag);
        ownerListener = ownerRef
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // When the entry is absent, ownerPostKey keeps whatever it held before.
                        if (dataSnapshot.getValue() != null) {
                            ownerPostKey = dataSnapshot.getValue().toString();
                        }
                        // The tag query starts only after the owner key is read, so the posts
                        // fetch can already match the owner post when it picks a preview.
                        fetchHashTagInfo();
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }

    private void fetchHashTagInfo() {
        // Each owner change rebuilds the query, so the previous listener is removed first;
        // otherwise every owner update would add another listener and repeat the posts fetch.
        if (tagListener != null) tagQuery.removeEventListener(tagListener);
        tagQuery = FirebaseManager.getInstance()
                .getDatabaseFor(FireKey.hashTags)
                .child(hashTag)
                .orderByValue()
                .equalTo(true);
        // orderByValue().equalTo(true) keeps only children whose value is true; for {p1: true, p2:
        // false} the keys are [p1].
        tagListener = tagQuery
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        List<String> postKeys = new ArrayList<>();
                        for (DataSnapshot post : dataSnapshot.getChildren()) {
                            postKeys.add(post.getKey());
                        }

                        // This runs on every change to the tag's children, so the grid follows
                        // additions and removals.
                        fetchHashTaggedPosts(postKeys);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }

    private void configureFollowingStatus() {
        // With no signed-in user the follow state is never read and followingRef stays null.
        if (mAuth.getUid() == null) return;
        followingRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.followingHashTag)
                .child(hashTag)
                .child(mAuth.getUid());

        followingListener = followingRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // A missing or false flag shows Follow, and true shows Unfollow; exactly one of
                // the two buttons ends up visible.
                if (dataSnapshot.getValue() == null || !(boolean) dataSnapshot.getValue()) {
                    btnUnFollow.setVisibility(View.GONE);
                    btnFollow.setVisibility(View.VISIBLE);
                } else {
                    btnFollow.setVisibility(View.GONE);
                    btnUnFollow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    private void fetchHashTaggedPosts(List<String> postKeys) {
        // The whole posts node is read once and filtered on the client, checking each post key
        // against postKeys.
        FirebaseManager.getInstance()
                .getDatabaseFor(FireKey.posts)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // The list is cleared first so repeated calls from the tag listener
                        // replace the posts instead of appending to them.
                        posts.clear();
                        Post ownerPost = null;
                        for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                            if (postSnapshot.getKey() != null) {
                                if (postKeys.contains(postSnapshot.getKey())) {
                                    Post post = new Post(postSnapshot);
                                    // Posts are added in the order of the posts node, not the
                                    // order of postKeys.
                                    posts.add(post);
                                    if (postSnapshot.getKey().equals(ownerPostKey)) {
                                        ownerPost = post;
                                    }
                                }
                            }
                        }

                        // Count text: 1 gives "1 post", while 0 or 3 give "0 posts" and "3 posts".
                        String postsCount = posts.size() + " post";
                        if (posts.size() != 1) postsCount += "s";
                        tvPostsCount.setText(postsCount);

                        postsAdapter.setPostList(posts);

                        // The owner's post is preferred when it is among the tagged posts,
                        // otherwise the first post; with no posts the preview is left as it was.
                        if (ownerPost != null) {
                            loadPreviewImage(ownerPost);
                        } else if (!posts.isEmpty()) {
                            loadPreviewImage(posts.get(0));
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }

    private void loadPreviewImage(Post post) {
        // Uses the image URL of the post's first media item, center-cropped, with a placeholder
        // shown while loading.
        Glide.with(getApplicationContext())
                .load(post.getMedias().get(0).getImageUrl())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_ph_image)
                        .centerCrop())
                .into(ivPreview);
    }

    @OnClick(R.id.btn_follow)
    protected void followHashTag() {
        // The buttons are not toggled here; writing the flag fires followingListener, which swaps
        // their visibility.
        followingRef.setValue(true);
    }

    @OnClick(R.id.btn_un_follow)
    protected void unFollowHashTag() {
        followingRef.setValue(false);
    }

    @Override
    protected void onDestroy() {
        // Each removal is guarded because onCreate may have returned early or skipped the follow
        // listener when no user was signed in.
        if (ownerListener != null) ownerRef.removeEventListener(ownerListener);
        if (tagListener != null) tagQuery.removeEventListener(tagListener);
        if (followingListener != null) followingRef.removeEventListener(followingListener);
        super.onDestroy();
    }
}
