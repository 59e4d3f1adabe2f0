// Stand-in for leocardz link-preview's SourceContent: what was read from the linked page.
package com.leocardz.link.preview.library;

import java.util.ArrayList;
import java.util.List;

public class SourceContent {
    private boolean success;
    private String url = "";
    private String finalUrl = "";
    private String title = "";
    private String description = "";
    private String videoUrl = "";
    private final List<String> images = new ArrayList<>();

    public boolean isSuccess() {
        return success;
    }

    void setSuccess(boolean success) {
        this.success = success;
    }

    public String getUrl() {
        return url;
    }

    void setUrl(String url) {
        this.url = url;
    }

    public String getFinalUrl() {
        return finalUrl;
    }

    void setFinalUrl(String finalUrl) {
        this.finalUrl = finalUrl;
    }

    public String getTitle() {
        return title;
    }

    void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    void setDescription(String description) {
        this.description = description;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public List<String> getImages() {
        return images;
    }
}
