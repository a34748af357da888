/*
 * Serializable record of one order. It holds a numeric row id, a string order_id, ids of what was
 * bought, purchase type, prices, status, course name and cover, two times, and the buyer's nick
 * name and user id. All setters return this, so an order can be filled in one chain. Nothing is
 * checked or derived; getters return the last value set.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

//订单bean
public class OrderData implements Serializable {

    /**
     * id is an int while order_id is a string. They are separate values, and neither is computed
     * from the other.
     */
    private int id;
    private String order_id;
    /**
     * course_id, thematic_id and college_id are strings, unlike the int ids of the other beans in
     * this package. Comparing them with those ids needs a conversion.
     */
    private String course_id;
    private String thematic_id;
    private String college_id;
    private String purchase_type;
    /**
     * price and order_price are two separate strings, and no method ties one to the other.
     */
    private String price;
    private String order_price;
    /**
     * status defaults to 0 when unset.
     */
    private int status;
    private String course_name;
    private String cover_photo_all;
    /**
     * create_time and update_time are ints set independently, and nothing checks their order.
     */
    private int create_time;
    private int update_time;
    private String nick_name;
    private int user_id;


    public String getCollege_id() {
        return college_id;
    }

    public OrderData setCollege_id(String college_id) {
        this.college_id = college_id;
        return this;
    }

    public String getThematic_id() {
        return thematic_id;
    }

    public OrderData setThematic_id(String thematic_id) {
        this.thematic_id = thematic_id;
        return this;
    }

    public String getPurchase_type() {
        return purchase_type;
    }

    public OrderData setPurchase_type(String purchase_type) {
        this.purchase_type = purchase_type;
        return this;
    }

    public String getOrder_price() {
        return order_price;
    }

    public OrderData setOrder_price(String order_price) {
        this.order_price = order_price;
        return this;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public OrderData setUpdate_time(int update_time) {
        this.update_time = update_time;
        return this;
    }

    public String getCourse_id() {
        return course_id;
    }

    public OrderData setCourse_id(String course_id) {
        this.course_id = course_id;
        return this;
    }

    public String getCover_photo_all() {
        return cover_photo_all;
    }

    public OrderData setCover_photo_all(String cover_photo_all) {
        this.cover_photo_all = cover_photo_all;
        return this;
    }

    public int getId() {
        return id;
    }

    public OrderData setId(int id) {
        this.id = id;
        return this;
    }

    public String getOrder_id() {
        return order_id;
    }

    public OrderData setOrder_id(String order_id) {
        this.order_id = order_id;
        return this;
    }

    public String getCourse_name() {
        return course_name;
    }

    public OrderData setCourse_name(String course_name) {
        this.course_name = course_name;
        return this;
    }

    public int getCreate_time() {
        return create_time;
    }

    public OrderData setCreate_time(int create_time) {
        this.create_time = create_time;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public OrderData setPrice(String price) {
        this.price = price;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public OrderData setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getNick_name() {
        return nick_name;
    }

    public OrderData setNick_name(String nick_name) {
        this.nick_name = nick_name;
        return this;
    }

    public int getUser_id() {
        return user_id;
    }

    public OrderData setUser_id(int user_id) {
        this.user_id = user_id;
        return this;
    }
}
