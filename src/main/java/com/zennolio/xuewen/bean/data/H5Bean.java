/*
 * Holds a single url string in a Serializable object, set through a chaining setter.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

public class H5Bean implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public H5Bean setUrl(String url) {
        this.url = url;
        return this;
    }
}
