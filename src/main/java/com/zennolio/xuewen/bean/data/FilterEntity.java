/*
 * Represents one selectable filter tag as a Serializable node that can nest. It holds a key and
 * value pair, a selected flag, location and parent identifiers, a list of child FilterEntity items
 * and a reference to a chosen FilterEntity. Because both links point to the same type, a tree of
 * any depth can be built, and the chosen entry is tracked apart from the children's selected
 * flags. Every setter returns this for chaining.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;
import java.util.List;

public class FilterEntity implements Serializable{

    private String rootType;
    //rvContent tag id 值
    private String key;
    //rvContent tag id 键
    private String value;
    //rvContent tag 标签
    private boolean isSelected;
    //当前tag是否被选中
    //地区
    private String region_id;
    private String location;
    private String parent_id;

    //学段 部门etc 学科etc
    private String la_id;




    //当前选择
    private FilterEntity selectedFilterEntity;


    public String getKey() {
        return key;
    }

    public FilterEntity setKey(String key) {
        this.key = key;
        return this;
    }

    public String getValue() {
        return value;
    }

    public FilterEntity setValue(String value) {
        this.value = value;
        return this;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public FilterEntity setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }

    public String getRegion_id() {
        return region_id;
    }

    public FilterEntity setRegion_id(String region_id) {
        this.region_id = region_id;
        return this;
    }

    public String getLocation() {
        return location;
    }

    public FilterEntity setLocation(String location) {
        this.location = location;
        return this;
    }

    public String getParent_id() {
        return parent_id;
    }

    public FilterEntity setParent_id(String parent_id) {
        this.parent_id = parent_id;
        return this;
    }

    public String getLa_id() {
        return la_id;
    }

    public FilterEntity setLa_id(String la_id) {
        this.la_id = la_id;
        return this;
    }

    public String getRootType() {
        return rootType;
    }

    public FilterEntity setRootType(String rootType) {
        this.rootType = rootType;
        return this;
    }

    public FilterEntity getSelectedFilterEntity() {
        return selectedFilterEntity;
    }

    /**
     * Nothing keeps this in step with the isSelected flags of the entries in list. Marking the new
     * choice and clearing the old one is left to the caller.
     */
    public FilterEntity setSelectedFilterEntity(FilterEntity selectedFilterEntity) {
        this.selectedFilterEntity = selectedFilterEntity;
        return this;
    }

    /**
     * Null until setList is called. The list is stored and returned by reference, not copied.
     */
    private List<FilterEntity> list;

    public List<FilterEntity> getList() {
        return list;
    }

    public FilterEntity setList(List<FilterEntity> list) {
        this.list = list;
        return this;
    }

    public FilterEntity() {

    }

    /**
     * Sets only key and value. Every other field keeps its default: null strings, a null list, a
     * null selection and isSelected false.
     */
    public FilterEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

}
