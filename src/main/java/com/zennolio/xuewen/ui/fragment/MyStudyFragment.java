/*
 * Shows the signed-in user's study courses in a pull-to-refresh list that MyStudyPresenter fills.
 * initViewsAndEvents wires the adapter, the refresh listener and the scroll view, then starts the
 * presenter. onRefresh sets current_page to 1 and asks for that page; getSuccess replaces the list
 * only on page 1, and getMoreSuccess appends later pages. current_page, isLoadMore and havedata
 * are inherited from BaseFragment and shared by these callbacks. Event-bus messages can trigger a
 * refresh, scroll back to the top, or redraw the header.
 */
package com.zennolio.xuewen.ui.fragment;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.base.xuewen.utils.DensityUtils;
import com.base.xuewen.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.MyStudyAdapter;
import com.zennolio.xuewen.base.BaseFragment;
import com.zennolio.xuewen.base.MultiItem;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.HomeDataBeanWrapper;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.bean.data.UserInfoData;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.mvp.contract.MyStudyContract;
import com.zennolio.xuewen.mvp.presenter.MyStudyPresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.ui.activity.CompanyDetailActivity;
import com.zennolio.xuewen.util.AppConstants;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.ObservableScrollView;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class MyStudyFragment extends BaseFragment<MyStudyContract.Presenter> implements MyStudyContract.View, AutoSwipeRefreshLayout.OnRefreshListener {
    MyStudyAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    @BindView(R.id.l_roots)
    LinearLayout l_root;
    @BindView(R.id.scroll_view)
    ObservableScrollView scroll_view;
    /**
     * Starts empty and is handed to MyStudyAdapter at construction; later rows come through
     * setNewData and addData.
     */
    List<MultiItem> list = new ArrayList<>();

    @Override
    protected View getTargetView() {
        return refreshLayout;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent data) {
        if (data == null || data.getStyle() == null) {
            return;
        }
        switch (data.getStyle()) {
            case "ReFreshList":
                onRefresh();
                LogUtil.e("MyStudyFragment", "------------------onEvent111-------------------");
                break;
        }
        // recyclerView is null once the bindings are cleared, so the event is ignored after the
        // view is gone.
        if (data.getCode()==AppConstants.tab&&recyclerView!=null){
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_course_list2;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents(View root) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and above, the content is pushed down by 28dp, converted to pixels for the
            // device density.
            l_root.setPadding(0, DensityUtils.dp2px(28), 0, 0);
        }
        adapter = new MyStudyAdapter(list);
        // Vertical scrolling is turned off for the RecyclerView, so the surrounding
        // ObservableScrollView does all the scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableFooter(false);
        setBaseQuickAdapter(adapter);
        setAutoSwipeRefreshLayout(refreshLayout);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tv_title child reacts. position is not used, so every row opens the
                // same CompanyDetailActivity.
                if (view.getId() == R.id.tv_title) {
                    switchToActivity(CompanyDetailActivity.class);
                }
            }
        });
        // Runs after the adapter and listeners exist, so any result the presenter delivers has
        // somewhere to go.
        getPresenter().start();
        setObservableScrollView(scroll_view);
    }

    @Override
    public MyStudyContract.Presenter newPresenter() {
        return new MyStudyPresenter(getActivity(), this);
    }

    @Override
    public void onRefresh() {
        current_page = 1;
        getPresenter().getMyCourseList(current_page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(UserInfoData user_event) {
        if (user_event != null) setUserData();
    }

    private void setUserData() {
        if (adapter != null) adapter.setTopHead();
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page only while isLoadMore is set. A page that comes back empty clears the
        // flag in getSuccess.
        if (isLoadMore) {
            current_page++;
            getPresenter().getMoreMyCourseList(current_page);
        }
    }

    @Override
    public void getSuccess(HomeDataBeanWrapper result) {
        // The adapter's loading footer is cleared before the null check, so it is reset even after
        // the views are unbound.
        adapter.loadMoreComplete();
        if (refreshLayout == null) return;
        refreshLayout.onFinishFreshAndLoad();
        if (result != null) {
            BaseData<CourseData> baseData = result.getBaseData();
            // baseData is read without a null check. A page with items sets havedata; page 1
            // replaces the whole list, while other pages change nothing here.
            if (baseData.getData()!=null&&baseData.getData().size() > 0) {
                havedata = true;
                if (current_page == 1) adapter.setNewData(result.getmList());
            } else {
                // An empty page still replaces the list on page 1, so old rows disappear.
                // loadMoreStatus(0, 0) and isLoadMore = false then stop further paging.
                havedata = false;
                if (current_page == 1) adapter.setNewData(result.getmList());
                loadMoreStatus(0, 0);
                isLoadMore = false;
            }
        } else {
            // A null result counts as a failure, and paging is switched off.
            adapter.loadMoreFail();
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void getMoreSuccess(HomeDataBeanWrapper result) {
        adapter.loadMoreComplete();
        if (refreshLayout == null) return;
        refreshLayout.onFinishFreshAndLoad();
        if (result != null) {
            BaseData<CourseData> baseData = result.getBaseData();
            if (baseData.getData()!=null&&baseData.getData().size() > 0) {
                // Appends the converted rows, then passes the server total and this page's size to
                // loadMoreStatus. Example: total 25 with a page of 10.
                if (result.getmList() != null) adapter.addData(result.getmList());
                loadMoreStatus(baseData.getTotal(), baseData.getData().size());
            } else {
                // An empty later page only shows a "no more data" toast and leaves the list
                // unchanged.
                ToastUtil.show("没有更多数据了");
            }
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void error(String msg) {
        // Runs the base error handling first, then also shows the message as a toast.
        super.error(msg);
        ToastUtil.show(msg);
    }
}
