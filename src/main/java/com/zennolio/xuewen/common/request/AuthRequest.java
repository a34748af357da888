/*
 * Request object extending BaseRequest that carries a type string and a video id, both set through
 * setters that return this for chaining.
 */
package com.zennolio.xuewen.common.request;

import com.zennolio.xuewen.common.BaseRequest;

public class AuthRequest extends BaseRequest{

    private String type;
    /**
     * The field name starts upper case, while its accessors are getVideoId and setVideoId.
     */
    private String VideoId;

    public String getType() {
        return type;
    }

    public AuthRequest setType(String type) {
        this.type = type;
        return this;
    }

    public String getVideoId() {
        return VideoId;
    }

    public AuthRequest setVideoId(String videoId) {
        VideoId = videoId;
        return this;
    }
}
