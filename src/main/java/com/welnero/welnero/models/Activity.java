package com.welnero.welnero.models;

import com.google.firebase.database.DataSnapshot;
import com.welnero.welnero.helpers.FireKey;

import java.util.Date;

/**
 * One alert entry (a like, comment, follow, post, live broadcast or story). The stored names drop
 * the Id suffix, see FireKey.ActivityKey. receiverId and postId stay null when absent.
 */
public class Activity {
    private String userId;
    private String receiverId;
    private String postId;
    private String type;
    private String text;
    /**
     * Kept when the entry has no time, as for posts.
     */
    private Date time = new Date();

    public Activity(DataSnapshot data) {
        userId = (String) data.child(FireKey.ActivityKey.userId).getValue();
        receiverId = (String) data.child(FireKey.ActivityKey.receiverId).getValue();
        postId = (String) data.child(FireKey.ActivityKey.postId).getValue();
        type = (String) data.child(FireKey.ActivityKey.type).getValue();
        text = (String) data.child(FireKey.ActivityKey.text).getValue();
        if (data.hasChild(FireKey.ActivityKey.time)) {
            // Stored in seconds, e.g. 1700000000 becomes 1700000000000 ms.
            Object value = data.child(FireKey.ActivityKey.time).getValue();
            try {
                time = new Date((long) Double.parseDouble(value.toString()) * 1000);
            } catch (NumberFormatException e) {
                time = new Date();
            }
        }
    }

    public String getUserId() {
        return userId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getPostId() {
        return postId;
    }

    /**
     * "like", "comment", "follow", "post", "live" or "story".
     */
    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public Date getTime() {
        return time;
    }
}
