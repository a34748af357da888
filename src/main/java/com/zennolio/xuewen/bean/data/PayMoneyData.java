/*
 * Serializable bean used for two things. It holds payment request fields (pay, appid, partnerid,
 * prepayid, noncestr, timestamp, package and sign) and display fields for a selectable amount
 * (money, imgBg, isSelete). Setters return this for chaining, and toString prints every field.
 */
package com.zennolio.xuewen.bean.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayMoneyData implements Serializable {

    private String pay;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Kept as a string exactly as set; nothing converts it to a number or time.
     */
    private String timestamp;
    /**
     * "package" is a Java keyword and cannot name a field. Gson's SerializedName maps the JSON key
     * "package" to packages both when reading and when writing.
     */
    @SerializedName("package")
    private String packages;
    private String sign;

    /**
     * money and imgBg are ints that default to 0 when unset.
     */
    private int money;
    private int imgBg;
    /**
     * Field isSelete pairs with isSelete() and setSelete. Keep the spelling the same on both
     * sides, or name-based bean matching stops pairing them.
     */
    private boolean isSelete;

    public String getAppid() {
        return appid;
    }

    public PayMoneyData setAppid(String appid) {
        this.appid = appid;
        return this;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public PayMoneyData setPartnerid(String partnerid) {
        this.partnerid = partnerid;
        return this;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public PayMoneyData setPrepayid(String prepayid) {
        this.prepayid = prepayid;
        return this;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public PayMoneyData setNoncestr(String noncestr) {
        this.noncestr = noncestr;
        return this;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public PayMoneyData setTimestamp(String timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public String getPackages() {
        return packages;
    }

    public PayMoneyData setPackages(String packages) {
        this.packages = packages;
        return this;
    }

    public String getSign() {
        return sign;
    }

    public PayMoneyData setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public String getPay() {
        return pay;
    }

    public PayMoneyData setPay(String pay) {
        this.pay = pay;
        return this;
    }

    public int getMoney() {
        return money;
    }

    public PayMoneyData setMoney(int money) {
        this.money = money;
        return this;
    }

    public int getImgBg() {
        return imgBg;
    }

    public PayMoneyData setImgBg(int imgBg) {
        this.imgBg = imgBg;
        return this;
    }

    public boolean isSelete() {
        return isSelete;
    }

    public PayMoneyData setSelete(boolean selete) {
        isSelete = selete;
        return this;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation, so a null string field prints as null inside
        // quotes, e.g. appid='null'.
        return "PayMoneyData{" +
                "money=" + money +
                ", imgBg=" + imgBg +
                ", isSelete=" + isSelete +
                ", pay='" + pay + '\'' +
                ", appid='" + appid + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", packages='" + packages + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
