/*
 * Serializable pair of string ids, thematic_id and coupon_id, filled through chained setters.
 * Unlike most request classes here, it does not extend BaseRequest.
 */
package com.zennolio.xuewen.common.request;

import java.io.Serializable;

public class BuySubjectRequest implements Serializable{

    private String thematic_id;
    private String coupon_id;

    public String getCoupon_id() {
        return coupon_id;
    }

    public BuySubjectRequest setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
        return this;
    }

    public String getThematic_id() {
        return thematic_id;
    }

    public BuySubjectRequest setThematic_id(String thematic_id) {
        this.thematic_id = thematic_id;
        return this;
    }
}
