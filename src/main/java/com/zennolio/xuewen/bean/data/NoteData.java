/*
 * Serializable note record extending MyData, so it inherits the expanded flag alongside its own
 * fields. Those fields are ids, course name, content, status, creation time, and the author's
 * picture and nick name. Most setters return NoteData for chaining; the three for picture,
 * picture_all and nick_name return void.
 */
package com.zennolio.xuewen.bean.data;

public class NoteData extends MyData {

    private int id;
    private int course_id;
    private String picture;
    private String picture_all;
    private String nick_name;

    public int getId() {
        return id;
    }

    /**
     * setmExpanded returns MyData, so it must come last in a chain that also calls NoteData
     * setters. For example, note.setId(1).setmExpanded(true) compiles but
     * note.setmExpanded(true).setId(1) does not.
     */
    public NoteData setId(int id) {
        this.id = id;
        return this;
    }

    public int getCourse_id() {
        return course_id;
    }

    public NoteData setCourse_id(int course_id) {
        this.course_id = course_id;
        return this;
    }

    public int getUser_id() {
        return user_id;
    }

    public NoteData setUser_id(int user_id) {
        this.user_id = user_id;
        return this;
    }

    public int getCompany_id() {
        return company_id;
    }

    public NoteData setCompany_id(int company_id) {
        this.company_id = company_id;
        return this;
    }

    public String getCourse_name() {
        return course_name;
    }

    public NoteData setCourse_name(String course_name) {
        this.course_name = course_name;
        return this;
    }

    public String getNotes_content() {
        return notes_content;
    }

    public NoteData setNotes_content(String notes_content) {
        this.notes_content = notes_content;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public NoteData setStatus(int status) {
        this.status = status;
        return this;
    }

    public int getCreate_time() {
        return create_time;
    }

    public NoteData setCreate_time(int create_time) {
        this.create_time = create_time;
        return this;
    }

    /**
     * These fields are declared after the methods that use them. Declaration order has no effect;
     * they still belong to each instance.
     */
    private int user_id;
    private int company_id;
    private String course_name;
    private String notes_content;
    private int status;
    private int create_time;

    public String getPicture() {
        return picture;
    }

    /**
     * Returns void, as do the setters for picture_all and nick_name, so these three must be set in
     * separate statements rather than in a chain.
     */
    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPicture_all() {
        return picture_all;
    }

    public void setPicture_all(String picture_all) {
        this.picture_all = picture_all;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }
}
