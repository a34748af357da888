/*
 * Serializable holder pairing a count and a course_label int with a list of CountInfo entries;
 * setters return this for chaining.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;
import java.util.List;

public class CountData implements Serializable {

    /**
     * count is set on its own and is not computed from the size of course_info, so the two can
     * differ.
     */
    private int count;
    private List<CountInfo> course_info;
    private int course_label;
    public int getCourse_label() {
        return course_label;
    }

    public CountData setCourse_label(int course_label) {
        this.course_label = course_label;
        return this;
    }

    public List<CountInfo> getCourse_info() {
        return course_info;
    }

    public CountData setCourse_info(List<CountInfo> course_info) {
        this.course_info = course_info;
        return this;
    }

    public int getCount() {
        return count;
    }

    public CountData setCount(int count) {
        this.count = count;
        return this;
    }


}
