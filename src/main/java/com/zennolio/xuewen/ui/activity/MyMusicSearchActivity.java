/*
 * Searches audio courses by keyword and shows the results in a paged, pull-to-refresh list that
 * drives the shared music player. Submitting a keyword from the keyboard stores it in nameKey and
 * asks the presenter for page 1; refresh and load-more reuse nameKey. Every response returns
 * through searchCourseSuccess, which also resets load-more from the response's page numbers. A tap
 * on a row either toggles or loads that course in the player through playMusic, or opens the
 * player screen and closes this one, while bus events mark the playing row via resetStatus.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;

import com.base.xuewen.utils.ToastUtil;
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
import com.zennolio.xuewen.util.KeyBoardUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.ClearEditText;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class MyMusicSearchActivity extends BaseActivity<MusicListContract.Presenter> implements MusicListContract.View, AutoSwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.et_search)
    ClearEditText et_search;

    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    /**
     * Backing list given to the adapter; results are written into it in place.
     */
    List<MusicListDetailEntity> list = new ArrayList<>();
    MusicListAdapter adapter;
    /**
     * Last submitted keyword. It starts empty, so a refresh before any search asks for page 1 with
     * an empty key.
     */
    private String nameKey = "";
    private MusicSuperPlayerMannger musicSuperPlayerMannger;

    /**
     * Id of the course last tapped for playback; -1 means none yet, so the first tap loads a new
     * course.
     */
    private int mPreCourseId = -1;
    private int mCurrentCourseId = -1;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent updateEvent) {
        if (updateEvent == null || updateEvent.getStyle() == null) return;

        switch (updateEvent.getStyle()) {
            // Calls getList rather than searchCourse, so this reloads page 1 without the keyword.
            case "ReTest":
                current_page = 1;

                getPresenter().getList(current_page);
                break;

            // Here a pause only clears the playing marks; the player view's state is left as it
            // is.
            case "key_pause":
                resetStatus(-1);
                break;
            case "key_play":
                // keyValue1 must be a numeric course id, or parseInt throws NumberFormatException.
                mCurrentCourseId = Integer.parseInt(updateEvent.getKeyValue1());// 设置第几个是当前课程的状态
                resetStatus(mCurrentCourseId);
                break;

            case "key_delete_music":
                LogUtil.e(TAG + "删除音乐播放的管理器----------------------------");
                // Takes the current manager singleton for later taps and clears every playing
                // mark.
                musicSuperPlayerMannger = MusicSuperPlayerMannger.instance();
                resetStatus(-1);
                break;
        }
    }

    /**
     * Marks the row whose id equals currentCid as playing and clears the rest, then redraws; it
     * needs the adapter created in initViewsAndEvents.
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
        // The presenter is never started here, so the list stays empty until a keyword is
        // submitted.
        if (musicSuperPlayerMannger == null)
            musicSuperPlayerMannger = MusicSuperPlayerMannger.instance();
        musicSuperPlayerMannger.getMyMusicView().setDisappear(true);
        setNeedTitle(false);
        refreshLayout.setOnRefreshListener(this);
        adapter = new MusicListAdapter(list);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        setBaseQuickAdapter(adapter);
        setAutoSwipeRefreshLayout(refreshLayout);
        setRecyclerView(recyclerView);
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
                        // false only when this course is the one last tapped for playback here;
                        // for example, mPreCourseId 7 with a tapped id of 7.
                        bundle.putBoolean("key_current_audio", mPreCourseId == goBean.getId() ? false : true);

                        switchToActivity(CourseMusicPlayerActivity.class, bundle);
                        // This screen closes after opening the player, so going back from the
                        // player does not return to these results.
                        finish();
                    }
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard search action is handled; other actions return false and are
                // not consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtils.hideSoftInput(MyMusicSearchActivity.this, et_search);
                    String key = et_search.getText()
                            .toString().trim();
                    // An empty or whitespace-only keyword shows a toast and sends no request,
                    // leaving nameKey and the page number unchanged.
                    if (TextUtils.isEmpty(key)) {
                        ToastUtil.show("请输入搜索关键字");
                        return false;
                    }
                    nameKey = key;
                    // 新的搜索从第一页开始
                    current_page = 1;
                    getPresenter().searchCourse(nameKey, current_page);

                    return true;
                } else
                    return false;
            }
        });
        // Tapping tv_search closes the screen instead of searching.
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Bought courses (type "1") get showCharge false on every track and all others get true. A
     * course other than the last tap is loaded and played from its first track. The same course is
     * paused from state 3, resumed from state 4 or started from any other state. A course without
     * audio only updates the two ids.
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

        // Set even when the course has no audio.
        mPreCourseId = list.get(position).getId();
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
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public MusicListContract.Presenter newPresenter() {
        return new MusicListPresenter(this, this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_music_search;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public void searchCourseSuccess(BaseData baseData) {
        // Load-more is completed and stopped before the data is applied. isLoadMore is then
        // recomputed from the response, and load-more is re-enabled only while pages remain.
        adapter.loadMoreComplete();
        adapter.setEnableLoadMore(false);
        refreshLayout.onFinishFreshAndLoad();
        // A null or empty response clears every row whatever the page, so a load-more that returns
        // nothing empties the list. Otherwise page 1 replaces the rows and later pages append.
        if (baseData.getData() != null && baseData.getData().size() > 0) {
            if (current_page == 1)
                list.clear();
            list.addAll(baseData.getData());
        } else {
            list.clear();
        }
        // For example, current_page 2 of last_page 5 keeps load-more on, while 5 of 5 turns it
        // off.
        isLoadMore = baseData.getCurrent_page() < baseData.getLast_page() ? true : false;
        adapter.setEnableLoadMore(isLoadMore);
        adapter.notifyDataSetChanged();
    }

    /**
     * Refresh repeats the current keyword from page 1.
     */
    @Override
    public void onRefresh() {
        current_page = 1;
        getPresenter().searchCourse(nameKey, current_page);
    }

    /**
     * Advances only while the last response reported more pages.
     */
    @Override
    public void onLoadMoreRequested() {
        if (isLoadMore) {
            current_page++;
            getPresenter().searchCourse(nameKey, current_page);
        }
    }

    @Override
    public boolean isNeedMusic() {
        return true;
    }
}
