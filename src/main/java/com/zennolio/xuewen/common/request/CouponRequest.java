/*
 * BaseRequest subclass carrying an order id and a coupon id as strings, both set through setters
 * that return this so the calls can be chained.
 */
package com.zennolio.xuewen.common.request;

import com.zennolio.xuewen.common.BaseRequest;

public class CouponRequest extends BaseRequest{

    private String order_id;
    private String coupon_id;

    public String getOrder_id() {
        return order_id;
    }

    public CouponRequest setOrder_id(String order_id) {
        this.order_id = order_id;
        return this;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public CouponRequest setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
        return this;
    }
}
