/*
 * Selection callback that reports the chosen item by its integer index.
 */
package com.base.xuewen.listener;

/**
 * 通用选中接口
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
