/*
 * Leaves fragment creation and paging to FragmentPagerAdapter; each subclass must also supply
 * getPrimaryItem, which the enclosing layout reads.
 */
package com.base.xuewen.view.viewpager;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

/**
 * DragScrollDetailsLayout 下屏里 ViewPager 的适配器：报出当前页的 View，
 * 布局据此判断当前页是否已滚到顶。
 */
public abstract class DragDetailFragmentPagerAdapter extends FragmentPagerAdapter {

    public DragDetailFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 当前页的 View，尚未创建时为 null。
     */
    public abstract View getPrimaryItem();
}
