package com.welnero.welnero.models.feeds;

import com.google.firebase.database.DataSnapshot;
import com.welnero.welnero.helpers.FireKey;

/**
 * One image or video of a post, stored under posts/<id>/postImages/<n>. A video also has imageUrl,
 * its thumbnail. The plain fields and the no-argument constructor let the database and Gson write
 * and read it as it is.
 */
public class PostMedia {
    private String imageUrl;
    private String videoUrl;

    public PostMedia() {
    }

    public PostMedia(DataSnapshot data) {
        imageUrl = (String) data.child(FireKey.PostMedia.imageUrl).getValue();
        videoUrl = (String) data.child(FireKey.PostMedia.videoUrl).getValue();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
