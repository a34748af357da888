/*
 * Pager tab title that scales with the swipe on top of the parent's colour blending: the title
 * entering grows to full size and the one leaving shrinks to 0.8.
 */
package com.zennolio.xuewen.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 标签标题：颜色渐变的同时，选中的标题为原大小，其余缩小到 0.8 倍。
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private static final float MIN_SCALE = 0.8f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Linear from 0.8 to 1: enterPercent 0.5 gives 0.9.
        float scale = MIN_SCALE + (1 - MIN_SCALE) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Linear from 1 down to 0.8: leavePercent 0.5 gives 0.9.
        float scale = 1 + (MIN_SCALE - 1) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }
}
