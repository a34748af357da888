/*
 * Holds one course record as a plain data bag: fields are filled either by the 35-argument
 * constructor or by the empty constructor plus setters, and the getters return them with no checks
 * and no derived values. It extends BaseResponse, so each instance also carries a status and a
 * message. Its toString prints Gson JSON whose keys are exactly these field names. CourseService
 * is typed on it for local storage.
 */
package com.zennolio.xuewen.bean.local.db;

import com.zennolio.xuewen.common.BaseResponse;

/**
 * Status, message and the JSON toString come from BaseResponse and nothing here overrides them. A
 * course's toString therefore lists every field below plus the inherited ones, and Gson by default
 * skips the null ones.
 */
public class CourseData extends BaseResponse {
    private String id;
    /**
     * Learning progress as a raw long. Nothing clamps or converts it, so whatever the constructor
     * or setter receives is what getLearnProsee returns.
     */
    private long learnProsee;//学习进度

    /**
     * Kept apart from create_time: this one is a long and the other is text, and neither is
     * computed from the other here.
     */
    private long time_stamp;

    /**
     * Read through getIsslete, not an is-prefixed getter. It is false when the object comes from
     * the empty constructor.
     */
    private boolean isslete;
    private String picture_all;
    private String cover_photo;
    private String cover_photo_all;
    private String course_name;

    private String tch_org;
    private String time_length;
    /**
     * price, favorable_price and amount are held as String, not as numbers. A caller that sums or
     * compares them must parse them first and handle null, which is what the empty constructor
     * leaves.
     */
    private String price;
    private String favorable_price;
    private String create_time;
    private String name;
    private String courseCount;
    private String type;
    /**
     * total and people_num are the only int counts; courseCount, buy, watched and all_buy are
     * text. For these ints, 0 cannot be told apart from never set.
     */
    private int total;
    private String buy;
    private String watched;
    private String course_type;
    private int people_num;
    private String c_t_id;
    private String teacher_profile;
    private String introduction;
    private String tch_org_photo;
    private String tch_org_introduction;
    private String amount;
    private String tch_org_photo_all;
    /**
     * Completion rate. The capital P is also the JSON key that toString prints. There is no range
     * check, so a value such as 150 or -1 is stored unchanged.
     */
    private int Percentage;//完成率
    private String all_buy;
    private String short_introduction;
    private String class_course;
    private String testid;
    private String course_test;
    private String reset_test;

    public String getClass_course() {
        return class_course;
    }

    /**
     * This setter and the three after it return this, so they can be chained, e.g. new
     * CourseData().setClass_course(a).setAll_buy(b). Most other setters here return void, so a
     * chain stops at the first of those. Inherited setters such as setStatus return BaseResponse,
     * which loses the CourseData type mid-chain.
     */
    public CourseData setClass_course(String class_course) {
        this.class_course = class_course;
        return this;
    }

    public String getShort_introduction() {
        return short_introduction;
    }

    public CourseData setShort_introduction(String short_introduction) {
        this.short_introduction = short_introduction;
        return this;
    }

    public String getAll_buy() {
        return all_buy;
    }

    public CourseData setAll_buy(String all_buy) {
        this.all_buy = all_buy;
        return this;
    }

    public String getTeacher_profile() {
        return teacher_profile;
    }

    public CourseData setTeacher_profile(String teacher_profile) {
        this.teacher_profile = teacher_profile;
        return this;
    }

    /**
     * Assigns all 35 arguments one to one to the fields of the same name. Many neighbouring
     * parameters are String, so swapping two of them, say price and favorable_price, still
     * compiles and silently stores each value in the other's field. Check the order against the
     * field list when calling or extending it.
     */
    public CourseData(String id, long learnProsee, long time_stamp, boolean isslete, String picture_all, String cover_photo, String cover_photo_all, String course_name, String tch_org, String time_length, String price, String favorable_price, String create_time, String name, String courseCount, String type, int total, String buy, String watched, String course_type, int people_num, String c_t_id, String teacher_profile, String introduction, String tch_org_photo, String tch_org_introduction, String amount, String tch_org_photo_all, int percentage, String all_buy, String short_introduction, String class_course, String testid, String course_test, String reset_test) {
        this.id = id;
        this.learnProsee = learnProsee;
        this.time_stamp = time_stamp;
        this.isslete = isslete;
        this.picture_all = picture_all;
        this.cover_photo = cover_photo;
        this.cover_photo_all = cover_photo_all;
        this.course_name = course_name;
        this.tch_org = tch_org;
        this.time_length = time_length;
        this.price = price;
        this.favorable_price = favorable_price;
        this.create_time = create_time;
        this.name = name;
        this.courseCount = courseCount;
        this.type = type;
        this.total = total;
        this.buy = buy;
        this.watched = watched;
        this.course_type = course_type;
        this.people_num = people_num;
        this.c_t_id = c_t_id;
        this.teacher_profile = teacher_profile;
        this.introduction = introduction;
        this.tch_org_photo = tch_org_photo;
        this.tch_org_introduction = tch_org_introduction;
        this.amount = amount;
        this.tch_org_photo_all = tch_org_photo_all;
        // No this. is needed because the parameter is lowercase percentage and the field is
        // Percentage, so the names do not clash.
        Percentage = percentage;
        this.all_buy = all_buy;
        this.short_introduction = short_introduction;
        this.class_course = class_course;
        this.testid = testid;
        this.course_test = course_test;
        this.reset_test = reset_test;
    }

    /**
     * Leaves every String null, every number 0 and isslete false. Gson builds objects through a
     * no-argument constructor when one exists, and the setters then fill fields one at a time.
     */
    public CourseData() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getLearnProsee() {
        return this.learnProsee;
    }

    public void setLearnProsee(long LearnProsee) {
        this.learnProsee = LearnProsee;
    }

    public long getTime_stamp() {
        return this.time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public boolean getIsslete() {
        return this.isslete;
    }

    public void setIsslete(boolean isslete) {
        this.isslete = isslete;
    }

    public String getPicture_all() {
        return this.picture_all;
    }

    public void setPicture_all(String picture_all) {
        this.picture_all = picture_all;
    }

    public String getCover_photo() {
        return this.cover_photo;
    }

    public void setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
    }

    public String getCover_photo_all() {
        return this.cover_photo_all;
    }

    public void setCover_photo_all(String cover_photo_all) {
        this.cover_photo_all = cover_photo_all;
    }

    public String getCourse_name() {
        return this.course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getTch_org() {
        return this.tch_org;
    }

    public void setTch_org(String tch_org) {
        this.tch_org = tch_org;
    }

    public String getTime_length() {
        return this.time_length;
    }

    public void setTime_length(String time_length) {
        this.time_length = time_length;
    }

    public String getPrice() {
        return this.price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFavorable_price() {
        return this.favorable_price;
    }

    public void setFavorable_price(String favorable_price) {
        this.favorable_price = favorable_price;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCourseCount() {
        return this.courseCount;
    }

    public void setCourseCount(String CourseCount) {
        this.courseCount = CourseCount;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTotal() {
        return this.total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getBuy() {
        return this.buy;
    }

    public void setBuy(String buy) {
        this.buy = buy;
    }

    public String getWatched() {
        return this.watched;
    }

    public void setWatched(String watched) {
        this.watched = watched;
    }

    public String getCourse_type() {
        return this.course_type;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public int getPeople_num() {
        return this.people_num;
    }

    public void setPeople_num(int people_num) {
        this.people_num = people_num;
    }

    public String getC_t_id() {
        return this.c_t_id;
    }

    public void setC_t_id(String c_t_id) {
        this.c_t_id = c_t_id;
    }

    public String getIntroduction() {
        return this.introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getTch_org_photo() {
        return this.tch_org_photo;
    }

    public void setTch_org_photo(String tch_org_photo) {
        this.tch_org_photo = tch_org_photo;
    }

    public String getTch_org_introduction() {
        return this.tch_org_introduction;
    }

    public void setTch_org_introduction(String tch_org_introduction) {
        this.tch_org_introduction = tch_org_introduction;
    }

    public String getAmount() {
        return this.amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTch_org_photo_all() {
        return this.tch_org_photo_all;
    }

    public void setTch_org_photo_all(String tch_org_photo_all) {
        this.tch_org_photo_all = tch_org_photo_all;
    }

    /**
     * Returns the stored value as given. No percentage is computed here from learnProsee or total.
     */
    public int getPercentage() {
        return this.Percentage;
    }

    public void setPercentage(int Percentage) {
        this.Percentage = Percentage;
    }

    public String getTestid() {
        return this.testid;
    }

    public void setTestid(String testid) {
        this.testid = testid;
    }

    public String getCourse_test() {
        return this.course_test;
    }

    public void setCourse_test(String course_test) {
        this.course_test = course_test;
    }

    public String getReset_test() {
        return this.reset_test;
    }

    public void setReset_test(String reset_test) {
        this.reset_test = reset_test;
    }
}
