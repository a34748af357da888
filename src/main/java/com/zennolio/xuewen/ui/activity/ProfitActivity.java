/*
 * Shows the withdrawable amount, opens PutCashActivity from the withdraw button, and puts two
 * ProfitFragment pages under a tab indicator through ViewPagerUtils.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.ui.fragment.ProfitFragment;
import com.zennolio.xuewen.util.ViewPagerUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收益：可提现收益（extra "earnings_price"，没有时取本地用户），奖金、提成两页明细，去提现
 */
public class ProfitActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_profit;
    }

    @Override
    protected View getTargetView() {
        return findViewById(R.id.ll_root_view);
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        setCenterTitle("我的收益");
        String price = extras != null ? extras.getString("earnings_price") : null;
        // The extra takes precedence; the stored user is read only when the extra is empty. With
        // no extra and a null earnings_price the amount shows as "¥ 0".
        if (TextUtils.isEmpty(price) && DbUtil.getUser() != null) {
            price = DbUtil.getUser().getEarnings_price();
        }
        ((TextView) findViewById(R.id.tv_money)).setText("¥ " + (TextUtils.isEmpty(price) ? "0" : price));
        findViewById(R.id.tv_put_cash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToActivity(PutCashActivity.class);
            }
        });

        List<String> titles = new ArrayList<>();
        titles.add("奖金");
        titles.add("提成");
        List<Fragment> list = new ArrayList<>();
        // Pages and titles are matched by list position, so this order must follow the titles:
        // position 0 gets newInstance(1) under 奖金, position 1 gets newInstance(2) under 提成.
        list.add(ProfitFragment.newInstance(1));
        list.add(ProfitFragment.newInstance(2));
        // Both views are looked up by id here and passed straight in, so these ids must exist in
        // activity_profit.
        new ViewPagerUtils().setMagicIndicator(this, (ViewPager) findViewById(R.id.view_pager),
                (MagicIndicator) findViewById(R.id.magic_indicator), list, titles, true);
    }
}
