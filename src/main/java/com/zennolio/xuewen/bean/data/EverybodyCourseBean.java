/*
 * Flat Serializable holder for one course row with no nested types: an int id, a name, two cover
 * strings, a tch_org string, an int total and a list of lable strings. The getters and setters
 * only pass values through.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;
import java.util.List;

/**
 * Course that colleagues are learning (learning); total is the number of learners.
 */
public class EverybodyCourseBean implements Serializable {

    private int id;
    private String course_name;
    private String cover_photo;
    /**
     * This is a second cover value beside cover_photo; nothing here ties the two together, so each
     * one is set and read on its own.
     */
    private String cover_photo_all;
    private String tch_org;
    private int total;
    /**
     * A list of plain strings that reads null when it was never set, so a caller iterating it must
     * check for null first.
     */
    private List<String> lable;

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

    public String getCover_photo_all() {
        return cover_photo_all;
    }

    public void setCover_photo_all(String cover_photo_all) {
        this.cover_photo_all = cover_photo_all;
    }

    public String getTch_org() {
        return tch_org;
    }

    public void setTch_org(String tch_org) {
        this.tch_org = tch_org;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<String> getLable() {
        return lable;
    }

    public void setLable(List<String> lable) {
        this.lable = lable;
    }
}
