/*
 * Declares shared constants: an 800 duration, black 16-size text, a 60 offset reused as the
 * vertical travel, and alpha fading from 1 to 0.
 */
package com.zennolio.xuewen.widget.popupwindow;

import android.graphics.Color;

public interface IGoodView {
    int DURATION = 800;
    String TEXT = "";
    int TEXT_COLOR = Color.BLACK;
    int TEXT_SIZE = 16;
    /**
     * 距正上方偏离距离
     */
    int DISTANCE = 60;

    int FROM_Y_DELTA = 0;
    int TO_Y_DELTA = DISTANCE;
    float FROM_ALPHA = 1.0f;
    float TO_ALPHA = 0.0f;
}
