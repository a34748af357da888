/*
 * Request object extending BaseRequest and also declaring Serializable, holding fifteen optional
 * user profile and account strings such as name, phone, password, money and the region fields.
 * Every setter returns this, so a caller can fill only the fields one action needs in a single
 * chained expression and leave the rest null. No value is validated, trimmed or converted in this
 * class.
 */
package com.zennolio.xuewen.common.request;

import com.zennolio.xuewen.common.BaseRequest;

import java.io.Serializable;

public class UserRequest extends BaseRequest implements Serializable{

    private String name;
    private String code;
    private String title;
    private String password;
    private String phone;
    /**
     * Money is a string, so any amount passes through without numeric parsing or range checks.
     */
    private String money;
    private String picture;
    private String nick_name;
    private String sex;
    /**
     * Birthday is a string, and no date format is enforced here.
     */
    private String birthday;
    /**
     * Province, area, county and region_name are four independent strings, and nothing here keeps
     * them consistent with one another.
     */
    private String province;
    private String area;
    private String county;
    private String region_name;
    private String introduction;

    public String getPassword() {
        return password;
    }

    /**
     * Like every other setter here, this stores the exact string passed, with no length or content
     * check, and returns the same instance.
     */
    public UserRequest setPassword(String password) {
        this.password = password;
        return this;
    }

    public String getCode() {
        return code;
    }

    public UserRequest setCode(String code) {
        this.code = code;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public UserRequest setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getName() {
        return name;
    }

    public UserRequest setName(String name) {
        this.name = name;
        return this;
    }

    public String getMoney() {
        return money;
    }

    public UserRequest setMoney(String money) {
        this.money = money;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public UserRequest setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getPicture() {
        return picture;
    }

    public UserRequest setPicture(String picture) {
        this.picture = picture;
        return this;
    }

    public String getNick_name() {
        return nick_name;
    }

    public UserRequest setNick_name(String nick_name) {
        this.nick_name = nick_name;
        return this;
    }

    public String getSex() {
        return sex;
    }

    public UserRequest setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public String getBirthday() {
        return birthday;
    }

    public UserRequest setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }

    public String getProvince() {
        return province;
    }

    public UserRequest setProvince(String province) {
        this.province = province;
        return this;
    }

    public String getArea() {
        return area;
    }

    public UserRequest setArea(String area) {
        this.area = area;
        return this;
    }

    public String getCounty() {
        return county;
    }

    public UserRequest setCounty(String county) {
        this.county = county;
        return this;
    }

    public String getRegion_name() {
        return region_name;
    }

    public UserRequest setRegion_name(String region_name) {
        this.region_name = region_name;
        return this;
    }

    public String getIntroduction() {
        return introduction;
    }

    public UserRequest setIntroduction(String introduction) {
        this.introduction = introduction;
        return this;
    }
}
