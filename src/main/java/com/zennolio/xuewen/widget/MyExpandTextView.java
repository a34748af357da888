/*
 * Expandable text for course descriptions that lays out text in the collapsed state at a width
 * supplied in advance.
 */
package com.zennolio.xuewen.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zennolio.xuewen.widget.textView.ExpandableTextView;

/**
 * 首页课程简介：按给定宽度收起为 setMaxLines 行，末尾“...展开”。
 */
public class MyExpandTextView extends ExpandableTextView {

    private int initWidth;

    public MyExpandTextView(Context context) {
        super(context);
    }

    public MyExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param width 文字区的像素宽度，未布局时用它计算行数
     */
    public void initWidth(int width) {
        initWidth = width;
    }

    /**
     * 以收起状态显示文字。
     */
    public void setCloseText(CharSequence text) {
        // Uses the width from initWidth; if initWidth was never called the stored width is 0.
        updateForRecyclerView(text, initWidth, STATE_SHRINK);
    }
}
