/*
 * Shows a list of certificates for an id and name read from intent extras. Data is requested from
 * the presenter only when the name is non-empty, and the screen title is set to that name. The
 * presenter answers through Error, which only logs, or Success, which builds the list only when it
 * holds at least one item.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.MyCertificateApater;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.CertificateInfoBean;
import com.zennolio.xuewen.mvp.contract.MyCertificateContract;
import com.zennolio.xuewen.mvp.presenter.MyCertificatePresenter;
import com.zennolio.xuewen.util.LogUtil;

import java.util.List;

/**
 * 我的证书
 */

public class MyCertificateActivity extends BaseActivity<MyCertificateContract.Presenter> implements MyCertificateContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * With no extras these defaults stay in place, and the empty name means no request is made.
     */
    private int mId = 0;
    private String mName = "";
    @BindView(R.id.root_layout)
    LinearLayout rootlayout;

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        if (extras != null) {
            // Bundle.getString returns null if the key is absent; the check below turns a null
            // name into "no request".
            mName = getIntent().getExtras().getString("name");
            mId = getIntent().getExtras().getInt("id");
        }
        if (mName != null && !mName.isEmpty())
            getPresenter().getDate(mId, mName);
        setCenterTitle(mName);
        setLeftIconVisble();
    }

    @Override
    protected View getTargetView() {
        return rootlayout;
    }

    /**
     * Each call builds a new adapter and layout manager, replacing whatever the list showed
     * before.
     */
    private void initRecyclerView(List<CertificateInfoBean.DataBean> list) {
        MyCertificateApater apater = new MyCertificateApater(context, R.layout.item_my_certificate, list);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(apater);
        // Gives BaseActivity a reference to the configured list.
        setRecyclerView(recyclerView);
    }

    @Override
    public MyCertificateContract.Presenter newPresenter() {
        return new MyCertificatePresenter(this, this);
    }

    @Override
    public void Error(String msg) {
        LogUtil.e("获取数据失败：" + msg);
    }

    @Override
    public void Success(List<CertificateInfoBean.DataBean> list) {
        // A null or empty result leaves the RecyclerView as it was.
        if (list != null && list.size() > 0) {
            initRecyclerView(list);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_certificate;
    }
}
