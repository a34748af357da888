/*
 * Shows the user's coupons as a paged, pull-to-refresh list filtered by a type string. The type is
 * stored in the fragment arguments by newInstance, restored in onCreate, and handed to the
 * presenter through getType on every page request. initViewsAndEvents wires the adapter, refresh
 * layout and load-more listener and registers them with the base class. The presenter's start is
 * called from onFirstUserVisible. Refresh resets the inherited page counter to 1, and load-more
 * advances it.
 */
package com.zennolio.xuewen.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.base.xuewen.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.MyCouponAdapter;
import com.zennolio.xuewen.base.BaseFragment;
import com.zennolio.xuewen.bean.data.CouponData;
import com.zennolio.xuewen.mvp.contract.UserCouponContract;
import com.zennolio.xuewen.mvp.presenter.UserCouponPresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券
 */

public class MyCouponFragment extends BaseFragment<UserCouponContract.Presenter> implements
        UserCouponContract.View,AutoSwipeRefreshLayout.OnRefreshListener,  BaseQuickAdapter.RequestLoadMoreListener {


    private static final String ARG_PARAM1 = "type";

    /**
     * Built on the list field below, so the adapter and the fragment start from the same list.
     */
    MyCouponAdapter adapter;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    @BindView(R.id.home)
    LinearLayout home;


    /**
     * Default kept when there is no arguments bundle; a bundle lacking the key sets it to null
     * through getString.
     */
    private String type="0";
    List<CouponData> list=new ArrayList<>();



    public static MyCouponFragment newInstance(String type) {
        MyCouponFragment fragment = new MyCouponFragment();
        // Arguments survive fragment re-creation, unlike constructor parameters, which is why
        // onCreate reads the type back from here.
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
    public UserCouponContract.Presenter newPresenter() {
        return new UserCouponPresenter(getActivity(),this);
    }

    @Override
    protected View getTargetView() {
        return refreshLayout;
    }

    @Override
    protected void initViewsAndEvents(View view) {
        adapter=new MyCouponAdapter(list);
        refreshLayout .setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this,recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        setBaseQuickAdapter(adapter);
        setAutoSwipeRefreshLayout(refreshLayout);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // start runs from the base class's first-visible hook rather than at view creation, so a
        // page that is never shown never calls it.
        getPresenter().start();
        recyclerView.setBackgroundColor(UIUtils.getColor(R.color.color_eeeeee));
    }

    @Override
    public List<CouponData> seleteData() {
        return null;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void onRefresh() {
        // Example: after two load-mores the counter is 3; a pull-to-refresh sets it back to 1 and
        // requests page 1 with the same type.
        current_page=1;
        getPresenter().getUserCouponList(current_page,getType(),false);
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter advances only while the inherited isLoadMore flag is set; otherwise the
        // request is dropped and the counter stays unchanged.
        if (isLoadMore){
            current_page++;
            getPresenter().getUserCouponList(current_page,getType(),false);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_business;
    }
}
