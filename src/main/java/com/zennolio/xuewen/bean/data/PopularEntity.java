/*
 * Holds one course record for display: identifiers, course name, duration, list and discounted
 * price, cover and picture paths, teacher fields and a few counters. Every value is stored as
 * given and read back unchanged, with no checks or conversions between fields. Prices and amount
 * are kept as strings, while identifiers, shelves_time, total and course_type are plain ints that
 * default to 0 when never set.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so Java computes the stream ID from the
 * class shape. Adding, removing or retyping a field changes that ID, and instances serialized
 * earlier will then fail to read back.
 */
public class PopularEntity implements Serializable {

    private int id;
    private int user_id;
    private String course_name;
    private String time_length;
    /**
     * price, favorable_price and amount are strings, so any arithmetic or comparison needs parsing
     * at the call site, and null or non-numeric text must be handled there.
     */
    private String price;
    private String favorable_price;
    private String cover_photo;
    private String cover_photo_all;
    private String name;
    private String picture;
    /**
     * tch_org and tch_org_photo are typed Object, so readers must check the runtime type before
     * casting; the setters accept any value, including null.
     */
    private Object tch_org;
    private Object tch_org_photo;
    private int shelves_time;
    private int total;
    private String teacher_profile;
    private int course_type;
    private String picture_all;
    private String amount;
    private String introduction;

    public String getIntroduction() {
        return introduction;
    }

    /**
     * Only this setter returns the instance for chaining; every other setter in the class returns
     * void, so a chain can start with setIntroduction but cannot continue past a void setter.
     */
    public PopularEntity setIntroduction(String introduction) {
        this.introduction = introduction;
        return this;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getTime_length() {
        return time_length;
    }

    public void setTime_length(String time_length) {
        this.time_length = time_length;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFavorable_price() {
        return favorable_price;
    }

    public void setFavorable_price(String favorable_price) {
        this.favorable_price = favorable_price;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public Object getTch_org() {
        return tch_org;
    }

    public void setTch_org(Object tch_org) {
        this.tch_org = tch_org;
    }

    public Object getTch_org_photo() {
        return tch_org_photo;
    }

    public void setTch_org_photo(Object tch_org_photo) {
        this.tch_org_photo = tch_org_photo;
    }

    public int getShelves_time() {
        return shelves_time;
    }

    public void setShelves_time(int shelves_time) {
        this.shelves_time = shelves_time;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getTeacher_profile() {
        return teacher_profile;
    }

    public void setTeacher_profile(String teacher_profile) {
        this.teacher_profile = teacher_profile;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public String getPicture_all() {
        return picture_all;
    }

    public void setPicture_all(String picture_all) {
        this.picture_all = picture_all;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
