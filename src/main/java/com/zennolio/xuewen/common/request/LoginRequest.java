/*
 * Pairs an account with a password as plain strings. The setters return the request for chaining,
 * and neither value is checked, trimmed or encoded here.
 */
package com.zennolio.xuewen.common.request;

import com.zennolio.xuewen.common.BaseRequest;

public class LoginRequest extends BaseRequest {

    private String account;
    private String password;

    public String getAccount() {
        return account;
    }

    public LoginRequest setAccount(String account) {
        this.account = account;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public LoginRequest setPassword(String password) {
        this.password = password;
        return this;
    }
}
