/*
 * Models a course detail response built on BaseResponse. It holds the course summary, its node
 * list and a separate list of CourseMusic items. The two nested static classes, CourseBean and
 * CourseNodeBean, also extend BaseResponse and can be created without an outer instance. The outer
 * type and expiry_time are separate from the same-named fields on CourseBean and CourseNodeBean,
 * so setting one leaves the other unchanged. Setter styles are mixed: some return this for
 * chaining and others return void, so a chain stops at the first void setter.
 */
package com.zennolio.xuewen.bean.data;

import com.zennolio.xuewen.common.BaseResponse;

import java.util.List;

public class CourseDetailBean extends BaseResponse {
    public List<CourseNodeBean> getCourse_node() {
        return course_node;
    }

    public void setCourse_node(List<CourseNodeBean> course_node) {
        this.course_node = course_node;
    }

    /**
     * course_node and node_audio are separate lists of different types; nothing here keeps their
     * sizes or order in step, and both are null until set.
     */
    private List<CourseNodeBean> course_node;

    public List<CourseMusic> getNode_audio() {
        return node_audio;
    }

    public CourseDetailBean setNode_audio(List<CourseMusic> node_audio) {
        this.node_audio = node_audio;
        return this;
    }

    public String getExpiry_time() {
        return expiry_time;
    }

    public CourseDetailBean setExpiry_time(String expiry_time) {
        this.expiry_time = expiry_time;
        return this;
    }

    private List<CourseMusic> node_audio;
    private String expiry_time;

    public String getType() {
        return type;
    }

    public CourseDetailBean setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * Kept apart from CourseBean's own type field; neither is copied into the other.
     */
    private String type;
    private CourseBean course;

    public CourseBean getCourse() {
        return course;
    }

    public CourseDetailBean setCourse(CourseBean course) {
        this.course = course;
        return this;
    }


    /**
     * Summary data for one course. The two prices are doubles, while amount, total and courseCount
     * are Strings, so numeric use of those three needs parsing and handling of null or non-numeric
     * text.
     */
    public static class CourseBean extends BaseResponse {
        /**
         * id : 1
         * user_id : 1
         * course_name : 课程名1
         * time_length : 2019-01
         * price : 80.00
         * favorable_price : 79.00
         * cover_photo : xx.jpg
         * introduction : 课程简介内容1
         * tch_org : 1
         * tch_org_photo : xx.jpg
         * tch_org_introduction : 1
         * create_time : 156547465546
         */

        private int id;
        private int user_id;
        private String course_name;
        private String time_length;
        private double price;
        /**
         * testid is a String and course_test is an int, and no setter relates one to the other.
         */
        private String testid;
        private int course_test;

        public String getTestid() {
            return testid;
        }

        public int getCourse_test() {
            return course_test;
        }

        public CourseBean setCourse_test(int course_test) {
            this.course_test = course_test;
            return this;
        }

        public CourseBean setTestid(String testid) {
            this.testid = testid;
            return this;
        }

        public String getAmount() {
            return amount;
        }

        public CourseBean setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        private String amount;
        /**
         * No check keeps favorable_price at or below price; both are stored exactly as set, and an
         * unset price reads 0.0.
         */
        private double favorable_price;
        private String cover_photo;
        /**
         * cover_photo and cover_photo_all are stored independently, as are tch_org_photo and
         * tch_org_photo_all; setting one of a pair does not derive the other.
         */
        private String cover_photo_all;

        public String getTch_org_photo_all() {
            return tch_org_photo_all;
        }

        public CourseBean setTch_org_photo_all(String tch_org_photo_all) {
            this.tch_org_photo_all = tch_org_photo_all;
            return this;
        }

        private String tch_org_photo_all;
        private String introduction;
        private String tch_org;
        private String tch_org_photo;
        private String tch_org_introduction;
        /**
         * A long, so it holds timestamps beyond the int range, unlike the int times kept by
         * CourseMusic.
         */
        private long create_time;

        public String getType() {
            return type;
        }

        public CourseBean setType(String type) {
            this.type = type;
            return this;
        }

        private String type;
        private String total;

        public String getTotal() {
            return total;
        }

        public CourseBean setTotal(String total) {
            this.total = total;
            return this;
        }

        /**
         * Set through a void setter, unlike total just above, so it cannot sit inside a chain of
         * CourseBean setters.
         */
        private String courseCount;


        public String getCourseCount() {
            return courseCount;
        }

        public void setCourseCount(String courseCount) {
            this.courseCount = courseCount;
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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getFavorable_price() {
            return favorable_price;
        }

        public void setFavorable_price(double favorable_price) {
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

        public CourseBean setCover_photo_all(String cover_photo_all) {
            this.cover_photo_all = cover_photo_all;
            return this;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getTch_org() {
            return tch_org;
        }

        public void setTch_org(String tch_org) {
            this.tch_org = tch_org;
        }

        public String getTch_org_photo() {
            return tch_org_photo;
        }

        public void setTch_org_photo(String tch_org_photo) {
            this.tch_org_photo = tch_org_photo;
        }

        public String getTch_org_introduction() {
            return tch_org_introduction;
        }

        public void setTch_org_introduction(String tch_org_introduction) {
            this.tch_org_introduction = tch_org_introduction;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }
    }

    /**
     * One node of a course. node_sort is a plain int and nothing here sorts the node list by it,
     * so any ordering is left to the code that reads the list.
     */
    public static class CourseNodeBean extends BaseResponse {
        /**
         * id : 1
         * course_id : 1
         * node_titile : 节点标题1
         * node_url : xx.mp3
         * node_sort : 1
         * total_time : 2019-01-01
         */

        private int id;
        private int course_id ;
        private String node_titile;

        public int getFinished() {
            return finished;
        }

        public CourseNodeBean setFinished(int finished) {
            this.finished = finished;
            return this;
        }

        /**
         * An int starting at 0 here, while CourseMusic keeps its finished value as a String, so
         * copying between the two types needs a conversion.
         */
        private int finished;
        private String node_url;
        private int node_sort;
        private String total_time;

        public String getTyle() {
            return tyle;
        }

        public CourseNodeBean setTyle(String tyle) {
            this.tyle = tyle;
            return this;
        }

        /**
         * tyle is a separate String field from the outer class's type and is changed only by its
         * own setter.
         */
        private String tyle;

        public String getPlay() {
            return play;
        }

        public CourseNodeBean setPlay(String play) {
            this.play = play;
            return this;
        }

        private String play;

        public String getExpiry_time() {
            return expiry_time;
        }

        public CourseNodeBean setExpiry_time(String expiry_time) {
            this.expiry_time = expiry_time;
            return this;
        }

        /**
         * A String, so any comparison with a time needs parsing; it is not linked to the outer
         * class's expiry_time.
         */
        private String expiry_time;

        public boolean isShowCharge() {
            return isShowCharge;
        }

        public CourseNodeBean setShowCharge(boolean showCharge) {
            isShowCharge = showCharge;
            return this;
        }

        /**
         * Starts false and is changed only by setShowCharge; it is not derived from play or
         * expiry_time.
         */
        private boolean isShowCharge;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public String getNode_titile() {
            return node_titile;
        }

        public void setNode_titile(String node_titile) {
            this.node_titile = node_titile;
        }

        public String getNode_url() {
            return node_url;
        }

        public void setNode_url(String node_url) {
            this.node_url = node_url;
        }

        public int getNode_sort() {
            return node_sort;
        }

        public void setNode_sort(int node_sort) {
            this.node_sort = node_sort;
        }

        public String getTotal_time() {
            return total_time;
        }

        public void setTotal_time(String total_time) {
            this.total_time = total_time;
        }
    }
}
