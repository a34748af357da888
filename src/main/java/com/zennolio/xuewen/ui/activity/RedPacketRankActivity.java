/*
 * Shows a ranking list with pull-to-refresh and page-by-page loading. initViewsAndEvents sets the
 * red header and status bar, attaches a MyLoadMoreView footer and load-more listener to the
 * adapter, registers list, adapter and refresh layout with BaseActivity, and requests the current
 * page. onRefresh resets the inherited current_page to 1, while onLoadMoreRequested advances it
 * only when the inherited isLoadMore flag allows. Each request passes 10 as its first argument.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.base.xuewen.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.RedPacketRankAdapter;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.RedPacketEntity;
import com.zennolio.xuewen.mvp.contract.RedPacketRankContract;
import com.zennolio.xuewen.mvp.presenter.RedPacketRankPresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.util.StatusBarUtil;
import com.zennolio.xuewen.widget.MyLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包排行榜
 */

public class RedPacketRankActivity extends BaseActivity<RedPacketRankContract.Presenter> implements RedPacketRankContract.View, AutoSwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    @BindView(R.id.home)
    LinearLayout home;

    /**
     * The adapter is built over this same list instance.
     */
    RedPacketRankAdapter adapter;
    List<RedPacketEntity> list =new ArrayList<>();
    /**
     * Custom footer shown while the next page loads.
     */
    MyLoadMoreView footView;

    @Override
    public RedPacketRankContract.Presenter newPresenter() {
        return new RedPacketRankPresenter(this, this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_red_packet_rank;
    }

    @Override
    protected View getTargetView() {
        // The home layout is returned as this screen's target view.
        return home;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble(R.mipmap.back_white);
        setCenterTitleColor("红包排行", UIUtils.getColor(R.color.white));
        StatusBarUtil.setColor(this, UIUtils.getColor(R.color.color_E74143),0);
        setCenterBgColor(UIUtils.getColor(R.color.color_E74143));
        footView = new MyLoadMoreView();
        adapter = new RedPacketRankAdapter(list);
        adapter.setLoadMoreView(footView);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        setRecyclerView(recyclerView);
        setBaseQuickAdapter(adapter);
        setAutoSwipeRefreshLayout(refreshLayout);
        // The first request uses the inherited current_page value.
        getPresenter().getBonusesList(10, current_page);
    }

    @Override
    public void bonusesListSuccess(List<RedPacketEntity> list) {}

    @Override
    public void onRefresh() {
        // The page goes back to 1 before the request, so a refresh starts from the first page
        // again.
        current_page =1;
        getPresenter().getBonusesList(10, current_page);
    }

    @Override
    public void onLoadMoreRequested() {
        // When isLoadMore is false no request is made; otherwise the page increments first, for
        // example from 1 to 2, and that page is requested.
        if (isLoadMore){
            current_page++;
            getPresenter().getBonusesList(10, current_page);
        }
    }



}
