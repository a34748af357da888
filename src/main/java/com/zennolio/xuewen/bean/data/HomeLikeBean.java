/*
 * Flat Serializable holder of one course row with a teacher name and profile, a short
 * introduction, a learner count and a price. The accessors pass values through with no checks.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

/**
 * Course of the "guess you like" list (lick_course).
 */
public class HomeLikeBean implements Serializable {

    /**
     * The id is an int, whereas the home page CourseBean keeps its id as a String, so matching the
     * two needs a conversion.
     */
    private int id;
    private String course_name;
    private String cover_photo_all;
    private String name;
    private String teacher_profile;
    private String short_introduction;
    private int total;
    /**
     * The price is text, so parse it before comparing or summing; as strings, "10.00" sorts before
     * "9.00", the reverse of their numeric order.
     */
    private String price;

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

    public String getCover_photo_all() {
        return cover_photo_all;
    }

    public void setCover_photo_all(String cover_photo_all) {
        this.cover_photo_all = cover_photo_all;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTeacher_profile() {
        return teacher_profile;
    }

    public void setTeacher_profile(String teacher_profile) {
        this.teacher_profile = teacher_profile;
    }

    public String getShort_introduction() {
        return short_introduction;
    }

    public void setShort_introduction(String short_introduction) {
        this.short_introduction = short_introduction;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
