/*
 * Models a feed post, built empty or read from a Firebase DataSnapshot. The snapshot constructor
 * reads strings directly, turns each postImages child into a PostMedia, takes imageUrl from the
 * first one, and parses numeric children through toString. Parse failures for imageRatio, latitude
 * and longitude are sent to Crashlytics and leave the field at its default, while likes and
 * comments fall back to 0. Stored times are Unix seconds.
 */
package com.welnero.welnero.models.feeds;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.welnero.welnero.helpers.FireKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Post {
    private String key;
    private String userId;
    private String caption;
    private String populateText;
    private int likes;
    private int comments;
    private String latestComment;
    /**
     * Starts as the creation moment and stays that way when the snapshot has no time child.
     */
    private Date time = new Date();
    /**
     * Used when the snapshot has no ratio or it fails to parse.
     */
    private Double imageRatio = 1.0;
    private Double latitude;
    private Double longitude;
    private String location;
    private String placeTyped;
    /**
     * Starts empty so the constructor can append to it and callers never see null from the default
     * state.
     */
    private List<PostMedia> medias = new ArrayList<>();
    private String imageUrl;
    private String videoUrl;

    public Post(DataSnapshot data) {
        key = data.getKey();

        userId = (String) data.child(FireKey.PostKey.userUid).getValue();
        caption = (String) data.child(FireKey.PostKey.postText).getValue();
        populateText = (String) data.child(FireKey.PostKey.populateText).getValue();
        // One PostMedia per child of postImages, in the snapshot's child order.
        for(DataSnapshot image: data.child(FireKey.PostKey.postImages).getChildren()){
            medias.add(new PostMedia(image));
        }
        // Only the first media supplies imageUrl. With no media it stays null.
        if(!medias.isEmpty()){
            imageUrl = medias.get(0).getImageUrl();
        }
        location = (String) data.child(FireKey.PostKey.location).getValue();
        placeTyped = (String) data.child(FireKey.PostKey.placeTyped).getValue();
        if (data.hasChild(FireKey.PostKey.imageRatio)) {
            // toString followed by Double.valueOf accepts a stored Long, Double or numeric string,
            // for example "1.5" gives 1.5. Any failure is recorded and the 1.0 default remains.
            try {
                imageRatio = Double.valueOf(data.child(FireKey.PostKey.imageRatio).getValue().toString());
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        // Unlike imageRatio, latitude and longitude stay null when they are absent or cannot be
        // parsed.
        if (data.hasChild(FireKey.PostKey.latitude)) {
            try {
                latitude = Double.valueOf(data.child(FireKey.PostKey.latitude).getValue().toString());
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        if (data.hasChild(FireKey.PostKey.longitude)) {
            try {
                longitude = Double.valueOf(data.child(FireKey.PostKey.longitude).getValue().toString());
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        if (data.hasChild(FireKey.PostKey.time)) {
            // Seconds to milliseconds for Date.
            long value = (long) data.child(FireKey.PostKey.time).getValue();
            time = new Date(value * 1000);
        }

        // parseInt accepts only an integer form: "12" gives 12, but a stored 12.5 prints as
        // "12.5", throws, and sets likes to 0.
        if (data.hasChild(FireKey.PostKey.likes)) {
            try {
                likes = Integer.parseInt(data.child(FireKey.PostKey.likes).getValue().toString());
            } catch (Exception e) {
                likes = 0;
            }
        }

        // Same parsing rule and fallback as likes.
        if (data.hasChild(FireKey.PostKey.comments)) {
            try {
                comments = Integer.parseInt(data.child(FireKey.PostKey.comments).getValue().toString());
            } catch (Exception e) {
                comments = 0;
            }
        }
    }

    /**
     * Leaves every field at its default, including the current time and a ratio of 1.0.
     */
    public Post(){

    }

    public List<PostMedia> getMedias() {
        return medias;
    }

    public void setMedias(List<PostMedia> medias) {
        this.medias = medias;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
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

    public String getPopulateText() {
        return populateText;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    /**
     * The snapshot constructor never fills this, so it is only set through the setter.
     */
    public String getLatestComment() {
        return latestComment;
    }

    public void setLatestComment(String latestComment) {
        this.latestComment = latestComment;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public Double getImageRatio() {
        return imageRatio;
    }

    public void setImageRatio(Double imageRatio) {
        this.imageRatio = imageRatio;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPlaceTyped() {
        return placeTyped;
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
}
