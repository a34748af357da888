/*
 * Maps the medal reply into three levels. The top holds status, message and a DataBeanX, whose
 * data list holds groups. Each group has a name and a children list of medals. The group and medal
 * classes both have an achievement_name, one naming the group and one the medal. Every nested
 * class is Serializable along with the outer one.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of AchievementThematic: medal groups, each with its medals.
 */
public class CertificateBean implements Serializable {

    private String status;
    private String message;
    /**
     * Reaching a medal takes getData().getData().get(i).getChildren().get(j); each step can be
     * null or out of range.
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
         * The list of groups; null rather than empty when never set.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean implements Serializable {

            private String achievement_name;
            /**
             * The group's medals; also null rather than empty when never set.
             */
            private List<ChildrenBean> children;

            public String getAchievement_name() {
                return achievement_name;
            }

            public void setAchievement_name(String achievement_name) {
                this.achievement_name = achievement_name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * One medal; its achievement_name is the medal's own, not the group's.
             */
            public static class ChildrenBean implements Serializable {

                private int id;
                private String achievement_name;
                /**
                 * red_point and light are booleans, so an absent value reads as false.
                 */
                private boolean red_point;
                private boolean light;
                /**
                 * Two separate picture strings, medal_picture_all and medal_back_picture_all;
                 * either may be null while the other is set.
                 */
                private String medal_picture_all;
                private String medal_back_picture_all;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getAchievement_name() {
                    return achievement_name;
                }

                public void setAchievement_name(String achievement_name) {
                    this.achievement_name = achievement_name;
                }

                public boolean isRed_point() {
                    return red_point;
                }

                public void setRed_point(boolean red_point) {
                    this.red_point = red_point;
                }

                public boolean isLight() {
                    return light;
                }

                public void setLight(boolean light) {
                    this.light = light;
                }

                public String getMedal_picture_all() {
                    return medal_picture_all;
                }

                public void setMedal_picture_all(String medal_picture_all) {
                    this.medal_picture_all = medal_picture_all;
                }

                public String getMedal_back_picture_all() {
                    return medal_back_picture_all;
                }

                public void setMedal_back_picture_all(String medal_back_picture_all) {
                    this.medal_back_picture_all = medal_back_picture_all;
                }
            }
        }
    }
}
