/*
 * BaseRequest subclass holding a user id and a fabulous string. Unlike most request classes here,
 * its setters return void and cannot be chained.
 */
package com.zennolio.xuewen.common.request;

import com.zennolio.xuewen.common.BaseRequest;

public class ZanRequest extends BaseRequest{

    private String user_id;
    private String fabulous;

    public String getFabulous() {
        return fabulous;
    }

    public void setFabulous(String fabulous) {
        this.fabulous = fabulous;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
