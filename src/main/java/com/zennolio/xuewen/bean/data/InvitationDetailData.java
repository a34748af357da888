/*
 * Groups the invitation summary counts, people and coupon, with res, a BaseData of InviDeatil
 * rows. Each setter returns this, so all three can be filled in one chain.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

public class InvitationDetailData implements Serializable{
    //这是一级
    private int people;
    private int coupon;
    private BaseData<InviDeatil> res;

    public BaseData<InviDeatil> getRes() {
        return res;
    }

    public InvitationDetailData setRes(BaseData<InviDeatil> res) {
        this.res = res;
        return this;
    }

    public int getPeople() {
        return people;
    }

    public InvitationDetailData setPeople(int people) {
        this.people = people;
        return this;
    }

    public int getCoupon() {
        return coupon;
    }

    public InvitationDetailData setCoupon(int coupon) {
        this.coupon = coupon;
        return this;
    }
}
