// Part of the backend stand-in (see Backend): the triggers for posts, follows, stories, live, alerts,
// suggestions and explore. One listener on the whole tree; after each change (several changes that come
// together are taken at once) it computes the lists and counts below from the data and writes, in one
// update, only what differs, so a prepared database and a restart give the same result. Entries of these
// lists that the app has set to false stay as they are.
//
// - followingPosts/<u>/<post> = true for each post of u and of the users u follows (following/<u>).
// - followers/<b>/<a> = true while following/<a>/<b> exists; users/<u>/postCount, followers and following
//   count u's posts, followers and followed users.
// - posts/<p>/likes and comments count likes/<p> and comments/<p>; comments/<p>/<c>/likeCount counts
//   commentLikes/<p>/<c>.
// - followingStories/<f>/<a> = {time of a's newest story, read} for each follower f of a user a with stories;
//   read turns false when that time changes (a new story), else it stays as the app set it.
// - followingBroadcasts/<f>/<a> = {broadcastId, url, time} for each follower f while broadcasts/<a> holds the
//   broadcast id that BroadcasterActivity got from the broadcaster; the player loads the broadcast by that id
//   (url), time is when the broadcast was first seen.
// - suggestedUsers/<u>/<v> = true for each other user v that u doesn't follow; a later follow takes no entry away.
// - batched/<u>/feedBatch: one more for each post by another user that enters followingPosts/<u> after the start
//   (a new post of a followed user, or the posts of a newly followed one); the app sets it to 0.
// - explore/<u>/<post> = <post> for each post of a user other than u whom u doesn't follow.
// - exploreGroups/<u>/<g> = true for each group g that u is not a member of (GroupPostUserIds/<g>).
// - Alerts are events: only changes made after the start raise them (the data already there raises none).
//   activity/<owner> gets {user, type, post, time} when another user likes ("like") or comments on
//   ("comment") a post of owner, and {user, type "follow", time} when a user follows owner; each adds one to
//   batched/<owner>/alertBatch. followingUsersActivity/<f> gets, for each follower f of the one who did it,
//   the same with receiver (the post's owner, the followed user) unless it concerns f, and {user, type, time}
//   with type "post" (and post), "story" or "live" when a user adds a post, a story or starts a broadcast.
package backend;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

final class SocialTriggers implements ValueEventListener {

    private static int starts;

    private final DatabaseReference root;
    private final int start = ++starts;
    private DataSnapshot last, latest;
    private boolean pending;
    // per run: who follows whom, each post's author, and the writes to make
    private final Map<String, Set<String>> follows = new HashMap<>(), followers = new HashMap<>();
    private final Map<String, String> authors = new HashMap<>();
    private final Map<String, Object> out = new HashMap<>();
    private long now;

    private SocialTriggers(DatabaseReference root) {
        this.root = root;
    }

    static void start(DatabaseReference root) {
        root.addValueEventListener(new SocialTriggers(root));
    }

    @Override
    public void onDataChange(DataSnapshot tree) {
        if (last == null) last = tree;
        latest = tree;
        if (pending) return;
        pending = true;
        new Handler(Looper.getMainLooper()).post(this::run);
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }

    private void run() {
        pending = false;
        // a database reset started a new backend
        if (start != starts) return;
        DataSnapshot tree = latest;
        now = System.currentTimeMillis() / 1000;
        follows.clear();
        followers.clear();
        authors.clear();
        out.clear();
        for (DataSnapshot a : tree.child("following").getChildren()) {
            for (DataSnapshot b : a.getChildren()) {
                follows.computeIfAbsent(a.getKey(), k -> new HashSet<>()).add(b.getKey());
                followers.computeIfAbsent(b.getKey(), k -> new HashSet<>()).add(a.getKey());
            }
        }
        for (DataSnapshot p : tree.child("posts").getChildren()) {
            Object author = p.child("userUid").getValue();
            if (author instanceof String) authors.put(p.getKey(), (String) author);
        }
        counts(tree);
        lists(tree);
        stories(tree);
        alerts(last, tree);
        last = tree;
        if (!out.isEmpty()) root.updateChildren(new HashMap<>(out));
    }

    private void counts(DataSnapshot tree) {
        for (DataSnapshot u : tree.child("users").getChildren()) {
            String path = "users/" + u.getKey();
            count(u, path, "postCount", Collections.frequency(authors.values(), u.getKey()));
            count(u, path, "followers", followersOf(u.getKey()).size());
            count(u, path, "following", followsOf(u.getKey()).size());
        }
        for (DataSnapshot p : tree.child("posts").getChildren()) {
            count(p, "posts/" + p.getKey(), "likes", tree.child("likes").child(p.getKey()).getChildrenCount());
            count(p, "posts/" + p.getKey(), "comments", tree.child("comments").child(p.getKey()).getChildrenCount());
        }
        for (DataSnapshot p : tree.child("comments").getChildren()) {
            for (DataSnapshot c : p.getChildren()) {
                long likes = tree.child("commentLikes").child(p.getKey()).child(c.getKey()).getChildrenCount();
                count(c, "comments/" + p.getKey() + "/" + c.getKey(), "likeCount", likes);
            }
        }
    }

    private void count(DataSnapshot node, String path, String key, long n) {
        Backend.count(out, node.child(key).getValue(), path + "/" + key, n);
    }

    private void lists(DataSnapshot tree) {
        Map<String, Map<String, Object>> feeds = new HashMap<>(), suggested = new HashMap<>(),
                explore = new HashMap<>(), groups = new HashMap<>(), mirror = new HashMap<>();
        for (Map.Entry<String, Set<String>> e : followers.entrySet()) {
            for (String f : e.getValue()) mirror.computeIfAbsent(e.getKey(), k -> new HashMap<>()).put(f, true);
        }
        for (DataSnapshot user : tree.child("users").getChildren()) {
            String u = user.getKey();
            Map<String, Object> feed = feeds.computeIfAbsent(u, k -> new HashMap<>());
            Map<String, Object> others = suggested.computeIfAbsent(u, k -> new HashMap<>());
            Map<String, Object> posts = explore.computeIfAbsent(u, k -> new HashMap<>());
            Map<String, Object> notIn = groups.computeIfAbsent(u, k -> new HashMap<>());
            long entered = 0;
            for (Map.Entry<String, String> p : authors.entrySet()) {
                if (p.getValue().equals(u) || followsOf(u).contains(p.getValue())) feed.put(p.getKey(), true);
                else posts.put(p.getKey(), p.getKey());
                if (!p.getValue().equals(u) && feed.containsKey(p.getKey()) && !(last.child("posts").hasChild(p.getKey())
                        && last.child("following").child(u).hasChild(p.getValue()))) entered++;
            }
            if (entered > 0) raise(tree, u, "feedBatch", entered);
            for (DataSnapshot v : tree.child("users").getChildren()) {
                if (!v.getKey().equals(u) && (!followsOf(u).contains(v.getKey())
                        || tree.child("suggestedUsers").child(u).hasChild(v.getKey()))) others.put(v.getKey(), true);
            }
            for (DataSnapshot g : tree.child("Groups").getChildren()) {
                if (!tree.child("GroupPostUserIds").child(g.getKey()).hasChild(u)) notIn.put(g.getKey(), true);
            }
        }
        sync(tree, "followers", mirror);
        sync(tree, "followingPosts", feeds);
        sync(tree, "suggestedUsers", suggested);
        sync(tree, "explore", explore);
        sync(tree, "exploreGroups", groups);
    }

    private void stories(DataSnapshot tree) {
        Map<String, Map<String, Object>> stories = new HashMap<>(), live = new HashMap<>();
        for (DataSnapshot a : tree.child("stories").getChildren()) {
            Long newest = null;
            for (DataSnapshot s : a.getChildren()) {
                Object time = s.child("time").getValue();
                if (time instanceof Number && (newest == null || ((Number) time).longValue() > newest)) newest = ((Number) time).longValue();
            }
            if (newest == null) continue;
            for (String f : followersOf(a.getKey())) {
                DataSnapshot have = tree.child("followingStories").child(f).child(a.getKey());
                Map<String, Object> entry = new HashMap<>();
                entry.put("time", newest);
                entry.put("read", false);
                stories.computeIfAbsent(f, k -> new HashMap<>()).put(a.getKey(),
                        newest.equals(have.child("time").getValue()) ? have.getValue() : entry);
            }
        }
        for (DataSnapshot a : tree.child("broadcasts").getChildren()) {
            Object id = a.child("broadcastId").getValue();
            if (!(id instanceof String)) continue;
            for (String f : followersOf(a.getKey())) {
                DataSnapshot have = tree.child("followingBroadcasts").child(f).child(a.getKey());
                Map<String, Object> entry = new HashMap<>();
                entry.put("broadcastId", id);
                entry.put("url", id);
                entry.put("time", now);
                live.computeIfAbsent(f, k -> new HashMap<>()).put(a.getKey(),
                        id.equals(have.child("broadcastId").getValue()) ? have.getValue() : entry);
            }
        }
        sync(tree, "followingStories", stories);
        sync(tree, "followingBroadcasts", live);
    }

    /** Makes each list under the node name (a list per user) hold the wanted entries and no others. */
    private void sync(DataSnapshot tree, String name, Map<String, Map<String, Object>> want) {
        Set<String> keys = new HashSet<>(want.keySet());
        for (DataSnapshot list : tree.child(name).getChildren()) keys.add(list.getKey());
        for (String key : keys) {
            DataSnapshot list = tree.child(name).child(key);
            Map<String, Object> wanted = want.getOrDefault(key, new HashMap<>());
            String path = name + "/" + key + "/";
            for (DataSnapshot entry : list.getChildren()) {
                Object value = entry.getValue();
                if (!wanted.containsKey(entry.getKey()) && !Boolean.FALSE.equals(value)) out.put(path + entry.getKey(), null);
            }
            for (Map.Entry<String, Object> e : wanted.entrySet()) {
                Object value = list.child(e.getKey()).getValue();
                if (!Boolean.FALSE.equals(value) && !Objects.equals(value, e.getValue())) out.put(path + e.getKey(), e.getValue());
            }
        }
    }

    private void alerts(DataSnapshot before, DataSnapshot tree) {
        Map<String, Long> unseen = new HashMap<>();
        for (String[] like : Backend.added(before.child("likes"), tree.child("likes"))) {
            if (authors.containsKey(like[0])) alert(unseen, like[1], "like", authors.get(like[0]), like[0], now);
        }
        for (String[] comment : Backend.added(before.child("comments"), tree.child("comments"))) {
            DataSnapshot c = tree.child("comments").child(comment[0]).child(comment[1]);
            Object user = c.child("user").getValue(), time = c.child("time").getValue();
            if (user instanceof String && authors.containsKey(comment[0])) alert(unseen, (String) user, "comment", authors.get(comment[0]), comment[0],
                    time instanceof Long ? (Long) time : now);
        }
        for (String[] follow : Backend.added(before.child("following"), tree.child("following"))) {
            alert(unseen, follow[0], "follow", follow[1], null, now);
        }
        for (DataSnapshot p : tree.child("posts").getChildren()) {
            Object time = p.child("time").getValue();
            if (!before.child("posts").hasChild(p.getKey()) && authors.containsKey(p.getKey())) {
                alert(unseen, authors.get(p.getKey()), "post", null, p.getKey(), time instanceof Long ? (Long) time : now);
            }
        }
        for (String[] story : Backend.added(before.child("stories"), tree.child("stories"))) {
            alert(unseen, story[0], "story", null, null, now);
        }
        for (DataSnapshot a : tree.child("broadcasts").getChildren()) {
            Object id = a.child("broadcastId").getValue();
            if (id != null && !id.equals(before.child("broadcasts").child(a.getKey()).child("broadcastId").getValue())) {
                alert(unseen, a.getKey(), "live", null, null, now);
            }
        }
        for (Map.Entry<String, Long> e : unseen.entrySet()) raise(tree, e.getKey(), "alertBatch", e.getValue());
    }

    /** Adds n to the badge counter batched/<user>/<badge> (a missing one reads as 0). */
    private void raise(DataSnapshot tree, String user, String badge, long n) {
        Object have = tree.child("batched").child(user).child(badge).getValue();
        out.put("batched/" + user + "/" + badge, (have instanceof Number ? ((Number) have).longValue() : 0) + n);
    }

    /** user did type (to receiver, on post): an alert for receiver if given and another user, and for user's followers. */
    private void alert(Map<String, Long> unseen, String user, String type, String receiver, String post, long time) {
        if (user.equals(receiver)) return;
        Map<String, Object> alert = new HashMap<>();
        alert.put("user", user);
        alert.put("type", type);
        alert.put("time", time);
        if (post != null) alert.put("post", post);
        if (receiver != null) {
            out.put("activity/" + receiver + "/" + root.push().getKey(), new HashMap<>(alert));
            unseen.merge(receiver, 1L, Long::sum);
            alert.put("receiver", receiver);
        }
        for (String f : followersOf(user)) {
            if (!f.equals(receiver)) out.put("followingUsersActivity/" + f + "/" + root.push().getKey(), alert);
        }
    }

    private Set<String> followsOf(String user) {
        return follows.getOrDefault(user, new HashSet<>());
    }

    private Set<String> followersOf(String user) {
        return followers.getOrDefault(user, new HashSet<>());
    }
}
