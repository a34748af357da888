/*
 * Supplies a common navigator with clip-style titles, one per string, and no indicator. Each title
 * draws its text in a fixed pale colour with white as its clip colour, and a tap switches the
 * optional ViewPager and then notifies the optional index listener. The data list can be replaced
 * through a chained setter that also refreshes the navigator.
 */
package com.zennolio.xuewen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class TabRNavigatorAdapter extends CommonNavigatorAdapter {
    ViewPagerTitleViewLinisenr viewPagerTitleViewLinisenr;
    private List<String> mDataList;
    private ViewPager mViewPager;

    public List<String> getmDataList() {
        return mDataList;
    }

    public TabRNavigatorAdapter setmDataList(List<String> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
        return this;
    }

    /**
     * Without a pager, taps only reach the listener.
     */
    public TabRNavigatorAdapter(List<String> mDataList) {
        this.mDataList = mDataList;
    }
    public TabRNavigatorAdapter(List<String> mDataList,ViewPager mViewPager) {
        this.mDataList = mDataList;
        this.mViewPager=mViewPager;
    }

    @Override
    public int getCount() {
        // A null list counts as zero titles.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
        clipPagerTitleView.setText(mDataList.get(index));
        clipPagerTitleView.setTextColor(Color.parseColor("#f2c4c4"));
        clipPagerTitleView.setClipColor(Color.WHITE);

        clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the single-argument constructor leaves no pager to switch
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(index);
                }
                if (viewPagerTitleViewLinisenr != null) {
                    viewPagerTitleViewLinisenr.getIndex(index);
                }
            }
        });

        return clipPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No indicator is provided; selection shows only through the titles' clip colour.
        return null;
    }

    public ViewPagerTitleViewLinisenr getViewPagerTitleViewLinisenr() {
        return viewPagerTitleViewLinisenr;
    }

    public TabRNavigatorAdapter setViewPagerTitleViewLinisenr(ViewPagerTitleViewLinisenr viewPagerTitleViewLinisenr) {
        this.viewPagerTitleViewLinisenr = viewPagerTitleViewLinisenr;
        return this;
    }


    /**
     * A separate nested interface from TabNavigatorAdapter's one of the same shape, so a listener
     * written for one cannot be passed to the other.
     */
    public interface ViewPagerTitleViewLinisenr{
        void getIndex(int index);
    }

}
