/*
 * Three nested levels carry one page of a label's courses: the outer bean holds a DataBeanX, which
 * pairs a list of DataBean rows with last_page, and each row describes one course. All three
 * classes only hold values behind getters and setters, with no checks or derived values. An unset
 * int reads 0 and an unset String or List reads null.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of HomeCourse: one page of the courses under a label.
 */
public class CourseLableBean implements Serializable {

    /**
     * Null until set, so a caller must check it before it can reach the rows or last_page.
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
         * Highest page number of the listing; it is a plain int, so a reply that leaves it out
         * reads 0.
         */
        private int last_page;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public static class DataBean implements Serializable {

            private int id;
            private String course_name;
            private String cover_photo_all;
            private int total;
            /**
             * This field name starts with a capital P, unlike its neighbours, and the getter and
             * setter use that spelling as it stands.
             */
            private int Percentage;
            /**
             * The amount is kept as text rather than a number, so any arithmetic or numeric
             * comparison needs parsing first.
             */
            private String amount;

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

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getPercentage() {
                return Percentage;
            }

            public void setPercentage(int Percentage) {
                this.Percentage = Percentage;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
