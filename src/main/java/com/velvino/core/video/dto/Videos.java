package com.velvino.core.video.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A video feed reply (video detail or video list): its video items.
 */
public class Videos {

    @SerializedName("results")
    private List<VideoItem> videoList;

    public List<VideoItem> getVideoList() {
        return videoList;
    }
}
