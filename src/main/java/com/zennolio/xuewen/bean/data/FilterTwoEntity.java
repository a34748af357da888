/*
 * Groups a list of FilterEntity items under a type and an id, with its own selected flag and a
 * reference to the FilterEntity currently chosen from the group. Every setter returns this, so a
 * group can be built in one chained expression.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;
import java.util.List;

public class FilterTwoEntity implements Serializable{

    private String id;
    private String type;
    private boolean isSelected;
    //当前tag是否被选中

    private String rootType;
    //rvContent tag 标签


    //地区或专业 学段  专业es
    private List<FilterEntity> list;

    //当前选择
    private FilterEntity selectedFilterEntity;

    public String getId() {
        return id;
    }

    public FilterTwoEntity setId(String id) {
        this.id = id;
        return this;
    }

    public String getType() {
        return type;
    }

    public FilterTwoEntity setType(String type) {
        this.type = type;
        return this;
    }

    public String getRootType() {
        return rootType;
    }

    public FilterTwoEntity setRootType(String rootType) {
        this.rootType = rootType;
        return this;
    }

    public List<FilterEntity> getList() {
        return list;
    }

    public FilterTwoEntity setList(List<FilterEntity> list) {
        this.list = list;
        return this;
    }
    public boolean isSelected() {
        return isSelected;
    }

    public FilterTwoEntity setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }

    public FilterEntity getSelectedFilterEntity() {
        return selectedFilterEntity;
    }

    public FilterTwoEntity setSelectedFilterEntity(FilterEntity selectedFilterEntity) {
        this.selectedFilterEntity = selectedFilterEntity;
        return this;
    }

    public FilterTwoEntity() {
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getList. The id,
     * rootType and selectedFilterEntity fields stay null, and isSelected stays false.
     */
    public FilterTwoEntity(String type,List<FilterEntity> list) {
        this.type = type;
        this.list = list;
    }
}
