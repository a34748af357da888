/*
 * Four-level Serializable holder for the home page reply: the outer bean wraps a DataBeanXXX,
 * which gathers one free course, one hit course, a popular list, a new list and a list of thematic
 * labels. PopularCoursesBean and NewCourseBean each wrap a List of the shared CourseBean type, so
 * both lists carry the same course fields. Every id here is a String, unlike the int ids of
 * HomeLikeBean and the other flat course holders, so matching ids across them needs a conversion.
 * No class holds logic, and each section reads null when the reply omits it.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of course_index: the sections of the home page.
 */
public class HomeIndexBean implements Serializable {

    /**
     * Null until set, so a caller must check it before reaching any section.
     */
    private DataBeanXXX data;

    public DataBeanXXX getData() {
        return data;
    }

    public void setData(DataBeanXXX data) {
        this.data = data;
    }

    public static class DataBeanXXX implements Serializable {

        /**
         * The free and hit sections are single objects, not lists, so one reply carries at most
         * one of each.
         */
        private FreeCourseBean free_course;
        /**
         * The popular and new sections wrap their list one level deeper, so reaching the courses
         * takes getPopular_courses().getData(), with a null check at each step.
         */
        private PopularCoursesBean popular_courses;
        private HitCourseBean hit_course;
        private NewCourseBean new_course;
        /**
         * The thematic labels come as a direct list, without the extra wrapper that the popular
         * and new sections use.
         */
        private List<ThematicNameBean> thematic_name;

        public FreeCourseBean getFree_course() {
            return free_course;
        }

        public void setFree_course(FreeCourseBean free_course) {
            this.free_course = free_course;
        }

        public PopularCoursesBean getPopular_courses() {
            return popular_courses;
        }

        public void setPopular_courses(PopularCoursesBean popular_courses) {
            this.popular_courses = popular_courses;
        }

        public HitCourseBean getHit_course() {
            return hit_course;
        }

        public void setHit_course(HitCourseBean hit_course) {
            this.hit_course = hit_course;
        }

        public NewCourseBean getNew_course() {
            return new_course;
        }

        public void setNew_course(NewCourseBean new_course) {
            this.new_course = new_course;
        }

        public List<ThematicNameBean> getThematic_name() {
            return thematic_name;
        }

        public void setThematic_name(List<ThematicNameBean> thematic_name) {
            this.thematic_name = thematic_name;
        }

        /**
         * Carries only an id and a cover; there is no name, price or learner count for the free
         * course.
         */
        public static class FreeCourseBean implements Serializable {

            private String id;
            private String cover_photo_all;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCover_photo_all() {
                return cover_photo_all;
            }

            public void setCover_photo_all(String cover_photo_all) {
                this.cover_photo_all = cover_photo_all;
            }
        }

        /**
         * The hit course adds a name and short_introduction to the id and cover, but it has no
         * price or learner count.
         */
        public static class HitCourseBean implements Serializable {

            private String id;
            private String course_name;
            private String cover_photo_all;
            private String short_introduction;

            public String getId() {
                return id;
            }

            public void setId(String id) {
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

            public String getShort_introduction() {
                return short_introduction;
            }

            public void setShort_introduction(String short_introduction) {
                this.short_introduction = short_introduction;
            }
        }

        /**
         * This wrapper only holds the popular CourseBean list and has no paging fields such as
         * last_page.
         */
        public static class PopularCoursesBean implements Serializable {

            private List<CourseBean> data;

            public List<CourseBean> getData() {
                return data;
            }

            public void setData(List<CourseBean> data) {
                this.data = data;
            }
        }

        /**
         * Same shape as PopularCoursesBean; the two stay separate types even though their contents
         * match.
         */
        public static class NewCourseBean implements Serializable {

            private List<CourseBean> data;

            public List<CourseBean> getData() {
                return data;
            }

            public void setData(List<CourseBean> data) {
                this.data = data;
            }
        }

        /**
         * Course of the popular and new lists (shelves_time in seconds).
         */
        public static class CourseBean implements Serializable {

            /**
             * The id is a String here, while HomeLikeBean keeps an int id.
             */
            private String id;
            private String course_name;
            private String cover_photo_all;
            private String name;
            private String teacher_profile;
            /**
             * Seconds kept as a String, per the class note, so turning it into a time means
             * parsing it and multiplying by 1000 for millisecond-based APIs; for example "120"
             * becomes 120000 ms.
             */
            private String shelves_time;
            /**
             * The learner count is an int, while the price beside it is text.
             */
            private int total;
            /**
             * The price is a String, so values compare as text unless parsed; "10.00" sorts before
             * "9.00" as strings.
             */
            private String price;

            public String getId() {
                return id;
            }

            public void setId(String id) {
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

            public String getTeacher_profile() {
                return teacher_profile;
            }

            public void setTeacher_profile(String teacher_profile) {
                this.teacher_profile = teacher_profile;
            }

            public String getShelves_time() {
                return shelves_time;
            }

            public void setShelves_time(String shelves_time) {
                this.shelves_time = shelves_time;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }

        /**
         * A thematic label entry whose picture field is named cover_all, not cover_photo_all as on
         * the course beans.
         */
        public static class ThematicNameBean implements Serializable {

            private String id;
            private String label_name;
            private String cover_all;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLabel_name() {
                return label_name;
            }

            public void setLabel_name(String label_name) {
                this.label_name = label_name;
            }

            public String getCover_all() {
                return cover_all;
            }

            public void setCover_all(String cover_all) {
                this.cover_all = cover_all;
            }
        }
    }
}
