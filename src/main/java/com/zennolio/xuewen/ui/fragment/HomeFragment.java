/*
 * Shows a paged course list in a RecyclerView with pull-to-refresh, load-more and a search entry.
 * HomePresenter fetches the pages: onRefresh resets to page 1 and getListSuccess replaces the
 * adapter data, while onLoadMoreRequested asks for the next page and getMoreListSuccess appends
 * it. Both callbacks finish the refresh and load-more indicators and pass the page size and total
 * to loadMoreStatus. The adapter's banner plays only between onResume and onPause, and a bus event
 * carrying the tab code scrolls the list back to the top.
 */
package com.zennolio.xuewen.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.HomeAdapter;
import com.zennolio.xuewen.base.BaseFragment;
import com.zennolio.xuewen.base.MultiItem;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.HomeDataBeanWrapper;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.mvp.contract.HomeContract;
import com.zennolio.xuewen.mvp.presenter.HomePresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.ui.activity.SerachCourseResultActivity;
import com.zennolio.xuewen.util.AppConstants;
import com.zennolio.xuewen.widget.MyLoadMoreView;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.List;

public class HomeFragment extends BaseFragment<HomeContract.Presenter> implements HomeContract.View, AutoSwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    @BindView(R.id.l_search)
    LinearLayout l_search;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;
    HomeAdapter adapter;
    List<MultiItem> list;
    MyLoadMoreView footView;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected View getTargetView() {
        return refreshLayout;
    }

    @Override
    public HomeContract.Presenter newPresenter() {
        return new HomePresenter(getActivity(),this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_home;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(NotifyUpdateEvent event) {
        if (event == null)
            return;
        if (event.getCode() == AppConstants.tab) {
            if (recyclerView != null)
                recyclerView.scrollToPosition(0);
        }
    }

    @Override
    protected void initViewsAndEvents(View rootView) {
        footView = new MyLoadMoreView();
        refreshLayout.setAppBarLayout(appbar_layout);
        refreshLayout.setOnRefreshListener(this);
        adapter = new HomeAdapter(list);
        adapter.setLoadMoreView(footView);
        // Binds load-more to recyclerView, so reaching the footer while scrolling calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        LinearLayoutManager layout = (new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(adapter);
        // These setters pass the adapter, refresh layout and list to BaseFragment; the presenter
        // starts only after they are wired, since its results land in them.
        setBaseQuickAdapter(adapter);
        setAutoSwipeRefreshLayout(refreshLayout);
        setRecyclerView(recyclerView);
        getPresenter().start();
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts paging at page 1, so its result goes to getListSuccess and
        // replaces the list.
        current_page = 1;
        getPresenter().getCourseList(current_page);
    }

    @Override
    public void onLoadMoreRequested() {
        // isLoadMore and current_page are inherited; when the flag is false the request is dropped
        // and the page stays the same. For example, with page 1 loaded and the flag set, the page
        // becomes 2 and getMoreCourseList(2) is called.
        if (isLoadMore) {
            current_page++;
            getPresenter().getMoreCourseList(current_page);
        }

    }

    @OnClick({R.id.l_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.l_search:
                Bundle bundle = new Bundle();
                bundle.putString("LIST", "hhhhhhh");
                switchToActivity(SerachCourseResultActivity.class, bundle);
                break;
        }
    }

    @Override
    public void getWebUrlSuccess(String url) {
    }

    @Override
    public void getListSuccess(HomeDataBeanWrapper data) {
        // refreshLayout is null once the bindings are cleared, so a late result is dropped instead
        // of touching released views.
        if (refreshLayout == null)
            return;
        adapter.loadMoreComplete();
        refreshLayout.onFinishFreshAndLoad();
        if (data != null) {
            if (data.getmList() != null && data.getmList().size() > 0) {
                havedata = true;
                // Only page 1 replaces the adapter data; for any other page number the list is
                // left as it is.
                if (current_page == 1)
                    adapter.setNewData(data.getmList());
                // A missing BaseData counts as a total of 0; for example, a first page of 10 items
                // with a total of 35 gives loadMoreStatus(35, 10).
                loadMoreStatus(data.getBaseData() != null ? data.getBaseData().getTotal() : 0, data.getmList().size());
            } else {
                // An empty or null item list reports 0 and 0, while a null wrapper marks the load
                // as failed.
                havedata = false;
                loadMoreStatus(0, 0);
            }
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void getMoreListSuccess(HomeDataBeanWrapper data) {
        adapter.loadMoreComplete();
        if (refreshLayout == null)
            return;
        refreshLayout.onFinishFreshAndLoad();
        if (data != null) {
            List<MultiItem> mList = data.getmList();
            BaseData<CourseData> baseData = data.getBaseData();
            // Appending needs both the items and BaseData, because the total comes from BaseData;
            // otherwise 0 and 0 are reported.
            if (baseData != null && mList != null && mList.size() > 0) {
                adapter.addData(data.getmList());
                loadMoreStatus(baseData.getTotal(), mList.size());
            } else {
                loadMoreStatus(0, 0);
            }
        } else {
            // A null wrapper on a later page ends load-more instead of marking a failure, unlike
            // the first-page path.
            adapter.loadMoreEnd();
        }

    }


    @Override
    public void error(String msg) {
        // The base class handles the error first, then the message is shown as a toast.
        super.error(msg);
        ToastUtil.show(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both checks guard the time before the adapter exists or before it returns a banner.
        if (adapter != null) {
            if (adapter.getBanner() != null)
                adapter.getBanner().startAutoPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            if (adapter.getBanner() != null)
                adapter.getBanner().stopAutoPlay();
        }
    }

}
