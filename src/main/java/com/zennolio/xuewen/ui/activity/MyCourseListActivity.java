/*
 * Shows the user's courses as a paged CourseData list. A pull to refresh or a matching
 * NotifyUpdateEvent reloads page 1 through the presenter's getMyCourseList. Load-more requests
 * fetch the next page while the inherited isLoadMore flag allows. Tapping a course opens
 * CourseMusicPlayerActivity with its id and cover image as extras. As a contract view, it answers
 * getCompanyId with null.
 */
package com.zennolio.xuewen.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.CourseListAdapter;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.helper.LoadingImgListener;
import com.zennolio.xuewen.mvp.contract.MyCourseListContract;
import com.zennolio.xuewen.mvp.presenter.MyCourseListPresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class MyCourseListActivity extends BaseActivity<MyCourseListContract.Presenter> implements MyCourseListContract.View,
        AutoSwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_mycourse_num)
    TextView tv_mycourse_num;

    CourseListAdapter adapter;
    /**
     * Backing list for the adapter built in initViewsAndEvents.
     */
    List<CourseData> list = new ArrayList<>();

    @Override
    public MyCourseListContract.Presenter newPresenter() {
        return new MyCourseListPresenter(this, this);
    }

    @Override
    protected View getTargetView() {
        return refreshLayout;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setCenterTitle("我的课程");
        setLeftIconVisble();
        refreshLayout.setOnRefreshListener(this);
        adapter = new CourseListAdapter(list);
        // Load-more is tied to this recycler view, so reaching its end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new LoadingImgListener(this));

        setBaseQuickAdapter(adapter);
        setAutoSwipeRefreshLayout(refreshLayout);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Takes the row from the clicked adapter's data; a null entry opens nothing.
                CourseData bean = (CourseData) adapter.getData().get(position);
                if (bean != null) {
                    Intent intent = new Intent(context, CourseMusicPlayerActivity.class);
                    Bundle b = new Bundle();
                    // The id travels as a string under "colurseId" and the cover under
                    // "colurseImg"; these spellings are the keys in the bundle.
                    b.putString("colurseId", bean.getId() + "");
                    b.putString("colurseImg", bean.getCover_photo_all());
                    intent.putExtras(b);
                    startActivity(intent);
                }
            }
        });

        // Called last, after the adapter and all listeners are in place.
        getPresenter().start();
    }

    /**
     * Returning true registers this activity on the event bus, so onEvent receives posts.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }
    /**
     * Handled on the main thread. "ReFreshList" and "ReFresh" both restart from page 1, and a null
     * event, a null style or any other style is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final NotifyUpdateEvent event) {
        if (event == null || event.getStyle() == null) return;

        switch (event.getStyle()) {
            case "ReFreshList":
                onRefresh();
                break;
            case "ReFresh":
                onRefresh();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging, so the first load-more after a refresh requests page 2.
        current_page = 1;
        getPresenter().getMyCourseList(current_page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pages forward one at a time and only while isLoadMore is true; otherwise current_page
        // stays unchanged.
        if (isLoadMore) {
            current_page = current_page + 1;
            getPresenter().getMyCourseList(current_page);
        }
    }

    @Override
    public boolean isNeedMusic() {
        return true;
    }

    /**
     * Returns null for the company id that this contract view is asked for.
     */
    @Override
    public String getCompanyId() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_course_list;
    }
}
