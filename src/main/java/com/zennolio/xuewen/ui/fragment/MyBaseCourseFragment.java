/*
 * Builds a two-page swipeable tab screen for courses. Once the views are bound, it creates two
 * MyCourseFragment pages with type arguments "0" and "1". It pairs them in order with two tab
 * titles and hands the pages, titles, pager and indicator to ViewPagerUtils to wire them together.
 */
package com.zennolio.xuewen.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseFragment;
import com.zennolio.xuewen.util.ViewPagerUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 类描述： tab 的类，
 */

    public class MyBaseCourseFragment extends BaseFragment  {

    /**
     * Pages in tab order: page i here appears under title i of tabList, so both lists must keep
     * the same length and order.
     */
    List<Fragment> list = new ArrayList<Fragment>();

    MyCourseFragment fragment1;
    MyCourseFragment fragment2;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.id_stickynavlayout_content)
    ViewPager viewpager;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.tab_layout;
    }

    @Override
    protected void initViewsAndEvents(View view) {

        // The argument becomes each page's type, which that page returns from getCompanyId.
        fragment1=MyCourseFragment.newInstance( "0");
        fragment2=MyCourseFragment.newInstance( "1");
        list.add(fragment1);
        list.add(fragment2);

        List<String> tabList = new ArrayList<>();
        tabList.add("待付款");
        tabList.add("已完成");
        ViewPagerUtils viewPagerUtils=new ViewPagerUtils();
        // Relies on viewpager and magicIndicator already having been filled in by the view
        // binding; they are null before binding.
        viewPagerUtils.setMagicIndicator(getActivity(),viewpager,magicIndicator, list,tabList, true);
    }

}
