/*
 * Extends BaseResponse with two int totals, people and coupon, and a generic payload data of type
 * T.
 */
package com.zennolio.xuewen.bean.data;

import com.zennolio.xuewen.common.BaseResponse;

//总统计
public class InvitateDataBeanWrapper<T> extends BaseResponse {

    /**
     * people : 21
     * coupon : 4040
     */

    private int people;
    private int coupon;
    private T data;

    public int getPeople() {
        return people;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public T getData() {
        return data;
    }

    /**
     * Returns the raw type, so in a chained call T is lost and a later getData yields Object.
     */
    public InvitateDataBeanWrapper setData(T data) {
        this.data = data;
        return this;
    }

}
