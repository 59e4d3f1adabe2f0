package com.welnero.welnero.models.feeds;

import com.google.firebase.database.DataSnapshot;
import com.welnero.welnero.helpers.FireKey;

import java.util.Date;

/**
 * One entry of the story bar: a followed user with a story (followingStories/<me>/<userId>) or a
 * live broadcast (followingBroadcasts/<me>/<userId>). The user id is the node key. broadcast is set
 * only for broadcasts.
 */
public class FeedStory {
    private String userId;
    /**
     * Latest story time; null when the entry has none.
     */
    private Date time;
    private boolean read;
    private Broadcast broadcast;

    /**
     * The signed-in user's own entry, with no time and nothing read.
     */
    public FeedStory(String userId) {
        this.userId = userId;
    }

    public FeedStory(DataSnapshot data) {
        userId = data.getKey();
        if (data.hasChild(FireKey.StoryKey.time)) {
            // Stored in seconds, e.g. 1700000000 becomes 1700000000000 ms.
            Object value = data.child(FireKey.StoryKey.time).getValue();
            try {
                time = new Date((long) Double.parseDouble(value.toString()) * 1000);
            } catch (NumberFormatException e) {
                time = null;
            }
        }
        Object value = data.child(FireKey.StoryKey.read).getValue();
        read = value != null && Boolean.parseBoolean(value.toString());
    }

    public String getUserId() {
        return userId;
    }

    public Date getTime() {
        return time;
    }

    public boolean isRead() {
        return read;
    }

    public Broadcast getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(Broadcast broadcast) {
        this.broadcast = broadcast;
    }
}
