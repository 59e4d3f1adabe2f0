/*
 * Holds one answer to a group post, read from the GroupComments children of a Realtime Database
 * snapshot. The author is stored as an id string; the matching PostUser is attached later through
 * setPostUser. The liked state is not in the snapshot and is set by the caller. The counters fall
 * back to 0 when they cannot be parsed, and getTime turns the stored seconds into a relative time
 * string.
 */
package com.welnero.welnero.models;

import android.content.Context;

import com.google.firebase.database.DataSnapshot;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.Helper;
import com.welnero.welnero.models.feeds.PostUser;

import java.util.Date;

public class GroupAnswer {

    private String key;
    private String populateText;
    private String text;
    /**
     * Id of the author as stored in the database, not a profile object.
     */
    private String user;
    private boolean anonymous;
    private long time;
    private int charCount;
    private int likeCount;
    private PostUser postUser;
    /**
     * Defaults to false; only setLiked changes it.
     */
    private boolean liked;

    public GroupAnswer(DataSnapshot snapshot) {
        key = snapshot.getKey();

        if (snapshot.hasChild(FireKey.GroupComments.user)) {
            user = (String) snapshot.child(FireKey.GroupComments.user).getValue();
        }
        if (snapshot.hasChild(FireKey.GroupComments.anonymous)) {
            // A missing anonymous child leaves the answer non-anonymous.
            anonymous = (boolean) snapshot.child(FireKey.GroupComments.anonymous).getValue();
        }
        if (snapshot.hasChild(FireKey.GroupComments.time)) {
            time = (long) snapshot.child(FireKey.GroupComments.time).getValue();
        }
        if (snapshot.hasChild(FireKey.GroupComments.charCount)) {
            try {
                Object value = snapshot.child(FireKey.GroupComments.charCount).getValue();
                // A Long 7 or the string "7" both parse to 7; a fractional or out-of-range value
                // lands in the catch and gives 0.
                charCount = Integer.parseInt(value.toString());
            } catch (Exception e) {
                charCount = 0;
            }
        }
        if (snapshot.hasChild(FireKey.GroupComments.likeCount)) {
            try {
                Object value = snapshot.child(FireKey.GroupComments.likeCount).getValue();
                likeCount = Integer.parseInt(value.toString());
            } catch (Exception e) {
                likeCount = 0;
            }
        }
        if (snapshot.hasChild(FireKey.GroupComments.text)) {
            text = (String) snapshot.child(FireKey.GroupComments.text).getValue();
        }
        if (snapshot.hasChild(FireKey.GroupComments.populateText)) {
            populateText = (String) snapshot.child(FireKey.GroupComments.populateText).getValue();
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

    public int getCharCount() {
        return charCount;
    }

    public int getLikeCount() { return likeCount; }

    /**
     * Allows the shown count to change locally, for example after a like, without re-reading the
     * snapshot.
     */
    public void setLikeCount(int likeCount) { this.likeCount = likeCount; }

    public String getKey() {
        return key;
    }

    public String getPopulateText() {
        return populateText;
    }

    public String getText() {
        return text;
    }

    public String getUser() {
        return user;
    }

    public PostUser getPostUser() { return postUser; }

    public void setPostUser(PostUser postUser) { this.postUser = postUser; }

    public String getTime(Context context) {
        // Seconds are multiplied by 1000 for Date; for example, 60 becomes 60,000 ms. A missing
        // time child yields 0.
        return Helper.getRelativeTimeString(context, new Date(time * 1000));
    }
}
