// Part of the backend stand-in (see Backend): the triggers for chats, forum chats and groups.
// One listener on the whole tree sees each state of the database in order and writes only what differs:
// - chatRooms/<room> and forumChatRooms/<group>: text, time, sender of the room's last message (by key) in
//   messages/<room> or groupMessages/<group>, once the room exists.
// - chatRooms/<room>/unreadCount/<uid> and forumChatRooms/<group>/unreadCount/<uid>: one more for each member
//   of the room's users/ but the sender, on each message that arrives while this runs (messages already there
//   at start are not counted again); the app clears it.
// - forumChatRooms/<group>/<uid> and .../users/<uid>: true for each member of GroupPostUserIds/<group> that
//   has no such flag yet (an archived room's false stays); both removed when the member leaves.
//   forumChatRooms/<group>/groupName follows Groups/<group>/groupName.
// - userToGroupMapping/<uid>/<group>: true for each membership in GroupPostUserIds.
// - groupedPostIds/<group>/<post> and followingGroupPosts/<member>/<post>: true for each question of
//   groupPosts, for its group and that group's members.
// - Groups/<group>: memberCount and postCount; groupPosts/<post>: likes (GroupLikes/<post>), comments
//   (groupComments/<post>) and the last answer's preview (replyText, replyUserId, replyUserIsAnonymous,
//   lastReplyTime, answerCharCount).
// - groupUsersActivity/<admin>: a "request" entry (user, groupId, time) for each pending
//   groupUserRequest/<group>/<uid> of a group the admin runs; removed once the request is answered.
// - contacts/<u>/<contact>/user: the id of the user whose phoneNumber is the contact's number (spaces, dashes
//   and brackets aside), for each contact that has none yet.
// - batched/<u>: the tab badges, which count, as unread counts do, only what happens while this runs (the app
//   sets them to 0): groupBatch one more for each question by another member that enters
//   followingGroupPosts/<u>; callsVCBatch one more for each missed call (duration 0) logged in callLogs/<u> with
//   u as its receiver; groupAlertBatch one more for each entry added to groupUsersActivity/<u>.
package backend;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

final class ChatTriggers implements ValueEventListener {

    private final DatabaseReference root;
    /** The state seen before the current one; null until the first. */
    private DataSnapshot last;
    /** Counts as raised here, by path, so that counts raised in a row add up. */
    private final Map<String, Long> raised = new HashMap<>();
    private Map<String, Object> out;

    private ChatTriggers(DatabaseReference root) {
        this.root = root;
    }

    static void start(DatabaseReference root) {
        root.addValueEventListener(new ChatTriggers(root));
    }

    @Override
    public void onDataChange(DataSnapshot now) {
        out = new HashMap<>();
        latestMessages(now, "chatRooms", "messages");
        latestMessages(now, "forumChatRooms", "groupMessages");
        if (last != null) {
            cleared(now);
            unreadCounts(now, "chatRooms", "messages");
            unreadCounts(now, "forumChatRooms", "groupMessages");
            badges(now);
        }
        memberships(now);
        questions(now);
        requests(now);
        contactUsers(now);
        last = now;
        if (!out.isEmpty()) root.updateChildren(out);
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }

    /** Writes value at path unless the state already holds it (null removes). */
    private void set(DataSnapshot now, String path, Object value) {
        if (!Objects.equals(now.child(path).getValue(), value)) out.put(path, value);
    }

    private static DataSnapshot lastChild(DataSnapshot node) {
        DataSnapshot found = null;
        for (DataSnapshot child : node.getChildren()) found = child;
        return found;
    }

    private static Long number(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : null;
    }

    private void latestMessages(DataSnapshot now, String rooms, String messages) {
        for (DataSnapshot room : now.child(messages).getChildren()) {
            DataSnapshot message = lastChild(room);
            if (message == null || !now.child(rooms).hasChild(room.getKey())) continue;
            String path = rooms + "/" + room.getKey() + "/";
            Object text = message.child("text").getValue();
            set(now, path + "text", text == null ? "" : text);
            set(now, path + "time", number(message.child("time").getValue()));
            set(now, path + "sender", message.child("sender").getValue());
        }
    }

    /** A count the app set back to 0 starts again from 0. */
    private void cleared(DataSnapshot now) {
        for (String path : raised.keySet()) {
            Long before = number(last.child(path).getValue()), after = number(now.child(path).getValue());
            if (before != null && before != 0 && (after == null || after == 0)) raised.put(path, 0L);
        }
    }

    /** One more at path, counting from the value raised here last, else the stored one. */
    private void raise(DataSnapshot now, String path) {
        Long count = raised.get(path);
        if (count == null) count = number(now.child(path).getValue());
        count = count == null ? 1 : count + 1;
        raised.put(path, count);
        out.put(path, count);
    }

    private void unreadCounts(DataSnapshot now, String rooms, String messages) {
        for (DataSnapshot room : now.child(messages).getChildren()) {
            DataSnapshot seen = last.child(messages).child(room.getKey());
            DataSnapshot chatRoom = now.child(rooms).child(room.getKey());
            for (DataSnapshot message : room.getChildren()) {
                if (seen.hasChild(message.getKey())) continue;
                Object sender = message.child("sender").getValue();
                for (DataSnapshot member : chatRoom.child("users").getChildren()) {
                    if (!member.getKey().equals(sender)) raise(now, rooms + "/" + room.getKey() + "/unreadCount/" + member.getKey());
                }
            }
        }
    }

    private void badges(DataSnapshot now) {
        Set<String> before = asked(last);
        for (String pair : asked(now)) {
            if (!before.contains(pair)) raise(now, "batched/" + pair.split("/")[0] + "/groupBatch");
        }
        for (String[] log : Backend.added(last.child("callLogs"), now.child("callLogs"))) {
            DataSnapshot call = now.child("callLogs").child(log[0]).child(log[1]);
            if (log[0].equals(call.child("receiver").getValue()) && Objects.equals(0L, number(call.child("duration").getValue()))) {
                raise(now, "batched/" + log[0] + "/callsVCBatch");
            }
        }
        for (String[] alert : Backend.added(last.child("groupUsersActivity"), now.child("groupUsersActivity"))) {
            raise(now, "batched/" + alert[0] + "/groupAlertBatch");
        }
    }

    /** "member/question" for each question of a group that a member other than its asker is in. */
    private static Set<String> asked(DataSnapshot tree) {
        Set<String> pairs = new HashSet<>();
        for (DataSnapshot post : tree.child("groupPosts").getChildren()) {
            Object group = post.child("groupId").getValue();
            if (!(group instanceof String)) continue;
            for (DataSnapshot member : tree.child("GroupPostUserIds").child((String) group).getChildren()) {
                if (!member.getKey().equals(post.child("userId").getValue())) pairs.add(member.getKey() + "/" + post.getKey());
            }
        }
        return pairs;
    }

    private void memberships(DataSnapshot now) {
        Map<String, Map<String, Object>> mapping = new HashMap<>();
        DataSnapshot members = now.child("GroupPostUserIds");
        for (DataSnapshot group : members.getChildren()) {
            DataSnapshot room = now.child("forumChatRooms").child(group.getKey());
            for (DataSnapshot member : group.getChildren()) {
                mapping.computeIfAbsent(member.getKey(), k -> new HashMap<>()).put(group.getKey(), true);
                if (!room.exists()) continue;
                String path = "forumChatRooms/" + group.getKey() + "/";
                if (!room.hasChild(member.getKey())) out.put(path + member.getKey(), true);
                if (!room.child("users").hasChild(member.getKey())) out.put(path + "users/" + member.getKey(), true);
            }
        }
        if (last != null) {
            for (DataSnapshot group : last.child("GroupPostUserIds").getChildren()) {
                for (DataSnapshot member : group.getChildren()) {
                    if (members.child(group.getKey()).hasChild(member.getKey())) continue;
                    String path = "forumChatRooms/" + group.getKey() + "/";
                    set(now, path + member.getKey(), null);
                    set(now, path + "users/" + member.getKey(), null);
                }
            }
        }
        each(now, "userToGroupMapping", mapping);
        for (DataSnapshot group : now.child("Groups").getChildren()) {
            set(now, "Groups/" + group.getKey() + "/memberCount", members.child(group.getKey()).getChildrenCount());
            if (now.child("forumChatRooms").hasChild(group.getKey())) {
                set(now, "forumChatRooms/" + group.getKey() + "/groupName", group.child("groupName").getValue());
            }
        }
    }

    private void contactUsers(DataSnapshot now) {
        Map<String, String> byNumber = new HashMap<>();
        for (DataSnapshot user : now.child("users").getChildren()) {
            Object phone = user.child("phoneNumber").getValue();
            if (phone != null) byNumber.put(plain(phone), user.getKey());
        }
        for (DataSnapshot owner : now.child("contacts").getChildren()) {
            for (DataSnapshot contact : owner.getChildren()) {
                String user = byNumber.get(plain(contact.child("number").getValue()));
                if (user != null && !contact.hasChild("user")) out.put("contacts/" + owner.getKey() + "/" + contact.getKey() + "/user", user);
            }
        }
    }

    private static String plain(Object number) {
        return number == null ? null : number.toString().replaceAll("[\\s()-]", "");
    }

    /** Makes each child of path equal its entry in values (children without one are removed). */
    private void each(DataSnapshot now, String path, Map<String, Map<String, Object>> values) {
        Set<String> keys = new HashSet<>(values.keySet());
        for (DataSnapshot child : now.child(path).getChildren()) keys.add(child.getKey());
        for (String key : keys) set(now, path + "/" + key, values.get(key));
    }

    private void questions(DataSnapshot now) {
        Map<String, Map<String, Object>> grouped = new HashMap<>(), following = new HashMap<>();
        for (DataSnapshot post : now.child("groupPosts").getChildren()) {
            Object group = post.child("groupId").getValue();
            if (group instanceof String) {
                grouped.computeIfAbsent((String) group, k -> new HashMap<>()).put(post.getKey(), true);
                for (DataSnapshot member : now.child("GroupPostUserIds").child((String) group).getChildren()) {
                    following.computeIfAbsent(member.getKey(), k -> new HashMap<>()).put(post.getKey(), true);
                }
            }
            String path = "groupPosts/" + post.getKey() + "/";
            long likes = 0;
            for (DataSnapshot like : now.child("GroupLikes").child(post.getKey()).getChildren()) {
                if (Boolean.TRUE.equals(like.getValue())) likes++;
            }
            DataSnapshot answers = now.child("groupComments").child(post.getKey());
            count(now, path + "likes", likes);
            count(now, path + "comments", answers.getChildrenCount());
            DataSnapshot answer = lastChild(answers);
            set(now, path + "replyText", answer == null ? null : answer.child("text").getValue());
            set(now, path + "replyUserId", answer == null ? null : answer.child("user").getValue());
            set(now, path + "replyUserIsAnonymous", answer == null ? null : answer.child("anonymous").getValue());
            set(now, path + "lastReplyTime", answer == null ? null : number(answer.child("time").getValue()));
            set(now, path + "answerCharCount", answer == null ? null : number(answer.child("charCount").getValue()));
        }
        each(now, "groupedPostIds", grouped);
        each(now, "followingGroupPosts", following);
        for (DataSnapshot group : now.child("Groups").getChildren()) {
            Map<String, Object> posts = grouped.get(group.getKey());
            set(now, "Groups/" + group.getKey() + "/postCount", posts == null ? 0L : (long) posts.size());
        }
    }

    private void count(DataSnapshot now, String path, long value) {
        Backend.count(out, now.child(path).getValue(), path, value);
    }

    private void requests(DataSnapshot now) {
        Set<String> pending = new HashSet<>();
        for (DataSnapshot group : now.child("groupUserRequest").getChildren()) {
            for (DataSnapshot request : group.getChildren()) {
                Long time = number(request.getValue());
                pending.add(group.getKey() + "/" + request.getKey());
                for (DataSnapshot admin : now.child("Groups").child(group.getKey()).child("admins").getChildren()) {
                    DataSnapshot alerts = now.child("groupUsersActivity").child(admin.getKey());
                    if (has(alerts, group.getKey(), request.getKey())) continue;
                    Map<String, Object> entry = new HashMap<>();
                    entry.put("type", "request");
                    entry.put("user", request.getKey());
                    entry.put("groupId", group.getKey());
                    entry.put("time", time == null ? 0L : time);
                    out.put("groupUsersActivity/" + admin.getKey() + "/" + entry.get("time") + "_" + group.getKey()
                            + "_" + request.getKey(), entry);
                }
            }
        }
        for (DataSnapshot admin : now.child("groupUsersActivity").getChildren()) {
            for (DataSnapshot entry : admin.getChildren()) {
                if ("request".equals(entry.child("type").getValue()) && !pending.contains(
                        entry.child("groupId").getValue() + "/" + entry.child("user").getValue())) {
                    out.put("groupUsersActivity/" + admin.getKey() + "/" + entry.getKey(), null);
                }
            }
        }
    }

    /** Whether the alerts hold a request entry of this user for this group. */
    private static boolean has(DataSnapshot alerts, String group, String user) {
        for (DataSnapshot entry : alerts.getChildren()) {
            if ("request".equals(entry.child("type").getValue()) && group.equals(entry.child("groupId").getValue())
                    && user.equals(entry.child("user").getValue())) return true;
        }
        return false;
    }
}
