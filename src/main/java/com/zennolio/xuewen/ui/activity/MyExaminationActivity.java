/*
 * Shows the user's exam records as a paged MyExaminationData list with a custom load-more footer.
 * Refresh reloads page 1 through the presenter's getList, and load-more fetches the next page
 * while the inherited isLoadMore allows. Tapping a record takes its content's list of
 * SaveExaminationRequest entries and opens ExaminationDetailActivity with them under "LIST". As a
 * contract view, it supplies the stored user id from DbUtil.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.MyExaminationAdapter;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.BaseExaminationData;
import com.zennolio.xuewen.bean.data.MyExaminationData;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.common.request.SaveExaminationRequest;
import com.zennolio.xuewen.mvp.contract.MyExaminationContract;
import com.zennolio.xuewen.mvp.presenter.MyExaminationPresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.widget.MyLoadMoreView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyExaminationActivity extends BaseActivity<MyExaminationContract.Presenter> implements MyExaminationContract.View, AutoSwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    @BindView(R.id.home)
    LinearLayout home;
    MyExaminationAdapter adapter;
    MyLoadMoreView footView;
    List<MyExaminationData> list = new ArrayList<>();
    /**
     * Holds the request list of the most recently tapped record and is replaced on each tap.
     */
    List<SaveExaminationRequest> arrayList = new ArrayList<>();

    @Override
    public MyExaminationContract.Presenter newPresenter() {
        return new MyExaminationPresenter(this, this);
    }

    @Override
    protected View getTargetView() {
        return home;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        setCenterTitle("我的考试");
        // The custom footer is set before the load-more listener, so the end of the list shows
        // MyLoadMoreView.
        footView = new MyLoadMoreView();
        adapter = new MyExaminationAdapter(list);
        adapter.setLoadMoreView(footView);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);

        setRecyclerView(recyclerView);
        setBaseQuickAdapter(adapter);
        setAutoSwipeRefreshLayout(refreshLayout);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<MyExaminationData> mDates = adapter.getData();
                // A position at or past the data size returns early instead of throwing from
                // get().
                if (position >= mDates.size()) {
                    return;
                }
                MyExaminationData idBean = mDates.get(position);
                if (null != idBean) {
                    // A record without content opens nothing.
                    BaseExaminationData item = idBean.getContent();
                    if (null != item) {
                        arrayList = item.getData();
                        Bundle bundle = new Bundle();
                        // The list is cast to Serializable for the bundle, so whatever list
                        // item.getData() returns must implement Serializable or this cast throws.
                        bundle.putSerializable("LIST", (Serializable) arrayList);
                        switchToActivity(ExaminationDetailActivity.class, bundle);
                    }
                }
            }
        });

        getPresenter().start();
    }

    @Override
    public void saveTestRecordSuccess(MyExaminationData response) {

    }

    @Override
    public void recommend(BaseData dataBeanBaseData) {
    }

    /**
     * Supplies the locally stored user id to the contract.
     */
    @Override
    public String getUser_id() {
        return DbUtil.getUserId();
    }

    @Override
    public void onRefresh() {
        // Restarts paging at page 1, so the next load-more asks for page 2.
        current_page = 1;
        getPresenter().getList(current_page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances one page only while isLoadMore is true; otherwise the request is ignored and
        // current_page keeps its value.
        if (isLoadMore) {
            current_page = current_page + 1;
            getPresenter().getList(current_page);
        }
    }

    @Override
    public boolean isNeedMusic() {
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_business;
    }
}
