/*
 * Serializable bean for one plan row. It holds an id, course name, cover and tch_org, the ints
 * count, v and rate, and two flags, showLineTop and showLineBottom. Setters return this, so a row
 * can be built in one chained call.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

public class PlanData implements Serializable {
    /**
     * The two line flags are stored per item. Nothing here sets them from the item's position in a
     * list, so whoever builds the list must set them.
     */
    private boolean showLineBottom;
    private boolean showLineTop;
    private int id;
    private String course_name;
    private int count;
    private int v;

    /**
     * rate and count are separate ints. No method computes one from the other or limits rate to a
     * range.
     */
    private int rate;
    private String cover_photo_all;
    private String tch_org;

    public String getTch_org() {
        return tch_org;
    }

    public PlanData setTch_org(String tch_org) {
        this.tch_org = tch_org;
        return this;
    }

    public String getCover_photo_all() {
        return cover_photo_all;
    }

    public PlanData setCover_photo_all(String cover_photo_all) {
        this.cover_photo_all = cover_photo_all;
        return this;
    }

    public boolean isShowLineBottom() {
        return showLineBottom;
    }

    public PlanData setShowLineBottom(boolean showLineBottom) {
        this.showLineBottom = showLineBottom;
        return this;
    }

    public boolean isShowLineTop() {
        return showLineTop;
    }

    public PlanData setShowLineTop(boolean showLineTop) {
        this.showLineTop = showLineTop;
        return this;
    }

    public int getId() {
        return id;
    }

    public PlanData setId(int id) {
        this.id = id;
        return this;
    }

    public String getCourse_name() {
        return course_name;
    }

    public PlanData setCourse_name(String course_name) {
        this.course_name = course_name;
        return this;
    }

    public int getCount() {
        return count;
    }

    public PlanData setCount(int count) {
        this.count = count;
        return this;
    }

    public int getV() {
        return v;
    }

    public PlanData setV(int v) {
        this.v = v;
        return this;
    }

    public int getRate() {
        return rate;
    }

    public PlanData setRate(int rate) {
        this.rate = rate;
        return this;
    }
}
