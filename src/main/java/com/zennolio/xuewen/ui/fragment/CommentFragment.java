/*
 * Shows a paged list of course comments for one id in a RecyclerView. The presenter fetches page
 * current_page for id; a refresh resets to page 1, and load-more advances the page while the
 * inherited isLoadMore flag allows. The id comes from setId or from the "key_id" argument that
 * newInstance stores, starting from "1". The first request is sent in onActivityCreated. A
 * NotifyUpdateEvent with style key_refresh_comment reloads page 1, and a long press on a comment
 * row or its text copies that comment.
 */
package com.zennolio.xuewen.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.base.xuewen.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.CourseCommitTextAdapter;
import com.zennolio.xuewen.base.BaseFragment;
import com.zennolio.xuewen.bean.data.CourseCommentData;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.mvp.contract.CommentContract;
import com.zennolio.xuewen.mvp.presenter.CommentPresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.util.AnalyticsUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.MyLoadMoreView;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class CommentFragment extends BaseFragment<CommentContract.Presenter> implements
        CommentContract.View, AutoSwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    private CourseCommitTextAdapter mCommentAdapter;
    private MyLoadMoreView footView;
    /**
     * The initial value, used when neither setId nor a key_id argument supplies one.
     * onActivityCreated only sends requests while this is non-null.
     */
    private String id = "1";
    /**
     * The backing list handed to the adapter. The long-click handler reads the adapter's data by
     * position.
     */
    private List<CourseCommentData> mlist = new ArrayList<>();
    @BindView(R.id.home)
    LinearLayout home;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    @Override
    public CommentContract.Presenter newPresenter() {
        return new CommentPresenter(getActivity(), this);
    }

    public CommentFragment setId(String id){
        this.id = id;
        return this;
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
    protected int getContentViewId() {
        return R.layout.fragment_comment;
    }


    /**
     * Runs on the main thread. Any other style is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event) {
        if ("key_refresh_comment".equals(event.getStyle())) {
            onRefresh();
        }
    }

    @Override
    protected void initViewsAndEvents(View rootView) {
        refreshLayout.setEnableHeader(false);
        mCommentAdapter = new CourseCommitTextAdapter(mlist);
        // Ties load-more to recyclerView, so the adapter calls onLoadMoreRequested when the end of
        // the list is reached.
        mCommentAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mCommentAdapter);
        setBaseQuickAdapter(mCommentAdapter);
        setAutoSwipeRefreshLayout(refreshLayout);
        // Only long presses on the child views rl and tv_content copy text.
        mCommentAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // 长按评论时复制其内容
                if ((view.getId() == R.id.rl) || (view.getId() == R.id.tv_content)) {
                    copyText(mCommentAdapter.getData().get(position).getComment());
                }
                // Returns true for every child long press, so the press is consumed even on views
                // other than rl and tv_content.
                return true;
            }
        });
    }

    public static CommentFragment newInstance(String id) {
        CommentFragment fragment = new CommentFragment();
        Bundle args = new Bundle();
        // Stored with putSerializable and read back with getString. Both work because the stored
        // value is a String under the same key.
        args.putSerializable("key_id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When the argument is present, it replaces whatever setId stored.
        if (getArguments() != null && getArguments().getSerializable("key_id") != null) {
            id = getArguments().getString("key_id");
        }
        if(id!=null) {
            getPresenter().start();
            // The first request uses current_page as inherited. Only onRefresh forces page 1.
            getPresenter().commentList(id, current_page);
            AnalyticsUtils.onCourseCommit(context, id);
        }
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        LogUtil.e("-------onFirstUserVisible-----");
    }



    @Override
    public void commentListError(String text) {
        ToastUtil.show(text);
    }

    @Override
    public void onRefresh() {
        // Resetting the counter means the next load-more asks for page 2.
        current_page = 1;
        getPresenter().commentList(id, current_page);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances only when isLoadMore permits. For example, after page 1 loads, the
        // next request is for page 2.
        if (isLoadMore) {
            current_page++;
            getPresenter().commentList(id, current_page);
        }
    }
}
