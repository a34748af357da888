/*
 * Holds one course listing's details as a serializable bean. It has scalar fields for names,
 * pictures, prices and text, a list of CourseMusic entries in course_audio, and two boolean flags,
 * isNew and play_state. Most setters return this, so calls can be chained, e.g. new
 * MusicListDetailEntity().setId(3).setName("a"). setCourse_type and setShort_introduction return
 * void and end a chain. No method checks or derives anything, so every getter returns the last
 * value set or the field's default.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;
import java.util.List;

public class MusicListDetailEntity implements Serializable {

    /**
     * Amount and the two prices are kept as strings, so any arithmetic on them needs parsing by
     * the caller. A null here means the value was never set.
     */
    private String amount;
    private String cover_photo_all;
    /**
     * The int fields id, user_id and total read as 0 when never set, which cannot be told apart
     * from a real 0.
     */
    private int id;
    private String course_name;
    private String name;
    private String picture_all;
    private String price;
    private String favorable_price;
    private String shelves_time;
    private String tch_org;
    private String teacher_profile;
    private String cover_photo;
    private String introduction;
    private String time_length;
    private String picture;
    private int user_id;
    private int total;

    /**
     * Field isNew pairs with getter isNew() and setter setNew(boolean), the bean naming pattern
     * for a boolean whose name already starts with "is". Renaming either side breaks name-based
     * matching between them.
     */
    private boolean isNew;
    private boolean play_state;
    private String short_introduction;

    public String getIntroduction() {
        return introduction;
    }

    public MusicListDetailEntity setIntroduction(String introduction) {
        this.introduction = introduction;
        return this;
    }

    public String getTeacher_profile() {
        return teacher_profile;
    }

    public MusicListDetailEntity setTeacher_profile(String teacher_profile) {
        this.teacher_profile = teacher_profile;
        return this;
    }

    public String getShelves_time() {
        return shelves_time;
    }

    public MusicListDetailEntity setShelves_time(String shelves_time) {
        this.shelves_time = shelves_time;
        return this;
    }

    public boolean isNew() {
        return isNew;
    }

    public MusicListDetailEntity setNew(boolean aNew) {
        isNew = aNew;
        return this;
    }

    public int getUser_id() {
        return user_id;
    }

    public MusicListDetailEntity setUser_id(int user_id) {
        this.user_id = user_id;
        return this;
    }

    /**
     * Declared among the methods. Its position has no effect in Java; the field still belongs to
     * every instance.
     */
    private String course_type;

    public String getCourse_type() {
        return course_type;
    }

    /**
     * Returns void, unlike most setters here, so it cannot sit in the middle of a setter chain.
     */
    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public int getId() {
        return id;
    }

    public MusicListDetailEntity setId(int id) {
        this.id = id;
        return this;
    }

    public boolean isPlay_state() {
        return play_state;
    }

    public MusicListDetailEntity setPlay_state(boolean play_state) {
        this.play_state = play_state;
        return this;
    }

    public String getCourse_name() {
        return course_name;
    }

    public MusicListDetailEntity setCourse_name(String course_name) {
        this.course_name = course_name;
        return this;
    }

    public String getTch_org() {
        return tch_org;
    }

    public MusicListDetailEntity setTch_org(String tch_org) {
        this.tch_org = tch_org;
        return this;
    }

    public int getTotal() {
        return total;
    }

    public MusicListDetailEntity setTotal(int total) {
        this.total = total;
        return this;
    }

    public String getTime_length() {
        return time_length;
    }

    public MusicListDetailEntity setTime_length(String time_length) {
        this.time_length = time_length;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public MusicListDetailEntity setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getFavorable_price() {
        return favorable_price;
    }

    public MusicListDetailEntity setFavorable_price(String favorable_price) {
        this.favorable_price = favorable_price;
        return this;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public MusicListDetailEntity setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
        return this;
    }

    public String getCover_photo_all() {
        return cover_photo_all;
    }

    public MusicListDetailEntity setCover_photo_all(String cover_photo_all) {
        this.cover_photo_all = cover_photo_all;
        return this;
    }

    public String getName() {
        return name;
    }

    public MusicListDetailEntity setName(String name) {
        this.name = name;
        return this;
    }

    public String getPicture() {
        return picture;
    }

    public MusicListDetailEntity setPicture(String picture) {
        this.picture = picture;
        return this;
    }

    public String getPicture_all() {
        return picture_all;
    }

    public MusicListDetailEntity setPicture_all(String picture_all) {
        this.picture_all = picture_all;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public MusicListDetailEntity setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    /**
     * Stores the caller's list reference itself. Later changes to that list, or to the list
     * returned by getCourse_audio, are seen through this entity. It is null until set.
     */
    private List<CourseMusic> course_audio;


    public List<CourseMusic> getCourse_audio() {
        return course_audio;
    }

    public MusicListDetailEntity setCourse_audio(List<CourseMusic> course_audio) {
        this.course_audio = course_audio;
        return this;
    }



    public String getShort_introduction() {
        return short_introduction;
    }

    /**
     * Also returns void, so it must be called as a separate statement.
     */
    public void setShort_introduction(String short_introduction) {
        this.short_introduction = short_introduction;
    }
}
