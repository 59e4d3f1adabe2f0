/*
 * Holds one group post read from a Realtime Database snapshot, including a summary of its latest
 * reply. It keeps the reply text, reply author id, reply time and that author's anonymity. Text
 * and ids are copied when present. The four counters are parsed from their text form with 0 as the
 * fallback. starred and liked are not in the snapshot and are set by the caller. The time values
 * are kept as nullable Longs and formatted on request.
 */
package com.welnero.welnero.models;

import android.content.Context;

import com.google.firebase.database.DataSnapshot;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.Helper;

import java.util.Date;

public class GroupPost {

    private String key;
    private String text;
    private String userId;
    private String replyText;
    private int likes;
    private int comments;
    private String groupId;
    /**
     * Boxed so that a missing time child stays null instead of 0.
     */
    private Long time;
    private int charCount;
    private boolean anonymous;
    /**
     * Neither starred nor liked is read from the snapshot; both stay false until their setters are
     * called.
     */
    private boolean starred;
    private boolean liked;
    private int answerCharCount;
    private String replyUserId;
    /**
     * Boxed like time; null when the post has no lastReplyTime child.
     */
    private Long lastReplyTime;
    private boolean replyUserIsAnonymous;

    public GroupPost(DataSnapshot snapshot) {
        key = snapshot.getKey();

        if (snapshot.hasChild(FireKey.GroupPosts.groupId)) {
            groupId = (String) snapshot.child(FireKey.GroupPosts.groupId).getValue();
        }
        if (snapshot.hasChild(FireKey.GroupPosts.userId)) {
            userId = (String) snapshot.child(FireKey.GroupPosts.userId).getValue();
        }
        if (snapshot.hasChild(FireKey.GroupPosts.anonymous)) {
            // The stored value must be a Boolean; a missing child leaves the post non-anonymous.
            anonymous = (boolean) snapshot.child(FireKey.GroupPosts.anonymous).getValue();
        }
        if (snapshot.hasChild(FireKey.GroupPosts.time)) {
            time = (Long) snapshot.child(FireKey.GroupPosts.time).getValue();
        }
        if (snapshot.hasChild(FireKey.GroupPosts.charCount)) {
            try {
                Object value = snapshot.child(FireKey.GroupPosts.charCount).getValue();
                // Uses the same parse as the other counters: a Long 40 or the string "40" gives
                // 40, while a fractional or out-of-range value falls back to 0.
                charCount = Integer.parseInt(value.toString());
            } catch (Exception e) {
                charCount = 0;
            }
        }
        if (snapshot.hasChild(FireKey.GroupPosts.text)) {
            text = (String) snapshot.child(FireKey.GroupPosts.text).getValue();
        }
        if (snapshot.hasChild(FireKey.GroupPosts.replyUserId)) {
            replyUserId = (String) snapshot.child(FireKey.GroupPosts.replyUserId).getValue();
        }
        if (snapshot.hasChild(FireKey.GroupPosts.replyUserIsAnonymous)) {
            replyUserIsAnonymous = (boolean) snapshot.child(FireKey.GroupPosts.replyUserIsAnonymous).getValue();
        }
        if (snapshot.hasChild(FireKey.GroupPosts.lastReplyTime)) {
            // Only a whole-number value fits the Long cast.
            lastReplyTime = (Long) snapshot.child(FireKey.GroupPosts.lastReplyTime).getValue();
        }
        if (snapshot.hasChild(FireKey.GroupPosts.answerCharCount)) {
            try {
                Object value = snapshot.child(FireKey.GroupPosts.answerCharCount).getValue();
                answerCharCount = Integer.parseInt(value.toString());
            } catch (Exception e) {
                answerCharCount = 0;
            }
        }
        if (snapshot.hasChild(FireKey.GroupPosts.replyText)) {
            replyText = (String) snapshot.child(FireKey.GroupPosts.replyText).getValue();
        }
        if (snapshot.hasChild(FireKey.GroupPosts.likes)) {
            try {
                Object value = snapshot.child(FireKey.GroupPosts.likes).getValue();
                // likes and comments follow the same rule: an unparsable value resets the counter
                // to 0 instead of failing the whole post.
                likes = Integer.parseInt(value.toString());
            } catch (Exception e) {
                likes = 0;
            }
        }
        if (snapshot.hasChild(FireKey.GroupPosts.comments)) {
            try {
                Object value = snapshot.child(FireKey.GroupPosts.comments).getValue();
                comments = Integer.parseInt(value.toString());
            } catch (Exception e) {
                comments = 0;
            }
        }
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isReplyUserIsAnonymous() {
        return replyUserIsAnonymous;
    }

    public boolean isStarred() {
        return starred;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
    }

    public int getAnswerCharCount() {
        return answerCharCount;
    }

    public int getCharCount() {
        return charCount;
    }

    public int getComments() {
        return comments;
    }

    public int getLikes() {
        return likes;
    }

    /**
     * Lets the shown like count change locally without re-reading the snapshot.
     */
    public void setLikes(int likes) {
        this.likes = likes;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getKey() {
        return key;
    }

    public String getReplyText() {
        return replyText;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public String getLastReplyTime(Context context) {
        // The boxed Long is unboxed for the multiplication, so this needs lastReplyTime to have
        // been present; 30 seconds becomes a Date at 30,000 ms.
        return Helper.getRelativeTimeString(context, new Date(lastReplyTime * 1000));
    }

    /**
     * Returns the raw seconds value, or null when absent; the Context overload below formats it
     * instead.
     */
    public Long getTime() {
        return time;
    }

    public String getTime(Context context) {
        // Like getLastReplyTime, this unboxes time, so the post must have had a time child.
        return Helper.getRelativeTimeString(context, new Date(time * 1000));
    }

    public String getText() {
        return text;
    }

    public String getUserId() {
        return userId;
    }
}
