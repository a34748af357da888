/*
 * Lists hot courses with pull-to-refresh and paged loading, fetching each page through the
 * presenter's getList with first argument 2 and last argument 1. A refresh or a NotifyUpdateEvent
 * of style "key_refresh_comment" restarts at page 1, and load-more raises current_page until the
 * page limit is passed. Tapping a row's child view opens CourseMusicPlayerActivity with that
 * course's id and cover image in a bundle.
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

public class WeekFragment extends BaseFragment<HotCourseContract.Presenter> implements HotCourseContract.View, AutoSwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
            RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
            AutoSwipeRefreshLayout refreshLayout;

    private List<MusicListDetailEntity> list = new ArrayList<>();
    private HotCourseAdapter adapter;
    @Override
    protected int getContentViewId() {
        return R.layout.fragment_month;
    }

    @Override
    public HotCourseContract.Presenter newPresenter() {
        return new HotCoursePresenter(getActivity(), this);
    }


    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected View getTargetView() {
        return refreshLayout;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event) {
        if ("key_refresh_comment".equals(event.getStyle())) {
            onRefresh();
        }
    }


    @Override
    protected void initViewsAndEvents(View rootView) {
        refreshLayout.setOnRefreshListener(this);
        adapter = new HotCourseAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // The adapter, refresh layout and recycler view are passed to the base class along with
        // the list shown by this fragment.
        setBaseQuickAdapter(adapter);
        setAutoSwipeRefreshLayout(refreshLayout);
        setRecyclerView(recyclerView);
                // Initial load uses the base class's current page value.
                getPresenter().getList(2, current_page,1);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter parameter hides the field; the row is read from that
                // adapter's data at the tapped position.
                MusicListDetailEntity item = (MusicListDetailEntity) adapter.getData().get(position);
                if (item != null) {
                    Bundle bundle = new Bundle();
                    // The numeric id is turned into a string by concatenation before it goes into
                    // the bundle.
                    bundle.putString("colurseId",item.getId()+"");
                    bundle.putString("colurseImg",item.getCover_photo_all());
                    switchToActivity(CourseMusicPlayerActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        //先刷新
        current_page = 1;
        getPresenter().getList(2, current_page,1);
    }

    @Override
    public void onLoadMoreRequested() {
        // The check runs before the increment, so page 5 still leads to a request for page 6; the
        // next call sees 6 > 5 and turns load-more off. A request is made only while the base
        // class's isLoadMore flag is true.
        if (current_page <= 5) {
            if (isLoadMore) {
                current_page++;
                getPresenter().getList(2, current_page,1);
            }
        } else {
            // Ends the load-more spinner, disables further load-more and stops any refresh or load
            // animation on the layout.
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(false);
            refreshLayout.onFinishFreshAndLoad();
        }
    }
}
