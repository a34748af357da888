/*
 * Serializable record of one course entry tied to a user. It holds ids, a creation time, a
 * learnProsee value and a nested ProfileData. Each setter returns this, so all values can be set
 * in one chain.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

public class MyCourseData implements Serializable {

    private int id;
    private int user_id;
    private int course_id;
    /**
     * create_time is an int while learnProsee is a long, so moving a value between them needs a
     * cast.
     */
    private int create_time;

    /**
     * Nested object stored by reference; null until setProfile is called.
     */
    private ProfileData profile;

    private int company_id;
    private long learnProsee;

    public long getLearnProsee() {
        return learnProsee;
    }

    public MyCourseData setLearnProsee(long learnProsee) {
        this.learnProsee = learnProsee;
        return this;
    }

    public ProfileData getProfile() {
        return profile;
    }

    public MyCourseData setProfile(ProfileData profile) {
        this.profile = profile;
        return this;
    }

    public int getId() {
        return id;
    }

    public MyCourseData setId(int id) {
        this.id = id;
        return this;
    }

    public int getUser_id() {
        return user_id;
    }

    public MyCourseData setUser_id(int user_id) {
        this.user_id = user_id;
        return this;
    }

    public int getCompany_id() {
        return company_id;
    }

    public MyCourseData setCompany_id(int company_id) {
        this.company_id = company_id;
        return this;
    }

    public int getCourse_id() {
        return course_id;
    }

    public MyCourseData setCourse_id(int course_id) {
        this.course_id = course_id;
        return this;
    }

    public int getCreate_time() {
        return create_time;
    }

    public MyCourseData setCreate_time(int create_time) {
        this.create_time = create_time;
        return this;
    }

}
