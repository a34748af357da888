/*
 * Shows a pull-to-refresh, paged list of MusicListDetailEntity items in a RecyclerView through
 * HotCourseAdapter, with the data fetched by HotCoursePresenter. initViewsAndEvents wires the
 * views, hands them to the base class and asks for the first page. onRefresh resets the inherited
 * current_page to 1, and onLoadMoreRequested advances it up to a cap. The adapter and the fragment
 * share the one list created in the constructor. Tapping an item child opens
 * CourseMusicPlayerActivity for that course, and a NotifyUpdateEvent with style
 * key_refresh_comment triggers a refresh.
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

public class AllFragment extends BaseFragment<HotCourseContract.Presenter> implements HotCourseContract.View, AutoSwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    private HotCourseAdapter adapter;
    private List<MusicListDetailEntity> list;
    public AllFragment() {
        list = new ArrayList<>();

    }
    @Override
    public HotCourseContract.Presenter newPresenter() {
        return new HotCoursePresenter(getActivity(),this);
    }

    @Override
    protected View getTargetView() {
        return this.refreshLayout;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event) {
        if ("key_refresh_comment".equals(event.getStyle())) { //刷新评论
            onRefresh();
        }
    }
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_month;
    }

    @Override
    protected void initViewsAndEvents(View view) {
        refreshLayout.setOnRefreshListener(this);
        adapter = new HotCourseAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        setBaseQuickAdapter(adapter);
        setAutoSwipeRefreshLayout(refreshLayout);
        setRecyclerView(recyclerView);
        // The first request uses whatever value current_page already holds from the base class.
        // onRefresh and onLoadMoreRequested pass the same first and third arguments, and only the
        // page changes.
        getPresenter().getList(2,current_page,0);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener(){

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter parameter shadows the field, and position indexes that adapter's
                // current data list.
                MusicListDetailEntity entity = (MusicListDetailEntity) adapter.getData().get(position);
                if (entity!=null) {
                    Bundle bundle = new Bundle();
                    // The id becomes a string through concatenation. The keys colurseId and
                    // colurseImg are spelled as they stand, and the receiving activity has to read
                    // them with the same spelling.
                    bundle.putString("colurseId", entity.getId() + "");
                    bundle.putString("colurseImg",entity.getCover_photo_all());
                    switchToActivity(CourseMusicPlayerActivity.class, bundle);
                }
            }
        });
    }
    @Override
    public void onRefresh() {
        current_page=1;
        getPresenter().getList(2,current_page,0);
    }

    @Override
    public void onLoadMoreRequested() {
        // Caps paging: at current_page 5 a request goes out for page 6, and the next call finds 6
        // > 5. That call instead ends loading, disables further load-more and stops the refresh
        // indicator, so after a refresh pages 1 to 6 can be fetched.
        if(current_page<=5)
        {
            // isLoadMore is inherited state; when it is false the request is dropped and the page
            // number is left unchanged.
            if (isLoadMore) {
                current_page += 1;
                getPresenter().getList(2,current_page,0);
            }
        }else{
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(false);
            refreshLayout.onFinishFreshAndLoad();
        }
    }
}
