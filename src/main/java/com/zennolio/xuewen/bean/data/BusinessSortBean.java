/*
 * Maps the ranking reply into nested static classes. The top level holds status, message and data.
 * Data holds the caller's own row and a wrapper whose list holds every ranked row. Both the
 * caller's row and the list entries use AllUserBean.DataBean, so one binding routine can render
 * either. Every nested class is Serializable, as the whole tree must be for the outer object to
 * serialize.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of Countplaytime: colleagues ranked by study time (sex 1 = male, fabulous_type 0 = not liked yet).
 */
public class BusinessSortBean implements Serializable {

    private String status;
    private String message;
    /**
     * Null until set; the ranking list is reached through getData().getAll_user().getData(), and
     * each of those steps can be null.
     */
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX implements Serializable {

        /**
         * Typed as AllUserBean.DataBean, the same class as each list entry, so it carries ranking
         * and total_time as well.
         */
        private AllUserBean.DataBean mine;
        /**
         * A wrapper object, not the list itself; the list sits one level deeper, in its data
         * field.
         */
        private AllUserBean all_user;

        public AllUserBean.DataBean getMine() {
            return mine;
        }

        public void setMine(AllUserBean.DataBean mine) {
            this.mine = mine;
        }

        public AllUserBean getAll_user() {
            return all_user;
        }

        public void setAll_user(AllUserBean all_user) {
            this.all_user = all_user;
        }

        public static class AllUserBean implements Serializable {

            /**
             * Null, not an empty list, when never set.
             */
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public static class DataBean implements Serializable {

                private int id;
                private String name;
                private int sex;
                private String picture_all;
                private String department_name;
                /**
                 * total_time and ranking are ints, so an absent value reads as 0.
                 */
                private int total_time;
                private int ranking;
                /**
                 * Kept as a String, while fabulous_type beside it is an int; compare each with its
                 * own type.
                 */
                private String praise;
                private int fabulous_type;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getSex() {
                    return sex;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }

                public String getPicture_all() {
                    return picture_all;
                }

                public void setPicture_all(String picture_all) {
                    this.picture_all = picture_all;
                }

                public String getDepartment_name() {
                    return department_name;
                }

                public void setDepartment_name(String department_name) {
                    this.department_name = department_name;
                }

                public int getTotal_time() {
                    return total_time;
                }

                public void setTotal_time(int total_time) {
                    this.total_time = total_time;
                }

                public int getRanking() {
                    return ranking;
                }

                public void setRanking(int ranking) {
                    this.ranking = ranking;
                }

                public String getPraise() {
                    return praise;
                }

                public void setPraise(String praise) {
                    this.praise = praise;
                }

                public int getFabulous_type() {
                    return fabulous_type;
                }

                public void setFabulous_type(int fabulous_type) {
                    this.fabulous_type = fabulous_type;
                }
            }
        }
    }
}
