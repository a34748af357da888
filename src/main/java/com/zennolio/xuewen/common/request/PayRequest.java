/*
 * BaseRequest subclass holding the fields of a payment call: a pay string, out_trade_no,
 * total_fee, trade_type and body. Each is a string set through a chained setter.
 */
package com.zennolio.xuewen.common.request;

import com.zennolio.xuewen.common.BaseRequest;

public class PayRequest extends BaseRequest{

    private String pay;
    private String out_trade_no;
    /**
     * The fee is kept as a string, so no numeric range or format is checked in this class.
     */
    private String total_fee;
    private String trade_type;
    private String body;

    public String getPay() {
        return pay;
    }

    /**
     * Each setter stores its value as passed, including null, and returns this.
     */
    public PayRequest setPay(String pay) {
        this.pay = pay;
        return this;
    }

    public String getTrade_type() {
        return trade_type;
    }

    public PayRequest setTrade_type(String trade_type) {
        this.trade_type = trade_type;
        return this;
    }

    public String getBody() {
        return body;
    }

    public PayRequest setBody(String body) {
        this.body = body;
        return this;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public PayRequest setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
        return this;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public PayRequest setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
        return this;
    }
}
