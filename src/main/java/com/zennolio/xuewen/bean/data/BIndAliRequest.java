/*
 * Holds two strings, payee_account and real_name, as a Serializable object. Its setters return
 * void, so unlike most beans here they cannot be chained.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

public class BIndAliRequest implements Serializable {

    private String payee_account;
    private String real_name;

    public String getPayee_account() {
        return payee_account;
    }

    public void setPayee_account(String payee_account) {
        this.payee_account = payee_account;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
}
