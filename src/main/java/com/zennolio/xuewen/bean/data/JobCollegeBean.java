/*
 * Two-level Serializable holder: DataBean carries two lists. The job entries hold only a picture,
 * and the college entries hold an id, a label_name and a cover. There is no logic, and each list
 * is null until set.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getJobCollege: the test entry picture and the colleges.
 */
public class JobCollegeBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * The job side is a list even though each entry holds only a picture, so a caller after
         * one picture must handle an empty or null list.
         */
        private List<JobBean> job;
        private List<CollegeBean> college;

        public List<JobBean> getJob() {
            return job;
        }

        public void setJob(List<JobBean> job) {
            this.job = job;
        }

        public List<CollegeBean> getCollege() {
            return college;
        }

        public void setCollege(List<CollegeBean> college) {
            this.college = college;
        }

        public static class JobBean implements Serializable {

            private String picture;

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }
        }

        /**
         * College entries use label_name and cover like the home page thematic labels, but with an
         * int id instead of a String one.
         */
        public static class CollegeBean implements Serializable {

            private int id;
            private String label_name;
            private String cover;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLabel_name() {
                return label_name;
            }

            public void setLabel_name(String label_name) {
                this.label_name = label_name;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }
        }
    }
}
