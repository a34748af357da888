/*
 * Shows the user's courses as a paged, pull-to-refresh list and opens the player screen when a row
 * is tapped. The presenter's start is called on first visibility. onRefresh and
 * onLoadMoreRequested feed it page numbers through the inherited page counter. The type argument
 * from newInstance is exposed through getCompanyId. Because isBindEventBusHere returns true,
 * NotifyUpdateEvent posts reach onEvent on the main thread, where both refresh styles reload from
 * page 1.
 */
package com.zennolio.xuewen.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.CourseListAdapter;
import com.zennolio.xuewen.base.BaseFragment;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.mvp.contract.MyCourseListContract;
import com.zennolio.xuewen.mvp.presenter.MyCourseListPresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.ui.activity.CourseMusicPlayerActivity;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程
 */

public class MyCourseFragment extends BaseFragment<MyCourseListContract.Presenter> implements MyCourseListContract.View,AutoSwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_mycourse_num)
    TextView tv_mycourse_num;

    CourseListAdapter adapter;

    /**
     * Handed to the adapter at construction, so it is the list the rows are drawn from.
     */
    List<CourseData> list=new ArrayList<>();



    private static final String ARG_PARAM1 = "type";
    private static String arg_param1="";

    /**
     * Filled from the "type" argument in onCreate; stays "0" when the fragment has no arguments.
     */
    private String type="0";


    public static MyCourseFragment newInstance(String type) {
        MyCourseFragment fragment = new MyCourseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type=getArguments().getString(ARG_PARAM1);
        }
    }


    @Override
    protected View getTargetView() {
        return refreshLayout;
    }

    @Override
    protected void initViewsAndEvents(View view) {
        refreshLayout.setOnRefreshListener(this);
        adapter=new CourseListAdapter(list,false);
        adapter.setOnLoadMoreListener(this,recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        setBaseQuickAdapter(adapter);
        setAutoSwipeRefreshLayout(refreshLayout);
        setRecyclerView(recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the adapter's current data at click time, so the row matches what is
                // displayed even after a refresh has replaced the contents.
                CourseData data= (CourseData) adapter.getData().get(position);
                if (data!=null){
                    Intent intent=new Intent(context, CourseMusicPlayerActivity.class);
                    Bundle bundle=new Bundle();
                    // The id is turned into a string by concatenation. "colurseId" and
                    // "colurseImg" are the same extras keys MyOrderFragment.goToDetail uses to
                    // open this player.
                    bundle.putString("colurseId",data.getId()+"");
                    bundle.putString("colurseImg",data.getCover_photo_all());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true tells the base class to register this fragment on the event bus, which
        // the onEvent subscription below depends on.
        return true;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        getPresenter().start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event) {
        // Returns early on a null event or style, because a switch on a null String throws
        // NullPointerException.
        if (event==null || event.getStyle()==null){
            return;
        }
        // "ReFresh" and "ReFreshList" both reload from page 1; any other style is ignored.
        switch (event.getStyle()){
            case "ReFresh":
                onRefresh();
                break;
            case "ReFreshList":
                onRefresh();
                break;

        }

    }

    @Override
    public MyCourseListContract.Presenter newPresenter() {
        return new MyCourseListPresenter(getActivity(),this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_course_list;
    }

    /**
     * Returns the type argument, "0" or "1" when created by MyBaseCourseFragment.
     */
    @Override
    public String getCompanyId() {
        return type;
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 before the request makes later load-mores continue from page 2.
        current_page=1;
        getPresenter().getMyCourseList(current_page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page only while the inherited isLoadMore flag is set, so a stopped list
        // does not keep counting up.
        if (isLoadMore){
            current_page++;
            getPresenter().getMyCourseList(current_page);
        }
    }
}
