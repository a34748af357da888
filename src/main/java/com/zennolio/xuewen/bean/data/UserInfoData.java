/*
 * Carries a user's account, profile, location and balance values as one serializable object, with
 * a nested Company for the enterprise profile. Each setter returns this, so values can be filled
 * in one chain. DbUtil.setUserInfoData reads it to build the locally stored User, turning the
 * numeric fields into text, URL-decoding nick_name and introduction, and storing profile as JSON
 * from getProfile_toString.
 */
package com.zennolio.xuewen.bean.data;

import com.google.gson.Gson;

import java.io.Serializable;

public class UserInfoData implements Serializable {

    /**
     * Like the other int codes (lable_id, status, province, area, county), DbUtil copies it into
     * the stored User as decimal text, so 0 becomes "0".
     */
    private int role_id;

    private int department_id;

    private String account;

    private int company_id;

    private int pid;

    /**
     * Kept as text rather than a number; DbUtil copies it unchanged into the stored User.
     */
    private String gold;

    /** 用户优惠券 user_coupon
     * */
    private String user_coupon;

    /**
     * Stored as an int, so it holds at most 2147483647; DbUtil does not copy it into the stored
     * User.
     */
    private int last_login_time;

    private String create_time;

    private String phone;

    private String name;

    /**
     * Not copied by DbUtil; the stored picture comes from picture_all.
     */
    private String picture;

    /**
     * Source for the stored picture; an empty or null value leaves the stored picture unchanged.
     */
    private String picture_all;

    /**
     * May arrive percent-encoded; DbUtil decodes it and keeps the old stored name if decoding
     * throws.
     */
    private String nick_name;

    /**
     * A long, written into the stored User as decimal text under user_id.
     */
    private long id;

    /**
     * DbUtil maps 0 to 女, 1 to 男 and any other value to 保密.
     */
    private int sex;

    private String birthday;

    private int status;

    private int lable_id;

    private int province;

    private int area;

    private int county;

    private String region_name;

    /**
     * Decoded by DbUtil the same way as nick_name.
     */
    private String introduction;

    /**
     * When non-null, DbUtil stores it and marks the user logged in; a null token leaves the
     * earlier token and login flag in place.
     */
    private String token;

    /**
     * DbUtil concatenates it onto a string, so a null here is stored as the text "null".
     */
    private String earnings_price;

    /**
     * 企业信息
     */
    private Company profile;


    public String getUser_coupon() {
        return user_coupon;
    }

    public UserInfoData setUser_coupon(String user_coupon) {
        this.user_coupon = user_coupon;
        return this;
    }

    public int getLable_id() {
        return lable_id;
    }

    public UserInfoData setLable_id(int lable_id) {
        this.lable_id = lable_id;
        return this;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getPicture_all() {
        return picture_all;
    }

    public UserInfoData setPicture_all(String picture_all) {
        this.picture_all = picture_all;
        return this;
    }

    public UserInfoData setIntroduction(String introduction) {
        this.introduction = introduction;
        return this;
    }

    public String getRegion_name() {
        return region_name;
    }

    public int getStatus() {
        return status;
    }

    public UserInfoData setStatus(int status) {
        this.status = status;
        return this;
    }

    public UserInfoData setRegion_name(String region_name) {
        this.region_name = region_name;
        return this;
    }

    public Company getProfile() {
        return profile;
    }

    public UserInfoData setProfile(Company profile) {
        this.profile = profile;
        return this;
    }

    /**
     * Serializes profile with a new Gson each call; Gson writes a null profile as the text null,
     * never returning Java null, and DbUtil.getCompany parses that text back to null.
     */
    public String getProfile_toString() {
        return new Gson().toJson(profile);
    }

    public String getToken() {
        return token;
    }

    public UserInfoData setToken(String token) {
        this.token = token;
        return this;
    }

    public long getId() {
        return id;
    }

    public UserInfoData setId(long id) {
        this.id = id;
        return this;
    }

    public int getRole_id() {
        return role_id;
    }

    public UserInfoData setRole_id(int role_id) {
        this.role_id = role_id;
        return this;
    }

    public int getDepartment_id() {
        return department_id;
    }

    public UserInfoData setDepartment_id(int department_id) {
        this.department_id = department_id;
        return this;
    }

    public String getAccount() {
        return account;
    }

    public UserInfoData setAccount(String account) {
        this.account = account;
        return this;
    }

    public int getCompany_id() {
        return company_id;
    }

    public UserInfoData setCompany_id(int company_id) {
        this.company_id = company_id;
        return this;
    }

    public int getPid() {
        return pid;
    }

    public UserInfoData setPid(int pid) {
        this.pid = pid;
        return this;
    }

    public String getGold() {
        return gold;
    }

    public UserInfoData setGold(String gold) {
        this.gold = gold;
        return this;
    }

    public String getCreate_time() {
        return create_time;
    }

    public UserInfoData setCreate_time(String create_time) {
        this.create_time = create_time;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public UserInfoData setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getName() {
        return name;
    }

    public UserInfoData setName(String name) {
        this.name = name;
        return this;
    }

    public String getPicture() {
        return picture;
    }

    public UserInfoData setPicture(String picture) {
        this.picture = picture;
        return this;
    }

    public String getNick_name() {
        return nick_name;
    }

    public UserInfoData setNick_name(String nick_name) {
        this.nick_name = nick_name;
        return this;
    }

    public int getSex() {
        return sex;
    }

    public UserInfoData setSex(int sex) {
        this.sex = sex;
        return this;
    }

    public String getBirthday() {
        return birthday;
    }

    public UserInfoData setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }

    public int getProvince() {
        return province;
    }

    public UserInfoData setProvince(int province) {
        this.province = province;
        return this;
    }

    public int getArea() {
        return area;
    }

    public UserInfoData setArea(int area) {
        this.area = area;
        return this;
    }

    public int getCounty() {
        return county;
    }

    public UserInfoData setCounty(int county) {
        this.county = county;
        return this;
    }

    public int getLast_login_time() {
        return last_login_time;
    }

    public UserInfoData setLast_login_time(int last_login_time) {
        this.last_login_time = last_login_time;
        return this;
    }

    public String getEarnings_price() {
        return earnings_price;
    }

    public UserInfoData setEarnings_price(String earnings_price) {
        this.earnings_price = earnings_price;
        return this;
    }
}
