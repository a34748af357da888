/*
 * Shows a list of course video nodes and marks the playing one, using play flag "2" for the
 * current node and "1" for one played before. setList only stores a list until the user first sees
 * the fragment, while setList2 applies it at once; either way initData fills the adapter built in
 * initViewsAndEvents and wires the item click. A tap must pass network and purchase checks, then
 * hands the node to the GetVideoItemLisinter and moves the highlight; a "key_first_play" bus event
 * moves the highlight without a tap.
 */
package com.zennolio.xuewen.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.base.xuewen.net.util.NetWorkUtils;
import com.base.xuewen.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.CourseDetailsAdapter;
import com.zennolio.xuewen.base.BaseApp;
import com.zennolio.xuewen.base.BaseFragment;
import com.zennolio.xuewen.bean.data.CourseNode;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class CoursesFragmentNew extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.home)
    RelativeLayout home;
    /**
     * Read by the click handler and onEvent; setList and setList2 replace it wholesale.
     */
    private List<com.zennolio.xuewen.bean.data.CourseNode> mlist = new ArrayList<>();
    private CourseDetailsAdapter mCourseDetailsAdapter;
    /**
     * Index of the highlighted node, or -1 before any node has been chosen.
     */
    private int mPosition = -1;
    GetVideoItemLisinter getVideoItemLisinter;

    public void setList(List<com.zennolio.xuewen.bean.data.CourseNode> list) {
        this.mlist = list;
    }

    public void setList2(List<CourseNode> list) {
        this.mlist = list;
        // Before initViewsAndEvents the adapter is null, so this call only stores the list and
        // shows the empty state.
        initData(mlist);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        initData(mlist);
    }

    private void initData(List<CourseNode> list) {

        // A null or empty list, or a missing adapter, shows the empty message instead of rows.
        if (list != null && list.size() > 0 && mCourseDetailsAdapter != null) {
            hideLoading();
            mCourseDetailsAdapter.setNewData(list);
            mCourseDetailsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!NetWorkUtils.isNetworkConnected(BaseApp.getAppContext())) {
                        ToastUtil.show("请检查你的网络");
                        return;
                    }
                    if (mlist != null && position < mlist.size()) {

                        // The first node's charge flag locks every row but position 0: with it
                        // set, tapping position 3 only shows the purchase toast, with no callback
                        // and no highlight change.
                        if (mlist.get(0).isShowCharge() && position > 0) {
                            ToastUtil.show("您还没有购买该课程\n请购买之后再来学习");
                            return;
                        }

                        if (getVideoItemLisinter != null) {
                            getVideoItemLisinter.getVideoItem(mlist.get(position), position);
                        }

                        // Skips a previous index that no longer fits after setList or setList2 put
                        // in a shorter list.
                        if (mPosition != -1 && mPosition < mlist.size()) {
                            mlist.get(mPosition).setPlay("1");
                        }

                        // Example: with the highlight on 2, tapping 4 sets node 2 to "1" and node
                        // 4 to "2", then redraws once.
                        mPosition = position;
                        mlist.get(position).setPlay("2");
                        mCourseDetailsAdapter.notifyDataSetChanged();

                    }
                }
            });
        } else {
            showEmpty("当前没有相关课程视频", null);
        }
    }

    public void notifyDataSetChanged(CourseNode newNode) {
        if (mCourseDetailsAdapter != null) {
            mCourseDetailsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_course_list;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event) {
        if (event == null || !"key_first_play".equals(event.getStyle()) || mlist == null) {
            return;
        } else {
            mPosition = event.getPosition();
            if (mPosition < mlist.size()) {
                // Clears every "2" flag rather than trusting mPosition, since the event's index
                // need not match the last tap.
                for (int i = 0; i < mlist.size(); i++) {
                    if (mlist.get(i).getPlay().equals("2")) {
                        mlist.get(i).setPlay("1");
                    }
                }
                mlist.get(mPosition).setPlay("2");
                if (mCourseDetailsAdapter != null) {
                    mCourseDetailsAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void initViewsAndEvents(View view) {
        // Stays until initData hides it for a non-empty list or shows the empty state instead.
        showLoading("加载视频列表");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Wraps the list mlist holds now; later lists reach the adapter through setNewData.
        mCourseDetailsAdapter = new CourseDetailsAdapter(mlist);
        recyclerView.setAdapter(mCourseDetailsAdapter);
    }

    @Override
    protected View getTargetView() {
        return home;
    }

    @Override
    public void error(String msg) {
        ToastUtil.show(msg);
    }

    public GetVideoItemLisinter getGetVideoItemLisinter() {
        return getVideoItemLisinter;
    }

    public CoursesFragmentNew setGetVideoItemLisinter(GetVideoItemLisinter getVideoItemLisinter) {
        this.getVideoItemLisinter = getVideoItemLisinter;
        return this;
    }

    public interface GetVideoItemLisinter {
        void getVideoItem(CourseNode data, int position);
    }
}
