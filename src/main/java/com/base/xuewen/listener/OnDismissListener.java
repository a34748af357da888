/*
 * Generic dismissal callback that passes one untyped Object to the listener.
 */
package com.base.xuewen.listener;

/**
 * 通用的'取消'接口
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
