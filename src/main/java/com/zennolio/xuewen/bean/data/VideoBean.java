/*
 * Records a video being played: its title, the CourseNode it belongs to, total length and current
 * position, with chaining setters. Java serialization of an instance also needs the held
 * CourseNode to be serializable whenever courseNode is non-null.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

public class VideoBean implements Serializable {
    private String title;
    private CourseNode courseNode;
    private long total_time;
    /**
     * Starts at 0, like total_time, until a setter supplies a value.
     */
    private long curPosition;

    public CourseNode getCourseNode() {
        return courseNode;
    }

    public VideoBean setCourseNode(CourseNode courseNode) {
        this.courseNode = courseNode;
        return this;
    }

    public long getCurPosition() {
        return curPosition;
    }

    public VideoBean setCurPosition(long curPosition) {
        this.curPosition = curPosition;
        return this;
    }

    public long getTotal_time() {
        return total_time;
    }

    public VideoBean setTotal_time(long total_time) {
        this.total_time = total_time;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public VideoBean setTitle(String title) {
        this.title = title;
        return this;
    }
}
