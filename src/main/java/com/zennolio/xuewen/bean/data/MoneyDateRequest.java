package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

/**
 * Body of createTransactionRecord: the amount to withdraw.
 */
public class MoneyDateRequest implements Serializable {

    private float price;

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
