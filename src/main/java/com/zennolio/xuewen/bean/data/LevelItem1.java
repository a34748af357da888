/*
 * Child row under a LevelItem in the expandable list, carrying up to three display strings and
 * reporting 1 for both getItemType and getLevel. Its fields are public, so callers can write them
 * directly as well as through the chaining setters.
 */
package com.zennolio.xuewen.bean.data;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Extends the raw AbstractExpandableItem with no type argument, so any children added to it are
 * untyped.
 */
public class LevelItem1 extends AbstractExpandableItem implements Serializable,MultiItemEntity {
    public String tv_chongzhi;//昵称
    public String tv_yuehuo;//用户类型
    public String tv_jihuo;//用户类型

    public String getTv_chongzhi() {
        return tv_chongzhi;
    }

    public LevelItem1 setTv_chongzhi(String tv_chongzhi) {
        this.tv_chongzhi = tv_chongzhi;
        return this;
    }

    /**
     * Each constructor sets only the fields it takes. A field not passed, such as tv_jihuo with
     * the one- or two-argument forms, stays null until it is set.
     */
    public LevelItem1(String tv_chongzhi, String tv_yuehuo) {
        this.tv_chongzhi = tv_chongzhi;
        this.tv_yuehuo = tv_yuehuo;
    }
    public LevelItem1(String tv_chongzhi, String tv_yuehuo,String tv_jihuo) {
        this.tv_chongzhi = tv_chongzhi;
        this.tv_yuehuo = tv_yuehuo;
        this.tv_jihuo = tv_jihuo;
    }
    public LevelItem1(String tv_chongzhi) {
        this.tv_chongzhi = tv_chongzhi;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    public String getTv_yuehuo() {
        return tv_yuehuo;
    }

    public LevelItem1 setTv_yuehuo(String tv_yuehuo) {
        this.tv_yuehuo = tv_yuehuo;
        return this;
    }

    public String getTv_jihuo() {
        return tv_jihuo;
    }

    public LevelItem1 setTv_jihuo(String tv_jihuo) {
        this.tv_jihuo = tv_jihuo;
        return this;
    }
}
