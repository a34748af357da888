/*
 * Represents a subject or thematic package: label ids and names, introduction, cover paths, sort
 * order, prices, parent id and name, owner, timestamps, a list of courses and nested SubjectData
 * items. All setters except setOriginal_price return the instance, so fields can be filled in a
 * chain. toString renders the whole object, nested lists included, as a JSON string through Gson.
 */
package com.zennolio.xuewen.bean.data;

import com.google.gson.Gson;
import com.zennolio.xuewen.bean.local.db.CourseData;

import java.io.Serializable;
import java.util.List;

public class SubjectData implements Serializable {

    private int id;
    private int c_label_id;
    private String label_name;
    private String introduction;
    private String cover;
    private int sort;
    private int price;
    private int favorable_price;
    private int pid;
    private int user_id;
    private int update_time;
    private int create_time;
    private String cover_all;
    private String c_label_name;
    private String pid_name;
    private List<CourseData> course_info;
    /**
     * thematic_info can hold further SubjectData items, so a subject can form a tree. toString
     * serializes the whole tree, so its output grows with the depth and size of the nesting.
     */
    private List<SubjectData> thematic_info;
    private String amount;
    private String authName;
    private String buy;
    private String original_price;
    /**
     * price and favorable_price are ints here, while amount and original_price are strings; code
     * that compares them must convert one form to the other.
     */
    public int getId() {
        return id;
    }

    public String getAuthName() {
        return authName;
    }

    public SubjectData setAuthName(String authName) {
        this.authName = authName;
        return this;
    }

    public String getBuy() {
        return buy;
    }

    public SubjectData setBuy(String buy) {
        this.buy = buy;
        return this;
    }

    public SubjectData setId(int id) {
        this.id = id;
        return this;
    }

    public int getC_label_id() {
        return c_label_id;
    }

    public SubjectData setC_label_id(int c_label_id) {
        this.c_label_id = c_label_id;
        return this;
    }

    public String getLabel_name() {
        return label_name;
    }

    public SubjectData setLabel_name(String label_name) {
        this.label_name = label_name;
        return this;
    }

    public String getIntroduction() {
        return introduction;
    }

    public SubjectData setIntroduction(String introduction) {
        this.introduction = introduction;
        return this;
    }

    public String getCover() {
        return cover;
    }

    public SubjectData setCover(String cover) {
        this.cover = cover;
        return this;
    }

    public int getSort() {
        return sort;
    }

    public SubjectData setSort(int sort) {
        this.sort = sort;
        return this;
    }

    public int getPrice() {
        return price;
    }

    public SubjectData setPrice(int price) {
        this.price = price;
        return this;
    }

    public int getFavorable_price() {
        return favorable_price;
    }

    public SubjectData setFavorable_price(int favorable_price) {
        this.favorable_price = favorable_price;
        return this;
    }

    public int getPid() {
        return pid;
    }

    public SubjectData setPid(int pid) {
        this.pid = pid;
        return this;
    }

    public int getUser_id() {
        return user_id;
    }

    public SubjectData setUser_id(int user_id) {
        this.user_id = user_id;
        return this;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public SubjectData setUpdate_time(int update_time) {
        this.update_time = update_time;
        return this;
    }

    public int getCreate_time() {
        return create_time;
    }

    public SubjectData setCreate_time(int create_time) {
        this.create_time = create_time;
        return this;
    }

    public String getCover_all() {
        return cover_all;
    }

    public SubjectData setCover_all(String cover_all) {
        this.cover_all = cover_all;
        return this;
    }

    public String getC_label_name() {
        return c_label_name;
    }

    public SubjectData setC_label_name(String c_label_name) {
        this.c_label_name = c_label_name;
        return this;
    }

    public String getPid_name() {
        return pid_name;
    }

    public SubjectData setPid_name(String pid_name) {
        this.pid_name = pid_name;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public SubjectData setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public List<CourseData> getCourse_info() {
        return course_info;
    }

    public SubjectData setCourse_info(List<CourseData> course_info) {
        this.course_info = course_info;
        return this;
    }

    public List<SubjectData> getThematic_info() {
        return thematic_info;
    }

    public SubjectData setThematic_info(List<SubjectData> thematic_info) {
        this.thematic_info = thematic_info;
        return this;
    }

    public String getOriginal_price() {
        return original_price;
    }

    /**
     * This setter returns void, unlike the rest of the class, so it cannot appear in the middle of
     * a setter chain.
     */
    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }
    /**
     * Gson writes every non-transient field by its declared name, so renaming a field changes the
     * JSON key. Fields left null are omitted, while unset ints appear as 0. For example, an object
     * with only setId(5) called produces {"id":5,"c_label_id":0,...} with no label_name key.
     * Because string concatenation and logging call this method implicitly, each such use builds
     * the full JSON.
     */
    @Override
    public String toString() {
        // If serialization fails, the method returns this empty string rather than null.
        String s = "";
        try {
            s = new Gson().toJson(this);
        }catch (Exception e){
            // Only Exception is caught, and its stack trace is printed; an Error raised during
            // serialization is not handled here.
            e.printStackTrace();
        }
        return s;
    }

}
