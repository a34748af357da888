/*
 * Describes one course media item with its node, course, playback, progress and price values as a
 * serializable bean. Every setter except setPicture_all returns this, so an item can be built in
 * one chained call. toString prints most fields for logging but leaves out state and picture_all.
 * A newly added field has to be written into toString by hand before it shows up in that output.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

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
 * (((__) (__)))    课程音频
 */
public class CourseMusic implements Serializable {
    /**
     * Stored as a String, so any arithmetic on durations needs parsing first.
     */
    private String total_time;

    public boolean isShowCharge() {
        return isShowCharge;
    }

    public CourseMusic setShowCharge(boolean showCharge) {
        isShowCharge = showCharge;
        return this;
    }

    /**
     * Starts false and changes only through setShowCharge; it is printed by toString.
     */
    private boolean isShowCharge;

    public String getPlay() {
        return play;
    }

    public CourseMusic setPlay(String play) {
        this.play = play;
        return this;
    }

    private String play;

    public long getWatch_time() {
        return watch_time;
    }

    public CourseMusic setWatch_time(long watch_time) {
        this.watch_time = watch_time;
        return this;
    }

    /**
     * watch_time is a long, while update_time and create_time below are ints. An int holds at most
     * 2147483647, so a millisecond timestamp fits only in the long.
     */
    private long watch_time;
    private int id;
    private int course_id;
    private int node_id;
    private String content;
    private int update_time;
    private int create_time;
    private String node_titile;
    private String node_url;
    private int node_sort;
    private String node_content;
    private int type;
    /**
     * a_id is a String, separate from the int id, and neither is derived from the other.
     */
    private String a_id;
    private String name;
    private String course_name;
    private String cover_photo;
    private int audio_type;    //':0,所有; 0-音频，1-视频
    private int watched;        //':“已看”音频的id
    /**
     * A String here, unlike the int finished on CourseNodeBean, so it is compared with equals; a
     * null value prints as the word null in toString.
     */
    private String finished;//":"未完成0，已完成1，正在学习2"

    public int getState() {
        return state;
    }

    public CourseMusic setState(int state) {
        this.state = state;
        return this;
    }

    /**
     * Reads 0 until set and is left out of toString output.
     */
    private int state;       //是否收藏 0 否 1 是

    public String getFinished() {
        return finished;
    }

    public CourseMusic setFinished(String finished) {
        this.finished = finished;
        return this;
    }

    /**
     * Set through a void setter, so it ends a chain, and it is not printed by toString.
     */
    private String picture_all;

    public String getPicture_all() {
        return picture_all;
    }

    public void setPicture_all(String picture_all) {
        this.picture_all = picture_all;
    }

    /**
     * Builds the text by string concatenation, so null String fields appear as null, and String
     * values are wrapped in single quotes except finished, which prints bare. A fresh instance
     * therefore begins CourseMusic{total_time='null', isShowCharge=false, play='null',
     * finished=null, and so on.
     */
    @Override
    public String toString() {
        return "CourseMusic{" +
                "total_time='" + total_time + '\'' +
                ", isShowCharge=" + isShowCharge +
                ", play='" + play + '\'' +
                ", finished=" + finished +
                ", watch_time=" + watch_time +
                ", id=" + id +
                ", course_id=" + course_id +
                ", node_id=" + node_id +
                ", content='" + content + '\'' +
                ", update_time=" + update_time +
                ", create_time=" + create_time +
                ", node_titile='" + node_titile + '\'' +
                ", node_url='" + node_url + '\'' +
                ", node_sort=" + node_sort +
                ", node_content='" + node_content + '\'' +
                ", type=" + type +
                ", a_id='" + a_id + '\'' +
                ", name='" + name + '\'' +
                ", course_name='" + course_name + '\'' +
                ", cover_photo='" + cover_photo + '\'' +
                ", audio_type=" + audio_type +
                ", watched=" + watched +
                ", amount='" + amount + '\'' +
                '}';
    }

    public String getTotal_time() {
        return total_time;
    }

    public CourseMusic setTotal_time(String total_time) {
        this.total_time = total_time;
        return this;
    }

    public int getId() {
        return id;
    }

    public CourseMusic setId(int id) {
        this.id = id;
        return this;
    }

    public int getCourse_id() {
        return course_id;
    }

    public CourseMusic setCourse_id(int course_id) {
        this.course_id = course_id;
        return this;
    }

    public int getNode_id() {
        return node_id;
    }

    public CourseMusic setNode_id(int node_id) {
        this.node_id = node_id;
        return this;
    }

    public String getContent() {
        return content;
    }

    public CourseMusic setContent(String content) {
        this.content = content;
        return this;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public CourseMusic setUpdate_time(int update_time) {
        this.update_time = update_time;
        return this;
    }

    public int getCreate_time() {
        return create_time;
    }

    public CourseMusic setCreate_time(int create_time) {
        this.create_time = create_time;
        return this;
    }

    public String getNode_titile() {
        return node_titile;
    }

    public CourseMusic setNode_titile(String node_titile) {
        this.node_titile = node_titile;
        return this;
    }

    public String getNode_url() {
        return node_url;
    }

    public CourseMusic setNode_url(String node_url) {
        this.node_url = node_url;
        return this;
    }

    public int getNode_sort() {
        return node_sort;
    }

    public CourseMusic setNode_sort(int node_sort) {
        this.node_sort = node_sort;
        return this;
    }

    public String getNode_content() {
        return node_content;
    }

    public CourseMusic setNode_content(String node_content) {
        this.node_content = node_content;
        return this;
    }

    public int getType() {
        return type;
    }

    public CourseMusic setType(int type) {
        this.type = type;
        return this;
    }

    public String getA_id() {
        return a_id;
    }

    public CourseMusic setA_id(String a_id) {
        this.a_id = a_id;
        return this;
    }

    public String getName() {
        return name;
    }

    public CourseMusic setName(String name) {
        this.name = name;
        return this;
    }

    public String getCourse_name() {
        return course_name;
    }

    public CourseMusic setCourse_name(String course_name) {
        this.course_name = course_name;
        return this;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public CourseMusic setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
        return this;
    }

    public int getAudio_type() {
        return audio_type;
    }

    public CourseMusic setAudio_type(int audio_type) {
        this.audio_type = audio_type;
        return this;
    }

    public int getWatched() {
        return watched;
    }

    public CourseMusic setWatched(int watched) {
        this.watched = watched;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public CourseMusic setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    /**
     * Declared last but still printed by toString; a String like the other price-related text
     * fields, so numeric use needs parsing.
     */
    private String amount;
}
