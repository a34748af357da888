/*
 * Reports a control click with its type, current time and view.
 */
package com.zennolio.xuewen.helper.video.listener;

import android.view.View;

public interface OnVideoControlListener {
    void onVideoControlClick(int controlType, int currentTime, View controlView);
}
