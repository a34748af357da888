/*
 * Supplies a CommonNavigator with one tab title per list string, in fixed pale and white colors,
 * plus a reversed triangular indicator. The ViewPager is optional. With the single-argument
 * constructor a tap only reports its index to the listener; with both arguments it also moves the
 * pager. Replacing the list through setmDataList makes the navigator rebuild its titles.
 */
package com.zennolio.xuewen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.widget.ColorFlipPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.TriangularPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TabSmallNavigatorAdapter extends CommonNavigatorAdapter {
    private List<String> mDataList;
    private ViewPager mViewPager;

    public List<String> getmDataList() {
        return mDataList;
    }

    /**
     * Calls notifyDataSetChanged so the navigator re-reads getCount and rebuilds every title.
     */
    public TabSmallNavigatorAdapter setmDataList(List<String> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
        return this;
    }

    /**
     * Leaves mViewPager null, so clicks only reach the listener.
     */
    public TabSmallNavigatorAdapter(List<String> mDataList) {
        this.mDataList = mDataList;
    }

    public TabSmallNavigatorAdapter(List<String> mDataList, ViewPager viewPager) {
        this.mDataList = mDataList;
        this.mViewPager = viewPager;
    }

    @Override
    public int getCount() {
        // A null list means zero tabs rather than an exception.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
        simplePagerTitleView.setText(mDataList.get(index));
        // Normal and selected colors are fixed here, and no setter changes them.
        simplePagerTitleView.setNormalColor(Color.parseColor("#ccd0e1"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the single-argument constructor leaves no ViewPager
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(index);
                }
                // Runs whether or not a pager is attached, so when none is, the listener is the
                // only way to react to taps.
                if (viewPagerTitleViewLinisenr!=null){
                    viewPagerTitleViewLinisenr.getIndex(index);
                }
            }
        });
        return simplePagerTitleView;
    }


    @Override
    public IPagerIndicator getIndicator(Context context) {
        TriangularPagerIndicator indicator = new TriangularPagerIndicator(context);
        // Switches the triangle to the library's reversed orientation.
        indicator.setReverse(true);
        // getDimension returns pixels as a float, already scaled for density. The int cast below
        // truncates, e.g. 7.5 becomes 7.
        float triangleHeight = context.getResources().getDimension(R.dimen.dimen_5);

            indicator.setLineHeight(UIUtil.dip2px(context, 2));
            indicator.setTriangleHeight(((int) triangleHeight));

        // Fixed indicator color; no setter changes it.
        indicator.setLineColor(Color.parseColor("#000000"));
        return indicator;
    }

    public static interface ViewPagerTitleViewLinisenr{
        void getIndex(int index);
    }
    ViewPagerTitleViewLinisenr viewPagerTitleViewLinisenr;

    public ViewPagerTitleViewLinisenr getViewPagerTitleViewLinisenr() {
        return viewPagerTitleViewLinisenr;
    }

    public TabSmallNavigatorAdapter setViewPagerTitleViewLinisenr(ViewPagerTitleViewLinisenr viewPagerTitleViewLinisenr) {
        this.viewPagerTitleViewLinisenr = viewPagerTitleViewLinisenr;
        return this;
    }
}
