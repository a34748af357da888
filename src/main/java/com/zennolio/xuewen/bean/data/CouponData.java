/*
 * Holds one coupon record as a plain serializable value object with no behaviour beyond reading
 * and writing fields. Every setter returns the same instance, so a coupon can be filled in one
 * chained expression such as new CouponData().setId(3).setCoupon_price(10).setCoupon_status(0).
 * Field names keep the snake_case spelling of the keys quoted in their trailing comments. The only
 * field without such a key comment, apart from giving_id, is the selection flag.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

/**
 * //**
 * //  .--,       .--,
 * //  ( (  \.---./  ) )
 * //  '.__/o   o\__.'
 * //  {=  ^  =}
 * //  >  -  <
 * //  /       \
 * //  //       \\
 * // //|   .   |\\
 * // "'\       /'"_.-~^`'-.
 * // \  _  /--'         `
 *  ___)( )(___
 * (((__) (__)))    优惠券
 */
public class CouponData implements Serializable {
    private int id;//":"优惠券id",
    private int user_id;//":"赠送人id",
    private int coupon_id;//":"优惠券对应id",
    private String coupon_name;//":"优惠券名称",
    private String coupon_desc;//":"优惠券描述",
    /**
     * Both money values are stored as given, with no range check in their setters, so any
     * comparison between the price and the spending threshold has to happen outside this class.
     */
    private double coupon_price;//":"优惠券金额",
    private double coupon_amount;//":"优惠券消费满多少金额可使用",
    private int coupon_status;//":"优惠券使用状态,0-未使用，1-已使用",
    /**
     * Both times are longs and are kept exactly as set; nothing here converts units or compares
     * the validity time with the current time.
     */
    private long create_time;//":"优惠券获取时间",
    private long coupon_validity_time;//":"优惠券有效期，时间戳",
    /**
     * giving_id has no key comment, and like the other ints it reads 0 until a setter or
     * deserializer fills it.
     */
    private int giving_id;
    /**
     * Starts false and changes only through setSelete or deserialization; it is not marked
     * transient, so it is written out with the rest of the object when serialized.
     */
    private boolean isSelete;

    public boolean isSelete() {
        return isSelete;
    }

    public CouponData setSelete(boolean selete) {
        isSelete = selete;
        return this;
    }

    public int getId() {
        return id;
    }

    public CouponData setId(int id) {
        this.id = id;
        return this;
    }

    public int getUser_id() {
        return user_id;
    }

    public CouponData setUser_id(int user_id) {
        this.user_id = user_id;
        return this;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public CouponData setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
        return this;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public CouponData setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
        return this;
    }

    public String getCoupon_desc() {
        return coupon_desc;
    }

    public CouponData setCoupon_desc(String coupon_desc) {
        this.coupon_desc = coupon_desc;
        return this;
    }

    public double getCoupon_price() {
        return coupon_price;
    }

    public CouponData setCoupon_price(double coupon_price) {
        this.coupon_price = coupon_price;
        return this;
    }

    public double getCoupon_amount() {
        return coupon_amount;
    }

    public CouponData setCoupon_amount(double coupon_amount) {
        this.coupon_amount = coupon_amount;
        return this;
    }

    public int getCoupon_status() {
        return coupon_status;
    }

    public CouponData setCoupon_status(int coupon_status) {
        this.coupon_status = coupon_status;
        return this;
    }

    public long getCreate_time() {
        return create_time;
    }

    public CouponData setCreate_time(long create_time) {
        this.create_time = create_time;
        return this;
    }

    public long getCoupon_validity_time() {
        return coupon_validity_time;
    }

    public CouponData setCoupon_validity_time(long coupon_validity_time) {
        this.coupon_validity_time = coupon_validity_time;
        return this;
    }

    public int getGiving_id() {
        return giving_id;
    }

    public CouponData setGiving_id(int giving_id) {
        this.giving_id = giving_id;
        return this;
    }
}
