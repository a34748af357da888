/*
 * Pairs the login token with the signed-in user's profile. Both are plain references and stay null
 * until a setter fills them.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

/**
 * Login reply: the token and the signed-in user.
 */
public class UserData implements Serializable {

    private String token;
    private UserInfoData user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserInfoData getUser() {
        return user;
    }

    public void setUser(UserInfoData user) {
        this.user = user;
    }
}
