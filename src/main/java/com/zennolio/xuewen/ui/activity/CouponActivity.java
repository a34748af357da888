/*
 * Shows the user's coupons in a list with pull-to-refresh and paged loading through the presenter.
 * Taps let the user select coupons against the price of the order passed in the extras. The done
 * button then returns the selection as the activity result. The extras are read before
 * getPresenter().start(), so couponDataList is already set when the presenter asks for it through
 * seleteData. seleteList is shared state: getNum rebuilds it, success replaces it with the
 * passed-in selection, and onClick returns it.
 */
package com.zennolio.xuewen.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.utils.ToastUtil;
import com.base.xuewen.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.MyCouponAdapter;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.CouponData;
import com.zennolio.xuewen.bean.data.CouponOrderData;
import com.zennolio.xuewen.mvp.contract.UserCouponContract;
import com.zennolio.xuewen.mvp.presenter.UserCouponPresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.util.AppConstants;
import com.zennolio.xuewen.util.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity<UserCouponContract.Presenter> implements UserCouponContract.View, AutoSwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    @BindView(R.id.home)
    LinearLayout home;

    MyCouponAdapter adapter;
    /**
     * The value "1" is sent with every list request and returned to the presenter by getType.
     */
    private String type = "1";
    /**
     * Holds the previous selection from the extras, and stays null when none was passed.
     */
    List<CouponData>  couponDataList;
    CouponOrderData couponOrderData;
    /**
     * This is the adapter's backing list; getSeletes reads the adapter's data rather than this
     * field.
     */
    List<CouponData>  list = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_business;
    }

    @Override
    public UserCouponContract.Presenter newPresenter() {
        return new UserCouponPresenter(this,this);
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        setCenterTitle("使用奖学金");
        recyclerView.setBackgroundColor(UIUtils.getColor(R.color.color_eeeeee));
        adapter = new MyCouponAdapter(list);
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        setBaseQuickAdapter(adapter);
        setAutoSwipeRefreshLayout(refreshLayout);
        // couponOrderData is only assigned from the extras, so without it item taps change
        // nothing.
        if(extras!=null){
            if(extras.get(AppConstants.CouponDataList)!=null){
                couponDataList =(List<CouponData>)extras.get(AppConstants.CouponDataList);
            }
            if(extras.get(AppConstants.CouponOrderData)!=null){
                couponOrderData =(CouponOrderData) extras.get(AppConstants.CouponOrderData);
            }
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions at or past getItemCount are ignored before getItem is called.
                if(position>=CouponActivity.this.adapter.getItemCount())return;
                CouponData data = CouponActivity.this.adapter.getItem(position);
                // status 3 and non-positive amounts cannot be selected
                if(data==null || data.getCoupon_status()==3 ||data.getCoupon_amount()<=0 ){
                    return;
                }
                if(couponOrderData!=null) {
                    seleteDatas(data,couponOrderData);
                }
                return;
            }
            });
         getPresenter().start();
    }

    /**
     * Compares the price with the total of the coupons selected before this tap. Once the total
     * covers the price, a tap can only deselect; tapping an unselected coupon shows a toast. For
     * example, with a price of 100 and selected coupons of 60 and 50, the total is 110, so an
     * unselected coupon is refused. With only 60 selected, a 50 coupon is accepted even though the
     * total then exceeds the price.
     */
    private void seleteDatas( CouponData data,CouponOrderData couponOrder) {
        // Evaluating getNum here, and again in the condition below, rebuilds seleteList and
        // updates the done button each time.
        LogUtil.e("--------getNum-------"+getNum());
        if(couponOrder.getPurchaserecord().getPrice()<=getNum()){
            if(data.isSelete()){
                data.setSelete(false);
            }else{
                ToastUtil.show("奖学金已足够支付该课程了");
            }
        }else{
            if(data.isSelete()){
                data.setSelete(false);
            }else{
                data.setSelete(true);
            }

        }
        adapter.notifyDataSetChanged();
       // Runs after the toggle so that seleteList and the done button match the new selection; the
       // returned total is not used.
       getNum();
    }
    /**
     * Starts empty, so the done button does nothing until getNum or success fills it.
     */
    List<CouponData>  seleteList = new ArrayList<>();
    /**
     * Sums coupon_amount over the selected items in the adapter data and collects them into
     * seleteList. It also hides the done button when nothing is selected and shows it otherwise.
     * It returns 0 without touching the button when there is no adapter.
     */
    private double  getNum() {
        seleteList.clear();
        List<CouponData> list = getSeletes();
        if(list==null)return 0;
        double num=0;
        boolean is = false;
        for (int i = 0; i <list.size() ; i++) {
            CouponData data = list.get(i);
            if(data.isSelete()){
                is = true;
                num+= data.getCoupon_amount();
                seleteList.add(data);
            }
        }

        if(!is){
            tvToolbarCenterRight2.setVisibility(View.GONE);
        }else{
            setRightText2("完成");
        }
        return num;
    }

    private List<CouponData> getSeletes() {
        if(adapter==null) return null;
        return adapter.getData();
    }

    @OnClick(R.id.tv_toolbar_center_right2)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_center_right2:
                // With an empty selection, no result is set and the activity stays open.
                if(seleteList.size()==0)return;
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The cast works only if the runtime list is Serializable, as ArrayList is.
                bundle.putSerializable(AppConstants.CouponSELETEDataList,(Serializable) seleteList);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK,intent);
                finish();
                break;
              default:
        }
    }


    @Override
    public void success(String mag) {
        // When a previous selection was passed in, the done button is shown and that list becomes
        // the result.
        if(couponDataList!=null && couponDataList.size()>0){
            setRightText2("完成");
            seleteList =couponDataList;
        }
    }

    @Override
    protected View getTargetView() {
        return home;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public List<CouponData> seleteData() {
        return couponDataList;
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1; current_page and isLoadMore are inherited.
        current_page = 1;
        getPresenter().getUserCouponList(current_page, type,false);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances only while the inherited isLoadMore flag allows it.
        if (isLoadMore) {
            current_page++;
            getPresenter().getUserCouponList(current_page, type,false);
        }

    }

}
