/*
 * Supplies a MagicIndicator common navigator with one colour-changing title per string in the data
 * list and a fixed-size line indicator under the selected title. Tapping a title moves the
 * attached ViewPager to that index and then reports the index to an optional listener. Colours are
 * set through chained setters that return this; a colour left at 0 falls back to a default, and
 * the fields are read only when the navigator asks for its views, so later changes reach only
 * views built afterwards.
 */
package com.zennolio.xuewen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.zennolio.xuewen.widget.ColorFlipPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class TabNavigatorAdapter extends CommonNavigatorAdapter {
    /**
     * Optional callback; while null, taps only switch the page.
     */
    ViewPagerTitleViewLinisenr viewPagerTitleViewLinisenr;
    private List<String> mDataList;
    private ViewPager mViewPager;
    private int textNormalSize;
    private int textSelectSize;
    private int textNormalColor;
    private int textSelectedColor;

    public TabNavigatorAdapter setTextNormalSize(int textNormalSize) {
        this.textNormalSize = textNormalSize;
        return this;
    }

    public TabNavigatorAdapter setTextSelectSize(int textSelectSize) {
        this.textSelectSize = textSelectSize;
        return this;
    }

    public int getTextNormalColor() {
        return textNormalColor;
    }

    public TabNavigatorAdapter setTextNormalColor(int textNormalColor) {
        this.textNormalColor = textNormalColor;
        return this;
    }

    public int getTextSelectedColor() {
        return textSelectedColor;
    }

    public TabNavigatorAdapter setTextSelectedColor(int textSelectedColor) {
        this.textSelectedColor = textSelectedColor;
        return this;
    }

    public List<String> getmDataList() {
        return mDataList;
    }

    /**
     * Replacing the list notifies the navigator so it rebuilds titles for the new count.
     */
    public TabNavigatorAdapter setmDataList(List<String> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
        return this;
    }

    public TabNavigatorAdapter(List<String> mDataList, ViewPager mViewPager) {
        this.mDataList = mDataList;
        this.mViewPager = mViewPager;
    }

    @Override
    public int getCount() {
        // A null list counts as zero titles.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorFlipPagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
        // index runs from 0 to getCount()-1, so the list is read without a bounds check.
        simplePagerTitleView.setText(mDataList.get(index));
        // 0 means unset, so a fully transparent colour value cannot be chosen; it is replaced by
        // the default.
        simplePagerTitleView.setNormalColor(textNormalColor == 0 ? Color.parseColor("#333333") : textNormalColor);
        simplePagerTitleView.setSelectedColor(textSelectedColor == 0 ? Color.parseColor("#476eff") : textSelectedColor);
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page switches first, then the listener gets the same index.
                mViewPager.setCurrentItem(index);
                if (viewPagerTitleViewLinisenr != null) {
                    viewPagerTitleViewLinisenr.getIndex(index);
                }
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed 28dp width rather than the title's width; 2dp
        // height with a 1dp radius rounds its ends.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setLineWidth(UIUtil.dip2px(context, 28));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1));
        // The accelerating start and decelerating end move the line's two edges at different
        // speeds while scrolling.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        // Same fallback as the selected title colour, so the line and selected text share one
        // colour.
        indicator.setColors(textSelectedColor == 0 ? Color.parseColor("#476eff") : textSelectedColor);
        return indicator;
    }

    public ViewPagerTitleViewLinisenr getViewPagerTitleViewLinisenr() {
        return viewPagerTitleViewLinisenr;
    }

    public TabNavigatorAdapter setViewPagerTitleViewLinisenr(ViewPagerTitleViewLinisenr viewPagerTitleViewLinisenr) {
        this.viewPagerTitleViewLinisenr = viewPagerTitleViewLinisenr;
        return this;
    }

    /**
     * Receives the tapped title's index after the pager has been switched.
     */
    public interface ViewPagerTitleViewLinisenr {
        void getIndex(int index);
    }
}
