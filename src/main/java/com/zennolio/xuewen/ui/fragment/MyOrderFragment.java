/*
 * Shows the user's orders as a paged, pull-to-refresh list with actions on each row. A tap on a
 * row's child view picks an action by view id: pay for an unpaid order, open the purchased item's
 * screen, or cancel an unpaid order through a dialog. The id being cancelled is kept in o_id so
 * canleBuySuccess can remove that row and show an empty state once none remain. NotifyUpdateEvent
 * posts with style "ReFresh" go to buySuccess, which shows the message and reloads page 1.
 */
package com.zennolio.xuewen.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.base.xuewen.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.MyOrderAdapter;
import com.zennolio.xuewen.base.BaseFragment;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.bean.data.OrderData;
import com.zennolio.xuewen.mvp.contract.MyOrderContract;
import com.zennolio.xuewen.mvp.presenter.MyOrderPresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.ui.activity.CollegeActivity;
import com.zennolio.xuewen.ui.activity.CourseMusicPlayerActivity;
import com.zennolio.xuewen.ui.activity.SuperOrganActivity;
import com.zennolio.xuewen.util.LogUtil;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */

public class MyOrderFragment extends BaseFragment<MyOrderContract.Presenter> implements MyOrderContract.View,
        AutoSwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    private static final String ARG_PARAM1 = "type";

    MyOrderAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    @BindView(R.id.home)
    LinearLayout home;


    private String type="0";
    List<OrderData> list=new ArrayList<>();
    /**
     * Set just before the cancel dialog opens; canleBuySuccess reads it to know which row to
     * remove.
     */
    String o_id="";

    /**
     * Empty-state text shown when cancelling removes the last order.
     */
    String emptyOrdersText="还没有任何订单信息\n先去购买课程后再回来咯:)";



    public static MyOrderFragment newInstance(String type) {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MyOrderContract.Presenter newPresenter() {
        return new MyOrderPresenter(getActivity(),this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            type=getArguments().getString(ARG_PARAM1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(NotifyUpdateEvent event){
        // Only the "ReFresh" style is handled, and the event's first key value becomes the message
        // passed to buySuccess.
        switch (event.getStyle()){
            case "ReFresh":
                buySuccess(event.getKeyValue1());
                break;
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected View getTargetView() {
        return refreshLayout;
    }

    @Override
    protected void initViewsAndEvents(View view) {
        adapter=new MyOrderAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this,recyclerView);
        setBaseQuickAdapter(adapter);
        setAutoSwipeRefreshLayout(refreshLayout);
        setRecyclerView(recyclerView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Each branch first checks the position against the adapter's current size, so
                    // a click on a row that has since gone returns without reading the list.
                    if (view.getId()==R.id.r_bg){
                        if (position>=MyOrderFragment.this.adapter.getData().size()){
                            return;
                        }
                        OrderData data= MyOrderFragment.this.adapter.getData().get(position);
                        if (data!=null){
                            // The pay action runs only for status 0; rows in other states ignore
                            // the click.
                            if (data.getStatus()==0){
                                // purchase type "3" is a custom company order
                                if ("3".equals(data.getPurchase_type())){
                                    getOrderSupperDetail(true,data.getOrder_id());
                                }else {
                                    getOrderDetail(true,data.getOrder_id());
                                }
                            }
                        }

                    }else if (view.getId()==R.id.r_content){
                        if (position>=MyOrderFragment.this.adapter.getData().size()){
                            return;
                        }
                        // goToDetail itself returns quietly on a null row.
                        goToDetail(MyOrderFragment.this.adapter.getData().get(position));

                    }else if (view.getId()==R.id.r_cancle_bg){
                        if (position>=MyOrderFragment.this.adapter.getData().size()){
                            return;
                        }
                        OrderData data= MyOrderFragment.this.adapter.getData().get(position);
                        if (data!=null){
                            if (data.getStatus()==0){
                                // A null or empty order id skips the dialog, so o_id is never set
                                // to a blank value.
                                if (!TextUtils.isEmpty(data.getOrder_id())){
                                    o_id=data.getOrder_id();
                                    canleBuyDialog(data.getOrder_id());
                                }
                            }
                        }
                    }
            }
        });
    }


    private void goToDetail(OrderData data){
        if (data!=null){
            // Purchase type "0" opens the course player with the course id and cover image, and
            // "1" opens CollegeActivity keyed by the college id. Any other value, including null,
            // opens SuperOrganActivity with no extras; for example, type "3" takes the last
            // branch.
            if ("0".equals(data.getPurchase_type())){
                Intent intent=new Intent(mActivity,CourseMusicPlayerActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("colurseId",data.getCourse_id());
                bundle.putString("colurseImg",data.getCover_photo_all());
                intent.putExtras(bundle);
                mActivity.startActivity(intent);
            }else if ("1".equals(data.getPurchase_type())){
                Intent intent=new Intent(mActivity,CollegeActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("key_id",data.getCollege_id());
                intent.putExtras(bundle);
                mActivity.startActivity(intent);
            }else {
                Intent intent=new Intent(mActivity,SuperOrganActivity.class);
                mActivity.startActivity(intent);
            }
        }
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        getPresenter().start();
        LogUtil.e("MyOrderFragment-----onFirstUserVisible1122----------");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.e("MyOrderFragment-----setUserVisibleHint----------"+isVisibleToUser);
    }

    @Override
    public void buySuccess(String msg) {
        // After the base handling, shows the message and reloads from page 1 so the list reflects
        // the changed order.
        super.buySuccess(msg);
        LogUtil.e("-----buySuccess-----"+msg);
        ToastUtil.show(msg);
        onRefresh();
    }

    @Override
    public void canleBuySuccess(String msg) {
        super.canleBuySuccess(msg);
        LogUtil.e("-----canleBuySuccess-----"+msg);
        ToastUtil.show(msg);
        // Removes the row whose id was saved when the cancel dialog opened.
        adapter.deleteId(o_id);
        // If that removal empties the list, the empty view offers a tap that reloads page 1.
        if (adapter.getData().size()==0){
            showEmpty(emptyOrdersText, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh();
                }
            });
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_business;
    }
    @Override
    public String getType() {
        return type;
    }
    @Override
    public void onRefresh() {
        // Page 1 restarts the list; later load-mores continue from here.
        current_page=1;
        getPresenter().getOrderList(current_page);
    }
    @Override
    public void onLoadMoreRequested() {
        // Advances the page only while the inherited isLoadMore flag is set.
        if (isLoadMore){
            current_page++;
            getPresenter().getOrderList(current_page);
        }
    }

}
