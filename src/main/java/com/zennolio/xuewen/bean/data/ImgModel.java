/*
 * Holds one image entry as plain values: an int imgRes, the strings imgUrl, FileImgUrl, link,
 * name, type and appurl, and the boolean isChoice flag. Nothing here picks which image field a
 * caller should use, and every setter returns this so calls can be chained.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

public class ImgModel implements Serializable {
    private boolean isChoice;//是否删除
    private String link;
    private String name;
    private String type;
    private int imgRes;
    private String imgUrl;
    private String FileImgUrl;


    private String appurl;

    public String getAppurl() {
        return appurl;
    }

    public ImgModel setAppurl(String appurl) {
        this.appurl = appurl;
        return this;
    }

    public boolean isChoice() {
        return isChoice;
    }

    /**
     * The boolean field is named isChoice, so its accessors are isChoice() and setChoice(). A new
     * ImgModel starts with false.
     */
    public ImgModel setChoice(boolean choice) {
        isChoice = choice;
        return this;
    }

    public String getLink() {
        return link;
    }

    public ImgModel setLink(String link) {
        this.link = link;
        return this;
    }

    public String getName() {
        return name;
    }

    public ImgModel setName(String name) {
        this.name = name;
        return this;
    }

    public String getType() {
        return type;
    }

    public ImgModel setType(String type) {
        this.type = type;
        return this;
    }

    public int getImgRes() {
        return imgRes;
    }

    public ImgModel setImgRes(int imgRes) {
        this.imgRes = imgRes;
        return this;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public ImgModel setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public String getFileImgUrl() {
        return FileImgUrl;
    }

    /**
     * The field name starts with a capital letter and the parameter does not, so the assignment
     * needs no this. qualifier.
     */
    public ImgModel setFileImgUrl(String fileImgUrl) {
        FileImgUrl = fileImgUrl;
        return this;
    }
}
