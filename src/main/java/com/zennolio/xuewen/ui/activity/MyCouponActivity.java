/*
 * Builds a two-tab pager of MyCouponFragment pages, created with the arguments "1" and "2", and
 * hands the pages and their titles to ViewPagerUtils, which links the ViewPager with the
 * MagicIndicator. isNeedMusic returns true, and getTargetView returns null.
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
import com.zennolio.xuewen.ui.fragment.MyCouponFragment;
import com.zennolio.xuewen.util.ViewPagerUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * @description 我的奖学金
 **/
public class MyCouponActivity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.id_stickynavlayout_content)
    ViewPager viewpager;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    /**
     * Page order follows insertion order, which must match the order of the titles list.
     */
    List<Fragment> list = new ArrayList<>();
    MyCouponFragment fragment1, fragment2;

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        setCenterTitle("我的奖学金");
        setLineViewBg();
        fragment1 = MyCouponFragment.newInstance("1");
        fragment2 = MyCouponFragment.newInstance("2");
        list.add(fragment1);
        list.add(fragment2);
        List<String> titles = new ArrayList<>();
        titles.add("未使用");
        titles.add("已使用");
        // The lists are paired by index: fragment1 at index 0 gets the first title and fragment2
        // at index 1 the second.
        new ViewPagerUtils().setMagicIndicator(this, viewpager, magicIndicator, list, titles, true);
    }

    @Override
    public int getContentViewId() {
        return R.layout.tab_layout;
    }

    @Override
    public boolean isNeedMusic() {
        return true;
    }
}
