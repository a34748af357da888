/*
 * Shows 我的笔记 as a paged list with pull-to-refresh and load-more, backed by NotePresenter. Setup
 * wires the adapter, recycler view and refresh layout into the base class and starts the
 * presenter. Refresh and load-more then request pages by number through the inherited
 * current_page. A delete goes from the adapter's callback to the presenter, and a successful
 * answer removes the remembered id from the adapter.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.base.xuewen.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.MyNotesTextAdapter;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.NoteData;
import com.zennolio.xuewen.mvp.contract.NoteContract;
import com.zennolio.xuewen.mvp.presenter.NotePresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyNoteActivity extends BaseActivity<NoteContract.Presenter> implements NoteContract.View, AutoSwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.home)
    LinearLayout home;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;

    List<NoteData> list = new ArrayList<>();
    MyNotesTextAdapter adapter;

    @Override
    public NoteContract.Presenter newPresenter() {
        return new NotePresenter(this, this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_business;
    }

    @Override
    protected View getTargetView() {
        return refreshLayout;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        setCenterTitle("我的笔记");
        adapter = new MyNotesTextAdapter(list, this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);

        setBaseQuickAdapter(adapter);
        setAutoSwipeRefreshLayout(refreshLayout);
        setRecyclerView(recyclerView);
        getPresenter().start();
        adapter.setDeleteLinsenter(new MyNotesTextAdapter.DeleteLinsenter() {
            @Override
            public void delete(String id) {
                getPresenter().delete(id);
                // deleteId holds one pending id, so a second delete before the first answer
                // replaces it and success then removes the later id.
                deleteId = id;
            }
        });
    }

    @Override
    public String courseId() {
        return null;
    }

    @Override
    public String status() {
        return null;
    }

    @Override
    public boolean isNeedMusic() {
        return true;
    }

    @Override
    public void onRefresh() {
        // Resets paging so the next load-more continues from page 2; for example, after pages 1 to
        // 3 current_page is 3, and refreshing sets it back to 1.
        current_page = 1;
        getPresenter().getMyNoteList(1, false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Increments only when isLoadMore is set; with it false, current_page stays at the last
        // loaded page and no request is sent.
        if (isLoadMore) {
            current_page++;
            getPresenter().getMyNoteList(current_page, false);
        }
    }

    @Override
    public void error(String errorMsg) {
        super.error(errorMsg);
        ToastUtil.show(errorMsg);
    }

    String deleteId;

    @Override
    public void success(String s) {
        ToastUtil.show(s);
        // The size is read before deleteId removes the row, so a count of 1 means the note being
        // deleted is the last one and the empty view is shown.
        if (adapter.getData().size() == 1) {
            showEmpty("您没有更多笔记了", true, null);
        }
        adapter.deleteId(deleteId);
    }
}
