/*
 * Shows a titled screen with two pages of BusinessFragment, created with the arguments "0" and
 * "1". The pages carry the two tab titles in the same order. ViewPagerUtils then connects the
 * pager to the MagicIndicator tab strip.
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
import com.zennolio.xuewen.ui.fragment.BusinessFragment;
import com.zennolio.xuewen.util.ViewPagerUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MoneyBusinessActivity extends BaseActivity {

    BusinessFragment fragment1;
    BusinessFragment fragment2;
    /**
     * Matched to the tab titles by position: index i of this list is labelled by index i of tabs.
     */
    List<Fragment> list=new ArrayList<>();
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.id_stickynavlayout_content)
    ViewPager viewpager;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;


    @Override
    public int getContentViewId() {
        return R.layout.tab_layout;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        setCenterTitle("明细");
        setLineViewBg();

        // To add a page, add the fragment here and its title below at the same index.
        fragment1=BusinessFragment.newInstance("0");
        fragment2=BusinessFragment.newInstance("1");
        list.add(fragment1);
        list.add(fragment2);
        List<String>  tabs=new ArrayList<>();
        tabs.add("充值明细");
        tabs.add("消费明细");
        new ViewPagerUtils().setMagicIndicator(this,viewpager,magicIndicator,list,tabs,true);
    }

    @Override
    public boolean isNeedMusic() {
        return true;
    }
}
