/*
 * Runs the home feed: a RecyclerView of mixed item types loaded page by page through
 * HomePresenter2, with this fragment acting as its own refresh and load-more listener. Paging
 * fields such as current_page, isLoadMore and havedata are inherited rather than declared here;
 * onRefresh and onLoadMoreRequested issue requests, and getListSuccess and getMoreListSuccess
 * replace or append rows and pass totals to loadMoreStatus. A bus event scrolls the list to the
 * top, and the adapter's banner autoplays only between onResume and onPause.
 */
package com.zennolio.xuewen.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.BindView;

import com.base.xuewen.utils.DensityUtils;
import com.base.xuewen.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.Home2Adapter;
import com.zennolio.xuewen.base.BaseFragment;
import com.zennolio.xuewen.base.MultiItem;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.HomeDataBeanWrapper;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.mvp.contract.HomeContract;
import com.zennolio.xuewen.mvp.presenter.HomePresenter2;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.refresh.XueRefreshHeader;
import com.zennolio.xuewen.ui.activity.MyMuiscListActivity;
import com.zennolio.xuewen.util.AppConstants;
import com.zennolio.xuewen.widget.MyLoadMoreView;
import com.zennolio.xuewen.widget.ObservableScrollView;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.List;

public class Home2Fragment extends BaseFragment<HomeContract.Presenter> implements HomeContract.View, AutoSwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    Home2Adapter adapter;
    MyLoadMoreView footView;
    List<MultiItem> list;
    private int mHeight;
    private int height = 500;
    private int overallXScroll = 0;

    @BindView(R.id.scroll_view)
    ObservableScrollView scroll_view;

    @Override
    public HomeContract.Presenter newPresenter() {
        return new HomePresenter2(getActivity(), this);
    }

    @Override
    protected View getTargetView() {
        return refreshLayout;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Opting into the bus is what lets eventBus receive NotifyUpdateEvent.
        return true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(NotifyUpdateEvent event) {
        if (event == null)
            return;
        switch (event.getCode()) {
            // scroll the home list back to the top
            case AppConstants.tab:
                // recyclerView is null once the views are unbound, so a late event is dropped.
                if (recyclerView != null)
                    recyclerView.scrollToPosition(0);
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_home2;
    }

    @Override
    protected void initViewsAndEvents(View view) {
        footView = new MyLoadMoreView();
        refreshLayout.setHeader(new XueRefreshHeader(context));
        refreshLayout.setOnRefreshListener(this);
        adapter = new Home2Adapter(list);
        adapter.setLoadMoreView(footView);
        // Turns off the RecyclerView's own vertical scrolling; scroll_view is handed to the base
        // class below alongside it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        setBaseQuickAdapter(adapter);
        setAutoSwipeRefreshLayout(refreshLayout);
        setRecyclerView(recyclerView);
        setObservableScrollView(scroll_view);

        // Starts loading only after the adapter and listeners are in place, so the first result
        // has somewhere to go.
        getPresenter().start();
        refreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself first so the height, 216dp converted to pixels, is set only once,
                // after the first layout pass.
                refreshLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mHeight = DensityUtils.dp2px(216);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Three entries only show a toast; only the audio lessons entry opens a screen.
                if (view.getId() == R.id.l_quality_courses) {
                    ToastUtil.show("开发中");
                } else if (view.getId() == R.id.l_workplace) {
                    ToastUtil.show("开发中");
                } else if (view.getId() == R.id.l_physical_store) {
                    ToastUtil.show("开发中");
                } else if (view.getId() == R.id.l_audio_lessons) {
                    switchToActivity(MyMuiscListActivity.class);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resets to the first page; getListSuccess replaces the rows only when current_page is 1.
        current_page = 1;
        getPresenter().getCourseList(1);
    }


    @Override
    public void onLoadMoreRequested() {
        // While isLoadMore is false, a load-more request neither advances current_page nor calls
        // the presenter.
        if (isLoadMore) {
            current_page += 1;
            getPresenter().getMoreCourseList(current_page);
        }
    }


    @Override
    public void getListSuccess(HomeDataBeanWrapper data) {
        // The response can arrive after unbind has nulled the views; it is then dropped before
        // touching the adapter or layout.
        if(refreshLayout==null){
            return;
        }
        adapter.loadMoreComplete();
        refreshLayout.onFinishFreshAndLoad();
        if (data != null) {
            List<MultiItem> list = data.getmList();
            int total = 0;
            if (list != null && list.size() > 0) {
                havedata = true;
                // On later pages this method leaves the rows as they are; appending is done by
                // getMoreListSuccess.
                if (current_page == 1) {
                    adapter.setNewData(data.getmList());
                }
                if (data.getBaseData() != null)
                    total = data.getBaseData().getTotal();
                loadMoreStatus(total, list.size()); //每加载一次开启上拉更多的时候必须调用此方法
            } else {
                // An empty page sets havedata false and passes 0 and 0 to loadMoreStatus.
                havedata = false;
                loadMoreStatus(0, 0); //每加载一次开启上拉更多的时候必须调用此方法
            }
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void getMoreListSuccess(HomeDataBeanWrapper data) {
        adapter.loadMoreComplete();
        if(refreshLayout==null){
            return;
        }
        refreshLayout.onFinishFreshAndLoad();
        if (data != null) {
            List<MultiItem> list = data.getmList();
            BaseData<CourseData> baseData = data.getBaseData();
            // Rows are appended only when both the list and its base data are present; otherwise
            // loadMoreStatus gets zeros.
            if (baseData != null && list != null && list.size() > 0) {
                adapter.addData(data.getmList());
                loadMoreStatus(baseData.getTotal(), list.size()); //每加载一次开启上拉更多的时候必须调用此方法
            } else {
                loadMoreStatus(0, 0); //每加载一次开启上拉更多的时候必须调用此方法
            }
        } else {
            // A null response ends load-more here, while getListSuccess marks it failed.
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void getWebUrlSuccess(String url) {
        shopUrl = url;
    }

    @Override
    public void error(String msg) {
        super.error(msg);
        ToastUtil.show(msg);

    }


    @Override
    public void onResume() {
        super.onResume();
        // The banner lives in the adapter; autoplay restarts on resume and stops on pause, so it
        // cycles only while the fragment is in the foreground.
        if (adapter != null && adapter.getBanner() != null) {
            adapter.getBanner().startAutoPlay();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null && adapter.getBanner() != null) {
            adapter.getBanner().stopAutoPlay();
        }

    }

    private String shopUrl;
}
