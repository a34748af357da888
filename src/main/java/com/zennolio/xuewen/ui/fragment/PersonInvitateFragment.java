/*
 * Shows a paged list of invitation records for one month, which the presenter reads through
 * getyears(). dates holds that month and defaults to the current one. Loading waits until the
 * fragment is first shown: onFirstUserVisible calls start(). Month changes come through setDates
 * or setDatess, which set isChangeData; the reload then happens at once if the fragment is
 * visible, or at the next onUserVisible. getList gets true for month-driven reloads and false for
 * refresh and paging.
 */
package com.zennolio.xuewen.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.InvitationTextAdapter;
import com.zennolio.xuewen.base.BaseFragment;
import com.zennolio.xuewen.bean.data.InviDeatil;
import com.zennolio.xuewen.bean.data.InvitationDetailData;
import com.zennolio.xuewen.mvp.contract.InviDetailContract;
import com.zennolio.xuewen.mvp.presenter.InviDetailPresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PersonInvitateFragment extends BaseFragment<InviDetailContract.Presenter> implements InviDetailContract.View, AutoSwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    InvitationTextAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    @BindView(R.id.home)
    LinearLayout home;
    private static final String ARG_PARAM1 = "type";
    private String type = "0";
    /**
     * Set when the month has changed but the list has not been reloaded for it yet.
     */
    private boolean isChangeData;

    List<InviDeatil> list = new ArrayList<>();
    /**
     * Formatted as a four-digit year, a dash and a two-digit month.
     */
    String dates = DateUtils.dateToString(new Date(), "yyyy-MM");

    /**
     * Always marks a change. When visible, it reloads page 1 at once and clears the flag;
     * otherwise the reload waits for onUserVisible. Returns this so calls can be chained.
     */
    public PersonInvitateFragment setDates(String date) {
        dates = date;
        isChangeData = true;
        if (isVisible()) {
            current_page = 1;
            getPresenter().getList(current_page, true);
            isChangeData = false;
        }
        return this;
    }

    public PersonInvitateFragment setDatess(String date) {
        // Marks a change only when the month actually differs, and never loads by itself. Passing
        // null still marks a change, because equals(null) is false.
        if (!dates.equals(date)) isChangeData = true;
        dates = date;
        return this;
    }

    @Override
    public InviDetailContract.Presenter newPresenter() {
        return new InviDetailPresenter(getActivity(), this);
    }

    @Override
    protected View getTargetView() {
        return refreshLayout;
    }

    /**
     * The type is stored in the arguments under "type", so onCreate can read it back after the
     * fragment is recreated.
     */
    public static PersonInvitateFragment newInstance(String type) {
        PersonInvitateFragment fragment = new PersonInvitateFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // Reloads from page 1 only when a month change is pending, so showing the fragment again
        // does not refetch the list otherwise.
        if (isChangeData) {
            current_page = 1;
            getPresenter().getList(current_page, true);
            isChangeData = false;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_business;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, type keeps its default "0".
            type = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected void initViewsAndEvents(View root) {
        adapter = new InvitationTextAdapter(list);
        // The load-more listener is tied to this recyclerView, and onLoadMoreRequested is the
        // callback.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        setBaseQuickAdapter(adapter);
        setAutoSwipeRefreshLayout(refreshLayout);
        setRecyclerView(recyclerView);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        getPresenter().start();
        // The pending flag is cleared right after start(), so a month set before the first showing
        // does not cause a second reload from onUserVisible.
        isChangeData = false;
    }

    @Override
    public void onRefresh() {
        current_page = 1;
        getPresenter().getList(current_page, false);
    }

    @Override
    public void getK(InvitationDetailData invitationDetailData) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Moves to the next page only while isLoadMore allows it, and fetches with the flag false.
        if (isLoadMore) {
            current_page++;
            getPresenter().getList(current_page, false);
        }
    }

    @Override
    public String getyears() {
        return dates;
    }
}
