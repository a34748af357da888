/*
 * Lists a course's audio tracks with pull-to-refresh and paged loading, while the fetching is left
 * to CourseMusicListPresenter through the CourseMusicListContract interfaces. initViewsAndEvents
 * wires the adapter, scroll listener and refresh layout, gives the adapter and layout to
 * BaseActivity, sets course_id and then calls the presenter's start. Paging uses current_page and
 * isLoadMore inherited from BaseActivity: onRefresh restarts at page 1 and onLoadMoreRequested
 * moves one page forward. Event-bus events with style "ReFresh" or "ReFreshList" trigger the same
 * refresh on the main thread.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.CourseMusicAdapter;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.CourseMusic;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.helper.LoadingImgListener;
import com.zennolio.xuewen.mvp.contract.CourseMusicListContract;
import com.zennolio.xuewen.mvp.presenter.CourseMusicListPresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class MusicListActivity extends BaseActivity<CourseMusicListContract.Presenter>
        implements CourseMusicListContract.View, AutoSwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    List<CourseMusic> list = new ArrayList<>();
    CourseMusicAdapter adapter;
    /**
     * Starts empty and is given its value in initViewsAndEvents; getCourseId returns it to the
     * presenter through the View contract.
     */
    String course_id = "";

    @Override
    protected View getTargetView() {
        return refreshLayout;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setCenterTitle("目录");
        setLeftIconVisble();
        refreshLayout.setOnRefreshListener(this);
        adapter = new CourseMusicAdapter(list);
        // Passing recyclerView ties the adapter's load-more trigger to scrolling of this list.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new LoadingImgListener(this));
        // Gives BaseActivity references to the adapter and the refresh layout.
        setBaseQuickAdapter(adapter);
        setAutoSwipeRefreshLayout(refreshLayout);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseMusic infoBean = (CourseMusic) adapter.getData().get(position);
            }
        });

        // Assigned before getPresenter().start(), so any getCourseId call made during start sees
        // this value and not the empty default.
        course_id = "427";
        getPresenter().start();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_business;
    }

    /**
     * Returning true opts this activity into event-bus registration, which onEvent relies on to be
     * called.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event) {
        // A null style would make the string switch throw NullPointerException, so both the event
        // and its style are checked first.
        if (event == null || event.getStyle() == null) {
            return;
        }
        // Both styles do the same full refresh; any other style is ignored.
        switch (event.getStyle()) {
            case "ReFresh":
                onRefresh();
                break;
            case "ReFreshList":
                onRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public CourseMusicListContract.Presenter newPresenter() {
        return new CourseMusicListPresenter(this, this);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 before the request means the next load-more asks for page 2.
        current_page = 1;
        getPresenter().getCourseMusicList(current_page);
    }

    @Override
    public void onLoadMoreRequested() {
        // When isLoadMore is false the page number is left alone and nothing is requested; when
        // true, page 1 becomes 2 before the call.
        if (isLoadMore) {
            current_page++;
            getPresenter().getCourseMusicList(current_page);
        }
    }

    @Override
    public String getCourseId() {
        return course_id;
    }
}
