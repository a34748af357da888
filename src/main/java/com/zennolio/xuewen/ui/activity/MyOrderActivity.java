/*
 * Shows 我的订单 as three MyOrderFragment tabs in a ViewPager, with a MagicIndicator tab strip set up
 * by ViewPagerUtils.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.ui.fragment.MyOrderFragment;
import com.zennolio.xuewen.util.ViewPagerUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyOrderActivity extends BaseActivity {
    /**
     * Holds the tab fragments; the titles list inside initViewsAndEvents is a separate local that
     * shadows this field.
     */
    List<Fragment> list = new ArrayList<>();
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.id_stickynavlayout_content)
    ViewPager viewpager;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;

    MyOrderFragment fragment1, fragment2, fragment3;

    @Override
    public int getContentViewId() {
        return R.layout.tab_layout;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        setCenterTitle("我的订单");
        setLineViewBg();
        // The arguments "0", "1" and "2" line up by index with the titles 待付款, 已完成 and 已关闭 added
        // below, so both lists must stay in the same order.
        fragment1 = MyOrderFragment.newInstance("0");
        fragment2 = MyOrderFragment.newInstance("1");
        fragment3 = MyOrderFragment.newInstance("2");
        list.add(fragment1);
        list.add(fragment2);
        list.add(fragment3);
        List<String> list = new ArrayList<>();
        list.add("待付款");
        list.add("已完成");
        list.add("已关闭");

        // this.list is the fragment list and the bare list is the local titles; swapping the order
        // in either list changes which title sits over which fragment.
        new ViewPagerUtils().setMagicIndicator(this, viewpager, magicIndicator, this.list, list, true);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public boolean isNeedMusic() {
        return true;
    }
}
