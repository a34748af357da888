/*
 * Paged list of hot-news items. Pull-to-refresh and the "ReFresh" and "ReFreshList" events reload
 * from page 1, and scrolling to the end requests the next page while isLoadMore allows it.
 * current_page and isLoadMore are inherited, not declared here. Tapping an item opens
 * HotNewsDetailActivity with the whole HotNewsData passed under "key_id". The adapter, refresh
 * layout and RecyclerView are handed to the base class after setup.
 */
package com.zennolio.xuewen.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.xuewen.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.HotNewsListAdapter;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.HotNewsData;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.mvp.contract.HotNewsDataListContract;
import com.zennolio.xuewen.mvp.presenter.HotNewsDataListPresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.util.StatusBarUtil;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 最新热点
 */

public class HotNewsListActivity extends BaseActivity<HotNewsDataListContract.Presenter> implements HotNewsDataListContract.View, AutoSwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_mycourse_num)
    TextView tv_mycourse_num;

    /**
     * This list instance is given to the adapter, so the adapter holds this same list as its data.
     */
    List<HotNewsData> list=new ArrayList<>();
    HotNewsListAdapter adapter;

    @Override
    public HotNewsDataListContract.Presenter newPresenter() {
        return new HotNewsDataListPresenter(this, this);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts paging at page 1.
        current_page = 1;
        getPresenter().getList(current_page);
    }

    @Override
    public void onLoadMoreRequested() {

        // Only when isLoadMore is true does the page advance, for example from 1 to 2, before the
        // request. Otherwise nothing is requested and current_page stays unchanged.
        if (isLoadMore) {
            current_page += 1;
            getPresenter().getList(current_page);
        }

    }

    @Override
    protected View getTargetView() {
        return refreshLayout;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_course_list;
    }

    @Override
    public boolean isSetStatusBar() {
        return false;
    }

    @Override
    public boolean isNeedMusic() {
        return true;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event) {
        // A switch on a null String throws NullPointerException, so null events and null styles
        // return early.
        if (event == null || event.getStyle() == null) {
            return;
        }
        // Both styles trigger the same reload from page 1; any other style is ignored.
        switch (event.getStyle()) {
            case "ReFresh": {
                onRefresh();
                break;
            }
            case "ReFreshList": {
                onRefresh();
                break;
            }
        }
    }

    @Override
    public String getCompanyId() {
        return null;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        StatusBarUtil.setColor(this, UIUtils.getColor(R.color.xuewen_color_bg), 0);
        setCenterTitleColor("热点资讯", UIUtils.getColor(R.color.white));
        setCenterBgColor(UIUtils.getColor(R.color.xuewen_color_bg));
        setLeftIconVisble(R.mipmap.new_back);
        refreshLayout.setOnRefreshListener(this);
        adapter = new HotNewsListAdapter(list);
        // BaseQuickAdapter calls onLoadMoreRequested when this RecyclerView scrolls to the end of
        // the loaded items.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        setBaseQuickAdapter(adapter);
        setAutoSwipeRefreshLayout(refreshLayout);
        setRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int positon) {
                // positon indexes the adapter's current data, so the clicked item is read from the
                // adapter rather than from the list field.
                HotNewsData hotTestData = (HotNewsData) adapter.getData().get(positon);
                if (hotTestData != null) {
                    Intent intent = new Intent(context, HotNewsDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The key and type must match what HotNewsDetailActivity reads from its
                    // extras, or the detail screen makes no request.
                    bundle.putSerializable("key_id", hotTestData);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        getPresenter().start();
    }

}
