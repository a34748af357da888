/*
 * Single flat Serializable holder with five fields and matching accessors. It does no checking, so
 * an int left unset reads 0 and a String reads null.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

/**
 * Course recommended after an exam (getRecommendCourse).
 */
public class ExamtionResultRecommendData implements Serializable {

    private int id;
    private String course_name;
    private String cover_photo_all;
    /**
     * The learner count is an int, unlike amount below, which is a String.
     */
    private int studynum;
    /**
     * The amount is text, so it keeps whatever format the sender used and must be parsed before
     * any arithmetic.
     */
    private String amount;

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

    public int getStudynum() {
        return studynum;
    }

    public void setStudynum(int studynum) {
        this.studynum = studynum;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
