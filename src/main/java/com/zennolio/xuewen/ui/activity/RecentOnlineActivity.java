/*
 * Shows a list of recently launched items in a RecyclerView with pull-to-refresh.
 * initViewsAndEvents builds the adapter over the shared list, registers the adapter, refresh
 * layout and list with BaseActivity, and requests the first page. onRefresh resets the inherited
 * current_page and asks again, and a tapped child view opens CourseMusicPlayerActivity for that
 * entry. Load-more requests fetch nothing: they stop the footer and turn load-more off.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.base.xuewen.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.RecentOnlineAdapter;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.MusicListDetailEntity;
import com.zennolio.xuewen.mvp.contract.RecentOnlineContract;
import com.zennolio.xuewen.mvp.presenter.RecentOnlinePresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/*
*
* 近期上线
* */
public class RecentOnlineActivity extends BaseActivity<RecentOnlineContract.Presenter> implements
        RecentOnlineContract.View, AutoSwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_root)
    LinearLayout layout_root;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;

    private RecentOnlineAdapter adapter;
    /**
     * The adapter is built over this same list instance.
     */
    private List<MusicListDetailEntity> list = new ArrayList<>();

    /**
     * Sort value passed on refresh; the first load passes the literal 1, which equals this
     * default.
     */
    private int order_type=1;

    @Override
    public RecentOnlineContract.Presenter newPresenter() {
        return new RecentOnlinePresenter(this,this);
    }

    @Override
    protected View getTargetView() {
        return layout_root;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_recent_online;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        if (getIntent() != null){
            setCenterTitleColor("近期上线", UIUtils.getColor(R.color.black_333333));
        }
        StatusBarUtil.setColor(this, UIUtils.getColor(R.color.common_black),0);
        setCenterBgColor(UIUtils.getColor(R.color.text_primary_light));
        setLeftIconVisble(R.mipmap.back);
        refreshLayout.setOnRefreshListener(this);
        adapter = new RecentOnlineAdapter(list);
        // Load-more is attached to the RecyclerView so scrolling to its end triggers
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The adapter, refresh layout and list are handed to BaseActivity, which owns the shared
        // paging state such as current_page.
        setBaseQuickAdapter(adapter);
        setAutoSwipeRefreshLayout(refreshLayout);
        setRecyclerView(recyclerView);
        // The first request uses the inherited current_page value.
        getPresenter().getList(1,current_page);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The entry is read from the adapter's data at the clicked position and cast;
                    // a null entry opens nothing.
                    MusicListDetailEntity entity = (MusicListDetailEntity) adapter.getData().get(position);
                    if (entity != null) {
                        Bundle bundle = new Bundle();
                        // The id is sent as a string, and the keys are used exactly as spelled.
                        bundle.putString("colurseId", entity.getId() + "");
                        bundle.putString("colurseImg", entity.getCover_photo_all());
                        switchToActivity(CourseMusicPlayerActivity.class, bundle);
                    }
                }
            });
    }

    @Override
    public void onRefresh() {
        // The page goes back to 1 before the request, so a refresh always starts from the first
        // page.
        current_page=1;
        getPresenter().getList(order_type,current_page);
    }

    @Override
    public void onLoadMoreRequested() {
        // The footer is closed, further load-more is disabled and the refresh animation ends, so
        // after the first scroll to the end no later page is requested.
        adapter.loadMoreComplete();
        adapter.setEnableLoadMore(false);
        refreshLayout.onFinishFreshAndLoad();
    }

    @Override
    public boolean isNeedMusic() {
        // Returns true for every instance of this screen.
        return true;
    }
}
