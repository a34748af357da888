/*
 * One money transaction entry with a text body, a double price, an int create_time, an int type,
 * an order id and a payment type. The setters for the first four return this for chaining, while
 * setOrder_id and setPay_type return void.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

public class MoneyBusinessData implements Serializable {
    private String body;
    private double price;
    /**
     * An int, capped at 2147483647, like the create_time fields of HomeModelData and ImgLunData.
     */
    private int create_time;
    private int type;


    private String order_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * Declared between methods; where it sits has no effect on behavior.
     */
    private String pay_type;

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public int getType() {
        return type;
    }

    public MoneyBusinessData setType(int type) {
        this.type = type;
        return this;
    }

    public String getBody() {
        return body;
    }

    public MoneyBusinessData setBody(String body) {
        this.body = body;
        return this;
    }

    public double getPrice() {
        return price;
    }

    public MoneyBusinessData setPrice(double price) {
        this.price = price;
        return this;
    }

    public int getCreate_time() {
        return create_time;
    }

    public MoneyBusinessData setCreate_time(int create_time) {
        this.create_time = create_time;
        return this;
    }
}
