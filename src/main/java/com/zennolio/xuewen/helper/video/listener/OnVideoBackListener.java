/*
 * Single no-argument callback fired when the back control is clicked.
 */
package com.zennolio.xuewen.helper.video.listener;

public interface OnVideoBackListener {
    void onBackClick();
}
