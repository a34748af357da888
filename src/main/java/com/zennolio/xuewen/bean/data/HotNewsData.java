/*
 * Flat Serializable holder of one article: id, title, a wechatname string, cover, an HTML body and
 * two long timestamps. It only stores what it is given.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

/**
 * News article (Article); times in milliseconds.
 */
public class HotNewsData implements Serializable {

    private int id;
    private String title;
    private String wechatname;
    private String cover;
    /**
     * The body is an HTML string, so showing it properly takes an HTML-capable view or parser
     * rather than plain text.
     */
    private String content_html;
    /**
     * Milliseconds kept as a long, unlike the second-based times of CourseBean and ProfitBean; an
     * int would overflow for present-day millisecond values.
     */
    private long create_time;
    private long update_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWechatname() {
        return wechatname;
    }

    public void setWechatname(String wechatname) {
        this.wechatname = wechatname;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getContent_html() {
        return content_html;
    }

    public void setContent_html(String content_html) {
        this.content_html = content_html;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }
}
