/*
 * Holds a video's metadata (cover URL, status, id, duration and title) as a BaseResponse, with
 * string values and setters that return this for chaining.
 */
package com.zennolio.xuewen.bean.data;

import com.zennolio.xuewen.common.BaseResponse;

public class VideoMetaBean extends BaseResponse {
    private String CoverURL;

    private String Status;
    /**
     * Starts with a fixed non-empty id, so getVideoId returns that value until setVideoId replaces
     * it.
     */
    private String VideoId="4dfbde0336b6402ba1514464587a1120";
    private String Duration;
    private String Title;

    public String getCoverURL() {
        return CoverURL;
    }

    public VideoMetaBean setCoverURL(String coverURL) {
        CoverURL = coverURL;
        return this;
    }

    /**
     * Overrides the BaseResponse accessors, so status reads and writes through either type use
     * this class's Status field.
     */
    @Override
    public String getStatus() {
        return Status;
    }

    @Override
    public VideoMetaBean setStatus(String status) {
        Status = status;
        return this;
    }

    public String getVideoId() {
        return VideoId;
    }

    public VideoMetaBean setVideoId(String videoId) {
        VideoId = videoId;
        return this;
    }

    public String getDuration() {
        return Duration;
    }

    public VideoMetaBean setDuration(String duration) {
        Duration = duration;
        return this;
    }

    public String getTitle() {
        return Title;
    }

    public VideoMetaBean setTitle(String title) {
        Title = title;
        return this;
    }
}
