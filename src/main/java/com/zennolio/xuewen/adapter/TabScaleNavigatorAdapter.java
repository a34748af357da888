/*
 * Supplies a MagicIndicator CommonNavigator with one tab title per string in the list, plus a line
 * indicator under the selected tab. getTitleView reads the text size and colors each time the
 * navigator asks for a title. So the chained setters must run before the navigator builds its
 * views, or before setmDataList triggers a rebuild. Tapping a title first moves the bound
 * ViewPager to that page, then reports the index to an optional listener.
 */
package com.zennolio.xuewen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import com.zennolio.xuewen.widget.ScaleTransitionPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TabScaleNavigatorAdapter extends CommonNavigatorAdapter {
    private List<String> mDataList;
    private ViewPager mViewPager;

    private int textNormalSize;
    /**
     * Default size in SP, applied to every title by getTitleView.
     */
    private int textSelectSize = 18;
    private int textNormalColor = Color.parseColor("#333333");
    private int textSelectedColor = Color.parseColor("#3D9DFF");

    public TabScaleNavigatorAdapter setTextNormalSize(int textNormalSize) {
        this.textNormalSize = textNormalSize;
        return this;
    }

    public TabScaleNavigatorAdapter setTextSelectSize(int textSelectSize) {
        this.textSelectSize = textSelectSize;
        return this;
    }

    public int getTextNormalColor() {
        return textNormalColor;
    }

    public TabScaleNavigatorAdapter setTextNormalColor(int textNormalColor) {
        this.textNormalColor = textNormalColor;
        return this;
    }

    public int getTextSelectedColor() {
        return textSelectedColor;
    }

    public TabScaleNavigatorAdapter setTextSelectedColor(int textSelectedColor) {
        this.textSelectedColor = textSelectedColor;
        return this;
    }

    public List<String> getmDataList() {
        return mDataList;
    }

    /**
     * Calls notifyDataSetChanged so the navigator asks again for the count and for a fresh title
     * view per entry. Returns this so calls can be chained.
     */
    public TabScaleNavigatorAdapter setmDataList(List<String> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
        return this;
    }

    public TabScaleNavigatorAdapter(List<String> mDataList, ViewPager mViewPager) {
        this.mDataList = mDataList;
        this.mViewPager = mViewPager;
    }

    @Override
    public int getCount() {
        // A null list gives zero tabs instead of a NullPointerException, so the adapter can be
        // built before the data arrives.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
        // Reads the list directly, so index must stay below getCount() for the current list.
        simplePagerTitleView.setText(mDataList.get(index));
        // The size is in SP, so a value of 18 scales with the user's font setting rather than
        // being raw pixels.
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSelectSize);
        simplePagerTitleView.setNormalColor(textNormalColor);
        simplePagerTitleView.setSelectedColor(textSelectedColor);
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ViewPager from the constructor must be non-null here. The pager is switched
                // before the listener runs, so a listener that reads the current item already sees
                // index.
                mViewPager.setCurrentItem(index);
                if (viewPagerTitleViewLinisenr!=null){
                    viewPagerTitleViewLinisenr.getIndex(index);
                }
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        // The line color is fixed and does not follow setTextSelectedColor.
        indicator.setColors(Color.parseColor("#3D9DFF"));
        // 2 dp is converted to pixels for the screen density, e.g. about 4 px at density 2.0.
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        return indicator;
    }

    /**
     * Callback told which title index was tapped, after the ViewPager has been moved.
     */
    public static interface ViewPagerTitleViewLinisenr{
        void getIndex(int index);
    }
    /**
     * Package-private and null by default; the click handler skips it when unset.
     */
    ViewPagerTitleViewLinisenr viewPagerTitleViewLinisenr;

    public ViewPagerTitleViewLinisenr getViewPagerTitleViewLinisenr() {
        return viewPagerTitleViewLinisenr;
    }

    public TabScaleNavigatorAdapter setViewPagerTitleViewLinisenr(ViewPagerTitleViewLinisenr viewPagerTitleViewLinisenr) {
        this.viewPagerTitleViewLinisenr = viewPagerTitleViewLinisenr;
        return this;
    }
}
