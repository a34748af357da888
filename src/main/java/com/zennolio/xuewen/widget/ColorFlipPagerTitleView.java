/*
 * Flips a pager tab title's text colour at the halfway point of a swipe instead of blending it,
 * using the normal and selected colours held by the parent title view.
 */
package com.zennolio.xuewen.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 标签标题：页面滑过一半时颜色在普通色和选中色之间直接翻转。
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // At or past halfway out the title turns normal; before that it stays selected, so a leave
        // at 0.49 still shows the selected colour.
        setTextColor(leavePercent >= 0.5f ? mNormalColor : mSelectedColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // The mirror of onLeave: an entering title turns selected only once enterPercent reaches
        // 0.5.
        setTextColor(enterPercent >= 0.5f ? mSelectedColor : mNormalColor);
    }
}
