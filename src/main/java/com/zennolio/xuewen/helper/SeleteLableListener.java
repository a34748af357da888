/*
 * Callback interface that receives a chosen label as an untyped Object.
 */
package com.zennolio.xuewen.helper;

public interface SeleteLableListener {
    void getLable(Object object);
}
