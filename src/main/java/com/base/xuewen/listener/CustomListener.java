/*
 * Callback interface that hands the caller a custom layout's View to configure.
 */
package com.base.xuewen.listener;

import android.view.View;

/**
 * 获取自定义布局的监听器
 */
public interface CustomListener {
    void customLayout(View v);
}
