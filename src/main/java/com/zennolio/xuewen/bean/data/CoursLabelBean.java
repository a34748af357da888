/*
 * Models one label node in a tree of labels, where children holds nested labels of the same type
 * and pid holds a parent key as a string. Besides plain values it records which of three optional
 * numbers, take, free and order_type, have been assigned, because setTake, setFree and
 * setOrder_type each also set a matching boolean to true. That lets a reader tell an explicit
 * value from the initial 0 or -1. Every setter except those for course_id, lable_id and lable_name
 * returns this, so a chained call cannot continue past those three.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;
import java.util.List;

/**
 * //**
 * //  .--,       .--,
 * //  ( (  \.---./  ) )
 * //  '.__/o   o\__.'
 * //  {=  ^  =}
 * //  >  -  <
 * //  /       \
 * //  //       \\
 * // //|   .   |\\
 * // "'\       /'"_.-~^`'-.
 * // \  _  /--'         `
 *  ___)( )(___
 * (((__) (__)))    课程标签
 */
public class CoursLabelBean implements Serializable {
    private int course_id;
    /**
     * lable_id and lable_name are separate from label_name declared further down; setting one
     * spelling leaves the other unchanged.
     */
    private int lable_id;
    private String lable_name;
    private int isSmall;
    private String label_picture_all;


    public String getLabel_picture_all() {
        return label_picture_all;
    }

    public CoursLabelBean setLabel_picture_all(String label_picture_all) {
        this.label_picture_all = label_picture_all;
        return this;
    }

    public String getId() {
        return id;
    }

    public CoursLabelBean setId(String id) {
        this.id = id;
        return this;
    }

    public int getImgRes() {
        return imgRes;
    }

    public CoursLabelBean setImgRes(int imgRes) {
        this.imgRes = imgRes;
        return this;
    }

    private int imgRes;

    private String id;

    public List<SubjectData> getThematic_info() {
        return thematic_info;
    }

    public CoursLabelBean setThematic_info(List<SubjectData> thematic_info) {
        this.thematic_info = thematic_info;
        return this;
    }

    /**
     * Null until set; the elements are SubjectData, not nested labels.
     */
    private List<SubjectData> thematic_info;

    public boolean isIfree() {
        return ifree;
    }

    public CoursLabelBean setIfree(boolean ifree) {
        this.ifree = ifree;
        return this;
    }

    public boolean istake() {
        return istake;
    }

    public CoursLabelBean setIstake(boolean istake) {
        this.istake = istake;
        return this;
    }

    public boolean isorder_type() {
        return isorder_type;
    }

    public CoursLabelBean setIsorder_type(boolean isorder_type) {
        this.isorder_type = isorder_type;
        return this;
    }

    public boolean isHimselt() {
        return isHimselt;
    }

    public CoursLabelBean setHimselt(boolean himselt) {
        isHimselt = himselt;
        return this;
    }

    /**
     * isHimselt is independent of the three flags that follow and is changed only by its own
     * setter.
     */
    private boolean isHimselt;
    /**
     * ifree, istake and isorder_type start false and become true once the matching int setter
     * runs. Their own boolean setters change only the flag, so using both can leave a flag that
     * does not match whether the int was ever set.
     */
    private boolean ifree;
    private boolean istake;
    private boolean isorder_type;

    public int getTake() {
        return take;
    }

    /**
     * Any value, including 0, marks take as present: a fresh bean gives getTake() 0 and istake()
     * false, while after setTake(0) it gives 0 and true.
     */
    public CoursLabelBean setTake(int take) {
        this.take = take;
        istake = true;
        return this;
    }

    public int getIsSmall() {
        return isSmall;
    }

    public CoursLabelBean setIsSmall(int isSmall) {
        this.isSmall = isSmall;
        return this;
    }

    public int getFree() {
        return free;
    }

    /**
     * A fresh bean gives getFree() -1 and isIfree() false; after setFree(1) it gives 1 and true,
     * and a later setFree(-1) still leaves the flag true.
     */
    public CoursLabelBean setFree(int free) {
        this.free = free;
        ifree = true;
        return this;
    }

    public int getOrder_type() {
        return order_type;
    }

    public CoursLabelBean setOrder_type(int order_type) {
        this.order_type = order_type;
        isorder_type = true;
        return this;
    }

    /**
     * -1 is the initial value for order_type and free, distinct from 0, which a caller may assign.
     * take has no such marker and starts at 0, so only istake tells an unset take from a zero one.
     */
    private int order_type = -1;

    private int free = -1;
    private int take;

    public boolean isSelete() {
        return isSelete;
    }

    public String getAll() {
        return all;
    }

    public CoursLabelBean setAll(String all) {
        this.all = all;
        return this;
    }

    public CoursLabelBean setSelete(boolean selete) {
        isSelete = selete;
        return this;
    }

    private boolean isSelete;
    private String all;

    public List<CoursLabelBean> getChildren() {
        return children;
    }

    public CoursLabelBean setChildren(List<CoursLabelBean> children) {
        this.children = children;
        return this;
    }

    /**
     * Null until set, and each child's children may also be null, so code walking the tree needs a
     * null check at every level.
     */
    private List<CoursLabelBean> children;

    public String getLabel_name() {
        return label_name;
    }

    public CoursLabelBean setLabel_name(String label_name) {
        this.label_name = label_name;
        return this;
    }

    private String label_name;

    public String getPid() {
        return pid;
    }

    public CoursLabelBean setPid(String pid) {
        this.pid = pid;
        return this;
    }

    /**
     * The parent key is a String, so matching it against an id needs equals rather than ==.
     */
    private String pid;

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getLable_id() {
        return lable_id;
    }

    public void setLable_id(int lable_id) {
        this.lable_id = lable_id;
    }

    public String getLable_name() {
        return lable_name;
    }

    public void setLable_name(String lable_name) {
        this.lable_name = lable_name;
    }
}
