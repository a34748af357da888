/*
 * BaseRequest subclass carrying a course id and a comment string, set through chained setters.
 */
package com.zennolio.xuewen.common.request;

import com.zennolio.xuewen.common.BaseRequest;

public class WriteRequest extends BaseRequest{

    private String course_id;
    private String comment;

    public String getCourse_id() {
        return course_id;
    }

    public WriteRequest setCourse_id(String course_id) {
        this.course_id = course_id;
        return this;
    }

    public String getComment() {
        return comment;
    }

    /**
     * The parameter is named content but fills the comment field, which getComment returns.
     */
    public WriteRequest setComment(String content) {
        this.comment = content;
        return this;
    }
}
