/*
 * Shows the items under one subject label in a RecyclerView, with load-more paging and the
 * pull-down header turned off. The label id and pid come from a CoursLabelBean extra, and the
 * presenter reads them through getC_label_id, getPid and gettype. onRefresh resets current_page to
 * 1 and onLoadMoreRequested advances it, and both call getCourseList. Results return in
 * getLabeListSuccess, which updates the title and replaces the list only for the first page.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.SubjectBigAdapter;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.base.MultiItem;
import com.zennolio.xuewen.bean.data.CoursLabelBean;
import com.zennolio.xuewen.bean.data.SubjectData;
import com.zennolio.xuewen.bean.data.SubjectDataBeanWrapper;
import com.zennolio.xuewen.mvp.contract.CourseSubjectBigContract;
import com.zennolio.xuewen.mvp.presenter.CourseSubjectBigPresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.util.AnalyticsUtils;
import com.zennolio.xuewen.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 学科列表的大标题
 */

public class SubjectBigTitleActivity extends BaseActivity<CourseSubjectBigContract.Presenter> implements CourseSubjectBigContract.View
        , AutoSwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    @BindView(R.id.home)
    RelativeLayout home;
    SubjectBigAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so the adapter starts out empty.
     */
    List<MultiItem> list = new ArrayList<>();

    String c_label_id;
    /**
     * Stays "0" when no CoursLabelBean extra arrives.
     */
    String pid = "0";
    /**
     * Fixed value that gettype passes to the presenter.
     */
    String type = "app";
    CoursLabelBean coursLabelBean;

    String label_name;


    @Override
    public CourseSubjectBigContract.Presenter newPresenter() {
        return new CourseSubjectBigPresenter(this, this);
    }


    @Override
    public int getContentViewId() {
        return R.layout.refresh_item_recyclerview;
    }

    @Override
    protected View getTargetView() {
        return home;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        // The label is read only from the extras. Without them c_label_id stays null and
        // pid stays "0".
        if (extras != null) {
            // Without extras or a bean, c_label_id stays null, the title is not set and no
            // analytics event is sent.
            coursLabelBean = (CoursLabelBean) extras.getSerializable("CoursLabelBean");
            if (coursLabelBean != null) {
                c_label_id = coursLabelBean.getId();
                LogUtil.e("SubjectBigTitleActivity===id===" + c_label_id);
                pid = coursLabelBean.getPid();
                // The title and the analytics event both need a non-empty label name. The server's
                // label name can override this title later.
                if (!TextUtils.isEmpty(coursLabelBean.getLabel_name())) {
                    setCenterTitle(coursLabelBean.getLabel_name());
                    //埋点
                    AnalyticsUtils.onSubject(this,""+coursLabelBean.getId(),coursLabelBean.getLabel_name());
                }
            }
        }

        adapter = new SubjectBigAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableHeader(false);
        // The adapter, refresh layout and list are registered with the base class before start,
        // which is the last step.
        setBaseQuickAdapter(adapter);
        setAutoSwipeRefreshLayout(refreshLayout);
        setRecyclerView(recyclerView);
        getPresenter().start();

    }

    @Override
    public void getLabeListSuccess(SubjectDataBeanWrapper subjectDataBeanWrapper) {
        // After unbind this field is null, so a result that arrives after the views are cleared is
        // ignored.
        if (refreshLayout == null) {
            return;
        }
        // Both loading indicators are stopped before the data is checked, so every outcome below
        // leaves them idle.
        adapter.loadMoreComplete();
        refreshLayout.onFinishFreshAndLoad();
        if (subjectDataBeanWrapper != null) {
            SubjectData subjectData = subjectDataBeanWrapper.getSubjectData();
            if (subjectData != null) {
                if (!TextUtils.isEmpty(subjectData.getLabel_name())) {
                    setCenterTitle(subjectData.getLabel_name());
                }
                havedata = true;
                // Only page 1 replaces the list. For current_page 2 or more, this method sets
                // havedata but does not touch the adapter.
                if (current_page == 1) {
                    adapter.setNewData(subjectDataBeanWrapper.getmList());
                }
            } else {
                havedata = false;
                // A wrapper without SubjectData counts as no data and is passed to loadMoreStatus
                // with zeros, whereas a null wrapper is treated as a failed load.
                loadMoreStatus(0, 0);
            }
        } else {
            adapter.loadMoreFail();
        }

    }

    @Override
    public String getPid() {
        return pid;
    }

    @Override
    public String getC_label_id() {
        return c_label_id;
    }

    @Override
    public String gettype() {
        return type;
    }

    @Override
    public void onRefresh() {
        current_page = 1;
        getPresenter().getCourseList(current_page, false);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request only when isLoadMore allows it; for example,
        // page 1 becomes 2.
        if (isLoadMore) {
            current_page++;
            getPresenter().getCourseList(current_page, false);
        }
    }

    @Override
    public boolean isNeedMusic() {
        return true;
    }
}
