/*
 * Carries one course comment together with its author's display name and picture, on top of
 * whatever MyData supplies. Each setter returns this, so a comment can be built in one chain.
 */
package com.zennolio.xuewen.bean.data;

/**
 * //**
 * //  .--,       .--,
 * //  ( (  \.---./  ) )
 * //  '.__/o   o\__.'
 * //  {=  ^  =}
 * //  >  -  <
 * //  /       \
 * //  //       \\
 * // //|   .   |\\
 * // "'\       /'"_.-~^`'-.
 * // \  _  /--'         `
 *  ___)( )(___
 * (((__) (__)))    课程评论
 */
public class CourseCommentData extends MyData {
    /**
     * The id is a String rather than a number, so comparisons need equals, not ==.
     */
    private String id;//":"评论id",
    private String comment;//":"评论内容，文本格式",
    private long create_time;//":"评论时间，时间戳",
    /**
     * picture_all and picture are stored independently; neither setter fills the other, so a
     * caller wanting both must set both.
     */
    private String picture_all;//":"用户头像",
    private String picture;
    private String nick_name;//":"用户昵称"


    public String getId() {
        return id;
    }

    public CourseCommentData setId(String id) {
        this.id = id;
        return this;
    }

    public String getComment() {
        return comment;
    }

    public CourseCommentData setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public long getCreate_time() {
        return create_time;
    }

    public CourseCommentData setCreate_time(long create_time) {
        this.create_time = create_time;
        return this;
    }

    public String getPicture_all() {
        return picture_all;
    }

    public CourseCommentData setPicture_all(String picture_all) {
        this.picture_all = picture_all;
        return this;
    }

    public String getPicture() {
        return picture;
    }

    public CourseCommentData setPicture(String picture) {
        this.picture = picture;
        return this;
    }

    public String getNick_name() {
        return nick_name;
    }

    public CourseCommentData setNick_name(String nick_name) {
        this.nick_name = nick_name;
        return this;
    }
}
