/*
 * Shows the course list of a paid super organization and lets the user buy membership. The first
 * page is requested at start; onListSuccess keeps the raw beans in beanList, maps each to a
 * SuperOrganBean for the adapter and sets the price and purchase state. A tapped row opens
 * CourseMusicPlayerActivity for the raw bean at the same position. The buy button reads the tag on
 * buyTextView, which onListSuccess and buySuccess write, to decide between a toast and creating an
 * order, whose success opens CourseOrderDetailActivity.
 */
package com.zennolio.xuewen.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.xuewen.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.SuperOrganAdapter;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.CouponOrderData;
import com.zennolio.xuewen.bean.data.SuperManagerBean;
import com.zennolio.xuewen.bean.data.SuperOrganBean;
import com.zennolio.xuewen.mvp.contract.SuperOrganContract;
import com.zennolio.xuewen.mvp.presenter.SuperOrganPresenter;
import com.zennolio.xuewen.util.AppConstants;
import com.zennolio.xuewen.util.BuyCourseUtils;
import com.zennolio.xuewen.util.DelHtml;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.util.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class SuperOrganActivity extends BaseActivity<SuperOrganContract.Presenter> implements SuperOrganContract.View {
    @BindView(R.id.root)
    RelativeLayout root;
    private SuperOrganAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Filled in the same order as the adapter's list, so a click position indexes both.
     */
    private List<SuperManagerBean.DataBeanX.DataBean> beanList;
    @BindView(R.id.tv_buy)
    TextView buyTextView;
    @BindView(R.id.tv_money)
    TextView moneyTextView;

    private String mPreCourseId = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_super_organ;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        setCenterTitle("超级组织");
        // Asks the presenter for page 1.
        getPresenter().getList(1 );
    }

    @Override
    protected View getTargetView() {
        return root;
    }


    /**
     * Called only from onListSuccess with a non-empty list; each call builds a new adapter,
     * header, footer and listeners.
     */
    private void initListView(List<SuperOrganBean> list) {
        adapter = new SuperOrganAdapter(this.context, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        setRecyclerView(recyclerView);
        // Inflating with a null parent means the layout params declared on the header and footer
        // roots are not applied.
        View headerView = getLayoutInflater().inflate(R.layout.super_add_header, null);
        View footerView = getLayoutInflater().inflate(R.layout.super_add_footerer, null);
        adapter.addHeaderView(headerView);
        adapter.addFooterView(footerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPreCourseId = SharedPreferencesUtils.getString(context, "key_home_course_id");

                Intent intent = new Intent(SuperOrganActivity.this, CourseMusicPlayerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("colurseId", beanList.get(position).getId() + "");
                bundle.putString("colurseImg", beanList.get(position).getCover_photo_all());
                intent.putExtras(bundle);
                // The clicked course id is saved under key_home_course_id before the player is
                // started.
                SharedPreferencesUtils.putString(context, "key_home_course_id", beanList.get(position).getId() + "");
                startActivity(intent);
            }
        });
        buyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "已购买" is set when the server reports a purchase or after buySuccess; any other
                // tag value starts a new order.
                if (v.getTag().equals("已购买"))
                    ToastUtil.show("你已购买该课程");
                else
                    addOrder(true, "1");
            }
        });
    }

    /**
     * Both parameters go unused: the order is built with fixed values. Success sends the returned
     * CouponOrderData on to the order detail screen, and failure shows the message in a toast.
     */
    private void addOrder(boolean b, String s) {
        BuyCourseUtils.getInstance().addOrder(this, true, "0", "1", "1").setAddOrderListener(new BuyCourseUtils.AddOrderListener() {
            @Override
            public void addSuccess(CouponOrderData couponOrderData) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(AppConstants.CouponOrderData, couponOrderData);
                bundle.putString("lable", "超级组织");
                switchToActivity(CourseOrderDetailActivity.class, bundle);
            }

            @Override
            public void addError(String msg) {
                ToastUtil.show(msg);
                LogUtil.e("添加订单失败");
            }
        });
    }

    @Override
    public void buyError(String msg) {
        super.buyError(msg);
        ToastUtil.show("购买课程失败");
    }

    @Override
    public void buySuccess(String path) {
        // Hides the price and marks the button as bought, so later taps only show the toast.
        super.buySuccess(path);
        moneyTextView.setVisibility(View.GONE);
        buyTextView.setTag("已购买");

    }

    @Override
    public SuperOrganContract.Presenter newPresenter() {

        return new SuperOrganPresenter(this, this);
    }

    @Override
    public void onListSuccess(List<SuperManagerBean.DataBeanX.DataBean> list, String isbuy, String price) {
        if (list != null && list.size() > 0) {
            this.beanList = list;
            ArrayList<SuperOrganBean> beanArrayList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                SuperOrganBean bean = new SuperOrganBean(i);
                bean.setTitle(list.get(i).getCourse_name());
                bean.setHeaderImage(list.get(i).getTch_org_photo_all());
                bean.setInterduce(DelHtml.delHTMLTag(list.get(i).getTch_org_introduction()));
                bean.setName(DelHtml.delHTMLTag(list.get(i).getName()));
                beanArrayList.add(bean);
            }

            initListView(beanArrayList);
        }

        moneyTextView.setText("年费每人￥" + price + "/年");
        if (isbuy.equals("1")) {
            LogUtil.e("已购买");
            moneyTextView.setVisibility(View.GONE);
            buyTextView.setTag("已购买");
        } else {
            buyTextView.setTag("未购买");
            moneyTextView.setVisibility(View.VISIBLE);
        }

    }
}
