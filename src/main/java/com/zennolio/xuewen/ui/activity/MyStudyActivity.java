/*
 * Lists 学习计划 entries in a paged list with pull-to-refresh and load-more, backed by StudyPresenter.
 * Setup wires the adapter, recycler view and refresh layout into the base class, starts the
 * presenter and reports the screen to AnalyticsUtils. Refresh and load-more request pages from
 * getMyCourseList using the inherited current_page. A "ReFreshList" bus event reruns the same
 * refresh.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.StudyAdapter;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.bean.data.StudyPlanData;
import com.zennolio.xuewen.mvp.contract.StudyContract;
import com.zennolio.xuewen.mvp.presenter.StudyPresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.util.AnalyticsUtils;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的学习
 */
public class MyStudyActivity extends BaseActivity<StudyContract.Presenter> implements StudyContract.View, AutoSwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    @BindView(R.id.home)
    LinearLayout home;

    List<StudyPlanData> list = new ArrayList<>();
    StudyAdapter adapter;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent bean) {
        if (bean == null || bean.getStyle() == null) {
            return;
        }
        // An event without a style returns above, because a switch on a null String throws.
        switch (bean.getStyle()) {
            case "ReFreshList":
                onRefresh();
                break;
            default:

                break;
        }
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        setCenterTitle("学习计划");
        adapter = new StudyAdapter(list);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        setRecyclerView(recyclerView);
        setBaseQuickAdapter(adapter);
        setAutoSwipeRefreshLayout(refreshLayout);
        getPresenter().start();
        // Reports the screen through AnalyticsUtils.onPlan with the fixed arguments "1" and the
        // title text, once per setup.
        AnalyticsUtils.onPlan(MyStudyActivity.this, "1", "我的学习计划");
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public StudyContract.Presenter newPresenter() {
        return new StudyPresenter(this, this);
    }

    @Override
    protected View getTargetView() {
        return refreshLayout;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_business;
    }


    @Override
    public boolean isNeedMusic() {
        return true;
    }

    @Override
    public void onRefresh() {
        // current_page goes back to 1, from 4 for example, so the next load-more asks for page 2.
        current_page = 1;
        getPresenter().getMyCourseList(1, false);
    }

    @Override
    public void onLoadMoreRequested() {
        // The isLoadMore gate keeps current_page from advancing when the flag is false. For
        // example, current_page 2 becomes 3 and page 3 is requested only when the flag is true.
        if (isLoadMore) {
            current_page++;
            getPresenter().getMyCourseList(current_page, false);
        }
    }

}
