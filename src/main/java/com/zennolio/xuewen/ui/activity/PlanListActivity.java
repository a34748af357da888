/*
 * Shows a paged list of study plans filtered by a state code held in schedule, with three tabs for
 * the codes "1", "2" and "3". Every load goes through the presenter's getList with the user id,
 * company id, plan_id, current_page and schedule, and the response arrives in success. A page-1
 * response replaces the list and re-enables load-more, while a later page is appended. Refresh and
 * tab clicks reset current_page to 1, and load-more increments it only while the previous response
 * set isLoadMore.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.PlanListAdapter;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.Company;
import com.zennolio.xuewen.bean.data.MusicListDetailEntity;
import com.zennolio.xuewen.bean.data.StudyPlanData;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.bean.local.db.User;
import com.zennolio.xuewen.mvp.contract.PlanListContract;
import com.zennolio.xuewen.mvp.presenter.PlanListPresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.util.StatusBarUtil;
import com.zennolio.xuewen.widget.cssmytextview.CSSTextView;

import java.util.ArrayList;
import java.util.List;

public class PlanListActivity extends BaseActivity<PlanListContract.Presenter> implements PlanListContract.View, AutoSwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_no_data)
    LinearLayout layout_no_data;
    @BindView(R.id.layout_root)
    LinearLayout layout_root;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    private PlanListAdapter adapter;
    private List<StudyPlanData> mlist = new ArrayList<>();
    @BindView(R.id.no_data_state)
    TextView no_data_state;
    @BindView(R.id.tv_run)
    CSSTextView tv_run;
    @BindView(R.id.tv_complete)
    CSSTextView tv_complete;
    @BindView(R.id.tv_out)
    CSSTextView tv_out;
    String user_id;
    String company_id;
    /**
     * Never assigned in this class, so every getList call here passes null for it.
     */
    String plan_id;
    /**
     * Starts at "1", the same code the tv_run tab sends, so the first request uses that filter.
     */
    String schedule ="1";
    @Override
    public PlanListContract.Presenter newPresenter() {
        return new PlanListPresenter(this,this);
    }

    @Override
    protected View getTargetView() {
        return refreshLayout;
    }

    @Override
    public boolean isNeedMusic() {
        return true;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        if (getIntent() != null){
            setCenterTitleColor("我的计划", UIUtils.getColor(R.color.black_333333));
        }
        StatusBarUtil.setColor(this, UIUtils.getColor(R.color.common_black), 0);
        setCenterBgColor(UIUtils.getColor(R.color.text_primary_light));
        setLeftIconVisble(R.mipmap.back);
        refreshLayout.setOnRefreshListener(this);
        adapter = new PlanListAdapter(mlist);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(PlanListActivity.this));
        recyclerView.setAdapter(adapter);
        setBaseQuickAdapter(adapter);
        setAutoSwipeRefreshLayout(refreshLayout);
        setRecyclerView(recyclerView);
        // Both ids go with every getList request; a user without a company sends none.
        User user = DbUtil.getUser();
        Company company = DbUtil.getCompany();
        // Unlike company, user is dereferenced directly, so a stored user must exist when this
        // screen opens.
        user_id = user.getUser_id();
        company_id = company == null ? null : company.getId();
        getPresenter().getList(user_id,company_id,plan_id,current_page,schedule);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MusicListDetailEntity data = (MusicListDetailEntity) adapter.getData().get(position);
                if (data != null){
                    Bundle bundle = new Bundle();
                    bundle.putString("colurseId", data.getId()+"");
                    bundle.putString("colurseImg", data.getCover_photo_all());
                    switchToActivity(CourseMusicPlayerActivity.class,bundle);
                }
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_plan_list;
    }

    @OnClick({R.id.tv_run, R.id.tv_complete, R.id.tv_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_run:
                schedule = "1";
                current_page = 1;
                tv_run.setTextColor(getResources().getColor(R.color.blue_bg));
                tv_complete.setTextColor(getResources().getColor(R.color.color_323232));
                tv_out.setTextColor(getResources().getColor(R.color.color_323232));
                getPresenter().getList(user_id,company_id,plan_id,current_page,schedule);
                break;
            case R.id.tv_complete:
                schedule = "2";
                current_page = 1;
                tv_run.setTextColor(getResources().getColor(R.color.color_323232));
                tv_complete.setTextColor(getResources().getColor(R.color.blue_bg));
                tv_out.setTextColor(getResources().getColor(R.color.color_323232));
                getPresenter().getList(user_id,company_id,plan_id,current_page,schedule);
                break;
            case R.id.tv_out:
                schedule = "3";
                current_page = 1;
                tv_run.setTextColor(getResources().getColor(R.color.color_323232));
                tv_complete.setTextColor(getResources().getColor(R.color.color_323232));
                tv_out.setTextColor(getResources().getColor(R.color.blue_bg));
                getPresenter().getList(user_id,company_id,plan_id,current_page,schedule);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes success replace the list and turn load-more back on.
        current_page = 1;
        getPresenter().getList(user_id,company_id,plan_id,current_page,schedule);
    }

    @Override
    public void onLoadMoreRequested() {
        // isLoadMore comes from the previous success: on page 2 of a last_page of 3 it is true, so
        // page 3 is requested; after page 3 it is false, so the footer is closed and load-more
        // stays disabled until a page-1 response re-enables it.
        if (isLoadMore) {
            current_page++;
            getPresenter().getList(user_id,company_id,plan_id,current_page,schedule);
        } else {//最后一页
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(false);
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    @Override
    public void success(BaseData<StudyPlanData> result) {
        LogUtil.e("PlanListPresenter大小=success1==" + result.getExecution());
        LogUtil.e("PlanListPresenter大小=success2==" + result.getCompleted());
        LogUtil.e("PlanListPresenter大小=success3==" + result.getOverdue());

            // The load-more footer and refresh indicator are finished first, for every response.
            adapter.loadMoreComplete();
            refreshLayout.onFinishFreshAndLoad();
            // This checks the page that was requested, not the page number in the response.
            if (current_page == 1) {
                mlist.clear();
                adapter.setEnableLoadMore(true);
            }
            mlist.addAll(result.getData());
            if (result.getCurrent_page() < result.getLast_page()) {
                isLoadMore = true;
            } else {
                isLoadMore = false;
            }
        // The empty view depends on the whole accumulated list, not only on this page.
        if (mlist.size() == 0){
            layout_no_data.setVisibility(View.VISIBLE);
        }else {
            layout_no_data.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        // Counts are rewritten on every response, so the tab labels update after refresh, a tab
        // switch or each further page.
        tv_run.setText("执行中\n" +result.getExecution());
        tv_complete.setText("已完成\n" +result.getCompleted());
        tv_out.setText("已过期\n" +result.getOverdue());
        tv_run.setTextArrSize(result.getExecution()+"",17);
        tv_complete.setTextArrSize(result.getCompleted()+"",17);
        tv_out.setTextArrSize(result.getOverdue()+"",17);
    }
}
