/*
 * Loads posts for the signed-in user from the Realtime Database and keeps them live.
 * getFollowingPosts and getFavoritePosts read a set of post keys under the user's node, and
 * fetchPostsWithKeys attaches one value listener per key through fetchPostWithKey, collecting
 * results in a shared list reported through CompletionHandler: onComplete once every key has first
 * arrived, onDataChange when an already-listed post changes. sendPostMessageTo shares a post into
 * a chat as a message.
 */
package com.welnero.welnero.helpers.managers;

import androidx.annotation.NonNull;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.chatModules.repository.Repository;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.models.feeds.Post;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PostManager {

    private static PostManager pInstance = null;
    /**
     * Read from FirebaseManager when the singleton is built; getUid is checked at each call, since
     * it is null while no one is signed in.
     */
    private FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();
    /**
     * One list reused across fetches: handlers hold a reference to this same object, so its
     * contents change under them on the next fetch or update.
     */
    private List<Post> downloadedPosts = new ArrayList<>();
    private DatabaseReference followingPostsRef;
    /**
     * Kept with followingPostsRef so getFollowingPosts can detach its previous listener before
     * attaching a new one.
     */
    private ValueEventListener followingPostsListener;
    /**
     * One detach action per post listener attached by fetchPostWithKey; fetchPostsWithKeys runs
     * and clears them before starting a new round.
     */
    private final List<Runnable> postListenerRemovals = new ArrayList<>();

    private PostManager() {

    }

    public static PostManager getInstance() {
        if (pInstance == null) {
            pInstance = new PostManager();
        }

        return pInstance;
    }

    /**
     * Returns without calling the handler when no one is signed in. The listener stays attached
     * until the next call replaces it, so any change under this user's followingPosts reruns the whole fetch.
     */
    public void getFollowingPosts(final CompletionHandler completionHandler) {
        if (mAuth.getUid() == null) return;
        if (followingPostsRef != null) followingPostsRef.removeEventListener(followingPostsListener);
        followingPostsRef = FirebaseManager
                .getInstance()
                .getDatabaseFor(FireKey.followingPosts)
                .child(mAuth.getUid());
        followingPostsListener = followingPostsRef
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        List<String> postUIDs = new ArrayList<>();
                        for (DataSnapshot ds : dataSnapshot.getChildren()) {
                            // Each child maps a post key to a Boolean; only keys set to true are
                            // fetched, so a post marked false is left out.
                            boolean follow = (Boolean) ds.getValue();
                            if (follow) {
                                postUIDs.add(ds.getKey());
                            }
                        }

                        fetchPostsWithKeys(postUIDs, completionHandler);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) { }
                });
    }

    /**
     * Takes every key under favouritePosts for this user, whatever its value, and reruns the fetch
     * each time that node changes.
     */
    public void getFavoritePosts(final CompletionHandler completionHandler) {
        if (mAuth.getUid() == null) return;
        FirebaseManager
                .getInstance()
                .getDatabaseFor(FireKey.favouritePosts)
                .child(mAuth.getUid())
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        List<String> postUIDs = new ArrayList<>();
                        for (DataSnapshot ds : dataSnapshot.getChildren()) {
                            postUIDs.add(ds.getKey());
                        }

                        fetchPostsWithKeys(postUIDs, completionHandler);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) { }
                });
    }

    /**
     * Gives each post its own persistent listener and counts first arrivals toward completion.
     * Each call clears downloadedPosts, the same list earlier handlers received, and removes the
     * post listeners of the call before.
     */
    private void fetchPostsWithKeys(final List<String> postUIDs, final CompletionHandler completionHandler) {
        downloadedPosts.clear();
        for (Runnable removal : postListenerRemovals) removal.run();
        postListenerRemovals.clear();
        // One-element array so the anonymous handler can increment it; it counts first arrivals
        // only, not later updates.
        final int[] downloadCounter = { 0 };
        // With no keys the handler gets onComplete with the empty list right away, and the loop
        // below attaches no listeners.
        if (postUIDs.size() <= 0) completionHandler.onComplete(downloadedPosts);
        for (String postUID: postUIDs) {
            fetchPostWithKey(postUID, new CompletionHandler() {
                @Override
                public void onDataChange(List<Post> array) {

                }

                @Override
                public void onComplete(Post post) {
                    // A key already in the list means a later update from that post's listener.
                    // The new post replaces the old one at the same position (a deleted post, with
                    // no userId, leaves the list), and onDataChange reports the list.
                    int index = listContainsPost(downloadedPosts, post);
                    if (index != -1) {
                        downloadedPosts.remove(index);
                        if (post.getUserId() != null) downloadedPosts.add(index, post);

                        completionHandler.onDataChange(downloadedPosts);
                    } else {
                        downloadCounter[0] += 1;
                        if (post.getUserId() != null) {
                            downloadedPosts.add(post);
                        }
                    }

                    // Checked after every arrival: with 3 keys, the third first arrival brings the
                    // count to 3 and fires onComplete. The count then stays at 3, so each later
                    // update also fires onComplete after its onDataChange. Posts with no userId
                    // are counted but not added, so the reported list can be shorter than the key
                    // list.
                    if (downloadCounter[0] == postUIDs.size()) {
                        completionHandler.onComplete(downloadedPosts);
                    }
                }

                @Override
                public void onComplete(List<Post> array) {

                }
            });
        }
    }

    /**
     * Persistent listener until the next fetch, so the handler receives a freshly built Post on
     * every change to this node.
     */
    private void fetchPostWithKey(String postUID, final CompletionHandler completionHandler) {
        DatabaseReference postRef = FirebaseManager
                .getInstance()
                .getDatabaseFor(FireKey.posts)
                .child(postUID);
        ValueEventListener postListener = postRef
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // A Post is built from every snapshot, including one for a missing node;
                        // fetchPostsWithKeys tells those apart by a null userId.
                        completionHandler.onComplete(new Post(dataSnapshot));
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) { }
                });
        postListenerRemovals.add(() -> postRef.removeEventListener(postListener));
    }

    public void sendPostMessageTo(final Post post, String chatUserKey) {
        // Anonymous HashMap subclass filled in its initializer; the message carries the post key
        // and image ratio alongside fixed text.
        final HashMap<String, Object> messageHash = new HashMap<String, Object>() {{
            put(FireKey.Message.sender, mAuth.getUid());
            // Message time is in whole seconds since the epoch, e.g. 1700000000123 ms becomes
            // 1700000000.
            put(FireKey.Message.time, new Date().getTime() / 1000);
            put(FireKey.Message.post, post.getKey());
            put(FireKey.Message.text, "Post Message");
            put(FireKey.Message.isCall, false);
            put(FireKey.Message.imgRatio, post.getImageRatio());
        }};

        new Repository().addMessages(chatUserKey, messageHash);
    }

    /**
     * Linear scan comparing keys; returns the first matching index or -1, so its cost grows with
     * the list on each arrival.
     */
    private int listContainsPost(List<Post> posts, Post post) {
        for (int i = 0; i < posts.size(); i++ ) {
            if (posts.get(i).getKey().equals(post.getKey())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * fetchPostWithKey reports through onComplete(Post); the list callbacks go to the callers of
     * getFollowingPosts and getFavoritePosts.
     */
    public interface CompletionHandler  {
        void onDataChange(List<Post> array);
        void onComplete(Post post);
        void onComplete(List<Post> array);
    }
}
