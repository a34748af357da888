/*
 * Shows invitation details in two tabs, company and personal, each a fragment in a ViewPager tied
 * to a MagicIndicator. The tab listener records the selected page in indevx. The toolbar's right
 * date icon opens a date chooser, and seleteTime passes the chosen year and month to both
 * fragments, plus a setDates call to the current tab's fragment. Totals of invited friends and
 * earned scholarship arrive as InvitationDetailData events on the main thread, which needs
 * isBindEventBusHere to return true.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.utils.UIUtils;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.InvitationDetailData;
import com.zennolio.xuewen.ui.fragment.CompanyInvitateFragment;
import com.zennolio.xuewen.ui.fragment.PersonInvitateFragment;
import com.zennolio.xuewen.util.DateUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.util.ViewPagerUtils;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 邀请列表
 */
public class InvitationListActivity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.id_stickynavlayout_content)
    ViewPager viewpager;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    /**
     * Page fragments in tab order: index 0 is the company page and index 1 the personal page, the
     * same indices indevx takes.
     */
    List<Fragment> list = new ArrayList<>();

    @Override
    protected View getTargetView() {
        return llRootView;
    }

    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_total)
    TextView tvTotal;


    @Override
    public int getContentViewId() {
        return R.layout.invitation_tab_layout;
    }

    /**
     * Kept as fields so seleteTime can reach the pages after setup; they are set only once
     * initViewsAndEvents has run.
     */
    CompanyInvitateFragment fragment1;
    PersonInvitateFragment fragment2;

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setCenterTitle("邀请明细");
        setLeftIconVisble();
        setRightIconVisible2(R.mipmap.ico_date);
        List<String> list1 = new ArrayList<>();
        list1.add("企业明细");
        list1.add("个人明细");

        fragment1 = CompanyInvitateFragment.newInstance(null);
        fragment2 = PersonInvitateFragment.newInstance(null);
        list.add(fragment1);
        list.add(fragment2);
        ViewPagerUtils viewPagerUtils = new ViewPagerUtils();
        // The title list and fragment list share their order, so 企业明细 pairs with fragment1 and
        // 个人明细 with fragment2.
        viewPagerUtils
                .setTextSelectedColor(UIUtils.getColor(R.color.color_f1))
                .setMagicIndicator(this, viewpager, magicIndicator, list, list1, true)
                .setPagerTitleViewLinisenr(new ViewPagerUtils.PagerTitleViewLinisenr() {
                    @Override
                    public void getIndex(int index) {
                        // Updated on each tab selection; until the first one it stays 0, so a date
                        // picked before any tab change goes to the company page.
                        indevx = index;
                        LogUtil.e("------------" + indevx);
                    }
                });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Last picked date, all 0 until a date is chosen; they are passed back to choiceTime so the
     * chooser reopens at that date.
     */
    int indevx;
    int year;
    int month;
    int day;

    @OnClick({R.id.tv_toolbar_center_right2})
    public void onClick(View view) {
        switch ((view.getId())) {
            case R.id.tv_toolbar_center_right2:
                choiceTime(null, year, month, day);
                break;
        }
    }

    String dates = "";

    @Override
    public void seleteTime(Date date, View v) {
        super.seleteTime(date, v);
        if (date != null) {
            Calendar ca = Calendar.getInstance();
            ca.setTime(date);
            year = Integer.parseInt(com.zennolio.xuewen.util.DateUtils.dateToString(date, "yyyy"));
            // Subtracting 1 makes the month zero-based like Calendar: a date in March gives 2.
            month = Integer.parseInt(com.zennolio.xuewen.util.DateUtils.dateToString(date, "MM")) - 1;
            day = Integer.parseInt(com.zennolio.xuewen.util.DateUtils.dateToString(date, "dd"));
            LogUtil.e("----------------" + year + "-------" + month + "---------" + day);
            // Only year and month reach the fragments; the day is dropped from this string.
            dates = com.zennolio.xuewen.util.DateUtils.dateToString(date, "yyyy-MM");
            fragment2.setDatess(dates);
            fragment1.setDatess(dates);
            // Both pages get the month through setDatess, but only the page indevx marks as
            // current also gets setDates.
            if (indevx == 0)
                fragment1.setDates(dates);
            else
                fragment2.setDates(dates);


        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(InvitationDetailData data) {
        // A null event is ignored; otherwise both labels are rewritten from the event's people and
        // coupon values.
        if (data != null) {
            tvNum.setText("已成功邀请" + data.getPeople() + "位好友");
            tvTotal.setText("共获得" + data.getCoupon() + "元奖学金");
        }
    }


}
