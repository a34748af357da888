/*
 * Envelope for server replies, read and written with Gson. The success and error answers come from
 * the status string, "success" or "error", not from the boolean fields. The setters return this so
 * calls can be chained.
 */
package com.base.xuewen.net.util;

import com.google.gson.Gson;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    private boolean success;

    private boolean error;

    private String status;

    private String message;

    public boolean isSuccess() {
        return "success".equals(status);
    }

    /**
     * isSuccess doesn't read the stored flag, but Gson still includes it when toString serializes
     * the object.
     */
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

    @Override
    public String toString() {
        // A serialization failure is printed, and the method then returns an empty string.
        String json = "";
        try {
            json = new Gson().toJson(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
