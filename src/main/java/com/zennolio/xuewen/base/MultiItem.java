/*
 * Serializable list item for the multi-type adapter library, whose getItemType picks each row's
 * layout, carrying an optional payload or a header title.
 */
package com.zennolio.xuewen.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class MultiItem<T> implements Serializable, MultiItemEntity {
    protected int itemType;
    /**
     * Serializing an item fails if the payload is not serializable itself.
     */
    public T mData;
    public boolean isHeader;
    public String header;
    /**
     * A secondary integer kept apart from itemType, so setting it never changes the row's layout.
     */
    private int type;

    public int getType() {
        return type;
    }

    public MultiItem setType(int type) {
        this.type = type;
        return this;
    }

    public MultiItem() {}

    public MultiItem(int itemType) {
        this.itemType = itemType;
    }

    public MultiItem(int itemType, T data) {
        this.itemType = itemType;
        this.mData = data;
    }

    public MultiItem(int itemType, T data, int type) {
        this.itemType = itemType;
        this.mData = data;
        this.type = type;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    //制作GridView头部用
    public MultiItem(boolean isHeader, String header) {
        // Header rows take their text from header and carry no payload.
        this.isHeader = isHeader;
        this.header = header;
        mData = null;
    }

    public MultiItem(T data) {
        isHeader = false;
        header = null;
        mData = data;
    }
}
