/*
 * Generic Serializable wrapper that pairs a list of T items (data) with paging counters, summary
 * counts, a list of ImgLunData, and html and title text. Each setter stores one field and returns
 * this for chaining, but only the setters up to setOverdue return BaseData<T>; the rest return the
 * raw type. Nothing computes one field from another, so total, last_page and the size of data are
 * whatever the caller set.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;
import java.util.List;

/**
 * 此实体类为前后台统一数据
 */
public class BaseData<T> implements Serializable {
    private String describe;
    private int execution;
    private int completed;
    private int overdue;
    private int people;
    private int coupon;
    private List<ImgLunData> shuffling_figure;
    private int total;//数据总条数
    /**
     * per_page and page are Strings, while total, current_page and last_page are ints. Readers
     * must parse these two before any arithmetic, such as comparing current_page with last_page.
     */
    private String per_page;//每页显示的条数
    private int current_page;//当前页
    private int last_page;//尾页
    private String page;//分页
    /**
     * Java serialization of an instance only succeeds if this list object and each T element in it
     * are themselves serializable.
     */
    private List<T> data;
    private String html;
    private String title;

    public String getTitle() {
        return title;
    }

    public BaseData<T> setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getHtml() {
        return html;
    }

    public BaseData<T> setHtml(String html) {
        this.html = html;
        return this;
    }

    public String getDescribe() {
        return describe;
    }

    public BaseData<T> setDescribe(String describe) {
        this.describe = describe;
        return this;
    }

    public int getExecution() {
        return execution;
    }

    public BaseData<T> setExecution(int execution) {
        this.execution = execution;
        return this;
    }

    public int getCompleted() {
        return completed;
    }

    public BaseData<T> setCompleted(int completed) {
        this.completed = completed;
        return this;
    }

    public int getOverdue() {
        return overdue;
    }

    public BaseData<T> setOverdue(int overdue) {
        this.overdue = overdue;
        return this;
    }

    public int getPeople() {
        return people;
    }

    /**
     * From here on, setters return the raw BaseData type. A chain that continues after this call
     * loses T, and a later getData() on it gives a raw List.
     */
    public BaseData setPeople(int people) {
        this.people = people;
        return this;
    }

    public int getCoupon() {
        return coupon;
    }

    public BaseData setCoupon(int coupon) {
        this.coupon = coupon;
        return this;
    }

    public List<ImgLunData> getShuffling_figure() {
        return shuffling_figure;
    }

    public BaseData setShuffling_figure(List<ImgLunData> shuffling_figure) {
        this.shuffling_figure = shuffling_figure;
        return this;
    }

    public int getTotal() {
        return total;
    }

    public BaseData setTotal(int total) {
        this.total = total;
        return this;
    }

    public String getPer_page() {
        return per_page;
    }

    public BaseData setPer_page(String per_page) {
        this.per_page = per_page;
        return this;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public BaseData setCurrent_page(int current_page) {
        this.current_page = current_page;
        return this;
    }

    public int getLast_page() {
        return last_page;
    }

    public BaseData setLast_page(int last_page) {
        this.last_page = last_page;
        return this;
    }

    public String getPage() {
        return page;
    }

    public BaseData setPage(String page) {
        this.page = page;
        return this;
    }

    public List<T> getData() {
        return data;
    }

    public BaseData setData(List<T> data) {
        this.data = data;
        return this;
    }
}
