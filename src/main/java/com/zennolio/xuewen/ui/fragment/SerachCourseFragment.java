/*
 * Lists the courses for one label, with pull-to-refresh, paging and tap-to-play. The label, free,
 * order type and take come from the arguments or the setters, and the presenter reads them through
 * the getters. The first showing calls start(); refresh, load-more and the "ReFresh" event call
 * getCourseList. setMoreArguments changes the filters and reloads at once when the label matches;
 * otherwise it sets isChangeData so onUserVisible reloads page 1 the next time the page is shown.
 */
package com.zennolio.xuewen.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.CourseListAdapter;
import com.zennolio.xuewen.base.BaseFragment;
import com.zennolio.xuewen.bean.data.CoursLabelBean;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.mvp.contract.CourseDrawerContract;
import com.zennolio.xuewen.mvp.presenter.CourseDrawerPresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.ui.activity.CourseMusicPlayerActivity;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索课程列表页面
 */
public class SerachCourseFragment extends BaseFragment<CourseDrawerContract.Presenter> implements CourseDrawerContract.View, AutoSwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    private static final String ARG_PARAM1 = "type1";
    private static final String ARG_PARAM2 = "type2";
    private static final String ARG_PARAM3 = "type3";
    private static final String ARG_PARAM4 = "type4";
    private static final String ARG_PARAM5 = "type5";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    @BindView(R.id.home)
    LinearLayout home;
    /**
     * Marks a reload that is waiting for the page to become visible. onUserVisible,
     * onFirstUserVisible and a matching setMoreArguments clear it.
     */
    private boolean isChangeData;




    CourseListAdapter adapter;
    String free;
    String id;
    String lable_id;
    String take;

    private String type = "0";

    List<CourseData> list = new ArrayList<>();
    /**
     * Defaults to "0", and onCreate keeps that default when the argument is null or empty.
     */
    String order_type = "0";



    /**
     * Stores only the label; free and take stay null and order_type stays "0" unless they are set
     * later.
     */
    public static SerachCourseFragment newInstance(String lable_id) {

        SerachCourseFragment fragment = new SerachCourseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, lable_id);
        fragment.setArguments(args);
        return fragment;
    }

    public static SerachCourseFragment newInstance(String lable_id, String free, String order_type, String take) {
        SerachCourseFragment fragment = new SerachCourseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, lable_id);
        args.putString(ARG_PARAM2, free);
        args.putString(ARG_PARAM3, order_type);
        args.putString(ARG_PARAM4, take);
        fragment.setArguments(args);
        return fragment;
    }


    public String getLable_id() {
        return lable_id;
    }

    public SerachCourseFragment setLable_id(String lable_id) {
        this.lable_id = lable_id;
        return this;
    }

    public SerachCourseFragment setFree(String free) {
        this.free = free;
        return this;
    }

    public SerachCourseFragment setOrder_type(String order_type) {
        this.order_type = order_type;
        return this;
    }

    public SerachCourseFragment setTake(String take) {
        this.take = take;
        return this;
    }

    /**
     * labelId is compared with the current label but is not stored. With label "5" and labelId
     * "5", page 1 reloads now and the flag is cleared. With labelId "7", the reload waits for the
     * next onUserVisible.
     */
    public SerachCourseFragment setMoreArguments(String take, String labelId, String order_type, String free) {
        this.take = take;
        this.order_type = order_type;
        this.free = free;
        current_page = 1;
        isChangeData = true;
        // reload right away when this page already shows the given label
        if (lable_id != null && lable_id.equals(labelId)) {
            getPresenter().getCourseList(current_page, true);
            isChangeData = false;
        }
        return this;
    }



    @Override
    public CourseDrawerContract.Presenter newPresenter() {
        return new CourseDrawerPresenter(getActivity(), this);
    }

    /**
     * Runs the deferred reload queued by setMoreArguments, starting again at page 1.
     */
    @Override
    protected void onUserVisible() {
        super.onUserVisible();

        if (isChangeData) {
            current_page = 1;
            getPresenter().getCourseList(current_page, true);
            isChangeData = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only non-empty arguments override a field, so an empty string leaves that field's
        // default in place.
        if (getArguments() != null) {
            if (!TextUtils.isEmpty(getArguments().getString(ARG_PARAM1))) {
                this.lable_id = getArguments().getString(ARG_PARAM1);
            }

            if (!TextUtils.isEmpty(getArguments().getString(ARG_PARAM2))) {
                this.free = getArguments().getString(ARG_PARAM2);
            }

            if (!TextUtils.isEmpty(getArguments().getString(ARG_PARAM3))) {
                this.order_type = getArguments().getString(ARG_PARAM3);
            }

            if (!TextUtils.isEmpty(getArguments().getString(ARG_PARAM4))) {
                this.take = getArguments().getString(ARG_PARAM4);
            }
        }
    }

    @Override
    protected View getTargetView() {
        return refreshLayout;
    }

    /**
     * Delivered on the main thread, through the bus registration that isBindEventBusHere turns on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event) {
        if (event == null || event.getStyle() == null) return;
        String style = event.getStyle();
        // An event without a style returns above, because a switch on a null String throws. Only
        // "ReFresh" triggers a reload; other styles are ignored.
        switch (style) {

            case "ReFresh":
                onRefresh();
                break;

        }

    }


    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_business;
    }

    /**
     * Builds the adapter over the shared list, attaches the refresh and load-more listeners, and
     * gives the adapter and the refresh layout to the base class.
     */
    @Override
    protected void initViewsAndEvents(View view) {
        adapter = new CourseListAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        setBaseQuickAdapter(adapter);
        setAutoSwipeRefreshLayout(refreshLayout);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's data, which is the list passed in above.
                CourseData item = (CourseData) adapter.getData().get(position);
                if (item != null) {
                                                        Intent intent = new Intent(context, CourseMusicPlayerActivity.class);
                            Bundle bundle = new Bundle();
                        // The numeric id becomes a string by appending an empty string.
                        bundle.putString("colurseId", item.getId() + "");
                        bundle.putString("colurseImg", item.getCover_photo_all());
                        bundle.putBoolean("key_current_audio", true);
                        intent.putExtras(bundle);
                        SerachCourseFragment.this.startActivity(intent);
                }


            }
        });

        setRecyclerView(recyclerView);

    }

    /**
     * Clearing the flag after start() stops filter changes made before the first showing from
     * causing another reload in onUserVisible.
     */
    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        getPresenter().start();
        isChangeData = false;
    }

    @Override
    public void getLabeListSuccess(List<CoursLabelBean> labels) {

    }


    /**
     * Pull-to-refresh and the "ReFresh" event both go back to page 1.
     */
    @Override
    public void onRefresh() {
        current_page = 1;
        getPresenter().getCourseList(current_page, false);
    }


    /**
     * Moves to the next page only while the inherited isLoadMore flag allows it.
     */
    @Override
    public void onLoadMoreRequested() {
        if (isLoadMore) {
            current_page++;
            getPresenter().getCourseList(current_page, false);
        }


    }

    /**
     * getIds and getlable_id both return the same label.
     */
    @Override
    public String getIds() {
        return lable_id;

    }

    /**
     * "-1" is sent as "0"; every other value passes through unchanged.
     */
    @Override
    public String getOrder_type() {

        return order_type.equals("-1") ? "0" : order_type;


    }

    @Override
    public String getFree() {
        return free;

    }

    @Override
    public String getlable_id() {
        return lable_id;
    }




    @Override
    public String getTake() {
        return take;
    }

}
