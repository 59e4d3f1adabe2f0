/*
 * Holds one entry of a group's user activity feed, read from a Realtime Database snapshot. The
 * snapshot supplies only ids, text, type, anonymity flags and a time in seconds. The related
 * profiles, group and post are attached later through the setters. getTime returns a ready-to-show
 * relative string instead of the raw number.
 */
package com.welnero.welnero.models;

import com.google.firebase.database.DataSnapshot;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.Helper;
import com.welnero.welnero.models.feeds.PostUser;

public class GroupActivity {

    private String key;
    private String type;
    private String text;
    private long time;
    private String userId;
    private String postId;
    private String commentId;
    /**
     * Together with postId, commentId and userId, these ids are how a caller finds the objects to
     * pass into setGroup, setGroupPost and the user setters.
     */
    private String groupId;
    private PostUser user;
    private PostUser postUser;
    private Group group;
    private GroupPost groupPost;
    /**
     * Both flags default to false when their child is missing.
     */
    private boolean commenterIsAnonymous;
    private boolean postUserIsAnonymous;

    public GroupActivity(DataSnapshot snapshot) {
        key = snapshot.getKey();

        if (snapshot.hasChild(FireKey.GroupUsersActivity.commenterIsAnonymous)) {
            // The flag must be stored as a Boolean, or this cast throws.
            commenterIsAnonymous = (boolean) snapshot.child(FireKey.GroupUsersActivity.commenterIsAnonymous).getValue();
        }
        if (snapshot.hasChild(FireKey.GroupUsersActivity.postUserIsAnonymous)) {
            postUserIsAnonymous = (boolean) snapshot.child(FireKey.GroupUsersActivity.postUserIsAnonymous).getValue();
        }
        if (snapshot.hasChild(FireKey.GroupUsersActivity.time)) {
            // Seconds since the epoch; it stays 0 when the child is absent.
            time = (long) snapshot.child(FireKey.GroupUsersActivity.time).getValue();
        }
        if (snapshot.hasChild(FireKey.GroupUsersActivity.commentId)) {
            commentId = (String) snapshot.child(FireKey.GroupUsersActivity.commentId).getValue();
        }
        if (snapshot.hasChild(FireKey.GroupUsersActivity.groupId)) {
            groupId = (String) snapshot.child(FireKey.GroupUsersActivity.groupId).getValue();
        }
        if (snapshot.hasChild(FireKey.GroupUsersActivity.post)) {
            // The post child holds the post's id, so it fills postId rather than an object.
            postId = (String) snapshot.child(FireKey.GroupUsersActivity.post).getValue();
        }
        if (snapshot.hasChild(FireKey.GroupUsersActivity.text)) {
            text = (String) snapshot.child(FireKey.GroupUsersActivity.text).getValue();
        }
        if (snapshot.hasChild(FireKey.GroupUsersActivity.type)) {
            type = (String) snapshot.child(FireKey.GroupUsersActivity.type).getValue();
        }
        if (snapshot.hasChild(FireKey.GroupUsersActivity.user)) {
            // The user child holds an id string; the matching PostUser is attached later through
            // setUser.
            userId = (String) snapshot.child(FireKey.GroupUsersActivity.user).getValue();
        }
    }

    public boolean isCommenterIsAnonymous() {
        return commenterIsAnonymous;
    }

    public boolean isPostUserIsAnonymous() {
        return postUserIsAnonymous;
    }

    public Group getGroup() {
        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public GroupPost getGroupPost() {
        return groupPost;
    }

    public void setGroupPost(GroupPost groupPost) {
        this.groupPost = groupPost;
    }

    public PostUser getPostUser() {
        return postUser;
    }

    public void setPostUser(PostUser postUser) {
        this.postUser = postUser;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getKey() {
        return key;
    }

    public String getPostId() {
        return postId;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public PostUser getUser() {
        return user;
    }

    public void setUser(PostUser user) {
        this.user = user;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Converts the stored seconds to milliseconds before formatting; for example, 90 becomes
     * 90,000 ms. An entry with no time child is formatted from 0.
     */
    public String getTime() {
        return Helper.getInstance().getTimeAgo(time * 1000);
    }
}
