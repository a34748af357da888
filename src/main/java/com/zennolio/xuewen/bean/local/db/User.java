/*
 * Holds one user's account and profile values as a mutable bean. Every field is a String except
 * the Long id and the boolean is_login, and each field has a plain getter and setter with no
 * checks or conversion. Values are filled either all at once through the full constructor, whose
 * parameters follow the field order, or one by one after the empty constructor.
 */
package com.zennolio.xuewen.bean.local.db;

/**
 * The signed-in user, kept as the single row with id 1 (see DbUtil). Numbers from the server are
 * stored as text; profile holds the company as JSON.
 */
public class User {
    /**
     * Boxed Long, so it stays null until it is set, and a null id differs from any numeric id.
     */
    private Long id;
    /**
     * A primitive, so a User made with the empty constructor starts as false. Its getter is named
     * getIs_login, not the usual isIs_login.
     */
    private boolean is_login;
    private String user_id;
    private String role_id;
    /**
     * Stored independently of is_login; nothing here ties the two together, so the flag can be
     * true while the token is null.
     */
    private String token;
    private String account;
    private String phone;
    private String name;
    private String nick_name;
    private String picture;
    private String sex;
    private String lable_id;
    private String status;
    private String area;
    private String county;
    private String province;
    private String region_name;
    /**
     * Kept as text like the other numbers. Any arithmetic needs the caller to parse it and to
     * handle a null or non-numeric value there.
     */
    private String gold;
    private String user_coupon;
    private String earnings_price;
    private String introduction;
    /**
     * Returned exactly as stored; nothing here parses or checks the JSON.
     */
    private String profile;

    /**
     * Leaves every String and the id null and is_login false; the fields are then filled through
     * the setters.
     */
    public User() {
    }

    /**
     * Takes all 22 values by position, in field order. Twenty of them are Strings, so swapping two
     * arguments still compiles, and callers must match the order exactly.
     */
    public User(Long id, boolean is_login, String user_id, String role_id, String token, String account, String phone, String name, String nick_name, String picture, String sex, String lable_id, String status, String area, String county, String province, String region_name, String gold, String user_coupon, String earnings_price, String introduction, String profile) {
        this.id = id;
        this.is_login = is_login;
        this.user_id = user_id;
        this.role_id = role_id;
        this.token = token;
        this.account = account;
        this.phone = phone;
        this.name = name;
        this.nick_name = nick_name;
        this.picture = picture;
        this.sex = sex;
        this.lable_id = lable_id;
        this.status = status;
        this.area = area;
        this.county = county;
        this.province = province;
        this.region_name = region_name;
        this.gold = gold;
        this.user_coupon = user_coupon;
        this.earnings_price = earnings_price;
        this.introduction = introduction;
        this.profile = profile;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the stored flag as is, with no check against token or user_id.
     */
    public boolean getIs_login() {
        return is_login;
    }

    public void setIs_login(boolean is_login) {
        this.is_login = is_login;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getLable_id() {
        return lable_id;
    }

    public void setLable_id(String lable_id) {
        this.lable_id = lable_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getUser_coupon() {
        return user_coupon;
    }

    public void setUser_coupon(String user_coupon) {
        this.user_coupon = user_coupon;
    }

    public String getEarnings_price() {
        return earnings_price;
    }

    public void setEarnings_price(String earnings_price) {
        this.earnings_price = earnings_price;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }
}
