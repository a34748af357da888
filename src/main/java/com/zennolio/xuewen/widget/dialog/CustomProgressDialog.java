/*
 * A spinner-style progress dialog that the user can close with the back key or a touch outside; it
 * shows either a fixed loading message or one passed in.
 */
package com.zennolio.xuewen.widget.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载进度框
 */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context) {
        super(context);
        setCancelable(true);// 返回键可以取消
        setCanceledOnTouchOutside(true);// 点击外部可以取消关闭
        setMessage("正在加载");
        this.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    /**
     * Same setup as the one-argument constructor, with the caller's message in place of the fixed
     * one.
     */
    public CustomProgressDialog(Context context, String message) {
        super(context);
        setCancelable(true);// 返回键可以取消
        setCanceledOnTouchOutside(true);// 点击外部可以取消关闭
        setMessage(message);
        this.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

}
