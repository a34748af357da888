/*
 * Serializable value object holding a pay string, a buy string, a success flag and an int code
 * named what. Every setter returns the same instance, so one event can be built in a single
 * chained expression.
 */
package com.zennolio.xuewen.common.param;

import java.io.Serializable;

public class SuccessEvent implements Serializable{

    private String pay;
    private String buy;
    private boolean isSuccess;
    private int what;

    public boolean isSuccess() {
        return isSuccess;
    }

    /**
     * The parameter is named success but writes the isSuccess field, and the getter isSuccess
     * reads it back unchanged.
     */
    public SuccessEvent setSuccess(boolean success) {
        isSuccess = success;
        return this;
    }

    public String getBuy() {
        return buy;
    }

    public SuccessEvent setBuy(String buy) {
        this.buy = buy;
        return this;
    }

    public String getPay() {
        return pay;
    }

    public int getWhat() {
        return what;
    }

    public SuccessEvent setWhat(int what) {
        this.what = what;
        return this;
    }

    public SuccessEvent setPay(String pay) {
        this.pay = pay;
        return this;
    }
}
