/*
 * Three-level Serializable holder: the outer bean holds a DataBeanX, which carries one page of
 * DataBean rows together with banner_photo_url and last_page. Each DataBean describes one company
 * entry and carries its college_name. No method here validates or derives anything, so values are
 * read exactly as they were set.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of Discovery: one page of companies and their colleges.
 */
public class FindBean implements Serializable {

    /**
     * Null until set, so the caller must check it before reaching the banner, the rows or
     * last_page.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX implements Serializable {

        private List<DataBean> data;
        /**
         * The banner URL sits at the page level rather than on each row, so one value serves every
         * row of a reply.
         */
        private String banner_photo_url;
        /**
         * Last page number as an int, which reads 0 if the reply leaves it out.
         */
        private int last_page;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public String getBanner_photo_url() {
            return banner_photo_url;
        }

        public void setBanner_photo_url(String banner_photo_url) {
            this.banner_photo_url = banner_photo_url;
        }

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public static class DataBean implements Serializable {

            private int id;
            private String co_name;
            private String co_introduction;
            /**
             * The two _all URL strings are kept exactly as given; the holder neither joins nor
             * checks them.
             */
            private String logo_url_all;
            private String picture_url_all;
            /**
             * Each row stores a single college_name as a String, not a list.
             */
            private String college_name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCo_name() {
                return co_name;
            }

            public void setCo_name(String co_name) {
                this.co_name = co_name;
            }

            public String getCo_introduction() {
                return co_introduction;
            }

            public void setCo_introduction(String co_introduction) {
                this.co_introduction = co_introduction;
            }

            public String getLogo_url_all() {
                return logo_url_all;
            }

            public void setLogo_url_all(String logo_url_all) {
                this.logo_url_all = logo_url_all;
            }

            public String getPicture_url_all() {
                return picture_url_all;
            }

            public void setPicture_url_all(String picture_url_all) {
                this.picture_url_all = picture_url_all;
            }

            public String getCollege_name() {
                return college_name;
            }

            public void setCollege_name(String college_name) {
                this.college_name = college_name;
            }
        }
    }
}
