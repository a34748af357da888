/*
 * Serializable holder for one course row: name, cover photo path in two forms, a total, a creation
 * time and a type. Setters return void and store values unchanged.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

public class CompanyCourseBean implements Serializable {

    private int id;
    private String course_name;
    /**
     * cover_photo and cover_photo_all are independent fields. Setting one does not derive or
     * update the other, so both must be filled from the source.
     */
    private String cover_photo;
    private int total;
    /**
     * 全路径字段，用于显示图片
     */
    private String cover_photo_all;
    private int create_time;
    /**
     * course_type and create_time are bare ints with no range checks; an unset value reads 0.
     */
    private int course_type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public void setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getCover_photo_all() {
        return cover_photo_all;
    }

    public void setCover_photo_all(String cover_photo_all) {
        this.cover_photo_all = cover_photo_all;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }
}
