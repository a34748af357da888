/*
 * Carries one banner image record. Its fields mirror the keys of the sample below, plus picture,
 * picture_all and appurl. Each has a getter and a setter that returns this for chaining. No method
 * derives or validates a value, so links and sort values come through exactly as stored.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

public class ImgLunData implements Serializable{

    /**
     * id : 26
     * company_id : 0
     * picture_link : xxx
     * picture_url : null
     * picture_desc : null
     * create_time : 1586061686
     * picture_sort : 3
     */

    private int id;
    /**
     * An int, so this reads 0 both when the source sends 0, as in the sample, and when the field
     * was never set.
     */
    private int company_id;
    private String picture;
    private String picture_link;
    private String picture_url;
    private String picture_desc;
    /**
     * Held as an int, which caps it at 2147483647; the sample value 1586061686 fits.
     */
    private int create_time;
    /**
     * Only stored here; nothing in this class orders instances by it.
     */
    private int picture_sort;
    /**
     * picture and picture_all are separate strings; nothing here builds one from the other.
     */
    private String picture_all;


    private String appurl;

    public String getAppurl() {
        return appurl;
    }

    public ImgLunData setAppurl(String appurl) {
        this.appurl = appurl;
        return this;
    }

    public String getPicture_link() {
        return picture_link;
    }

    public ImgLunData setPicture_link(String picture_link) {
        this.picture_link = picture_link;
        return this;
    }

    public int getId() {
        return id;
    }

    public ImgLunData setId(int id) {
        this.id = id;
        return this;
    }

    public int getCompany_id() {
        return company_id;
    }

    public ImgLunData setCompany_id(int company_id) {
        this.company_id = company_id;
        return this;
    }

    public String getPicture() {
        return picture;
    }

    public ImgLunData setPicture(String picture) {
        this.picture = picture;
        return this;
    }

    public String getPicture_all() {
        return picture_all;
    }

    public ImgLunData setPicture_all(String picture_all) {
        this.picture_all = picture_all;
        return this;
    }

    public String getPicture_url() {
        return picture_url;
    }

    public ImgLunData setPicture_url(String picture_url) {
        this.picture_url = picture_url;
        return this;
    }

    public String getPicture_desc() {
        return picture_desc;
    }

    public ImgLunData setPicture_desc(String picture_desc) {
        this.picture_desc = picture_desc;
        return this;
    }

    public int getCreate_time() {
        return create_time;
    }

    public ImgLunData setCreate_time(int create_time) {
        this.create_time = create_time;
        return this;
    }

    public int getPicture_sort() {
        return picture_sort;
    }

    public ImgLunData setPicture_sort(int picture_sort) {
        this.picture_sort = picture_sort;
        return this;
    }
}
