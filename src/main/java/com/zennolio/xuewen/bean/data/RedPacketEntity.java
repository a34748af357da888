/*
 * Holds one row of the red packet ranking exactly as the reply gives it, with plain getters and
 * setters and no checks.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

/**
 * Row of the red packet ranking (bonuses_list).
 */
public class RedPacketEntity implements Serializable {

    private String nick_name;
    /**
     * The amount stays as text. Nothing here parses or validates it, so callers must handle a null
     * or non-numeric value themselves.
     */
    private String price;
    private int sex;
    private String picture_all;

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPicture_all() {
        return picture_all;
    }

    public void setPicture_all(String picture_all) {
        this.picture_all = picture_all;
    }
}
