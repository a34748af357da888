/*
 * One Serializable holder serves three uses named in its class note: reading the address, building
 * the outgoing login frame and reading incoming frames. Each use fills only its own fields and
 * leaves the rest null or 0.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

/**
 * WebSocket address from the server (ip, port) and the frames of the presence channel
 * (login frame sent: type, user_id, token, client_name, room_id; frames received carry a code).
 */
public class MySocketData implements Serializable {

    private String ip;
    /**
     * The port is a String, so building an address means joining it to ip as text or parsing it to
     * an int first.
     */
    private String port;
    /**
     * An int, so a frame that carries no code reads 0.
     */
    private int code;
    private String type;
    private String user_id;
    private String token;
    private String client_name;
    private String room_id;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }
}
