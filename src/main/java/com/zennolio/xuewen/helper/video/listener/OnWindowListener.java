package com.zennolio.xuewen.helper.video.listener;

/**
 * 功能：window buttom div点击回调
 */
public interface OnWindowListener {

    /**
     * control is an int code for the pressed bottom button.
     */
    void onWindowControl(int control);
}
