/*
 * Serializable holder of a single order_id string whose setter returns this for chaining.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

//订单bean
public class Order implements Serializable {

    private String order_id;


    public String getOrder_id() {
        return order_id;
    }

    public Order setOrder_id(String order_id) {
        this.order_id = order_id;
        return this;
    }
}
