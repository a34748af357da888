/*
 * BaseRequest subclass pairing a phone number with a code string, both set through setters that
 * return this for chaining.
 */
package com.zennolio.xuewen.common.request;

import com.zennolio.xuewen.common.BaseRequest;

public class PhoneRequest extends BaseRequest{

    private String code;
    private String phone;

    public String getCode() {
        return code;
    }

    public PhoneRequest setCode(String code) {
        this.code = code;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public PhoneRequest setPhone(String phone) {
        this.phone = phone;
        return this;
    }
}
