/*
 * Lists tests in a RecyclerView under a header that shows a description, loading them through
 * TestOnePresenter. initViewsAndEvents wires the adapter, the header and the refresh layout, then
 * asks the presenter for the list. getTestListSuccess stores the result, fills the header text and
 * replaces the list contents. Pull-to-refresh resets current_page to 1 and reloads. Tapping an
 * item sends that entity to TestOneDetailActivity, and tapping the header's detail opens the
 * result's HTML in UnderstandDetailsActivity.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.TestOneAdapter;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.TestOneEntity;
import com.zennolio.xuewen.mvp.contract.TestOneContract;
import com.zennolio.xuewen.mvp.presenter.TestOnePresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.MyLoadMoreView;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TestOneActivity extends BaseActivity<TestOneContract.Presenter> implements TestOneContract.View, AutoSwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    @BindView(R.id.home)
    LinearLayout home;
    private TestOneAdapter adapter;
    private MyLoadMoreView footView;
    /**
     * Shared with the adapter by reference, so changing it and calling notifyDataSetChanged
     * updates the screen. Reassigning it would detach it from the adapter.
     */
    private List<TestOneEntity> mlist = new ArrayList<>();
    /**
     * Null until the first successful load; the header click returns early until then.
     */
    private BaseData mResult;
    private View mTopView;
    private TextView mTvContent;
    private TextView mTvDetail;

    @Override
    public int getContentViewId() {
        return R.layout.activity_test_one;
    }

    @Override
    public TestOneContract.Presenter newPresenter() {
        return new TestOnePresenter(this,this);
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        setCenterTitle("测一测");
    
        footView = new MyLoadMoreView();
        adapter = new TestOneAdapter(mlist);
    
        adapter.setLoadMoreView(footView);
        adapter.setOnLoadMoreListener(this,recyclerView);
        // Inflated with no parent and added to the adapter as a header, so its child views are
        // found through mTopView rather than the activity layout.
        mTopView = View.inflate(context, R.layout.layout_test_one_title,null);
        
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        //设置recyclerView + adapter
        setRecyclerView(recyclerView);
        setBaseQuickAdapter(adapter);
        adapter.addHeaderView(mTopView);
        setAutoSwipeRefreshLayout(refreshLayout);
        
        mTvContent = mTopView.findViewById(R.id.tv_content);
        mTvDetail = mTopView.findViewById(R.id.tv_detail);
    
        mTvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // nothing to show until the list has loaded
                if (mResult == null) return;
                Bundle bundle = new Bundle();
                bundle.putString("key_content", mResult.getHtml());
                bundle.putString("key_title", mResult.getTitle());
                Logger.e("TestOneActivity1111="+mResult.getHtml());
                switchToActivity(UnderstandDetailsActivity.class,bundle);
            }
        });
    
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // BaseQuickAdapter reports the position without the header, so it indexes mlist
                // directly; the first item below the header is position 0. The cast throws if
                // TestOneEntity is not Serializable.
                bundle.putSerializable("key_bean", (Serializable) mlist.get(position));
                switchToActivity(TestOneDetailActivity.class, bundle);
            }
        });

        getPresenter().getTestList();
    }
    
    @Override
    protected View getTargetView() {
        return home;
    }
    
    
    @Override
    public void onRefresh() {
        // The inherited page counter is reset to 1 before reloading, so a refresh starts from the
        // first page.
        current_page=1;
        getPresenter().getTestList();

    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void getTestListSuccess(BaseData result) {
        if (result!=null){
            mResult = result;
            // Each success turns load-more off and ends the refresh and loading indicators.
            adapter.setEnableLoadMore(false);
            refreshLayout.onFinishFreshAndLoad();
            mTvContent.setText(result.getDescribe());
            // A null or empty list leaves the old items on screen, although the header text is
            // still replaced. Otherwise clear plus addAll replaces the items rather than
            // appending; a refresh that returns 3 items after 5 shows exactly 3.
            if (result.getData()!=null&&result.getData().size()>0){
                mlist.clear();
                mlist.addAll(result.getData());
                adapter.notifyDataSetChanged();
                LogUtil.e("TestOneActivity=="+"list="+result.getData().size());
            }
        }
    
    }

    @Override
    public boolean isNeedMusic() {
        return true;
    }
}
