/*
 * Serializable bean for one list item with an id, a display name, an int srcImg and an int type.
 * Setters return this for chaining.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

public class MyItemBean implements Serializable {
    private int id;
    private String item_name;
    /**
     * srcImg and type default to 0 when unset, so an unset value cannot be told apart from a
     * deliberate 0.
     */
    private int srcImg;
    private int type;

    public int getId() {
        return id;
    }

    public MyItemBean setId(int id) {
        this.id = id;
        return this;
    }

    public String getItem_name() {
        return item_name;
    }

    public MyItemBean setItem_name(String item_name) {
        this.item_name = item_name;
        return this;
    }

    public int getSrcImg() {
        return srcImg;
    }

    public MyItemBean setSrcImg(int srcImg) {
        this.srcImg = srcImg;
        return this;
    }

    public int getType() {
        return type;
    }

    public MyItemBean setType(int type) {
        this.type = type;
        return this;
    }
}
