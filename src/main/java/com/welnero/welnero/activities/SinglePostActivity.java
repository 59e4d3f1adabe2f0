/*
 * Shows a single feed post in a one-item list, reached from a post id, from a Post serialized as
 * JSON, or from a dynamic-link key. onCreate checks these sources in turn, and each path ends in
 * configPost, which replaces the list contents and installs a fresh PostAdapter. A post id is read
 * once from the posts node. If no post is found there, the user is sent to HomeActivity, and a
 * cancelled read closes the screen.
 */
package com.welnero.welnero.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.welnero.welnero.R;
import com.welnero.welnero.adapters.Feeds.OnPostListener;
import com.welnero.welnero.adapters.Feeds.PostAdapter;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.Helper;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.feeds.Post;

import im.ene.toro.widget.Container;

import java.util.ArrayList;
import java.util.List;

public class SinglePostActivity extends BaseActivity {

    public static final String POST_ID_KEY = "post_id_key";
    private static final String POST_KEY = "post_key";
    /**
     * Static: set by dynamicNewInstance and cleared by the other launchers. While set, onCreate
     * reads POST_KEY as a raw key rather than JSON.
     */
    private static boolean isDynamicLink;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.rv_single_post)
    Container rvSinglePost;
    public Post post;
    /**
     * Holds at most the one post shown, because configPost clears it before adding.
     */
    private List<Post> postList = new ArrayList<>();

    public static void newInstance(Context context, String postId){
        isDynamicLink = false;
        Intent intent = new Intent(context, SinglePostActivity.class);
        intent.putExtra(POST_ID_KEY, postId);
        context.startActivity(intent);
    }

    public static void newInstance(Context context, Post post){
        isDynamicLink = false;
        Intent intent = new Intent(context, SinglePostActivity.class);
        intent.putExtra(POST_KEY, new Gson().toJson(post));
        context.startActivity(intent);
    }


    /**
     * NEW_TASK allows starting from a context that is not an activity, and CLEAR_TASK makes this
     * screen the task's only activity.
     */
    public static void dynamicNewInstance(Context context, String postKey){
        isDynamicLink = true;

        Intent intent = new Intent(context, SinglePostActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(POST_KEY, postKey);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_post);

        ButterKnife.bind(this);

        actionBar.setTitle(R.string.title_posts)
                .setBackEnabled(true, null);


        // An id extra always wins: even with the flag set, a POST_ID_KEY launch skips this branch
        // and is fetched below.
        if (isDynamicLink && getIntent().getStringExtra(POST_ID_KEY) == null){
            String postKey = getIntent().getStringExtra(POST_KEY);
            if (postKey!=null){
                Helper.getInstance().getPost(postKey, post -> configPost(post));
            }
            // Returns even when the key is missing, which leaves the list empty.
            return;
        }

        if (getIntent().getStringExtra(POST_ID_KEY)!=null){
            fetchPost(getIntent().getStringExtra(POST_ID_KEY));
            return;
        }

        // This is the JSON path from newInstance(Context, Post). With no extras at all, post stays
        // null and nothing is shown.
        if (getIntent().getStringExtra(POST_KEY)!=null){
            post = new Gson().fromJson(getIntent().getStringExtra(POST_KEY), Post.class);
        }

        if (post != null){
            configPost(post);
        }
    }

    private void fetchPost(String postId) {
        // A single read, not a live listener, so later edits to the post do not refresh the
        // screen.
        FirebaseManager.getInstance().getDatabaseFor(FireKey.posts).child(postId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                if (snapshot.getValue() == null) {
                    HomeActivity.newInstance(SinglePostActivity.this);
                    return;
                }
                post = new Post(snapshot);
                configPost(post);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                finish();
            }
        });
    }

    private void configPost(Post post) {
        postList.clear();
        postList.add(post);

        // A new adapter and layout manager are set on every call, so a repeat call swaps the whole
        // list rather than updating it.
        PostAdapter postAdapter = new PostAdapter(this, new ArrayList<>(), postList, new ArrayList<>(), true);
        postAdapter.setListener(new OnPostListener(this));
        rvSinglePost.setLayoutManager(new LinearLayoutManager(this));
        rvSinglePost.setAdapter(postAdapter);
    }
}
