/*
 * Displays the user's certificates in a vertical list. initViewsAndEvents sets the title and back
 * icon and asks the presenter for data with argument 1. The presenter answers through Success,
 * which builds the list, or through Error, which only logs the message.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.CertificateApater;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.CertificateBean;
import com.zennolio.xuewen.mvp.contract.CertificateContract;
import com.zennolio.xuewen.mvp.presenter.CertificatePresenter;
import com.zennolio.xuewen.util.LogUtil;

import java.util.List;

public class CertificateActivity extends BaseActivity<CertificateContract.Presenter> implements CertificateContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.root_layout)
    LinearLayout rootlayout;

    @Override
    public int getContentViewId() {
        return R.layout.activity_certificate;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setCenterTitle("我的证书");
        setLeftIconVisble();
        // Loading starts here, so the list appears only after the presenter calls back into
        // Success.
        getPresenter().getDate(1);
    }

    @Override
    protected View getTargetView() {
        return rootlayout;
    }

    /**
     * 初始化recycleView
     */
    private void initRecyclerView(List<CertificateBean.DataBeanX.DataBean> list) {
        // A new adapter and layout manager are created on every call, so a second Success replaces
        // the whole list rather than adding to it.
        CertificateApater adapter = new CertificateApater(context, R.layout.item_certificate, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The same RecyclerView is also handed to the base class through setRecyclerView after it
        // is configured.
        setRecyclerView(recyclerView);
    }

    @Override
    public CertificateContract.Presenter newPresenter() {
        return new CertificatePresenter(this, this);
    }

    //错误信息
    @Override
    public void Error(String msg) {
        // Failures are only logged, so the screen shows no message and the list stays as it was.
        LogUtil.e("获取数据错误"+msg);
    }

    @Override
    public void Success(List<CertificateBean.DataBeanX.DataBean> list) {
        initRecyclerView(list);
    }
}
