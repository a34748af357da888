/*
 * Shows a paged list of course entries fetched through HotCoursePresenter, with pull-to-refresh
 * and load-more wired through BaseFragment. The first page is requested when the views are set up.
 * onRefresh restarts at page 1, and onLoadMoreRequested advances current_page until it passes 5.
 * An event with style key_refresh_comment triggers the same refresh. Tapping a child view of a row
 * opens CourseMusicPlayerActivity for that entry.
 */
package com.zennolio.xuewen.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.HotCourseAdapter;
import com.zennolio.xuewen.base.BaseFragment;
import com.zennolio.xuewen.bean.data.MusicListDetailEntity;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.mvp.contract.HotCourseContract;
import com.zennolio.xuewen.mvp.presenter.HotCoursePresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.ui.activity.CourseMusicPlayerActivity;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class MonthFragment extends BaseFragment<HotCourseContract.Presenter> implements HotCourseContract.View, AutoSwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @Override
    public HotCourseContract.Presenter newPresenter() {
        return new HotCoursePresenter(getActivity(), this);
    }


    @Override
    protected View getTargetView() {
        return refreshLayout;
    }

    /**
     * Delivered on the main thread; any other event style is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent notifyUpdateEvent) {
        if ("key_refresh_comment".equals(notifyUpdateEvent.getStyle())) {
            onRefresh();
        }
    }


    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private HotCourseAdapter adapter;
    private List<MusicListDetailEntity> list = new ArrayList<>();

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }


    @Override
    protected void initViewsAndEvents(View rootView) {
        refreshLayout.setOnRefreshListener(this);
        adapter = new HotCourseAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        setBaseQuickAdapter(adapter);
        setAutoSwipeRefreshLayout(refreshLayout);
        setRecyclerView(recyclerView);
        // The first load uses the page already in current_page. The leading and trailing arguments
        // are the same in every getList call in this class.
        getPresenter().getList(2, current_page, 2);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's entity is read from the adapter's data, and a null entry opens
                // nothing. The id is passed as a string built by concatenation, under the key
                // colurseId.
                MusicListDetailEntity musicListDetailEntity = (MusicListDetailEntity) adapter.getData().get(position);
                if (musicListDetailEntity != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("colurseId", musicListDetailEntity.getId() + "");
                    bundle.putString("colurseImg", musicListDetailEntity.getCover_photo_all());
                    switchToActivity(CourseMusicPlayerActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 lets the following load-more calls advance from the start again.
        current_page = 1;
        getPresenter().getList(2, current_page, 2);

    }

    @Override
    public void onLoadMoreRequested() {
        // Pages are capped. From page 1, successive calls request 2, 3, 4, 5 and then 6, because a
        // current_page of 5 still passes and becomes 6. The next call sees 6 and ends loading
        // instead. While isLoadMore is false nothing is requested and the adapter is left as it
        // is.
        if (current_page <= 5) {
            if (isLoadMore) {
                current_page = current_page + 1;
                getPresenter().getList(2, current_page, 2);
            }
        } else {
            // Marks the pending load as complete and turns load-more off so no further requests
            // are triggered, then tells the refresh layout to finish.
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(false);
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_month;
    }
}
