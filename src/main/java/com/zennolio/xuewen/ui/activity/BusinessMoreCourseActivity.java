/*
 * Ranking screen with three tabs: weekly, monthly and overall. Each tab shows a
 * BusinessSchoolOneMoreFragment, and a MagicIndicator tab bar is bound to the ViewPager. The "tag"
 * extra picks the title and the fragment set separately: 1 gives the target-ranking title and any
 * other value the study-ranking title, while 0 gives fragments 2 to 4 and any other value 5 to 7.
 * initViewpager must fill mDataList before initMagicIndicator reads it for the tab count and
 * titles.
 */
package com.zennolio.xuewen.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.ui.fragment.BusinessSchoolOneMoreFragment;
import com.zennolio.xuewen.widget.navLayout.ViewPagerAdapter;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class BusinessMoreCourseActivity extends BaseActivity {

    /**
     * Raw list of tab titles; only Strings are added, which the title view's cast relies on. The
     * same list is handed to the pager adapter.
     */
    private ArrayList mDataList;
    private int tag;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    @Override
    public int getContentViewId() {
        return R.layout.activity_business_more_course;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        // extras must be non-null here; a missing "tag" key gives 0.
        tag = extras.getInt("tag",0);
        setTitleColor(R.color.black);
        setLeftIconVisble();
        if(tag==1){
            setCenterTitleColor("目标排名",R.color.black);
        }else{
            setCenterTitleColor("学习排名",R.color.black);
        }
         initViewpager();
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    private void initViewpager() {
        mDataList = new ArrayList();
        mDataList.add("周榜");
        mDataList.add("月榜");
        mDataList.add("总榜");

        ArrayList<Fragment> mFragments = new ArrayList<>();
        // Example: tag 0 creates fragments with arguments 2, 3 and 4; tag 1, or any other non-zero
        // value, creates 5, 6 and 7, one for each title.
        if (tag == 0) {
            mFragments.add(BusinessSchoolOneMoreFragment.newInstance(2));
            mFragments.add(BusinessSchoolOneMoreFragment.newInstance(3));
            mFragments.add(BusinessSchoolOneMoreFragment.newInstance(4));
        } else {
            mFragments.add(BusinessSchoolOneMoreFragment.newInstance(5));
            mFragments.add(BusinessSchoolOneMoreFragment.newInstance(6));
            mFragments.add(BusinessSchoolOneMoreFragment.newInstance(7));
        }
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragments, mDataList);
        viewPager.setAdapter(viewPagerAdapter);
        // The limit equals the page count (3), so all three fragments stay alive and switching
        // tabs does not recreate them.
        viewPager.setOffscreenPageLimit(mFragments.size());
        initMagicIndicator();
    }



    private void initMagicIndicator() {
        magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the bar's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ClipPagerTitleView clipPagerTitleView;

                clipPagerTitleView = new ClipPagerTitleView(context);
                // ClipPagerTitleView draws its text in the clip color where the indicator covers
                // it, so the selected title shows white on blue.
                clipPagerTitleView.setText((String) mDataList.get(index));
                clipPagerTitleView.setTextColor(Color.parseColor("#666666"));
                clipPagerTitleView.setClipColor(0xFFFFFFFF);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a title moves the pager; ViewPagerHelper.bind below passes
                        // pager scrolls back to the indicator.
                        viewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(clipPagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height);
                float borderWidth = UIUtil.dip2px(context, 1.0);
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.parseColor("#3395FB"));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Without this binding the indicator would not follow swipes or page changes made through
        // setCurrentItem.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

}
