/*
 * Base for response data. The status string drives isSuccess and isError, a message travels
 * alongside it, and toString renders the whole runtime object as Gson JSON, subclass fields
 * included.
 */
package com.zennolio.xuewen.common;

import com.google.gson.Gson;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    public BaseResponse() {
        super();
    }

    private boolean success;
    private boolean error;
    private String status;
    private String message;


    /**
     * Comes from status alone, compared case-sensitively with "success". A null status or
     * "Success" gives false.
     */
    public boolean isSuccess() {
        return "success".equals(status);
    }

    public BaseResponse setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public boolean isError() {
        return "error".equals(status);
    }

    public BaseResponse setError(boolean error) {
        this.error = error;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public BaseResponse setStatus(String status) {
        this.status = status;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public BaseResponse setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Returns an empty string if Gson throws, so it never returns null.
     */
    @Override
    public String toString() {
        Gson gson = new Gson();
        String json = "";
        try {
            json = gson.toJson(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
