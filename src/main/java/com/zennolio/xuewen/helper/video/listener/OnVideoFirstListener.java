/*
 * Single no-argument onFirst callback, a bare form of OnVideoListener.onFirst.
 */
package com.zennolio.xuewen.helper.video.listener;

public interface OnVideoFirstListener {
    void onFirst();
}
