/*
 * Models a story holding either an image with its pixel size or a video with a thumbnail. It can
 * be read from a Firebase DataSnapshot or built locally through the image or video constructor.
 * Each kind has its own map builder for writing, and neither map includes key or userId. Times are
 * stored as Unix seconds and converted with a factor of 1000 in each direction.
 */
package com.welnero.welnero.models.feeds;

import com.google.firebase.database.DataSnapshot;
import com.welnero.welnero.helpers.FireKey;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Story {
    private String key;
    private String userId;
    private Date time;
    private String videoUrl;
    private String imageUrl;
    private String thumbNail;
    private int imageHeight;
    private int imageWidth;
    /**
     * Only the setter fills this; no constructor or map builder reads it.
     */
    private Broadcast broadcast;

    /**
     * Starts a story for a user, stamped with the current time and with no media.
     */
    public Story(String userId) {
        this.userId = userId;
        this.time = new Date();
    }

    /**
     * The owner comes from the caller, not from the snapshot. time stays null when the time child
     * is absent.
     */
    public Story(DataSnapshot data, String userId) {
        this.key = data.getKey();
        this.userId = userId;

        if (data.hasChild(FireKey.StoryKey.time)) {
            long value = (long) data.child(FireKey.StoryKey.time).getValue();
            // Stored seconds times 1000 gives milliseconds.
            time = new Date(value * 1000);
        }
        imageUrl = (String) data.child(FireKey.StoryKey.imageUrl).getValue();
        videoUrl = (String) data.child(FireKey.StoryKey.videoUrl).getValue();
        thumbNail = (String) data.child(FireKey.StoryKey.thumbnail).getValue();
        if (data.hasChild(FireKey.StoryKey.imageHeight)) {
            // Parsed through toString so both Long and String values work. Missing sizes stay 0.
            imageHeight = Integer.valueOf(data.child(FireKey.StoryKey.imageHeight).getValue().toString());
        }
        if (data.hasChild(FireKey.StoryKey.imageWidth)) {
            imageWidth = Integer.valueOf(data.child(FireKey.StoryKey.imageWidth).getValue().toString());
        }
    }

    /**
     * Image story: key and userId are left null, so the caller supplies the location it is written
     * to.
     */
    public Story(String imageUrl, int imageHeight, int imageWidth, Date postTime) {
        this.imageUrl = imageUrl;
        this.imageHeight = imageHeight;
        this.imageWidth = imageWidth;
        this.time = postTime;
    }

    /**
     * Video story: image fields stay null or 0.
     */
    public Story(String videoUrl, Date postTime, String thumbUrl) {
        this.videoUrl = videoUrl;
        this.time = postTime;
        this.thumbNail = thumbUrl;
    }

    /**
     * Needs time to be non-null. Milliseconds are divided by 1000 and truncated, so 1600000000999
     * becomes 1600000000.
     */
    public Map<String, Object> toFirebaseImagePostObject() {
        long dateTime = time.getTime() / 1000;
        return new HashMap<String, Object>() {{
            put(FireKey.StoryKey.time, dateTime);
            put(FireKey.StoryKey.imageUrl, imageUrl);
            put(FireKey.StoryKey.imageHeight, imageHeight);
            put(FireKey.StoryKey.imageWidth, imageWidth);
        }};
    }

    /**
     * Writes only time, video URL and thumbnail, so image dimensions are never stored for a video
     * story.
     */
    public Map<String, Object> toFirebaseVideoPostObject() {
        long dateTime = time.getTime() / 1000;
        return new HashMap<String, Object>() {{
            put(FireKey.StoryKey.time, dateTime);
            put(FireKey.StoryKey.videoUrl, videoUrl);
            put(FireKey.StoryKey.thumbnail, thumbNail);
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

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public void setThumbNail(String thumbNail) {
        this.thumbNail = thumbNail;
    }

    public Broadcast getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(Broadcast broadcast) {
        this.broadcast = broadcast;
    }
}
