/*
 * Serializable pair of two ints, course_id and count, each with a getter and a chaining setter
 * that returns this; both read 0 until set.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

public class CountInfo implements Serializable {

    private int course_id;
    private int count;

    public int getCourse_id() {
        return course_id;
    }

    public CountInfo setCourse_id(int course_id) {
        this.course_id = course_id;
        return this;
    }

    public int getCount() {
        return count;
    }

    public CountInfo setCount(int count) {
        this.count = count;
        return this;
    }
}
