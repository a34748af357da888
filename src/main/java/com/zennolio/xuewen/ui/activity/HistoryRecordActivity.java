/*
 * Shows the user's learning history as a paged list with pull-to-refresh and load-more.
 * current_page and isLoadMore are not declared here, so they come from the base activity. Refresh
 * resets to page 1 and load-more advances a page. Each presenter reply lands in success(), which
 * either replaces or appends to mList, the list the adapter shows.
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
import com.zennolio.xuewen.adapter.HistoryRecordAdapter;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.HistoryRecordBean;
import com.zennolio.xuewen.mvp.contract.HistoryRecordContract;
import com.zennolio.xuewen.mvp.presenter.HistoryRecordPresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.util.DateUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryRecordActivity extends BaseActivity<HistoryRecordContract.Presenter> implements HistoryRecordContract.View, AutoSwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_root)
    LinearLayout layout_root;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    private HistoryRecordAdapter adapter;
    /**
     * The adapter is built on this same list object, so the list is changed in place and followed
     * by notifyDataSetChanged rather than replaced.
     */
    private List<HistoryRecordBean> mList = new ArrayList<>();

    @Override
    public HistoryRecordContract.Presenter newPresenter() {
        return new HistoryRecordPresenter(this, this);
    }

    @Override
    protected View getTargetView() {
        return layout_root;
    }
    @Override
    protected void initViewsAndEvents(Bundle extras) {
        if (getIntent() != null) {
            setCenterTitleColor("历史记录", UIUtils.getColor(R.color.black_333333));

        }
        StatusBarUtil.setColor(this, UIUtils.getColor(R.color.common_black), 0);
        setCenterBgColor(UIUtils.getColor(R.color.text_primary_light));
        setLeftIconVisble(R.mipmap.back);
        refreshLayout.setOnRefreshListener(this);
        adapter=new HistoryRecordAdapter(mList);
        // Load-more is attached to the RecyclerView, so reaching the end of the list calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this,recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        setBaseQuickAdapter(adapter);
        setAutoSwipeRefreshLayout(refreshLayout);
        setRecyclerView(recyclerView);
        // Starts the first load without waiting for a pull gesture.
        getPresenter().getList( current_page);

    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes success() clear mList before adding, so the refreshed rows
        // replace the old ones.
        current_page=1;
        getPresenter().getList( current_page);
    }

    @Override
    public void onLoadMoreRequested() {

        // isLoadMore was set by the previous success(). When it is false, the loading footer is
        // closed and load-more is disabled so the adapter stops asking.
        if (isLoadMore) {
            current_page++;
            getPresenter().getList( current_page);

        } else {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(false);
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    @Override
    public void success(BaseData<HistoryRecordBean> data) {
        adapter.loadMoreComplete();
        refreshLayout.onFinishFreshAndLoad();
        LogUtil.e("success=="+data.getCurrent_page()+",dfd="+data.getLast_page());
        // Example: current page 2 with last page 3 keeps load-more on, while page 3 of 3 turns it
        // off.
        if (data.getCurrent_page() <data.getLast_page()) {
            isLoadMore = true;
        } else {
            isLoadMore = false;
        }

        // Uses the local current_page, not the page in the reply, to choose between replacing and
        // appending.
        if (current_page == 1){
            mList.clear();
        }
        List<HistoryRecordBean> list = data.getData();
        if (list != null && list.size() > 0) {
            for (int i=0;i<list.size();i++){
                // learning_time is multiplied by 1000 before formatting, so it is read as seconds
                // and passed on as milliseconds. The pattern puts month-day and year on two lines.
                list.get(i).setDateTime(DateUtils.longToString(list.get(i).getLearning_time()*1000L,"MM-dd\nyyyy"));
            }
            mList.addAll(list);

        }
        // Runs even for an empty page, so an empty page-1 reply shows an empty list.
        adapter.notifyDataSetChanged();

    }
    @Override
    public int getContentViewId() {
        return R.layout.activity_history_record;
    }

    @Override
    public boolean isNeedMusic() {
        return true;
    }
}
