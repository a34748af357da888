/*
 * Shows the user's invitation details as a paged list with pull-to-refresh, plus a header with the
 * invited-friend count and scholarship total. initViewsAndEvents wires the adapter, listeners and
 * a hidden header, then starts the presenter. The presenter answers through getK, which fills and
 * reveals the header. onRefresh and onLoadMoreRequested move current_page and isLoadMore, fields
 * shared with BaseActivity, and ask the presenter for that page. The right toolbar text opens a
 * dialog with the invitation rules.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.InvitationTextAdapter;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.InviDeatil;
import com.zennolio.xuewen.bean.data.InvitationDetailData;
import com.zennolio.xuewen.mvp.contract.InviDetailContract;
import com.zennolio.xuewen.mvp.presenter.InviDetailPresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.util.AnalyticsUtils;
import com.zennolio.xuewen.util.AppConstants;
import com.zennolio.xuewen.widget.dialog.InvitateDialog;
import com.zennolio.xuewen.widget.popupwindow.InvitatePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class MyInvitationActivity extends BaseActivity<InviDetailContract.Presenter> implements InviDetailContract.View, AutoSwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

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
    InvitatePopupWindow popupWindow;
    InvitateDialog invitateDialog;
    List<InviDeatil> list = new ArrayList<>();
    InvitationTextAdapter adapter;
    private View view;
    private TextView tvnum;
    private TextView tv_total;

    /*邀请明细*/
    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        setRightText2("邀请规则");
        setCenterTitle("邀请明细");
        adapter = new InvitationTextAdapter(list);
        // The load-more listener is tied to this RecyclerView, so the adapter must exist before
        // the view is given it.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        // Both the adapter and the refresh layout are also handed to the base class, which keeps
        // its own references to them.
        setBaseQuickAdapter(adapter);
        setAutoSwipeRefreshLayout(refreshLayout);
        /*添加头部*/
        view = LayoutInflater.from(this).inflate(R.layout.item_invidetail_head, null);
        // The header's two text views are looked up once here and kept, so getK can write into
        // them without searching the header again.
        tvnum = (TextView) view.findViewById(R.id.tv_num);
        tv_total = (TextView) view.findViewById(R.id.tv_total);
        adapter.addHeaderView(view);
        // The header stays hidden until getK has real counts, so an empty header is never shown
        // while the first load runs.
        view.setVisibility(View.GONE);
        getPresenter().start();
    }

    @Override
    protected View getTargetView() {
        return refreshLayout;
    }

    public void showPopupWindow() {
        // The dialog is built on the first click only and then reused on every later click.
        if (invitateDialog == null)
            invitateDialog = new InvitateDialog(this, "邀请规则", AppConstants.invitatetext);
        invitateDialog.showdialog();
    }

    @OnClick(R.id.tv_toolbar_center_right2)
    public void onClick(View v) {
        if (v.getId() == R.id.tv_toolbar_center_right2) {
            showPopupWindow();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting current_page here keeps paging in step: after a refresh, the next load-more
        // asks for page 2.
        current_page = 1;
        getPresenter().getList(1, false);
    }


    @Override
    public void onLoadMoreRequested() {
        // When isLoadMore is false the request is ignored and current_page stays as it is.
        if (isLoadMore) {
            // For example, after a refresh current_page is 1; the first load-more makes it 2 and
            // requests page 2.
            current_page++;
            getPresenter().getList(current_page, false);

        }
    }

    @Override
    public void getK(InvitationDetailData result) {
        // A null result leaves the header hidden and its text unchanged.
        if (result == null) return;
        tvnum.setText("已成功邀请" + result.getPeople() + "位好友");
        tv_total.setText("共获得" + result.getCoupon() + "元奖学金");
        // The invited count is turned into a string before it goes to the analytics call.
        AnalyticsUtils.onInvitateDetail(MyInvitationActivity.this,result.getPeople()+"");
        view.setVisibility(View.VISIBLE);
    }
    @Override
    public int getContentViewId() {
        return R.layout.activity_business;
    }

    @Override
    public String getyears() {
        // This screen has no month filter, so it returns null.
        return null;
    }

    @Override
    public boolean isNeedMusic() {
        return true;
    }

}
