/*
 * Holds one node of a course as plain data: an id, the owning course_id, a title, a URL, a sort
 * position and a total time kept as text. Instances are built either with all six values at once,
 * or empty and then filled by setters. ReadService is typed on this class.
 */
package com.zennolio.xuewen.bean.local.db;

import com.zennolio.xuewen.common.BaseResponse;

public class CourseRead  extends BaseResponse {
    private int id;
    private int course_id;
    private String node_titile;
    private String node_url;
    /**
     * Sort position as an int. Nothing here orders nodes by it, and the empty constructor leaves
     * it at 0.
     */
    private int node_sort;
    private String total_time;

    public CourseRead(int id, int course_id, String node_titile, String node_url, int node_sort, String total_time) {
        this.id = id;
        this.course_id = course_id;
        this.node_titile = node_titile;
        this.node_url = node_url;
        this.node_sort = node_sort;
        this.total_time = total_time;
    }

        /**
         * Leaves both ids and node_sort at 0 and every string null.
         */
        public CourseRead() {
        }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCourse_id() {
        return this.course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public String getNode_titile() {
        return this.node_titile;
    }

    public void setNode_titile(String node_titile) {
        this.node_titile = node_titile;
    }

    public String getNode_url() {
        return this.node_url;
    }

    public void setNode_url(String node_url) {
        this.node_url = node_url;
    }

    public int getNode_sort() {
        return this.node_sort;
    }

    public void setNode_sort(int node_sort) {
        this.node_sort = node_sort;
    }

    public String getTotal_time() {
        return this.total_time;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }

}
