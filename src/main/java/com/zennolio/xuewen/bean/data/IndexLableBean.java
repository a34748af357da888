/*
 * Two-level Serializable holder: the outer bean wraps a DataBean, which pairs a list of
 * CourseLabelBean entries with one picture string. Each entry is an int id and a name.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of CoursLabel by jobs_type: the labels and the header picture.
 */
public class IndexLableBean implements Serializable {

    /**
     * Null until set, so both the labels and the picture need a null check on this first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<CourseLabelBean> course_label;
        /**
         * One picture serves the whole reply rather than one picture per label.
         */
        private String picture;

        public List<CourseLabelBean> getCourse_label() {
            return course_label;
        }

        public void setCourse_label(List<CourseLabelBean> course_label) {
            this.course_label = course_label;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public static class CourseLabelBean implements Serializable {

            /**
             * These fields are spelled lable_id and lable_name, while the home page
             * ThematicNameBean uses id and label_name, so the two types cannot share field-based
             * code.
             */
            private int lable_id;
            private String lable_name;

            public int getLable_id() {
                return lable_id;
            }

            public void setLable_id(int lable_id) {
                this.lable_id = lable_id;
            }

            public String getLable_name() {
                return lable_name;
            }

            public void setLable_name(String lable_name) {
                this.lable_name = lable_name;
            }
        }
    }
}
