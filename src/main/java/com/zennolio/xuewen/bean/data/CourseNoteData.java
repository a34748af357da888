/*
 * Carries one note entry as a Serializable object: comment text, a creation time as a long, two
 * picture strings and a nickname. Every setter returns this, so a note can be built in one chained
 * expression, and no setter checks its input, so nulls and any long value are stored as given.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

public class CourseNoteData implements Serializable{

    private String comment;
    /**
     * Kept as a long, so values beyond the int range fit.
     */
    private long create_time;
    private String picture_all;
    private String picture;
    private String nick_name;

    public String getComment() {
        return comment;
    }

    public CourseNoteData setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public long getCreate_time() {
        return create_time;
    }

    public CourseNoteData setCreate_time(long create_time) {
        this.create_time = create_time;
        return this;
    }

    public String getPicture_all() {
        return picture_all;
    }

    public CourseNoteData setPicture_all(String picture_all) {
        this.picture_all = picture_all;
        return this;
    }

    public String getPicture() {
        return picture;
    }

    public CourseNoteData setPicture(String picture) {
        this.picture = picture;
        return this;
    }

    public String getNick_name() {
        return nick_name;
    }

    public CourseNoteData setNick_name(String nick_name) {
        this.nick_name = nick_name;
        return this;
    }
}
