/*
 * Collects the phone, password and code for one request as plain strings. The setters return this
 * so they can be chained, and no field is validated, so an unset value stays null.
 */
package com.zennolio.xuewen.common.request;

import com.zennolio.xuewen.common.BaseRequest;

/**
 * Sign-up and password reset: phone, new password and the SMS code.
 */
public class RegisterRequest extends BaseRequest {

    private String phone;
    private String password;
    private String code;

    public String getPhone() {
        return phone;
    }

    public RegisterRequest setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public RegisterRequest setPassword(String password) {
        this.password = password;
        return this;
    }

    public String getCode() {
        return code;
    }

    /**
     * The code is kept as text, so any leading zeros survive.
     */
    public RegisterRequest setCode(String code) {
        this.code = code;
        return this;
    }
}
