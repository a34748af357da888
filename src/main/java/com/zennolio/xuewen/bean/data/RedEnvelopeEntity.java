/*
 * Holds a red-envelope record made of a url, a price string, a state string and an int opportunity
 * count. Each setter stores its value and returns the instance for chaining. Nothing is parsed or
 * checked, and the price and state text are returned exactly as set.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

public class RedEnvelopeEntity implements Serializable{
    private String url;

    public String getUrl() {
        return url;
    }

    public RedEnvelopeEntity setUrl(String url) {
        this.url = url;
        return this;
    }

    private String price;

    public String getPrice() {
        return price;
    }

    public RedEnvelopeEntity setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getState() {
        return state;
    }

    public RedEnvelopeEntity setState(String state) {
        this.state = state;
        return this;
    }

    public int getOpportunity() {
        return opportunity;
    }

    public RedEnvelopeEntity setOpportunity(int opportunity) {
        this.opportunity = opportunity;
        return this;
    }

    /**
     * These fields are declared after the accessors that use them; Java resolves instance fields
     * regardless of their position, so the order has no effect.
     */
    private String state;
    private int opportunity;

}
