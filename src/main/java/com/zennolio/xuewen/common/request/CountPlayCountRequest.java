/*
 * Carries a user id and a study time, both as strings. Each setter returns the request itself, so
 * the two values can be chained before the body is sent.
 */
package com.zennolio.xuewen.common.request;

import com.zennolio.xuewen.common.BaseRequest;

/**
 * Body of POST Countplaytime: study time of a user.
 */
public class CountPlayCountRequest extends BaseRequest {

    private String user_id;
    private String study_time;

    public String getUser_id() {
        return user_id;
    }

    public CountPlayCountRequest setUser_id(String user_id) {
        this.user_id = user_id;
        return this;
    }

    public String getStudy_time() {
        return study_time;
    }

    /**
     * The format and unit of study_time are whatever the caller writes; nothing here checks them.
     */
    public CountPlayCountRequest setStudy_time(String study_time) {
        this.study_time = study_time;
        return this;
    }
}
