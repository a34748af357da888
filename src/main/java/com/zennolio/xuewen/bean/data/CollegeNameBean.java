/*
 * Holds only data, with the college name as a string inside DataBean; unlike the other replies, it
 * has no status or message fields.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

/**
 * Reply of college_name: the company college's name.
 */
public class CollegeNameBean implements Serializable {

    /**
     * Null until set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String college_name;

        public String getCollege_name() {
            return college_name;
        }

        public void setCollege_name(String college_name) {
            this.college_name = college_name;
        }
    }
}
