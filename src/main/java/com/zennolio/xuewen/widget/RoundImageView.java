/*
 * Alias of QMUIRadiusImageView with the same 4 dp rounded clip, for use under another name in
 * layouts.
 */
package com.zennolio.xuewen.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角图片，与 QMUIRadiusImageView 相同。
 */
public class RoundImageView extends QMUIRadiusImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * All three constructors pass straight to the parent, so the radius is the same.
     */
    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
