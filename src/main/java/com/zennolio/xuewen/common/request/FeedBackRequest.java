/*
 * Holds feedback text, a contact phone and an image URL as strings. Each setter returns this, so
 * all three can be set in one chained expression, and any field left unset stays null.
 */
package com.zennolio.xuewen.common.request;

import com.zennolio.xuewen.common.BaseRequest;

/**
 * Body of UserFeedback.
 */
public class FeedBackRequest extends BaseRequest {

    private String message;
    private String phone;
    private String img_url;

    public String getMessage() {
        return message;
    }

    public FeedBackRequest setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public FeedBackRequest setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getImg_url() {
        return img_url;
    }

    public FeedBackRequest setImg_url(String img_url) {
        this.img_url = img_url;
        return this;
    }
}
