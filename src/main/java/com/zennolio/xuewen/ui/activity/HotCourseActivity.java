/*
 * A screen with three tabs, week, month and total, each backed by its own fragment in a ViewPager.
 * initViewsAndEvents sets up the title bar and then calls initTableLayout. initTableLayout pairs a
 * title list with a fragment list by position and drives a MagicIndicator tab strip. Tapping a
 * title moves the pager, and ViewPagerHelper makes the strip follow paging. The bound fields must
 * be injected before initViewsAndEvents runs, because initTableLayout dereferences viewPager and
 * magicIndicator directly.
 */
package com.zennolio.xuewen.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.base.xuewen.utils.UIUtils;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.mvp.contract.HotCourseContract;
import com.zennolio.xuewen.mvp.presenter.HotCoursePresenter;
import com.zennolio.xuewen.ui.fragment.AllFragment;
import com.zennolio.xuewen.ui.fragment.MonthFragment;
import com.zennolio.xuewen.ui.fragment.WeekFragment;
import com.zennolio.xuewen.util.StatusBarUtil;
import com.zennolio.xuewen.widget.navLayout.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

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

/**
 * 热门课程
 *
 */

public class HotCourseActivity extends BaseActivity<HotCourseContract.Presenter> implements HotCourseContract.View {

    @BindView(R.id.tabLayout)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.layout_root)
    LinearLayout layout_root;

    /**
     * Passes this activity to the presenter twice; the constructor's parameter roles are defined
     * in HotCoursePresenter.
     */
    @Override
    public HotCourseContract.Presenter newPresenter() {
        return new HotCoursePresenter(this,this);
    }

    @Override
    protected View getTargetView() {
        return layout_root;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {

        setCenterTitleColor("热门课程", UIUtils.getColor(R.color.black_333333));
        StatusBarUtil.setColor(this, UIUtils.getColor(R.color.common_black), 0);
        setCenterBgColor(UIUtils.getColor(R.color.white));
        setLeftIconVisble(R.mipmap.back);

        initTableLayout();
    }

    /**
     * mDataList and fragments are parallel lists. Index 0 is the title "周" with WeekFragment, 1 is
     * "月" with MonthFragment, and 2 is "总" with AllFragment. Adding a tab means appending to both
     * lists in the same order.
     */
    private void  initTableLayout(){

        List<String> mDataList = new ArrayList<String>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        mDataList.add("周");
        mDataList.add("月");
        mDataList.add("总");

        WeekFragment weekFragment = new WeekFragment();
        MonthFragment monthFragment = new MonthFragment();
        AllFragment allFragment = new AllFragment();

        fragments.add(weekFragment);
        fragments.add(monthFragment);
        fragments.add(allFragment);

        // The adapter receives both lists, so page i shows fragments.get(i) under the title
        // mDataList.get(i).
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments,mDataList);
        //给ViewPager设置适配器
        viewPager.setAdapter(adapter);
        // There are only three pages and the limit is 3, so every fragment stays attached and
        // switching tabs does not recreate any of them.
        viewPager.setOffscreenPageLimit(3);

        magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles to share the navigator's width equally instead of
        // scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The navigator builds one title view per entry, three here, matching the pager's
                // page count.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each ClipPagerTitleView is wrapped in a BadgePagerTitleView; no badge is set
                // here, so only the clipped text shows. The text is grey when unselected and
                // clipped to white where the indicator covers it.
                BadgePagerTitleView titlePage = new BadgePagerTitleView(context);
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                //还未选中
                clipPagerTitleView.setTextColor(Color.parseColor("#666666"));
                //选中之后的颜色
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final and captured per title, so each tap selects the page at
                        // the same position as its title.
                        viewPager.setCurrentItem(index);
                    }
                });


                titlePage.setInnerPagerTitleView(clipPagerTitleView);

                return titlePage;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The indicator is a rounded bar that fills the navigator height minus one border
                // width above and below. For example, with a 40px navigator height and 1dp = 3px,
                // lineHeight is 40 - 6 = 34, the radius is 17 and the bar is lifted 3px from the
                // bottom, leaving a 3px gap at the top too.
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height);
                float borderWidth = UIUtil.dip2px(context, 1);
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.parseColor("#3395FB"));
                return indicator;
            }
        });

        // The navigator must be attached before bind, so the helper can forward page scroll and
        // selection callbacks to the built navigator.
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_hot_course;
    }

    @Override
    public boolean isNeedMusic() {
        return true;
    }

}
