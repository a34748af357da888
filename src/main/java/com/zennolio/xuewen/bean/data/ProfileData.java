/*
 * Carries a course profile: course identity, duration, pricing, cover image, introduction,
 * teaching-organisation text and a creation time. Each setter stores its argument and returns the
 * same instance, so values can be filled in one chained expression. Nothing is validated or
 * derived; unset numbers read as 0 and unset references as null.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

public class ProfileData implements Serializable {

    private int id;
    private int user_id;
    private String course_name;
    private String time_length;
    /**
     * Here price is a double and favorable_price an int, unlike the string prices in
     * PopularEntity. Converting between the two classes therefore needs explicit parsing or
     * formatting, and the double is subject to binary rounding (for example, 0.1 + 0.2 does not
     * equal 0.3 exactly).
     */
    private double price;
    private int favorable_price;
    private String cover_photo;
    /**
     * cover_photo_thumb is typed Object while the other photo fields are strings, so callers must
     * check its runtime type before use.
     */
    private Object cover_photo_thumb;
    private String introduction;
    private String tch_org;
    private String tch_org_photo;
    private int total;
    private String tch_org_introduction;
    /**
     * create_time is an int with no unit or conversion applied anywhere in this class; it is
     * returned exactly as set.
     */
    private int create_time;

    public int getId() {
        return id;
    }

    /**
     * Returning this allows chaining, e.g. new ProfileData().setId(7).setTotal(3) yields one
     * object with id 7 and total 3.
     */
    public ProfileData setId(int id) {
        this.id = id;
        return this;
    }

    public int getUser_id() {
        return user_id;
    }

    public ProfileData setUser_id(int user_id) {
        this.user_id = user_id;
        return this;
    }

    public String getCourse_name() {
        return course_name;
    }

    public ProfileData setCourse_name(String course_name) {
        this.course_name = course_name;
        return this;
    }

    public String getTime_length() {
        return time_length;
    }

    public ProfileData setTime_length(String time_length) {
        this.time_length = time_length;
        return this;
    }

    public double getPrice() {
        return price;
    }

    public ProfileData setPrice(double price) {
        this.price = price;
        return this;
    }

    public int getFavorable_price() {
        return favorable_price;
    }

    public ProfileData setFavorable_price(int favorable_price) {
        this.favorable_price = favorable_price;
        return this;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public ProfileData setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
        return this;
    }

    public Object getCover_photo_thumb() {
        return cover_photo_thumb;
    }

    public ProfileData setCover_photo_thumb(Object cover_photo_thumb) {
        this.cover_photo_thumb = cover_photo_thumb;
        return this;
    }

    public String getIntroduction() {
        return introduction;
    }

    public ProfileData setIntroduction(String introduction) {
        this.introduction = introduction;
        return this;
    }

    public String getTch_org() {
        return tch_org;
    }

    public ProfileData setTch_org(String tch_org) {
        this.tch_org = tch_org;
        return this;
    }

    public String getTch_org_photo() {
        return tch_org_photo;
    }

    public ProfileData setTch_org_photo(String tch_org_photo) {
        this.tch_org_photo = tch_org_photo;
        return this;
    }

    public int getTotal() {
        return total;
    }

    public ProfileData setTotal(int total) {
        this.total = total;
        return this;
    }

    public String getTch_org_introduction() {
        return tch_org_introduction;
    }

    public ProfileData setTch_org_introduction(String tch_org_introduction) {
        this.tch_org_introduction = tch_org_introduction;
        return this;
    }

    public int getCreate_time() {
        return create_time;
    }

    public ProfileData setCreate_time(int create_time) {
        this.create_time = create_time;
        return this;
    }
}
