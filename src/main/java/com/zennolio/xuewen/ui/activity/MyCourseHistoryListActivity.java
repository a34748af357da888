/*
 * Lists CourseData rows in a RecyclerView and pages them through the presenter's getMyCourseList,
 * using the inherited current_page counter. A pull to refresh or a matching NotifyUpdateEvent
 * resets paging to page 1. A load-more request advances one page while isLoadMore holds. Tapping a
 * row opens CourseMusicPlayerActivity for that course. The toolbar's right-hand view asks for
 * confirmation, then deletes every stored CourseData row on an IO thread and closes the screen.
 */
package com.zennolio.xuewen.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.CourseListAdapter;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.mvp.BaseSubscriber;
import com.zennolio.xuewen.mvp.contract.MyCourseHistoryContract;
import com.zennolio.xuewen.mvp.presenter.MyCourseHistoryPresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.dialog.DialogUtils;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyCourseHistoryListActivity extends BaseActivity<MyCourseHistoryContract.Presenter> implements MyCourseHistoryContract.View,
        AutoSwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Backing list given to the adapter when it is built in initViewsAndEvents.
     */
    List<CourseData> list = new ArrayList<>();
    CourseListAdapter adapter;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;

    @Override
    protected View getTargetView() {
        return refreshLayout;
    }


    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setCenterTitle("在学课程");
        setLeftIconVisble();
        refreshLayout.setOnRefreshListener(this);
        adapter = new CourseListAdapter(list, false);
        // Ties load-more to this recycler view, so reaching the end of the list calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        setBaseQuickAdapter(adapter);
        setAutoSwipeRefreshLayout(refreshLayout);
        setRecyclerView(recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the clicked adapter's own data; a null entry opens nothing.
                CourseData bean = (CourseData) adapter.getData().get(position);
                if (bean != null) {
                    Intent intent = new Intent(context, CourseMusicPlayerActivity.class);
                    Bundle b = new Bundle();
                    // The id is turned into a string by concatenation and stored under
                    // "colurseId", with the cover photo under "colurseImg"; those spellings are
                    // the keys the bundle carries.
                    b.putString("colurseId", bean.getId() + "");
                    b.putString("colurseImg", bean.getCover_photo_all());
                    intent.putExtras(b);
                    startActivity(intent);
                }
            }
        });
        // Runs last, once the adapter, item click, load-more and refresh callbacks are all in
        // place.
        getPresenter().start();
    }

    /**
     * Returning true opts this screen into event-bus registration, which is how onEvent below
     * receives NotifyUpdateEvent posts.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }
    /**
     * Runs on the main thread. Both "ReFreshList" and "ReFresh" reload from page 1, while a null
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
    public MyCourseHistoryContract.Presenter newPresenter() {
        return new MyCourseHistoryPresenter(this, this);
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_my_course_list;
    }

    @Override
    public boolean isNeedMusic() {
        return true;
    }

    @OnClick({R.id.tv_toolbar_center_right})
    public void onClick(View view) {
        // Only reacts to the toolbar's right-hand view id; any other view passed in does nothing.
        if (view.getId() == R.id.tv_toolbar_center_right) {
            tips();
        }
    }

    private void tips() {
        // The positive action starts the clearing and then finishes the activity at once, so the
        // deletion keeps running on its IO thread after the screen closes.
        DialogUtils.getConfirmDialog(context, "确定清空已学课程吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clearAll();
                finish();
            }
        }, null).show();
    }

    private void clearAll() {
        // Emits a single item only to start the chain; observeOn moves the map step's database
        // work to an IO thread, and the result is delivered back on the main thread.
        Flowable.just("")
                .observeOn(Schedulers.io())
                .map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull String s) throws Exception {
                        boolean cleared;
                        // Deletes every CourseData row, then queries all rows again. The step
                        // yields false and logs the count if any row remains, and true if the
                        // query returns null or an empty list.
                        DbUtil.getCourseDataDao().deleteAll();
                        List<CourseData> list = DbUtil.getCourseService().queryAll();
                        if (list != null && !list.isEmpty()) {
                            LogUtil.e("--------queryOne---" + list.size());
                            cleared = false;
                        } else {
                            cleared = true;
                        }
                        return cleared;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                    }
                });
    }


    @Override
    public void onRefresh() {
        // Refresh always restarts from page 1; for example, after paging to page 3, a pull asks
        // the presenter for page 1 again.
        current_page = 1;
        getPresenter().getMyCourseList(current_page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page only while the inherited isLoadMore flag is set, so from page 1 the
        // next request is page 2. With the flag cleared, the request is dropped and current_page
        // is left unchanged.
        if (isLoadMore) {
            current_page = current_page + 1;
            getPresenter().getMyCourseList(current_page);
        }
    }

}
