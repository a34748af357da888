/*
 * Carries one area row with a cityId field and exposes areaName as its picker text through
 * IPickerViewData; setters chain by returning this.
 */
package com.zennolio.xuewen.bean.data;

import com.base.xuewen.model.IPickerViewData;

import java.io.Serializable;

public class AreaBean implements Serializable, IPickerViewData {

    private int id;
    private String areaName;
    private int cityId;

    public int getId() {
        return id;
    }

    public AreaBean setId(int id) {
        this.id = id;
        return this;
    }

    public String getAreaName() {
        return areaName;
    }

    public AreaBean setAreaName(String areaName) {
        this.areaName = areaName;
        return this;
    }

    public int getCityId() {
        return cityId;
    }

    public AreaBean setCityId(int cityId) {
        this.cityId = cityId;
        return this;
    }

    /**
     * Returns the stored areaName unchanged, so this returns null when setAreaName was never
     * called.
     */
    @Override
    public String getPickerViewText() {
        return areaName;
    }
}
