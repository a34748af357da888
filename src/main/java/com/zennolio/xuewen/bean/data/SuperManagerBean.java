/*
 * Mirrors a two-level reply. The outer data field holds a DataBeanX, which holds the list of
 * bundle courses together with the bought flag and the total price. The JSON mapper fills the
 * fields through the setters. Every level implements Serializable, so the whole tree can be
 * serialized as one value.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of SuperGroup: the bundle courses, whether bought, and the total price.
 */
public class SuperManagerBean implements Serializable {

    /**
     * Stays null if nothing sets it, so callers should check it before reading courses or the
     * price.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX implements Serializable {

        /**
         * This field has the same key name as the outer one but sits one level down. It holds the
         * bundle's courses and may be null or empty.
         */
        private List<DataBean> data;
        /**
         * Kept as the string that was sent. Nothing parses it as a boolean here, so it has to be
         * compared as text wherever it is read.
         */
        private String buy;
        private String total_price;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public String getBuy() {
            return buy;
        }

        public void setBuy(String buy) {
            this.buy = buy;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        /**
         * One course of the bundle. Because id is an int, a missing value reads as 0 rather than
         * null.
         */
        public static class DataBean implements Serializable {

            private int id;
            private String course_name;
            private String cover_photo_all;
            private String name;
            private String tch_org_photo_all;
            private String tch_org_introduction;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCourse_name() {
                return course_name;
            }

            public void setCourse_name(String course_name) {
                this.course_name = course_name;
            }

            public String getCover_photo_all() {
                return cover_photo_all;
            }

            public void setCover_photo_all(String cover_photo_all) {
                this.cover_photo_all = cover_photo_all;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTch_org_photo_all() {
                return tch_org_photo_all;
            }

            public void setTch_org_photo_all(String tch_org_photo_all) {
                this.tch_org_photo_all = tch_org_photo_all;
            }

            public String getTch_org_introduction() {
                return tch_org_introduction;
            }

            public void setTch_org_introduction(String tch_org_introduction) {
                this.tch_org_introduction = tch_org_introduction;
            }
        }
    }
}
