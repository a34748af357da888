/*
 * Holds one home-page module record as plain data. Each private field is read through a getter and
 * written through a setter, and every setter returns this so several can be chained in one
 * expression. No method computes or checks anything, so values come back exactly as a caller or
 * deserializer stored them, with unset fields left null, or 0 for the int fields. Field names
 * match the snake_case keys of the sample in the comment below, so renaming a field breaks any
 * mapping that goes by name.
 */
package com.zennolio.xuewen.bean.data;

import com.zennolio.xuewen.bean.local.db.CourseData;

import java.io.Serializable;
import java.util.List;

public class HomeModelData implements Serializable {

    /**
     * id2 : 36
     * label2_name : 前沿动态
     * id : 6
     * company_id : null
     * position : 1
     * type : 2
     * user_id : null
     * title : 前沿动态
     * position2 : 2
     * course_ids : 1,3,4,10,24,25,26,21,5,27
     * type_val : 3
     * create_time : 1598840300
     * course_name : null
     * label_name : 前沿动态
     * courses_info : [{"id":"1","course_name":"web前端开发高级培训","course_url":"5"},{"id":"3","course_name":"3D游戏引擎开发高级培训",
     * "course_url":"6"},{"id":"4","course_name":"网络安全高级培训","course_url":"7"},{"id":"10","course_name":"商业插画全就业培训",
     * "course_url":"8"},{"id":"24","course_name":"前端JavaScript高级应用","course_url":"17"},{"id":"25","course_name":"项目管理规划基础",
     * "course_url":"14"},{"id":"26","course_name":"网络产品运营","course_url":"19"},{"id":"21","course_name":"平面设计基础","course_url":"20"},
     * {"id":"5","course_name":"AR全栈培训","course_url":"12"},{"id":"27","course_name":"JavaScript 高级培训","course_url":"21"}]
     */

    private String id2;
    /**
     * Stored apart from label_name. The sample shows the two holding the same text, but no code
     * here keeps them equal.
     */
    private String label2_name;
    private String id;
    private String company_id;
    private int position;
    private String type;
    private String user_id;
    private String title;
    private String cover;
    /**
     * Holds the ids as one comma-separated string, as in the sample "1,3,4,...", not as a list. It
     * is never split here or compared with courses_info, so the two can disagree.
     */
    private String course_ids;
    private String type_val;
    /**
     * Kept as an int, so it can only hold values up to 2147483647; the sample value 1598840300
     * fits.
     */
    private int create_time;
    private String course_name;
    private String label_name;
    private String cover_all;
    /**
     * Java serialization of a HomeModelData only succeeds if this list and every CourseData in it
     * are serializable too. getCourses_info returns the stored list itself, so changes a caller
     * makes to it show up in this object.
     */
    private List<CourseData> courses_info;

    public String getId2() {
        return id2;
    }

    public HomeModelData setId2(String id2) {
        this.id2 = id2;
        return this;
    }

    public String getLabel2_name() {
        return label2_name;
    }

    public HomeModelData setLabel2_name(String label2_name) {
        this.label2_name = label2_name;
        return this;
    }

    public String getId() {
        return id;
    }

    public HomeModelData setId(String id) {
        this.id = id;
        return this;
    }

    public String getCompany_id() {
        return company_id;
    }

    public HomeModelData setCompany_id(String company_id) {
        this.company_id = company_id;
        return this;
    }

    public int getPosition() {
        return position;
    }

    public HomeModelData setPosition(int position) {
        this.position = position;
        return this;
    }

    public String getType() {
        return type;
    }

    public HomeModelData setType(String type) {
        this.type = type;
        return this;
    }

    public String getUser_id() {
        return user_id;
    }

    public HomeModelData setUser_id(String user_id) {
        this.user_id = user_id;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public HomeModelData setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getCover() {
        return cover;
    }

    public HomeModelData setCover(String cover) {
        this.cover = cover;
        return this;
    }

    public String getCourse_ids() {
        return course_ids;
    }

    public HomeModelData setCourse_ids(String course_ids) {
        this.course_ids = course_ids;
        return this;
    }

    public String getType_val() {
        return type_val;
    }

    public HomeModelData setType_val(String type_val) {
        this.type_val = type_val;
        return this;
    }

    public int getCreate_time() {
        return create_time;
    }

    public HomeModelData setCreate_time(int create_time) {
        this.create_time = create_time;
        return this;
    }

    public Object getCourse_name() {
        return course_name;
    }

    public HomeModelData setCourse_name(String course_name) {
        this.course_name = course_name;
        return this;
    }

    public String getLabel_name() {
        return label_name;
    }

    public HomeModelData setLabel_name(String label_name) {
        this.label_name = label_name;
        return this;
    }

    public String getCover_all() {
        return cover_all;
    }

    public HomeModelData setCover_all(String cover_all) {
        this.cover_all = cover_all;
        return this;
    }

    public List<CourseData> getCourses_info() {
        return courses_info;
    }

    public HomeModelData setCourses_info(List<CourseData> courses_info) {
        this.courses_info = courses_info;
        return this;
    }

}
