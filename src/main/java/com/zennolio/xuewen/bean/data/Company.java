/*
 * Plain holder for seven String fields with chaining setters. Unlike the other classes here, it
 * does not implement Serializable, so writing it with Java serialization throws
 * NotSerializableException.
 */
package com.zennolio.xuewen.bean.data;

public class Company {

    private String id;
    private String co_name;
    private String co_number;
    private String co_addres;
    private String co_contacts;
    private String co_introduction;
    private String college_name;

    public String getId() {
        return id;
    }

    public Company setId(String id) {
        this.id = id;
        return this;
    }

    public String getCo_name() {
        return co_name;
    }

    public Company setCo_name(String co_name) {
        this.co_name = co_name;
        return this;
    }

    public String getCo_number() {
        return co_number;
    }

    public Company setCo_number(String co_number) {
        this.co_number = co_number;
        return this;
    }

    public String getCo_addres() {
        return co_addres;
    }

    public Company setCo_addres(String co_addres) {
        this.co_addres = co_addres;
        return this;
    }

    public String getCo_contacts() {
        return co_contacts;
    }

    public Company setCo_contacts(String co_contacts) {
        this.co_contacts = co_contacts;
        return this;
    }

    public String getCo_introduction() {
        return co_introduction;
    }

    public Company setCo_introduction(String co_introduction) {
        this.co_introduction = co_introduction;
        return this;
    }

    public String getCollege_name() {
        return college_name;
    }

    /**
     * Returns void, unlike the other setters, so it can only end a chain. For example,
     * c.setCo_name(n).setCollege_name(s) compiles, but nothing can be chained after it.
     */
    public void setCollege_name(String college_name) {
        this.college_name = college_name;
    }
}
