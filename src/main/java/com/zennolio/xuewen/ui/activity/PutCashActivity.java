/*
 * Shows the user's profit records in a paged list, with a header for withdrawing money to an
 * Alipay account. The presenter's getList answers through onSuccess or onError, and both then call
 * getPay. Its reply, paySuccess, stores moneyBean; the header's withdraw button, its "all" label
 * and its amount check all wait on that field. A withdrawal goes through getMoneyDate to
 * moneySuccess, which opens a result screen. Returning from that screen or from the Alipay binding
 * screen resets to page one and reloads.
 */
package com.zennolio.xuewen.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.utils.ToastUtil;
import com.base.xuewen.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.putCashApater;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.MyProfitBean;
import com.zennolio.xuewen.bean.data.PayBean;
import com.zennolio.xuewen.bean.data.PaySuccessBean;
import com.zennolio.xuewen.mvp.contract.MyProfitContract;
import com.zennolio.xuewen.mvp.presenter.MyProfitPresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现
 */
public class PutCashActivity extends BaseActivity<MyProfitContract.Presenter> implements MyProfitContract.View {
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    /**
     * Highest page number from the last successful list response; load-more stops fetching once
     * mainPage passes it.
     */
    private int lastPage = 1;
    /**
     * Page number most recently requested; it is raised before each load-more fetch and lowered
     * again in onError.
     */
    private int mainPage = 1;
    /**
     * Backing list shared with the adapter, so it is changed in place and the adapter notified
     * rather than the list being replaced.
     */
    private List<MyProfitBean.DataBeanX.DataBean> mlist = new ArrayList<>();
    putCashApater adapter;
    private TextView moneyText, allMoney;
    private EditText putMoney;
    private ImageView aliImage;
    /**
     * Balance and payee account from the latest paySuccess; it stays null until then, and the
     * click and text handlers do nothing while it is.
     */
    private PayBean.DataBean moneyBean;
    /**
     * Request code for both the binding screen and the result screen; onActivityResult does not
     * check it.
     */
    private int BACK = 0x65;

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        getPresenter().getList(mainPage);
        refreshLayout.setOnRefreshListener(new AutoSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mainPage = 1;
                getPresenter().getList(1);
                refreshLayout.onFinishFreshAndLoad();
                // The list is emptied and the adapter refreshed so the next onSuccess fills it
                // again from page one.
                mlist.clear();
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadMoreRequested() {

            }
        });
        initListView(mlist);
    }

    @Override
    protected View getTargetView() {
        return root;
    }

    private void initListView(List<MyProfitBean.DataBeanX.DataBean> list) {
        adapter = new putCashApater(context, R.layout.item_put_cash, list);
        LinearLayoutManager manger = new LinearLayoutManager(context);
        manger.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manger);
        recyclerView.setAdapter(adapter);
        // The header holds the balance, Alipay icon, amount field and buttons; setHeader runs
        // before the header is added so those fields are set.
        View header = getLayoutInflater().inflate(R.layout.header_put_cash, null);
        setHeader(header);
        adapter.addHeaderView(header);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with lastPage 3, the first two load-more calls fetch pages 2 and 3; a
                // third raises mainPage to 4 and fetches nothing.
                mainPage++;
                if (mainPage <= lastPage) {
                    getPresenter().getList(mainPage);
                }
            }
        });
        setRecyclerView(recyclerView);
    }

    private void setHeader(View view) {
        moneyText = (TextView) view.findViewById(R.id.tv_money);
        allMoney = (TextView) view.findViewById(R.id.all_money);
        aliImage = (ImageView) view.findViewById(R.id.iv_alpay);
        putMoney = (EditText) view.findViewById(R.id.et_putmoney);
        view.findViewById(R.id.tb_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // without a bound Alipay account the user is sent to bind one first
                if (moneyBean == null) return;
                if (moneyBean.getPayee_account() != null && !moneyBean.getPayee_account().isEmpty()) {
                    if (putMoney.getText().toString().trim().isEmpty())
                        ToastUtil.show("请输入提现金额");
                    else {
                        Float money;
                        try {
                            // Example: "9.5" parses and is refused below as under 10, while "abc"
                            // throws and returns early, so the field keeps its text.
                            money = Float.parseFloat(putMoney.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            ToastUtil.show("请输入提现金额");
                            return;
                        }
                        if (money <10) {
                            ToastUtil.show("金额小于10元，禁止提现");
                        } else getPresenter().getMoneyDate(money);
                    }
                } else switchToActivityForResult(BindAlipayActivity.class,BACK);
                // Clears the field after a toast, a request or the switch to the binding screen;
                // the early returns above leave it untouched.
                putMoney.setText("");
            }
        });
        allMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moneyBean != null)
                    putMoney.setText(""+moneyBean.getBonuses_price());
            }
        });
        putMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skipped until paySuccess has set moneyBean. Empty text, or text that is not a
                // number such as a lone ".", leaves the label in its last state.
                if (!s.toString().isEmpty() && moneyBean != null) {
                    try {
                        // Example: a balance of "25.00" and an input of "30" give 30 > 25, so the
                        // label turns red with the over-balance warning; an input of "25" restores
                        // 全部提现.
                        if (Float.parseFloat(s.toString()) > Float.parseFloat(moneyBean.getBonuses_price())) {
                            allMoney.setText("输入金额超过账户余额");
                            allMoney.setTextColor(UIUtils.getColor(R.color.red));
                        } else {
                            allMoney.setText("全部提现");
                            allMoney.setTextColor(UIUtils.getColor(R.color.colorPrimary));
                        }
                    } catch (NumberFormatException e) {
                    }
                }
            }
        });

    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        if (view.getId() == R.id.back)
            finish();
    }

    @Override
    public void onSuccess(List<MyProfitBean.DataBeanX.DataBean> list, int lastPage) {
        // Stored even for an empty page, so the load-more bound stays current.
        this.lastPage = lastPage;
        if (null != list && list.size() > 0) {
            mlist.addAll(list);
            if (adapter == null)
                initListView(mlist);
            refreshLayout.onFinishFreshAndLoad();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
                // Example: mainPage 2 and lastPage 2 turn load-more off; mainPage 1 and lastPage 2
                // keep it on.
                adapter.setEnableLoadMore(mainPage < lastPage);
            }
        }
        // The balance is reloaded after every list response, success or not, so moneyBean is
        // refreshed along with the list.
        getPresenter().getPay();
    }

    @Override
    public void onError(){
        refreshLayout.onFinishFreshAndLoad();
        if (adapter != null) {
            adapter.loadMoreComplete();

        }
        // Undoes the increment made by load-more so the same page is requested next time; page one
        // is never lowered to zero.
        if (mainPage > 1) {
            mainPage--;
        }
        getPresenter().getPay();
    }

    @Override
    public boolean isNeedTitle() {
        return false;
    }

    @Override
    public void paySuccess(PayBean bean) {
        // With no data, the previous moneyBean, balance text and icon stay as they were.
        if (bean.getData() != null) {
            moneyBean = bean.getData();
            moneyText.setText("￥" + bean.getData().getBonuses_price());
            // The gray icon marks a missing or empty payee account, the same test the withdraw
            // button uses.
            if (bean.getData().getPayee_account() == null || bean.getData().getPayee_account().isEmpty())
                aliImage.setImageResource(R.mipmap.icon_alipay_gray);
            else aliImage.setImageResource(R.mipmap.icon_alipay);

        }
    }

    @Override
    public void moneySuccess(PaySuccessBean bean) {
        Intent intent=new Intent(this,PushSuccessActivity.class);
        // putExtra accepts this only because the bean is Serializable or Parcelable.
        intent.putExtra("bean",bean);
        startActivityForResult(intent,BACK);
    }

    @Override
    public void moneyError(String message) {
        ToastUtil.show(message);
    }

    @Override
    public MyProfitContract.Presenter newPresenter() {
        return new MyProfitPresenter(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // Any returning screen, whatever its request or result code, resets to page one and
            // reloads both the list and the balance.
            mainPage = 1;
            getPresenter().getList(1);
            refreshLayout.onFinishFreshAndLoad();
            mlist.clear();
            if (adapter != null)
                adapter.notifyDataSetChanged();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_put_cash;
    }
}
