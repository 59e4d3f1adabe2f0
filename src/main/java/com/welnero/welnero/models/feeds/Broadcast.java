package com.welnero.welnero.models.feeds;

import com.google.firebase.database.DataSnapshot;
import com.welnero.welnero.helpers.FireKey;

/**
 * A followed user's live broadcast, read from followingBroadcasts/<me>/<userId>: the stream url
 * and the broadcast id that the player and the live chat use.
 */
public class Broadcast {
    private String url;
    private String broadcastId;

    public Broadcast(DataSnapshot data) {
        url = (String) data.child(FireKey.FollowingBroadcasts.url).getValue();
        broadcastId = (String) data.child(FireKey.FollowingBroadcasts.broadcastId).getValue();
    }

    public String getUrl() {
        return url;
    }

    public String getBroadcastId() {
        return broadcastId;
    }
}
