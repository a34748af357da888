/*
 * Shows a course's video chapter list and tracks which node is marked as playing. The host
 * supplies nodes through setList, used on first visibility, or setList2, which loads at once, and
 * the player through setAliyunVodPlayer. initData copies the nodes into mlist and builds a fresh
 * adapter. A click posts "key_play_video" and moves the play marker from the previous node ("2" to
 * "1") to the clicked one. The "key_first_play" bus event moves the marker from outside, sharing
 * mPosition with the click handler.
 */
package com.zennolio.xuewen.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.base.xuewen.net.util.NetWorkUtils;
import com.base.xuewen.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.CourseDetailsAdapter;
import com.zennolio.xuewen.base.BaseApp;
import com.zennolio.xuewen.base.BaseFragment;
import com.zennolio.xuewen.bean.data.CourseDetailBean;
import com.zennolio.xuewen.bean.data.CourseNode;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.util.AppConstants;
import com.zennolio.xuewen.util.LogUtil;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class CoursesFragment extends BaseFragment {

    @BindView(R.id.home)
    RelativeLayout home;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Index of the node marked "2" by this fragment; -1 means none yet.
     */
    private int mPosition = -1;
    private AliyunVodPlayer aliyunVodPlayer;
    private CourseDetailsAdapter mCourseDetailsAdapter;
    /**
     * mlist backs the adapter; mlists is the caller's list, which is copied in by initData.
     */
    private List<CourseNode> mlist=new ArrayList<>();
    private List<CourseNode> mlists=new ArrayList<>();
    private CourseDetailBean.CourseBean data;
    private String type;
    public CoursesFragment setAliyunVodPlayer(AliyunVodPlayer aliyunVodPlayer) {
        this.aliyunVodPlayer = aliyunVodPlayer;
        return this;
    }
    /**
     * Only stores the list; nothing is shown until onFirstUserVisible runs initData.
     */
    public void setList(List<CourseNode> mlists) {
        this.mlists = mlists;


    }
    /**
     * Loads immediately, so it needs the views already bound, since recyclerView is used inside
     * initData.
     */
    public void setList2(List<CourseNode> mlists) {
        this.mlists = mlists;
        initData();

    }
    public CourseDetailBean.CourseBean getData() {
        return data;
    }

    public CoursesFragment setData(CourseDetailBean.CourseBean data) {
        this.data = data;
        return this;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        initData();
    }

    /**
     * Each call replaces the layout manager and the adapter. A null or empty mlists shows the
     * empty message instead.
     */
    private void initData() {

        if(mlists!=null&&mlists.size()>0){
            hideLoading();
        mlist.clear();
        mlist.addAll(mlists);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        mCourseDetailsAdapter = new CourseDetailsAdapter(mlist);
        recyclerView.setAdapter(mCourseDetailsAdapter);
        mCourseDetailsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                //用于区分是不是第一个条数的资源
                AppConstants.isFirstVideo = false;

                if(!NetWorkUtils.isNetworkConnected(BaseApp.getAppContext())){
                    ToastUtil.show("请检查你的网络");
                    return;
                }
                if (mlist != null&&i<mlist.size()) {
                    // When the first node reports isShowCharge, only index 0 may play. For
                    // example, tapping i = 2 shows the purchase toast and returns.
                    if(mlist.get(0).isShowCharge()&&i>0){
                        ToastUtil.show("您还没有购买该课程\n请购买之后再来学习");//请购买该课程之后再来学习
                        return;
                    }
                    //----这里面加一个锁 如果是播放的状态 就不允许点击 大小为2的时候----
                    if(mlist.get(i).getPlay().equals("2")){
                    if (aliyunVodPlayer != null && aliyunVodPlayer.isPlaying()) {//已经在学习了
                    return;
                     }//如果正在播放
                    }
                    // The event is posted before the markers change, so receivers see the old play
                    // state in mlist.
                    sendEventBus("key_play_video",i);

                    // The bounds check skips the old marker if mlist has since shrunk below
                    // mPosition.
                    if(mPosition!=-1&&mPosition<mlist.size()){
                        mlist.get(mPosition).setPlay("1");
                    }

                    mPosition=i;//每次点击的位置
                    mlist.get(i).setPlay("2");
                    mCourseDetailsAdapter.notifyDataSetChanged();
                }
            }
        });


    }else{
            showEmpty("当前没有相关课程视频",null);
        }

    }
    @Override
    protected View getTargetView() {
        return home;
    }
    /**
     * Requires initData to have built the adapter first. courseNode is only logged.
     */
    public void notifyDataSetChanged(CourseNode courseNode){
        LogUtil.e("----courseNode---"+courseNode.toString());
        mCourseDetailsAdapter.notifyDataSetChanged();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event) {
        if (event != null && event.getStyle() != null) {

            switch (event.getStyle()) {
                case "key_first_play"://第一次点击加载的时候-应该是没有点击唯一一条
                    // Positions outside mlist are ignored. With 3 nodes, for example, position 3
                    // does nothing. Otherwise every "2" is reset to "1" before the target is
                    // marked, so at most one node stays marked.
                    if(event.getPosition()<mlist.size()){
                    mPosition = event.getPosition();
                    for(int i=0;i<mlist.size();i++){
                        if(mlist.get(i).getPlay().equals("2")){
                            mlist.get(i).setPlay("1");//所有的状态全部改变
                        }
                    }//就是所有的 点击全部变为了1
                    mlist.get(mPosition).setPlay("2");
                    if(mCourseDetailsAdapter!=null){
                    mCourseDetailsAdapter.notifyDataSetChanged();}}
                    break;
            }
        }
    }


    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents(View view) {
        // The loading state stays up until initData finds nodes and calls hideLoading.
        showLoading("加载视频列表");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_course_list;
    }

    @Override
    public void error(String msg) {
        ToastUtil.show(msg);
    }
}
