/*
 * Abstract fragment base that connects a subclass-supplied video player to the shared music player
 * singleton, so only one of them plays at a time. Starting a video stops the music through
 * getCourseAuth or isPlaying, and music that starts pauses the video through isPlayingMusic. The
 * lifecycle overrides resume and pause the video, save watch progress on stop, and on destroy
 * unregister from the shared music view and release the player. Subclasses must call
 * initVideoController once getMyVideoPlayer returns a player; until then myVideoPlayer stays null
 * and the video-related methods do nothing.
 */
package com.zennolio.xuewen.base;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.WindowManager;

import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.CourseMusic;
import com.zennolio.xuewen.bean.data.CourseNode;
import com.zennolio.xuewen.bean.data.VideoBean;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.helper.MusicSuperPlayerMannger;
import com.zennolio.xuewen.helper.video.MyVideoPlayer;
import com.zennolio.xuewen.helper.video.listener.OnMemberClickListener;
import com.zennolio.xuewen.helper.video.listener.OnMusicListener;
import com.zennolio.xuewen.helper.video.listener.OnVideoBackListener;
import com.zennolio.xuewen.helper.video.listener.OnVideoControlListener;
import com.zennolio.xuewen.helper.video.listener.OnVideoListener;
import com.zennolio.xuewen.helper.video.listener.OnWindowListener;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.util.CleanLeakUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.MyMusicView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public abstract class BaseVideoFragment<P extends BasePresenter> extends BaseFragment<P>
        implements OnVideoBackListener, OnMemberClickListener, OnVideoControlListener,
        OnWindowListener, OnVideoListener, OnMusicListener {

    MyVideoPlayer myVideoPlayer;
    public abstract MyVideoPlayer getMyVideoPlayer();
    public String courseId = "", courseImg;//课程详情id
    private int tabSelected = 0;//当前选中的Tab位置
    MusicSuperPlayerMannger musicSuperPlayerMannger;//给予顶层View的播放器
    /**
     * Counts every setCourseImg call, including calls made while the player is still null.
     */
    int courseImgSetCount = 0;

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    protected void initViewsAndEvents(View rootView) {

    }

    protected void initVideoController() {
        if (getMyVideoPlayer() != null) {
            this.myVideoPlayer = getMyVideoPlayer();
            initMusic();
        }
    }

    private void initMusic() {
        musicSuperPlayerMannger = MusicSuperPlayerMannger.instance();
        if (musicSuperPlayerMannger.getMyMusicView() != null) {
            musicSuperPlayerMannger.getMyMusicView().setOnMusicListener(this);
        }
    }

    public String getCourseImg() {
        return courseImg;
    }

    public BaseVideoFragment setCourseImg(String courseImg) {
        this.courseImg = courseImg;
        // The background is set only on the very first call. For example, if the first call comes
        // before initVideoController, the count becomes 1 with no player, and no later call ever
        // sets the background.
        if (myVideoPlayer != null && courseImgSetCount == 0) {
            myVideoPlayer.setBgimageView(courseImg);
        }
        courseImgSetCount = courseImgSetCount + 1;
        return this;
    }

    private List<CourseMusic> listCourseMusic;

    private void getMusicData(String courseId) {
        // The map step runs on the io scheduler. It caches the list in listCourseMusic only for a
        // successful response with a non-empty list, so a failed or empty response keeps the
        // earlier list. If the first track has audio_type 0, that track is flagged to show the
        // charge marker.
        ApiService.getInstance().getCourseArticlesList(courseId).map(new Function<BaseDataResponse<BaseData<CourseMusic>>, BaseDataResponse<BaseData<CourseMusic>>>() {
            @Override
            public BaseDataResponse<BaseData<CourseMusic>> apply(BaseDataResponse<BaseData<CourseMusic>> baseDataResponse) throws Exception {
                if (baseDataResponse.isSuccess()) {
                    BaseData<CourseMusic> listData = baseDataResponse.getData();
                    if (listData != null &&
                            listData.getData() != null &&
                            listData.getData().size() > 0) {
                        if (listData.getData().get(0).getAudio_type() == 0) {
                            listData.getData().get(0).setShowCharge(true);
                        }
                        listCourseMusic = listData.getData();
                    }
                }

                return baseDataResponse;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<BaseData<CourseMusic>>>() {
                    @Override
                    public void onNext(BaseDataResponse<BaseData<CourseMusic>> baseDataResponses) {
                        super.onNext(baseDataResponses);
                    }
                });

    }


    /**
     * courseData may be null, as onFirst shows. The music view is stopped after the video starts
     * so the two never play together.
     */
    public void getCourseAuth(CourseNode courseNode, CourseData courseData) {
        if (courseNode == null || myVideoPlayer == null) {
            return;
        }
        myVideoPlayer.setmCourse(courseData);
        myVideoPlayer.play(mActivity, courseNode);
        if (musicSuperPlayerMannger != null && musicSuperPlayerMannger.getMyMusicView() != null) {
            musicSuperPlayerMannger.getMyMusicView().stop();
        }

    }

    @Override
    public void onResume() {
        if (myVideoPlayer != null) {
            myVideoPlayer.reSume();
        }

        super.onResume();
        // Applies margin setting 1 again on every resume while musicAddViewMagins reports true.
        if (musicAddViewMagins()) {
            setAddMusicViewMagins(1);
        }
    }

    @Override
    public void onStop() {
        // Progress is saved before super.onStop, while the player still holds its position.
        onrecode();

        super.onStop();
    }

    @Override
    public void onPause() {
        if (myVideoPlayer != null) {
            myVideoPlayer.pause();
        }
        // Marks the shared music view as needing music only when music is playing and the first
        // tab is selected.
        if (musicSuperPlayerMannger != null &&
                musicSuperPlayerMannger.isPlaying() &&
                musicSuperPlayerMannger.getMyMusicView() != null &&
                getonTabSelected() == 0) {
            musicSuperPlayerMannger.getMyMusicView().setNeedMusic(true);
        }
        super.onPause();
    }

    /**
     * 视频播放退出
     */
    @Override
    public void onDestroy() {
        // The music view is shared through the singleton, so the listeners are cleared only if
        // this fragment is still the registered one; a fragment that registered later keeps its
        // callbacks.
        if (musicSuperPlayerMannger != null && musicSuperPlayerMannger.getMyMusicView() != null
                && musicSuperPlayerMannger.getMyMusicView().getOnMusicListener() == this) {
            musicSuperPlayerMannger.getMyMusicView().setOnMusicListener(null);
            musicSuperPlayerMannger.getMyMusicView().setOnShowClickListener(null);
        }
        if (myVideoPlayer != null) {
            myVideoPlayer.releasePlayer();
        }
        super.onDestroy();
        CleanLeakUtils.fixInputMethodManagerLeak(getHoldingActivity());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (myVideoPlayer != null) {
            myVideoPlayer.updatePlayerViewMode(getHoldingActivity());
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onBtnClick(int code) {
        // Only code 1001 is handled here, and every other code is ignored.
        if (code == 1001) {
            addOrder(true, courseId, "0");
        }

    }


    @Override
    public void onVideoControlClick(int code, int code_data, View view) {
        if (code == 1006) {
            // Calling initMusic again fetches the singleton and registers this fragment as its
            // listener before the popup opens.
            initMusic();
            if (musicSuperPlayerMannger.getMyMusicView() != null) {
                // The track list is passed only after getMusicData has cached it; otherwise the
                // view keeps whatever list it had.
                if (listCourseMusic != null) {
                    musicSuperPlayerMannger.getMyMusicView().setListCourseMusic(listCourseMusic);
                }
                musicSuperPlayerMannger.getMyMusicView().setCourse_id(courseId).setNeedMusic(getHoldingActivity().showMusic());
                musicSuperPlayerMannger.getMyMusicView().shoePop(view);
                musicSuperPlayerMannger.getMyMusicView().setOnShowClickListener(new MyMusicView.OnShowClickListener() {
                    @Override
                    public void onShow() {
                        // When the popup's show action fires, the music view is added to the
                        // holding activity and the mini view is shown only under the conditions in
                        // showmusic.
                        getHoldingActivity().addMusicView();
                        showmusic();
                        if (musicAddViewMagins()) {
                            setAddMusicViewMagins(1);
                        }
                    }
                });

            }
        }

    }

    public boolean musicIsPlaying() {
        return musicSuperPlayerMannger != null &&
                musicSuperPlayerMannger.getMyMusicView() != null &&
                musicSuperPlayerMannger.isPlaying();
    }

    private boolean musicViewMagins;


    public boolean musicAddViewMagins() {
        return musicViewMagins;
    }


    public int getonTabSelected() {
        return tabSelected;
    }

    public void setTabSelected(int tabSelected) {
        this.tabSelected = tabSelected;
    }

    public void showmusic() {
        // The mini view is shown only on the first tab and only while music is playing.
        if (getonTabSelected() != 0) {
            return;
        }
        if (!musicIsPlaying()) {
            return;
        }
        showMusicView(0);
    }

    @Override
    public void onWindowControl(int code) {
        if (getActivity() != null) {
            // Keeps the screen on whatever code is passed; the same flag is used as both value and
            // mask, so only that flag changes.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        LogUtil.e("------播放时保持屏幕常亮11------");

    }

    @Override
    public void onFirst(Context context, CourseNode courseNode) {
        getCourseAuth(courseNode, null);
    }

    @Override
    public void onNext() {

    }

    @Override
    public void onVideoFinish() {
        onrecode();
        if (myVideoPlayer != null && myVideoPlayer.isFullScreen()) {
            myVideoPlayer.exitFullScreen();
        }

    }

    /**
     * Reads the player's saved state and reports progress through onRecode, skipping a zero total
     * to avoid dividing by zero.
     */
    private void onrecode() {

        if (myVideoPlayer != null) {
            VideoBean bean = myVideoPlayer.savePlayerState();
            if (bean != null && bean.getTotal_time() != 0) {
                // Integer percentage with a threshold of 80. For example, a position of 48000 in a
                // total of 60000 gives 80, which counts as finished, while 47999 gives 79, which
                // does not.
                onRecode(bean.getCourseNode(), bean.getTotal_time(), bean.getCurPosition(), (bean.getCurPosition() * 100 / bean.getTotal_time()) >= 80);
            }

        }
    }

    /**
     * Empty hook that subclasses override to store watch progress.
     */
    @Override
    public void onRecode(CourseNode courseNode, long total_time, long current_position, boolean hasFinishCourse) {

    }

    @Override
    public void isPlayingMusic() {
        LogUtil.e("----isPlaying Music------");
        if (myVideoPlayer != null) {
            LogUtil.e("----isPlaying------" + myVideoPlayer.isPlaying());
            myVideoPlayer.pause();
        } else {
            LogUtil.e("----myVideoPlayer-----null-");
        }
    }

    @Override
    public void isPlaying() {
        LogUtil.e("----isPlaying video------");
        if (musicSuperPlayerMannger != null && musicSuperPlayerMannger.getMyMusicView() != null) {
            musicSuperPlayerMannger.getMyMusicView().stop();
        } else {
            LogUtil.e("----getMyMusicView-----null-");
        }
    }
}
