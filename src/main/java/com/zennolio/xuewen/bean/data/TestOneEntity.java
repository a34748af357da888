/*
 * Carries one job test entry of the test list as plain fields, read and written only through
 * getters and setters.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

/**
 * Job test of the 测一测 list (getJobTest).
 */
public class TestOneEntity implements Serializable {

    private int id;
    /**
     * Links the test to a job. As an int it defaults to 0 when the reply omits it, and that cannot
     * be told apart from a real 0.
     */
    private int job_id;
    private String title;
    private String description;
    private String picture;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getJob_id() {
        return job_id;
    }

    public void setJob_id(int job_id) {
        this.job_id = job_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
