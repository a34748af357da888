/*
 * Shows a paged list of entries fetched through FindPresenter, with an image banner as the list
 * header and both pull-to-refresh and load-more paging. initViewsAndEvents requests page 1;
 * onSuccess appends each page into mList, and a page-1 result builds the adapter, header and
 * listeners through initListView, which also asks for the banner images that getBannerSuccess
 * later feeds to initBanner. mPage tracks the page last requested, onFile steps it back after a
 * failure, and allPage from the response decides when load-more ends.
 */
package com.zennolio.xuewen.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.base.xuewen.utils.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.FindApater;
import com.zennolio.xuewen.base.BaseFragment;
import com.zennolio.xuewen.bean.data.FindBean;
import com.zennolio.xuewen.bean.data.ImgLunData;
import com.zennolio.xuewen.mvp.contract.FindContract;
import com.zennolio.xuewen.mvp.presenter.FindPresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.ui.activity.FindItemActivity;
import com.zennolio.xuewen.widget.GlideImageLoader2;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment<FindContract.Presenter> implements FindContract.View {

    @BindView(R.id.home)
    LinearLayout l_root;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    Banner banner;


    private Context mContext;
    private String url = "";
    /**
     * One-based number of the page last requested.
     */
    private int mPage = 1;
    /**
     * The same list object is handed to the adapter, so appending here and notifying is enough to
     * show new rows.
     */
    private ArrayList<FindBean.DataBeanX.DataBean> mList = new ArrayList<>();

    FindApater adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_tab_find;
    }

    @Override
    protected View getTargetView() {
        return l_root;
    }

    @Override
    protected void initViewsAndEvents(View view) {
        // From KitKat on, leaves 24dp of padding above the content.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            l_root.setPadding(0, DensityUtils.dp2px(24), 0, 0);
        }
        mContext = getActivity();
        getPresenter().getList(mPage);
    }

    @Override
    public FindContract.Presenter newPresenter() {
        return new FindPresenter(getActivity(), this);
    }


    /**
     * Runs on every page-1 success, including after a refresh, so the adapter, header, banner
     * request and listeners are created anew each time.
     */
    private void initListView(final List<FindBean.DataBeanX.DataBean> list) {
        adapter = new FindApater(context, R.layout.item_tab_find, list);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        final View headerView = getLayoutInflater().inflate(R.layout.find_header, null);
        banner = (Banner) headerView.findViewById(R.id.my_img_banner);
        getPresenter().getBannerImg(true, "0");
        adapter.addHeaderView(headerView);
        setRecyclerView(recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, FindItemActivity.class);
                // Passes the row's id, turned into a String, and its college name to
                // FindItemActivity.
                intent.putExtra("id", "" + mList.get(position).getId());
                intent.putExtra("name", mList.get(position).getCollege_name());
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshListener(new AutoSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                getPresenter().getList(mPage);
                if (mList != null) {
                    // Empties the rows so the page-1 result, appended in onSuccess, does not
                    // follow the old pages.
                    mList.clear();

                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onLoadMoreRequested() {

            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: at page 2, a load-more requests page 3; if that fails, onFile sets
                // mPage back to 2.
                mPage += 1;
                getPresenter().getList(mPage);
            }
        }, recyclerView);
    }

    private void initBanner(final List<ImgLunData> imgLun) {
        // A null list leaves the banner untouched.
        if (imgLun == null)
            return;
        final ArrayList<ImgLunData> list = (ArrayList<ImgLunData>) imgLun;
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new GlideImageLoader2());
        banner.setImages(imgLun);
        // Slides change every 3000 ms while autoplay runs.
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }


    @Override
    public void onSuccess(final List<FindBean.DataBeanX.DataBean> list, String url, int allPage) {
        this.url = url;
        if (list != null && list.size() > 0) {
            mList.addAll(list);
            // Page 1 builds the list view; later pages only redraw the rows already appended to
            // mList.
            if (mPage == 1) {
                initListView(mList);
            } else {
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
            if (adapter != null)
                adapter.loadMoreComplete();
        } else {
            // An empty page ends load-more.
            if (adapter != null) {
                adapter.loadMoreComplete();
                adapter.loadMoreEnd();
            }
        }
        // Example: with allPage 3, the success for page 3 ends load-more even though that page had
        // rows.
        if (mPage == allPage && adapter != null) {
            adapter.loadMoreComplete();
            adapter.loadMoreEnd();
        }
        // Stops the refresh and load-more indicators whatever the outcome.
        refreshLayout.onFinishFreshAndLoad();

    }

    @Override
    public void getBannerSuccess(List<ImgLunData> list) {
        // banner exists only after initListView has inflated the header.
        if (banner != null) {
            initBanner(list);
        }
    }

    @Override
    public void onFile() {
        // Page 1 is never decremented, so a failed first load asks for page 1 again.
        if (mPage > 1)
            mPage -= 1;
        refreshLayout.onFinishFreshAndLoad();
        if (adapter != null)
            adapter.loadMoreComplete();
    }
}
