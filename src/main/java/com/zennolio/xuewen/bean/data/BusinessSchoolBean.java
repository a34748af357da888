package com.zennolio.xuewen.bean.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Item of the business school list; the item type picks the layout.
 */
public class BusinessSchoolBean implements Serializable, MultiItemEntity {

    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
