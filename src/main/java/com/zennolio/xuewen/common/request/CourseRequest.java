/*
 * BaseRequest subclass carrying only a course id string, set through a chained setter that returns
 * this.
 */
package com.zennolio.xuewen.common.request;

import com.zennolio.xuewen.common.BaseRequest;

public class CourseRequest extends BaseRequest{

    private String course_id;

    public String getCourse_id() {
        return course_id;
    }

    public CourseRequest setCourse_id(String course_id) {
        this.course_id = course_id;
        return this;
    }
}
