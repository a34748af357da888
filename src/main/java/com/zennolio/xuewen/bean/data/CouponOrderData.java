/*
 * Models order data: a purchase record carrying the order id, the price and a PurchaseInfoBean
 * describing the item, next to the user's gold balance. All the classes are Serializable nested
 * static classes with plain getters and setters.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

/**
 * A new or reopened order (app_new_order, app_new_read): the purchase record with what is bought,
 * and the user's balance (gold).
 */
public class CouponOrderData implements Serializable {

    private PurchaserecordBean purchaserecord;
    /**
     * A double, 0.0 when absent.
     */
    private double gold;

    public PurchaserecordBean getPurchaserecord() {
        return purchaserecord;
    }

    public void setPurchaserecord(PurchaserecordBean purchaserecord) {
        this.purchaserecord = purchaserecord;
    }

    public double getGold() {
        return gold;
    }

    public void setGold(double gold) {
        this.gold = gold;
    }

    public static class PurchaserecordBean implements Serializable {

        private String order_id;
        /**
         * The record's price is a double, while PurchaseInfoBean.price is a String; they are
         * separate fields, and nothing here keeps them in step.
         */
        private double price;
        /**
         * Null until set, as is the record itself, so getPurchaserecord().getPurchase_info() needs
         * a null check at both steps.
         */
        private PurchaseInfoBean purchase_info;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public PurchaseInfoBean getPurchase_info() {
            return purchase_info;
        }

        public void setPurchase_info(PurchaseInfoBean purchase_info) {
            this.purchase_info = purchase_info;
        }

        /**
         * The course (course_name, cover_photo_all) or the topic (label_name, cover_all) ordered.
         */
        public static class PurchaseInfoBean implements Serializable {

            /**
             * The name and cover pair for the kind not ordered stays null unless set, so code
             * showing the item can use whichever name is non-null.
             */
            private String course_name;
            private String cover_photo_all;
            private String label_name;
            private String cover_all;
            /**
             * amount and favorable_price are doubles and read 0.0 when absent.
             */
            private double amount;
            private double favorable_price;
            /**
             * This price is a String, unlike the record's double price, so it needs parsing before
             * any arithmetic.
             */
            private String price;

            public String getCourse_name() {
                return course_name;
            }

            public void setCourse_name(String course_name) {
                this.course_name = course_name;
            }

            public String getCover_photo_all() {
                return cover_photo_all;
            }

            public void setCover_photo_all(String cover_photo_all) {
                this.cover_photo_all = cover_photo_all;
            }

            public String getLabel_name() {
                return label_name;
            }

            public void setLabel_name(String label_name) {
                this.label_name = label_name;
            }

            public String getCover_all() {
                return cover_all;
            }

            public void setCover_all(String cover_all) {
                this.cover_all = cover_all;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public double getFavorable_price() {
                return favorable_price;
            }

            public void setFavorable_price(double favorable_price) {
                this.favorable_price = favorable_price;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
