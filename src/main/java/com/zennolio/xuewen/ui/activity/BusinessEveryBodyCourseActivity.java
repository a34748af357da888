/*
 * Paged list of courses others are studying, fetched from a presenter ten at a time, with
 * pull-to-refresh and load-more. mPage is shared between requests and results. geteverybodySuccess
 * uses mPage == 1 to choose between rebuilding the list and appending to it. fail steps mPage back
 * so the next load-more asks for the same page again. The adapter exists only after a non-empty
 * first page arrives, so the callbacks check it for null.
 */
package com.zennolio.xuewen.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.EverybodyApater;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.EverybodyCourseBean;
import com.zennolio.xuewen.mvp.contract.EveryBodyCourseContract;
import com.zennolio.xuewen.mvp.presenter.EveryBodyCoursePresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BusinessEveryBodyCourseActivity extends BaseActivity<EveryBodyCourseContract.Presenter> implements EveryBodyCourseContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_root)
    LinearLayout rootLinearLayout;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;

    EverybodyApater adapter;
    /**
     * One-based page index; it is raised before each load-more request and reset to 1 on refresh.
     */
    private int mPage = 1;
    private int size = 10;
    /**
     * The same list instance is given to the adapter, so appending to it and calling
     * notifyDataSetChanged updates the rows on screen.
     */
    private ArrayList<EverybodyCourseBean> mList = new ArrayList<>();
    /**
     * Id of the last tapped course. Example: tapping id 5 sends key_current_audio true; tapping id
     * 5 again sends false; tapping id 7 then sends true.
     */
    private int mPreCourseId=0;


    @Override
    public int getContentViewId() {
        return R.layout.activity_business_hot_course;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        setCenterTitle("大家在学");
        getPresenter().geteverybodyCourse(mPage, size,true);
        setRecyclerView(recyclerView);
    }

    /**
     * Runs on every successful first page, including refreshes, so each refresh builds a new
     * adapter and registers the listeners again.
     */
    private void initListView(final List<EverybodyCourseBean> list) {
        adapter = new EverybodyApater(context, R.layout.item_business3, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        setRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request; fail lowers it again if the request
                // fails.
                mPage++;
                getPresenter().geteverybodyCourse(mPage, size,false);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(BusinessEveryBodyCourseActivity.this, CourseMusicPlayerActivity.class);
                Bundle bundle = new Bundle();
                // The receiving screen must read the same "colurseId" and "colurseImg" keys; the
                // numeric id is turned into a String by concatenation.
                bundle.putString("colurseId", list.get(position).getId()+"");
                bundle.putString("colurseImg",list.get(position).getCover_photo_all());
                bundle.putBoolean("key_current_audio", mPreCourseId != list.get(position).getId());
                intent.putExtras(bundle);
                startActivity(intent);
                mPreCourseId =list.get(position).getId();

            }
        });


        refreshLayout.setOnRefreshListener(new AutoSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes geteverybodySuccess clear mList and rebuild the adapter
                // instead of appending.
                mPage = 1;
                getPresenter().geteverybodyCourse(mPage, size,false);
            }

            @Override
            public void onLoadMoreRequested() {

            }
        });
    }


    @Override
    protected View getTargetView() {
        return rootLinearLayout;
    }

    @Override
    public void geteverybodySuccess(List<EverybodyCourseBean> list) {
        // A null or empty page means no more data. Example: page 3 returns empty, so mPage stays 3
        // and loadMoreEnd is called. An empty first page leaves the adapter null, so nothing is
        // shown.
        if (list != null && list.size() > 0) {
            if (mPage == 1) {
                mList.clear();
            }
            mList.addAll(list);
            if (mPage == 1) {
                initListView(mList);
            } else if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            if (adapter != null) {
                adapter.loadMoreComplete();
            }
        } else {
            if (adapter != null) {
                adapter.loadMoreEnd();
            }
        }
        // Called on every result so the refresh or load spinner stops either way.
        refreshLayout.onFinishFreshAndLoad();
    }

    @Override
    public void fail(String message, String code) {
        // Only load-more failures roll back. Example: a request for page 3 fails, so mPage returns
        // to 2; a failure on page 1 leaves it at 1.
        if (mPage > 1) {
            mPage -= 1;
            if (adapter != null) {
                adapter.loadMoreFail();
            }
        }
        refreshLayout.onFinishFreshAndLoad();
    }

    @Override
    public EveryBodyCourseContract.Presenter newPresenter() {
        return new EveryBodyCoursePresenter(this, BusinessEveryBodyCourseActivity.this);
    }
}
