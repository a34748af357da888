/*
 * Maps the goal ranking reply: status, message and data. Data holds the caller's own row
 * (UserBean) and a wrapper whose list holds the other rows (AdminUserBean.DataBean). Unlike the
 * study-time ranking, the two row classes differ: UserBean has ranking but no department_name, and
 * the list rows have department_name but no ranking. Each nested class is Serializable, so the
 * whole tree can be serialized with the outer object.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of target: the goal ranking (plans completed, completion rate, likes).
 */
public class BusinessTargetBean implements Serializable {

    private String status;
    private String message;
    /**
     * Null until set; each step of getData().getAdmin_user().getData() can be null.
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
         * The caller's own row is a separate class from the list rows, so code shared with the
         * list cannot take it as an AdminUserBean.DataBean and must use UserBean's own getters.
         */
        private UserBean user;
        /**
         * A wrapper object; the rows are in its data list.
         */
        private AdminUserBean admin_user;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public AdminUserBean getAdmin_user() {
            return admin_user;
        }

        public void setAdmin_user(AdminUserBean admin_user) {
            this.admin_user = admin_user;
        }

        public static class UserBean implements Serializable {

            private int id;
            private String name;
            private int sex;
            private String picture_all;
            /**
             * An int, 0 when absent.
             */
            private int count;
            /**
             * completion is a String in both row classes, so any arithmetic or sorting on it needs
             * parsing first.
             */
            private String completion;
            private int ranking;
            /**
             * An int, 0 when absent, as in the list rows.
             */
            private int fabulous;
            /**
             * A String here but an int in AdminUserBean.DataBean, so a check written as a
             * comparison with 0 for the list rows must compare with the string "0" here.
             */
            private String fabulous_type;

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

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getCompletion() {
                return completion;
            }

            public void setCompletion(String completion) {
                this.completion = completion;
            }

            public int getRanking() {
                return ranking;
            }

            public void setRanking(int ranking) {
                this.ranking = ranking;
            }

            public int getFabulous() {
                return fabulous;
            }

            public void setFabulous(int fabulous) {
                this.fabulous = fabulous;
            }

            public String getFabulous_type() {
                return fabulous_type;
            }

            public void setFabulous_type(String fabulous_type) {
                this.fabulous_type = fabulous_type;
            }
        }

        public static class AdminUserBean implements Serializable {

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

            /**
             * One row of the list; unlike UserBean, it has department_name and no ranking.
             */
            public static class DataBean implements Serializable {

                private int id;
                private String name;
                private int sex;
                private String picture_all;
                private String department_name;
                private int count;
                private String completion;
                private int fabulous;
                /**
                 * An int here, but a String in UserBean.
                 */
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

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public String getCompletion() {
                    return completion;
                }

                public void setCompletion(String completion) {
                    this.completion = completion;
                }

                public int getFabulous() {
                    return fabulous;
                }

                public void setFabulous(int fabulous) {
                    this.fabulous = fabulous;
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
