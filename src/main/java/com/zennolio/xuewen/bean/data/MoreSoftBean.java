/*
 * One row type feeds a multi-type list: the adapter library's MultiItemEntity interface asks each
 * item for getItemType, and this bean returns the TYPE it was given, which lets the adapter pick a
 * layout per row. The other fields are plain text and number holders for whatever the row shows.
 */
package com.zennolio.xuewen.bean.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Row of the full ranking lists; TYPE 1 is a top-three row, 2 a numbered row.
 */
public class MoreSoftBean implements Serializable, MultiItemEntity {

    /**
     * Only setTYPE writes this field, and there is no getTYPE because getItemType reads it. A row
     * added without setTYPE reports type 0, which is neither of the two types in the class note.
     */
    private int TYPE;
    private String name;
    private String picture_all;
    private int sex;
    /**
     * string2, string3 and string4 are three generic text slots; this class gives them no fixed
     * meaning.
     */
    private String string2;
    private String string3;
    private String string4;
    /**
     * isZan and zan are both Strings, so any toggle or count change means parsing the text and
     * writing it back.
     */
    private String isZan;
    private String zan;

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture_all() {
        return picture_all;
    }

    public void setPicture_all(String picture_all) {
        this.picture_all = picture_all;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getString2() {
        return string2;
    }

    public void setString2(String string2) {
        this.string2 = string2;
    }

    public String getString3() {
        return string3;
    }

    public void setString3(String string3) {
        this.string3 = string3;
    }

    public String getString4() {
        return string4;
    }

    public void setString4(String string4) {
        this.string4 = string4;
    }

    public String getIsZan() {
        return isZan;
    }

    public void setIsZan(String isZan) {
        this.isZan = isZan;
    }

    public String getZan() {
        return zan;
    }

    public void setZan(String zan) {
        this.zan = zan;
    }

    /**
     * Returns TYPE unchanged, so the adapter's layout choice depends only on what setTYPE
     * received.
     */
    @Override
    public int getItemType() {
        return TYPE;
    }
}
