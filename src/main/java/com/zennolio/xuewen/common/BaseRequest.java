/*
 * Empty Serializable base class; subclasses inherit Serializable and a no-argument constructor.
 */
package com.zennolio.xuewen.common;

import java.io.Serializable;

public class BaseRequest implements Serializable{
    public BaseRequest() {
        super();
    }
}
