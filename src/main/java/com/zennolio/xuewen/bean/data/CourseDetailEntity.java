/*
 * Groups the parts of a course detail view into one serializable object: the course record from
 * the local db package, its node list, label list, coupon list, audio items and sharing texts. The
 * course field has two accessor pairs, getCourse/setCourse and getCourseData/setCourseData, which
 * read and write the same field, so a value set through one is what the other returns. Each coupon
 * entry is wrapped in BaseData instead of being held as a bare CouponData.
 */
package com.zennolio.xuewen.bean.data;

import com.zennolio.xuewen.bean.local.db.CourseData;

import java.io.Serializable;
import java.util.List;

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
 * (((__) (__)))    课程详情信息
 */
public class CourseDetailEntity implements Serializable {
    private CourseData course;
    private List<CourseNode> course_node;
    private List<CoursLabelBean> course_label_rel;
    /**
     * For Java serialization to succeed, each list's runtime type and its elements must also be
     * serializable; CoursLabelBean and CouponData implement Serializable.
     */
    private List<BaseData<CouponData>> coupon;//赠送与优惠券

    public String getClass_course() {
        return class_course;
    }

    public CourseDetailEntity setClass_course(String class_course) {
        this.class_course = class_course;
        return this;
    }

    /**
     * Held as a String, so checks against it need equals on the text rather than a numeric
     * comparison.
     */
    private String class_course;//精品课程1，常规课程0

    public CourseData getCourse() {
        return course;
    }

    public CourseDetailEntity setCourse(CourseData course) {
        this.course = course;
        return this;
    }

    public String getNosignShare_url() {
        return nosignShare_url;
    }

    public CourseDetailEntity setNosignShare_url(String nosignShare_url) {
        this.nosignShare_url = nosignShare_url;
        return this;
    }

    private String nosignShare_url;

    public List<CourseMusic> getNode_audio() {
        return node_audio;
    }

    public CourseDetailEntity setNode_audio(List<CourseMusic> node_audio) {
        this.node_audio = node_audio;
        return this;
    }

    public int getAudio_type() {
        return audio_type;
    }

    public CourseDetailEntity setAudio_type(int audio_type) {
        this.audio_type = audio_type;
        return this;
    }

    private List<CourseMusic> node_audio;
    /**
     * An int that reads 0 until set, which is also one of the values the field comment lists.
     */
    private int audio_type;    //':0,所有; 0-音频，1-视频


    /**
     * Same field as getCourse, so both getters return the same object.
     */
    public CourseData getCourseData() {
        return course;
    }

    /**
     * Same effect as setCourse: it replaces the single course field that both getters read.
     */
    public CourseDetailEntity setCourseData(CourseData courseData) {
        this.course = courseData;
        return this;
    }

    public String getType() {
        return type;
    }

    public CourseDetailEntity setType(String type) {
        this.type = type;
        return this;
    }

    private String type;

    public List<CourseNode> getCourse_node() {
        return course_node;
    }

    public CourseDetailEntity setCourse_node(List<CourseNode> course_node) {
        this.course_node = course_node;
        return this;
    }

    public List<CoursLabelBean> getCourse_label_rel() {
        return course_label_rel;
    }

    public CourseDetailEntity setCourse_label_rel(List<CoursLabelBean> course_label_rel) {
        this.course_label_rel = course_label_rel;
        return this;
    }

    public List<BaseData<CouponData>> getCoupon() {
        return coupon;
    }

    public CourseDetailEntity setCoupon(List<BaseData<CouponData>> coupon) {
        this.coupon = coupon;
        return this;
    }

    /**
     * The three sharing texts use void setters, so unlike most setters above they cannot take part
     * in a chain.
     */
    private String share_content;
    private String share_title;
    private String friend_circle_title;

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getFriend_circle_title() {
        return friend_circle_title;
    }

    public void setFriend_circle_title(String friend_circle_title) {
        this.friend_circle_title = friend_circle_title;
    }
}
