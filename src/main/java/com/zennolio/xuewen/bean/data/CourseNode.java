/*
 * Holds one course node's data in a mutable Serializable object: identifiers, a title and url, a
 * sort position, time and play strings, state and finish values, an expiry string, a
 * charge-display flag and a CourseAuthResponse reference. Every setter returns the same instance,
 * so a node can be filled in one chain such as new CourseNode().setId(3).setNode_sort(1). The
 * watch-time setter is the only setter that can refuse a value.
 */
package com.zennolio.xuewen.bean.data;

import com.zennolio.xuewen.common.response.CourseAuthResponse;

import java.io.Serializable;

public class CourseNode implements Serializable{

    /**
     * Stored by reference only; it is not copied, and toString does not print it.
     */
    private CourseAuthResponse courseAuthResponse;
    /**
     * A long kept exactly as supplied; no unit or conversion is applied in this class, and
     * toString leaves it out.
     */
    private long payTime;
    private String expiry_time;
    private int id;
    private int course_id;
    private String node_titile;
    private String node_url;
    private int node_sort;
    private String total_time;
    private String play;
    /**
     * Defaults to 0 until setState is called. Its accessors sit between the field declarations,
     * and toString does not include it.
     */
    private int state;
    public int getState() {
        return state;
    }
    public CourseNode setState(int state) {
        this.state = state;
        return this;
    }

    private int finished;
    /**
     * Starts at 0, so the first positive value passed to setWatch_time is accepted, while a
     * negative one is ignored.
     */
    private long watch_time;
    private boolean isShowCharge;
    private String tyle;

    public CourseAuthResponse getCourseAuthResponse() {
        return courseAuthResponse;
    }

    public CourseNode setCourseAuthResponse(CourseAuthResponse courseAuthResponse) {
        this.courseAuthResponse = courseAuthResponse;
        return this;
    }

    public long getPayTime() {
        return payTime;
    }

    public CourseNode setPayTime(long payTime) {
        this.payTime = payTime;
        return this;
    }

    public int getId() {
        return id;
    }

    public CourseNode setId(int id) {
        this.id = id;
        return this;
    }

    public int getCourse_id() {
        return course_id;
    }

    public CourseNode setCourse_id(int course_id) {
        this.course_id = course_id;
        return this;
    }

    public String getNode_titile() {
        return node_titile;
    }

    public CourseNode setNode_titile(String node_titile) {
        this.node_titile = node_titile;
        return this;
    }

    public String getNode_url() {
        return node_url;
    }

    public CourseNode setNode_url(String node_url) {
        this.node_url = node_url;
        return this;
    }

    public int getNode_sort() {
        return node_sort;
    }

    public CourseNode setNode_sort(int node_sort) {
        this.node_sort = node_sort;
        return this;
    }

    public String getTotal_time() {
        return total_time;
    }

    public CourseNode setTotal_time(String total_time) {
        this.total_time = total_time;
        return this;
    }

    public String getPlay() {
        return play;
    }

    public CourseNode setPlay(String play) {
        this.play = play;
        return this;
    }

    public int getFinished() {
        return finished;
    }

    public CourseNode setFinished(int finished) {
        this.finished = finished;
        return this;
    }

    public long getWatch_time() {
        return watch_time;
    }

    // only ever moves the watch time forward
    public CourseNode setWatch_time(long watch_time) {
        // Only a strictly greater value gets through. With 120 stored, passing 90 or 120 leaves
        // 120, and passing 150 stores 150, so this setter can never lower or reset the field.
        if (this.watch_time<watch_time){
            this.watch_time = watch_time;
        }
        // Returns this even when the value was rejected, so a chain carries on and the caller
        // cannot tell whether the new time was taken.
        return this;
    }
    public String getExpiry_time() {
        return expiry_time;
    }

    public CourseNode setExpiry_time(String expiry_time) {
        this.expiry_time = expiry_time;
        return this;
    }

    public boolean isShowCharge() {
        return isShowCharge;
    }

    public CourseNode setShowCharge(boolean showCharge) {
        isShowCharge = showCharge;
        return this;
    }

    public String getTyle() {
        return tyle;
    }

    public CourseNode setTyle(String tyle) {
        this.tyle = tyle;
        return this;
    }

    /**
     * Concatenates the fields directly, so a null string prints as node_url='null'. Because
     * courseAuthResponse, payTime and state are left out, two nodes that differ only in those
     * fields print the same.
     */
    @Override
    public String toString() {
        return "CourseNode{" +
                "id=" + id +
                ", course_id=" + course_id +
                ", node_titile='" + node_titile + '\'' +
                ", node_url='" + node_url + '\'' +
                ", node_sort=" + node_sort +
                ", total_time='" + total_time + '\'' +
                ", play='" + play + '\'' +
                ", finished=" + finished +
                ", watch_time=" + watch_time +
                ", expiry_time='" + expiry_time + '\'' +
                ", isShowCharge=" + isShowCharge +
                ", tyle='" + tyle + '\'' +
                '}';
    }
}
