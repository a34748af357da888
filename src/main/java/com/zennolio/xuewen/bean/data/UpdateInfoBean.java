package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

/**
 * Reply of UserViewingRecord: a certification exam to offer (a non-empty title), id is its test id.
 */
public class UpdateInfoBean implements Serializable {

    private int id;
    private String title;
    private int a_t_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getA_t_id() {
        return a_t_id;
    }

    public void setA_t_id(int a_t_id) {
        this.a_t_id = a_t_id;
    }
}
