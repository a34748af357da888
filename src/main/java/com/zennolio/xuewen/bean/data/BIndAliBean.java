/*
 * Holds the reply's status and message as strings with plain getters and setters; each stays null
 * until set.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

/**
 * Reply of BindingAccount (binding the Alipay account for withdrawals).
 */
public class BIndAliBean implements Serializable {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
