/*
 * Shows invitation statistics for one chosen month in an expandable, paged list with
 * pull-to-refresh. A header holds the invited count, the total, a date icon and a month label in
 * yyyy-MM form. That label text is the only source of the month: the first load, refresh,
 * load-more, a date pick and getyears all read it. A date pick, from the header icon or the
 * toolbar icon, arrives in seleteTime, which rewrites the label and restarts from page 1. getK
 * fills the header counts from the presenter's summary.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.ExpandableItemAdapter;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.InvitationDetailData;
import com.zennolio.xuewen.bean.data.LevelItem;
import com.zennolio.xuewen.bean.data.LevelItem1;
import com.zennolio.xuewen.mvp.contract.InviDetailContract;
import com.zennolio.xuewen.mvp.presenter.InviDetailPresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.util.AnalyticsUtils;
import com.zennolio.xuewen.util.AppConstants;
import com.zennolio.xuewen.util.DateUtils;
import com.zennolio.xuewen.widget.dialog.InvitateDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyInvitationActivityNew extends BaseActivity<InviDetailContract.Presenter>    implements InviDetailContract.View, AutoSwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @Override
    public InviDetailContract.Presenter newPresenter() {
        return new InviDetailPresenter(this, this);
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    @BindView(R.id.home)
    LinearLayout home;
    InvitateDialog invitateDialog;
    /**
     * The element type is MultiItemEntity so the expandable adapter can hold LevelItem rows with
     * LevelItem1 children.
     */
    List<MultiItemEntity> list = new ArrayList<>();
    ExpandableItemAdapter adapter;
    View view;
    TextView tvNum, tvDate, tvTotal;
    ImageView ivDate;
    private TextView tv_total;
    private TextView tvnum;
    private ImageView iv_date;
    private Date lastDate;

    /*邀请明细*/
    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        // The right toolbar slot shows a date icon here; its click reaches onClick below and opens
        // the month picker.
        setRightIconVisible2(R.mipmap.ico_date);
        setCenterTitle("邀请明细");
        adapter = new ExpandableItemAdapter(list);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        setBaseQuickAdapter(adapter);
        setAutoSwipeRefreshLayout(refreshLayout);
        /*添加头部*/
        view = LayoutInflater.from(this).inflate(R.layout.item_invidetail_head_new, null);
        tvnum = (TextView) view.findViewById(R.id.tv_num);
        iv_date = (ImageView) view.findViewById(R.id.iv_date);
        tvDate = (TextView) view.findViewById(R.id.tv_date);
        tvTotal = (TextView) view.findViewById(R.id.tv_total);
        // The header icon opens the picker anchored on the icon itself, while the toolbar path
        // passes a null view.
        iv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choiceTime(v, 0, 0, 0);
            }
        });
        adapter.addHeaderView(view);
        // The label starts at the current month, so the first request is for the month of the
        // device's clock.
        lastDate = new Date();
        tvDate.setText(DateUtils.dateToString(lastDate, "yyyy-MM"));
        // The loading indicator is shown before the first request; it asks for page 1 with 10 rows
        // for the label's month.
        showLoading("加载邀请明细");
        getPresenter().getStatisticsList(1, 10, tvDate.getText().toString(), false);
    }

    @Override
    public void seleteTime(Date date, View view) {
        // The base handling runs first, then this screen reloads.
        super.seleteTime(date, view);
        // A null date changes nothing: the label, the page and the list stay as they were.
        if (date != null) {
            tvDate.setText(DateUtils.dateToString(date, "yyyy-MM"));
            // current_page goes back to 1 so a later load-more continues with page 2 of the newly
            // chosen month.
            current_page = 1;
            getPresenter().getStatisticsList(1, 10, tvDate.getText().toString(), true);
        }
    }

    private ArrayList<MultiItemEntity> generateData() {
        int lv0Count = 9;
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < lv0Count; i++) {
            LevelItem lv0 = new LevelItem("示例企业名称", "2018-03- " + i);
            LevelItem1 lv1 = new LevelItem1("本月充值：" + i + "元", "新增注册：" + i, "新增激活：" + i);
            lv0.addSubItem(lv1);
            res.add(lv0);
        }
        return res;
    }

    @Override
    protected View getTargetView() {
        return refreshLayout;
    }

    /**
     * Builds the rules dialog once and reuses it on later calls.
     */
    public void showPopupWindow() {
        if (invitateDialog == null)
            invitateDialog = new InvitateDialog(this, "邀请规则", AppConstants.invitatetext);
        invitateDialog.showdialog();
    }

    @OnClick(R.id.tv_toolbar_center_right2)
    public void onClick(View v) {
        if (v.getId() == R.id.tv_toolbar_center_right2) {
            choiceTime(null, 0, 0, 0);
        }
    }

    @Override
    public void onRefresh() {
        current_page = 1;
        // Because the month is read from the label, a refresh reloads whichever month is shown,
        // not the current month.
        getPresenter().getStatisticsList(1, 10, tvDate.getText().toString(), false);
    }


    @Override
    public void onLoadMoreRequested() {
        if (isLoadMore) {
            // Each page holds 10 rows; for example, the second load-more after a refresh requests
            // page 3 of the same month.
            current_page++;
            getPresenter().getStatisticsList(current_page, 10, tvDate.getText().toString(), false);
        }
    }

    @Override
    public void getK(InvitationDetailData result) {
        // A null result leaves the header text unchanged.
        if (result == null) return;
        tvnum.setText("已成功邀请" + result.getPeople() + "位好友");
        tvTotal.setText("共获得" + result.getCoupon() + "元奖学金");
        // The header here is never hidden, so the counts are simply replaced in place.
        AnalyticsUtils.onInvitateDetail(MyInvitationActivityNew.this, result.getPeople() + "");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_invitite;
    }

    @Override
    public String getyears() {
        // Returns the month shown in the label, the same text sent with every list request.
        return tvDate.getText().toString();
    }

    @Override
    public boolean isNeedMusic() {
        return true;
    }

    /**
     * 获取一个月前的当前日期
     *
     * @return
     */
    public Date getLastDate() {
        // Calendar.add on MONTH keeps the day where it can and clamps it to the previous month's
        // last day when that month is shorter, so a 31st becomes the 30th or earlier.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, -1);
        return calendar.getTime();
    }
}
