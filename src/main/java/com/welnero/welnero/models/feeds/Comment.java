/*
 * Models one feed comment that is either read from a Firebase DataSnapshot or built locally, and
 * turns it back into maps for writing. Stored times are whole Unix seconds. The snapshot
 * constructor multiplies them by 1000 into a Date, and both map builders divide by 1000 on the way
 * out. Replies also carry the id of the comment they answer and an isReply flag.
 */
package com.welnero.welnero.models.feeds;

import com.google.firebase.database.DataSnapshot;
import com.welnero.welnero.helpers.FireKey;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Comment {
    private String key;
    private String userId;
    private Date time;
    private String commenterUsername;
    private String text;
    private int likeCount = 0;
    private boolean isReply = false;
    private String originalCommentId;


    /**
     * The record key comes from the snapshot itself. Missing string children read as null, and
     * missing like, reply and time children keep their field defaults.
     */
    public Comment(DataSnapshot data, String key) {
        this.key = data.getKey();
        userId = (String) data.child(FireKey.Comment.user).getValue();
        if (data.hasChild(FireKey.Comment.time)) {
            // Seconds become milliseconds, so a stored 1600000000 becomes 1600000000000.
            long value = (long) data.child(FireKey.Comment.time).getValue();
            time = new Date(value * 1000);
        }
        text = (String) data.child(FireKey.Comment.text).getValue();
        if (data.hasChild(FireKey.Comment.likeCount)) {
            // Going through toString lets both a stored Long and a numeric String parse.
            likeCount = Integer.valueOf(data.child(FireKey.Comment.likeCount).getValue().toString());
        }
        originalCommentId = (String) data.child(FireKey.Comment.originalMessageId).getValue();
        if (data.hasChild(FireKey.Comment.isReply)) {
            isReply = (boolean) data.child(FireKey.Comment.isReply).getValue();
        }
    }

    /**
     * Builds a comment that has not been written yet: key, likeCount and reply data stay at their
     * defaults, and the username is used only for populateText.
     */
    public Comment(String text, Date time, String userId, String username) {
        this.userId = userId;
        this.time = time;
        this.text = text;
        this.commenterUsername = username;
    }

    /**
     * Needs time to be non-null. populateText joins username and text with one space, so "user1"
     * and "hello" give "user1 hello". isReply is written as true whatever the field holds.
     */
    public Map<String, Object> toReplyFirebasePostObject() {
        long dateTime = time.getTime() / 1000;
        return new HashMap<String, Object>() {{
            put(FireKey.Comment.populateText, commenterUsername+" "+text);
            put(FireKey.Comment.text, text);
            put(FireKey.Comment.time, dateTime);
            put(FireKey.Comment.user, userId);
            put(FireKey.Comment.originalMessageId, originalCommentId);
            put(FireKey.Comment.isReply, true);

        }};
    }

    /**
     * Same map as the reply form but without originalMessageId and isReply, so a reader of this
     * record keeps isReply false.
     */
    public Map<String, Object> toFirebasePostObject() {
        long dateTime = time.getTime() / 1000;
        return new HashMap<String, Object>() {{
            put(FireKey.Comment.populateText, commenterUsername+" "+text);
            put(FireKey.Comment.text, text);
            put(FireKey.Comment.time, dateTime);
            put(FireKey.Comment.user, userId);

        }};
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isReply() {
        return isReply;
    }

    public void setReply(boolean reply) {
        isReply = reply;
    }

    public String getOriginalCommentId() {
        return originalCommentId;
    }

    public void setOriginalCommentId(String originalCommentId) {
        this.originalCommentId = originalCommentId;
    }
}
