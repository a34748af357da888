/*
 * Shows the user's audio courses in a pull-to-refresh, paged list and drives the shared music
 * player from it. Pages requested through getList come back in searchCourseSuccess, which replaces
 * the entries in list on page 1 and appends them on later pages. A tap on a row's play control
 * goes to playMusic, which either loads that course into the player held by
 * MusicSuperPlayerMannger or toggles the course already loaded. Player events arriving on the bus
 * in onEvent then mark the playing row through resetStatus, and mPreCourseId and mCurrentCourseId
 * are shared by these paths to tell a new course from the one last tapped.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.base.xuewen.utils.ToastUtil;
import com.base.xuewen.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.MusicListAdapter;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.CourseMusic;
import com.zennolio.xuewen.bean.data.MusicListDetailEntity;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.helper.MusicSuperPlayerMannger;
import com.zennolio.xuewen.mvp.contract.MusicListContract;
import com.zennolio.xuewen.mvp.presenter.MusicListPresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.util.StatusBarUtil;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class MyMuiscListActivity extends BaseActivity<MusicListContract.Presenter> implements MusicListContract.View, AutoSwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;

    MusicListAdapter adapter;

    /**
     * Backing list handed to the adapter when it is created; loads and play-state changes edit
     * this same instance in place and then call notifyDataSetChanged.
     */
    private List<MusicListDetailEntity> list = new ArrayList<>();

    private MusicSuperPlayerMannger musicSuperPlayerMannger;

    /**
     * Id of the course last tapped in playMusic. It starts at -1, so the first tap on a course
     * takes the load-new-course branch unless that course's id is -1. It also decides
     * key_current_audio when the player screen is opened.
     */
    private int mPreCourseId = -1;

    /**
     * Id of the course last tapped or reported by a play event; after a page loads it is used to
     * re-mark the playing row.
     */
    private int mCurrentCourseId = -2;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Runs on the main thread because the pause, play and delete branches reach resetStatus, which
     * notifies the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent updateEvent) {
        if (updateEvent == null || updateEvent.getStyle() == null) return;

        switch (updateEvent.getStyle()) {
            // Reloads from page 1, so searchCourseSuccess clears the list before adding the
            // response.
            case "ReTest":
                current_page = 1;
                getPresenter().getList(current_page);
                break;

            // Passing -1 clears the playing mark on every row unless some course has id -1; false
            // is then passed to the inherited setMyMusicView and to the player view's
            // setNeedMusic.
            case "key_pause":
                resetStatus(-1);
                setMyMusicView(false);
                myMusicView.setNeedMusic(false);
                LogUtil.e("MyMuiscListActivity", "--------------11111----------------");
                break;
            case "key_play":
                // keyValue1 carries the course id as text, and a non-numeric value makes parseInt
                // throw NumberFormatException. For example, "42" marks the row with id 42 as
                // playing and every other row as not playing.
                mCurrentCourseId = Integer.parseInt(updateEvent.getKeyValue1());// 设置第几个是当前课程的状态
                resetStatus(mCurrentCourseId);
                LogUtil.e("MyMuiscListActivity", "--------------22222----------------" + mCurrentCourseId);
                break;

            case "key_delete_music":
                // Re-fetches the manager singleton so later playMusic calls use the current
                // instance, then clears all playing marks.
                musicSuperPlayerMannger = MusicSuperPlayerMannger.instance();
                resetStatus(-1);
                LogUtil.e("MyMuiscListActivity", "--------------333333----------------");
                break;

        }
    }


    /**
     * Sets play_state true on each entry whose id equals currentCid and false on the rest, then
     * redraws the whole list; with an empty list only the redraw happens. It relies on adapter
     * having been created in initViewsAndEvents.
     */
    public void resetStatus(int currentCid) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == currentCid) {
                    list.get(i).setPlay_state(true);
                } else {
                    list.get(i).setPlay_state(false);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        // The manager is fetched first because its player view is given setDisappear(true) here,
        // and onDestroy reverses that flag.
        if (musicSuperPlayerMannger == null)
            musicSuperPlayerMannger = MusicSuperPlayerMannger.instance();
        musicSuperPlayerMannger.getMyMusicView().disMissPopupView();
        musicSuperPlayerMannger.getMyMusicView().setDisappear(true);
        StatusBarUtil.setColor(MyMuiscListActivity.this, UIUtils.getColor(
                R.color.xuewen_color_bg), 0);
        setCenterTitleColor("音频课程", UIUtils.getColor(R.color.white));
        setCenterBgColor(UIUtils.getColor(R.color.xuewen_color_bg));
        setLeftIconVisble(R.mipmap.new_back);
        setRightIconVisible2(R.mipmap.white_search);

        refreshLayout.setOnRefreshListener(this);
        // The adapter wraps the list field itself, and load-more is tied to recyclerView before
        // the adapter is attached.
        adapter = new MusicListAdapter(list);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        setBaseQuickAdapter(adapter);
        setAutoSwipeRefreshLayout(refreshLayout);
        setRecyclerView(recyclerView);
        // The presenter starts only after the adapter and refresh layout are wired, so the first
        // response has a list to fill.
        getPresenter().start();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_puase) {
                    playMusic(position);

                } else if (view.getId() == R.id.iv_bg) {
                    // 跳到音乐播放详情
                    MusicListDetailEntity goBean = (MusicListDetailEntity) adapter.getData().get(position);
                    if (goBean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("colurseId", "" + goBean.getId());
                        bundle.putString("colurseImg", goBean.getCover_photo_all());
                        bundle.putString("play", "music");
                        // true unless the tapped course is the one last tapped for playback here;
                        // for example, mPreCourseId 42 with a tapped id of 42 gives false.
                        bundle.putBoolean("key_current_audio", mPreCourseId == goBean.getId() ? false : true);

                        switchToActivity(CourseMusicPlayerActivity.class, bundle);
                    }
                }
            }
        });
        tvToolbarCenterRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToActivity(MyMusicSearchActivity.class);
            }
        });
    }

    @Override
    public MusicListContract.Presenter newPresenter() {
        return new MusicListPresenter(this, this);
    }

    /**
     * listMusic holds the same track objects as the row's audio list, because addAll copies
     * references, so the charge flags set here change the entity's own tracks. A course type of
     * "1" counts as bought and clears showCharge on every track, while any other value sets it. A
     * course without audio only updates mCurrentCourseId and mPreCourseId.
     */
    private void playMusic(int position) {
        mCurrentCourseId = list.get(position).getId();

        if (list.get(position).getCourse_audio() != null && list.get(position).getCourse_audio().size() > 0) {

            boolean isGoBuy = TextUtils.equals("1", list.get(position).getCourse_type()) ? true : false;   //false 是试听
            LogUtil.e("是否购买=" + list.get(position).getCourse_type());
            List<CourseMusic> listMusic = new ArrayList<>();
            listMusic.addAll(list.get(position).getCourse_audio());
            CourseMusic courseMusic = list.get(position).getCourse_audio().get(0);
            courseMusic.setShowCharge(isGoBuy ? false : true);  // true 是交钱 购买  false 是可以学习

            for (int i = 0; i < listMusic.size(); i++) {
                if (isGoBuy)//已经购买
                    listMusic.get(i).setShowCharge(false);
                else    //  试听
                    listMusic.get(i).setShowCharge(true);
            }

            if (list.get(position).getPicture_all() != null && !TextUtils.isEmpty(list.get(position).getPicture_all())) {
                courseMusic.setPicture_all(list.get(position).getPicture_all());
            }
            // A course different from the last tap stops the player, loads this course's tracks
            // and plays its first track. The same course toggles instead: playing pauses, paused
            // resumes, and any other state starts playback.
            if (mPreCourseId != mCurrentCourseId) {
                if (musicSuperPlayerMannger != null && musicSuperPlayerMannger.getMyMusicView() != null) {
                    musicSuperPlayerMannger.getMyMusicView().stop();
                    musicSuperPlayerMannger.getMyMusicView().pauseMusic();
                    musicSuperPlayerMannger.getMyMusicView().setCourse_id(list.get(position).getId() + "");
                    musicSuperPlayerMannger.getMyMusicView().setListCourseMusic(listMusic).setNeedMusic(true);
                    musicSuperPlayerMannger.getMyMusicView().playMusic(courseMusic);

                }
            } else {
                if (musicSuperPlayerMannger != null && musicSuperPlayerMannger.getMyMusicView() != null) {
                    // 3: 播放中, 4: 暂停
                    if (musicSuperPlayerMannger.getMyMusicView().getmCurrentState() == 3) {
                        musicSuperPlayerMannger.getMyMusicView().pauseMusic();
                    } else if (musicSuperPlayerMannger.getMyMusicView().getmCurrentState() == 4) {
                        musicSuperPlayerMannger.getMyMusicView().resumeMusic();
                    } else {
                        musicSuperPlayerMannger.getMyMusicView().toplayMusic();
                    }
                    musicSuperPlayerMannger.getMyMusicView().setNeedMusic(true);
                }
            }
        }

        // Recorded even when the course has no audio, so the next tap on it is treated as the same
        // course.
        mPreCourseId = list.get(position).getId();
    }

    @Override
    public void onRefresh() {
        current_page = 1;
        getPresenter().getList(current_page);
    }

    /**
     * Pages advance only while the inherited isLoadMore flag is set; this class never changes that
     * flag.
     */
    @Override
    public void onLoadMoreRequested() {
        if (isLoadMore) {
            current_page++;
            getPresenter().getList(current_page);
        }
    }

    @Override
    public void error(String error) {
        ToastUtil.show(error);
        // Ends load-more on error so the footer stops waiting; the toast shows the presenter's
        // message.
        adapter.loadMoreEnd();
        adapter.loadMoreComplete();

    }

    @Override
    public void searchCourseSuccess(BaseData baseData) {
        // A null or empty page leaves the list unchanged. When the player is in state 3, the
        // current course is re-marked so a freshly loaded page keeps its playing indicator.
        if (baseData.getData() != null && baseData.getData().size() > 0) {
            if (current_page == 1)
                list.clear();
            list.addAll(baseData.getData());
            // 3: 播放中
            if (myMusicView.getmCurrentState() == 3)
                resetStatus(mCurrentCourseId);
            adapter.notifyDataSetChanged();
            LogUtil.ee(TAG + "音频列表=", "" + baseData.getData());
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_course_list;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public boolean isSetStatusBar() {
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reverses the setDisappear(true) made in initViewsAndEvents so the flag does not stay set
        // after this screen is gone.
        musicSuperPlayerMannger.getMyMusicView().setDisappear(false);


    }

    @Override
    public boolean isNeedMusic() {
        return true;
    }
}
