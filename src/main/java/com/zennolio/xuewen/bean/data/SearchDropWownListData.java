/*
 * Pairs a display name with a string id for one drop-down entry; both setters store the value and
 * return the instance for chaining.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

public class SearchDropWownListData implements Serializable {
    public String getName() {
        return name;
    }

    public SearchDropWownListData setName(String name) {
        this.name = name;
        return this;
    }

    private String name;

    public String getId() {
        return id;
    }

    public SearchDropWownListData setId(String id) {
        this.id = id;
        return this;
    }

    private String id;
}
