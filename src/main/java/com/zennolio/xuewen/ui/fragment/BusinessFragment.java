/*
 * Shows a pull-to-refresh, paged list of MoneyBusinessData transaction records, loaded by
 * MyMoneyBuinessPresenter into MoneyBusinessAdapter. A type string travels from newInstance
 * through the arguments Bundle into onCreate, and getType exposes it to the presenter. The first
 * load goes through presenter.start(). Later loads call getTransactionRecordList with the
 * inherited current_page, which is reset to 1 on refresh and raised by one on each load-more.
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
import com.zennolio.xuewen.adapter.MoneyBusinessAdapter;
import com.zennolio.xuewen.base.BaseFragment;
import com.zennolio.xuewen.bean.data.MoneyBusinessData;
import com.zennolio.xuewen.mvp.contract.MyMoneyBusinessContract;
import com.zennolio.xuewen.mvp.presenter.MyMoneyBuinessPresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BusinessFragment extends BaseFragment<MyMoneyBusinessContract.Presenter> implements MyMoneyBusinessContract.View, AutoSwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String ARG_PARAM1 = "type";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    @BindView(R.id.home)
    LinearLayout home;
    MoneyBusinessAdapter adapter;
    /**
     * Stays "0" when the fragment has no arguments; if arguments exist but lack the key, getString
     * returns null and that null replaces it.
     */
    private String type = "0";
    List<MoneyBusinessData> list;

    public BusinessFragment() {
        list = new ArrayList<>();
    }

    /**
     * Putting type in the arguments Bundle lets it survive fragment recreation, because Android
     * restores a fragment's arguments with it.
     */
    public static BusinessFragment newInstance(String type) {
        BusinessFragment fragment = new BusinessFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public MyMoneyBusinessContract.Presenter newPresenter() {
        return new MyMoneyBuinessPresenter(getActivity(),this);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected View getTargetView() {
        return refreshLayout;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_business;
    }

    @Override
    protected void initViewsAndEvents(View view) {
        adapter = new MoneyBusinessAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        // Attaches load-more to the RecyclerView, so onLoadMoreRequested is called when the list
        // is scrolled to its end.
        adapter.setOnLoadMoreListener(this, recyclerView);
        setBaseQuickAdapter(adapter);
        setAutoSwipeRefreshLayout(refreshLayout);
        setRecyclerView(recyclerView);
        getPresenter().start();
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void onRefresh() {
        current_page=1;
        getPresenter().getTransactionRecordList(current_page);
    }

    @Override
    public void onLoadMoreRequested() {
        // No page limit is applied; only the inherited isLoadMore flag decides whether another
        // page is requested, and when it is false current_page is left as is.
        if (isLoadMore) {
            current_page += 1;
            getPresenter().getTransactionRecordList(current_page);
        }
    }

}
