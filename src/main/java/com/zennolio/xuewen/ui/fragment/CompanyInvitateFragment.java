/*
 * Shows invitation statistics for one month as an expandable, paged list. Each list request goes
 * to the presenter's getStatisticsList with page current_page, a page size of 10, and the month
 * string dates in yyyy-MM form. initViewsAndEvents resets the month to the current one and
 * requests totals; the first list page is fetched when the fragment first becomes visible.
 * setDates reloads at once if the fragment is visible and otherwise leaves isChangeData set, so
 * that onUserVisible reloads later. The presenter reads the month back through getyears.
 */
package com.zennolio.xuewen.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.ExpandableItemAdapter;
import com.zennolio.xuewen.base.BaseFragment;
import com.zennolio.xuewen.bean.data.InvitationDetailData;
import com.zennolio.xuewen.bean.data.LevelItem;
import com.zennolio.xuewen.bean.data.LevelItem1;
import com.zennolio.xuewen.mvp.contract.InviDetailContract;
import com.zennolio.xuewen.mvp.presenter.InviDetailPresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的邀请-公司邀请
 */
public class CompanyInvitateFragment extends BaseFragment<InviDetailContract.Presenter> implements InviDetailContract.View, AutoSwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String ARG_PARAM1 = "type";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    /**
     * Set when the month changed but no reload was sent. Cleared once a page-1 request goes out.
     */
    private boolean isChangeData;
    private String type = "0";
    List<MultiItemEntity> list = new ArrayList<>();
    ExpandableItemAdapter adapter;
    @BindView(R.id.home)
    LinearLayout home;

    @Override
    public InviDetailContract.Presenter newPresenter() {
        return new InviDetailPresenter(getActivity(),this);
    }

    /**
     * The month key, in yyyy-MM form, that is sent with every list request.
     */
    String dates = DateUtils.dateToString(new Date(),"yyyy-MM");
    /**
     * 赋值
     */
    public CompanyInvitateFragment setDates(String dates){
        this.dates = dates;
        isChangeData = true;
        if(isVisible()){
            current_page = 1;
            // Fetches page 1 of 10 rows at once, with the same true flag that onUserVisible passes
            // for a changed month. The flag is then cleared so onUserVisible does not repeat the
            // request.
            getPresenter().getStatisticsList(1, 10, dates,true);
            isChangeData = false;
        }
        return this;
    }

    public CompanyInvitateFragment setDatess(String dates){
        // Compares before assigning, so passing the current month leaves isChangeData unchanged. A
        // null argument counts as different. No request is sent here; the reload waits for
        // onUserVisible.
        if(!this.dates.equals(dates)){
            isChangeData = true;
        }
        this.dates = dates;
        return this;
    }

    @Override
    public String getyears() {
        return dates;
    }

    @Override
    protected View getTargetView() {
        return refreshLayout;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_invitite;
    }

    @Override
    public void getK(InvitationDetailData data) {
    }

    /**
     * Builds nine entries, each with one sub-item whose three figures all equal its index i.
     */
    private ArrayList<MultiItemEntity> generateData() {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            LevelItem item = new LevelItem("示例企业", "2018-03- " + i);
            item.addSubItem(new LevelItem1("本月充值："+i+"元", "新增注册："+i, "新增激活："+i));
            res.add(item);
        }
        return res;
    }

    @Override
    protected void initViewsAndEvents(View rootView) {
        adapter = new ExpandableItemAdapter(list);

        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        setBaseQuickAdapter(adapter);
        setAutoSwipeRefreshLayout(refreshLayout);
        showLoading("加载邀请明细");
        lastDate = new Date();
        // Resets dates to the current month, overwriting any month set through setDates or
        // setDatess before the views were built.
        dates = DateUtils.dateToString(lastDate,"yyyy-MM");
        getStatisticsTotal();
    }

    public static CompanyInvitateFragment newInstance(String type) {
        CompanyInvitateFragment fragment = new CompanyInvitateFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

public void getStatisticsTotal(){
    // Requests the totals with false. The list itself is loaded in onFirstUserVisible.
    getPresenter().getStatisticsTotal(false);

}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // type keeps "0" when no arguments were set.
        if (getArguments() != null) {
            type = getArguments().getString(ARG_PARAM1);
        }


    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // Reloads only when a month change is pending. For example, setDatess with a new month
        // while the fragment is hidden sets the flag, and the next time it becomes visible, page 1
        // is sent with true.
        if( isChangeData){
            current_page = 1;
            getPresenter().getStatisticsList(current_page, 10, dates,true);
            isChangeData = false;
        }
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();

        // The first visibility always loads page 1 with false and clears any pending change, so
        // onUserVisible does not request the same page again.
        current_page = 1;
        getPresenter().getStatisticsList(current_page, 10, dates,false);
        isChangeData = false;

    }

    private Date lastDate;
    @Override
    public void onRefresh() {
        // A refresh restarts at page 1 for the current month, so the next load-more asks for page
        // 2.
        current_page = 1;
        getPresenter().getStatisticsList(current_page, 10, dates,false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances only while isLoadMore allows. For example, current_page 1 becomes 2 and the
        // same month and page size are sent.
        if (isLoadMore) {
            current_page++;
            getPresenter().getStatisticsList(current_page, 10, dates,false);
        }
    }
}
