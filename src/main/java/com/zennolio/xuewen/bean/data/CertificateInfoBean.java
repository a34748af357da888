/*
 * Maps the reply for one job's medals: status, message and data as a plain list of DataBean,
 * without the wrapper object that CertificateBean uses. Each entry carries its ids, names,
 * picture, creation time and pass_type.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of AchievementThematic/{id}: the medals of one job (pass_type 0 courses open, 1 exam open, 2 passed).
 */
public class CertificateInfoBean implements Serializable {

    private String status;
    private String message;
    /**
     * Read straight through getData(); null when never set.
     */
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int id;
        /**
         * A second id beside id; both are ints and read 0 when absent.
         */
        private int test_id;
        private String achievement_name;
        private String job;
        private String show_picture_all;
        /**
         * create_time is a String here, while ChapterBean keeps its create_time as a long.
         */
        private String create_time;
        /**
         * An int, so an absent value reads as 0, the first of the three states.
         */
        private int pass_type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTest_id() {
            return test_id;
        }

        public void setTest_id(int test_id) {
            this.test_id = test_id;
        }

        public String getAchievement_name() {
            return achievement_name;
        }

        public void setAchievement_name(String achievement_name) {
            this.achievement_name = achievement_name;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getShow_picture_all() {
            return show_picture_all;
        }

        public void setShow_picture_all(String show_picture_all) {
            this.show_picture_all = show_picture_all;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getPass_type() {
            return pass_type;
        }

        public void setPass_type(int pass_type) {
            this.pass_type = pass_type;
        }
    }
}
