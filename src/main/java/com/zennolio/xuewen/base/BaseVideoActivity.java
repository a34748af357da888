/*
 * Base activity for a course player screen that flips between a video panel and an audio panel,
 * each inflated on demand from a ViewStub the subclass supplies through the chained setters. It
 * listens to the video player, the shared music view held by MusicSuperPlayerMannger and the audio
 * seek bar, and keeps the two from playing together by pausing or stopping one when the other
 * starts. Playback progress flows from the player callbacks into curProgressPosition and total,
 * and from there into onRecode, which subclasses override to save progress. The stubs, the root
 * view and the lists must be set before initVideo or initMyMusic runs.
 */
package com.zennolio.xuewen.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.base.xuewen.utils.DensityUtils;
import com.base.xuewen.utils.UIUtils;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.CourseMusic;
import com.zennolio.xuewen.bean.data.CourseNode;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.bean.data.VideoBean;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.helper.MusicSuperPlayerMannger;
import com.zennolio.xuewen.helper.video.MyVideoPlayer;
import com.zennolio.xuewen.helper.video.VideoPlayerController;
import com.zennolio.xuewen.helper.video.listener.OnMemberClickListener;
import com.zennolio.xuewen.helper.video.listener.OnMusicListener;
import com.zennolio.xuewen.helper.video.listener.OnVideoBackListener;
import com.zennolio.xuewen.helper.video.listener.OnVideoControlListener;
import com.zennolio.xuewen.helper.video.listener.OnVideoListener;
import com.zennolio.xuewen.helper.video.listener.OnWindowListener;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.util.CleanLeakUtils;
import com.zennolio.xuewen.util.DateUtils;
import com.zennolio.xuewen.util.Formatter;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.util.MyAnimationUtils;
import com.zennolio.xuewen.util.SharedPreferencesUtils;
import com.zennolio.xuewen.util.StatusBarUtil;
import com.zennolio.xuewen.widget.MyMusicView;
import com.zennolio.xuewen.widget.popupwindow.MyMusicListPopupWindow;
import com.zennolio.xuewen.widget.popupwindow.MyVideoListPopupWindow;

import java.util.List;

public abstract class BaseVideoActivity<P extends BasePresenter> extends  BaseActivity<P> implements OnVideoBackListener, OnMemberClickListener, OnVideoControlListener, OnWindowListener,
                                                                                                     OnVideoListener, OnMusicListener, MyMusicView.OnItemPlayClickListener, Animation.AnimationListener, SeekBar.OnSeekBarChangeListener {
    public String courseId = "";
    /**
     * Read by onPause and showmusic: only while it is 0 does a playing track get flagged to keep
     * playing, or get its music view shown.
     */
    private int tabSelected = 0;//0们课程，1我的音，
    /**
     * Set to 1 by initVideo and to 0 by initMyMusic, so it names the panel built most recently.
     */
    public int viewType = 1;
    public String courseImg;
    public final static int Video_TYPE = 0;
    public final static int Music_TYPE = 1;
    CourseData mCourse;
    View rootView;
    private AppCompatSeekBar seekBar;
    private TextView currentPosition, totalDuration;
    public VideoPlayerController controller;
    MyVideoPlayer myVideoPlayer;
    ViewStub musicDetail;
    ViewStub videoDetail;
    private RelativeLayout videoRootView;
    public MyMusicListPopupWindow myMusicListPopupWindow;
    public MyVideoListPopupWindow myVideoListPopupWindow;
    public List<CourseNode> courseNodeBeanList;
    public List<CourseMusic> nodeAudioList;
    /**
     * Counts setCourseImg calls so that only the first one pushes the image to the player;
     * initVideo covers the later case itself.
     */
    int imgSetCount = 0;
    public MusicSuperPlayerMannger musicSuperPlayerMannger;//播放我们课程
    /**
     * First entry of nodeAudioList, used only when the play button is pressed while isNewAudio is
     * still true.
     */
    private CourseMusic coursebyId;
    /**
     * Audio position and length in milliseconds, copied from onProgress; total starts at 1 so the
     * percent divisions in onrecode cannot divide by zero before the first callback.
     */
    private int curProgressPosition = 0;
    private int total = 1;
    /**
     * Read from the extras; while true, the first press of the play button starts coursebyId
     * instead of toggling the current track.
     */
    private boolean isNewAudio = false;//判断首次播放音频
    public boolean isMyMusicView = false;
    /**
     * Flips between 1 and 2 on every switchView call, so its value depends only on how many
     * switches have happened.
     */
    public int mPlayType = 1;
    public Long tempTime = 0L;


    public BaseVideoActivity setmCourse(CourseData mCourse) {
        this.mCourse = mCourse;
        return this;
    }

    public BaseVideoActivity setCourseNodeBeanList(List<CourseNode> courseNodeBeanList) {
        this.courseNodeBeanList = courseNodeBeanList;
        return this;
    }

    /**
     * Also hands the list to the music view when one exists and picks the first entry as the track
     * for a first play; an empty or null list leaves coursebyId as it was.
     */
    public BaseVideoActivity setNodeAudioList(List<CourseMusic> nodeAudioList) {
        this.nodeAudioList = nodeAudioList;

        if (musicSuperPlayerMannger != null && musicSuperPlayerMannger.getMyMusicView()!=null){
            musicSuperPlayerMannger.getMyMusicView().setListCourseMusic(nodeAudioList);
        }
        if (nodeAudioList != null && nodeAudioList.size() > 0) {
            coursebyId = nodeAudioList.get(0);
        }
        return this;
    }

    public View getRootView() {
        return rootView;
    }

    public BaseVideoActivity setRootView(View rootView) {
        this.rootView = rootView;
        return this;
    }

    public BaseVideoActivity setMusicDetail(ViewStub musicDetail) {
        this.musicDetail = musicDetail;
        return this;
    }

    public BaseVideoActivity setVideoDetail(ViewStub videoDetail) {
        this.videoDetail = videoDetail;
        return this;
    }

    public MyVideoPlayer getMyVideoPlayer() {
        return myVideoPlayer;
    }

    public BaseVideoActivity setMyVideoPlayer(MyVideoPlayer myVideoPlayer) {
        this.myVideoPlayer = myVideoPlayer;
        return this;
    }

    /**
     * getMyVideoPlayer returns the same field, so this only takes the controller from the current
     * player and does nothing until a player is set.
     */
    protected void initVideoController() {
        if (getMyVideoPlayer() != null) {
            myVideoPlayer = getMyVideoPlayer();
            controller = myVideoPlayer.getVideoPlayerController();
        }
    }

    /**
     * Gets the player manager once, then attaches this activity as the music and item-click
     * listener and pushes the current audio list; it must run before any music view call in
     * initMyMusic.
     */
    public void initMusic() {
        if (musicSuperPlayerMannger == null) {
            musicSuperPlayerMannger = MusicSuperPlayerMannger.instance();
        }

        if (musicSuperPlayerMannger.getMyMusicView() != null) {
            musicSuperPlayerMannger.getMyMusicView()
                     .setOnMusicListener(this)
                     .setOnItemPlayClickListener(this);
            musicSuperPlayerMannger.getMyMusicView().setListCourseMusic(nodeAudioList);
        }
    }

    private ImageView ivPuse, ivAdd;
    private LinearLayout target_view;


    public String getCourseImg() {
        return courseImg;
    }

    /**
     * Only the first call reaches the player, and only if one exists then; the counter goes up
     * either way, so later calls only update the field that initVideo reads.
     */
    public BaseVideoActivity setCourseImg(String courseImg) {
        this.courseImg = courseImg;
        if (myVideoPlayer != null && imgSetCount == 0) {
            myVideoPlayer.setBgimageView(courseImg);
        }
        imgSetCount++;
        return this;
    }

    @Override
    public int getContentViewId() {
        return 0;
    }


    @Override
    public boolean isNeedTitle() {
        return true;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.setColor(this, UIUtils.getColor(R.color.black), 0);
            StatusBarUtil.setNavigationBarColor(this, UIUtils.getColor(R.color.black), 200);
        }
        // These values come from the launching intent's extras. The keys are read
        // exactly as spelled here.
        if (extras != null) {
            courseId = extras.getString("colurseId");
            courseImg = extras.getString("colurseImg");
            isNewAudio = extras.getBoolean("key_current_audio");
            isMyMusicView = extras.getBoolean("key_mymusicview");
        }
        LogUtil.e(TAG + "音频的播放555----------------" + courseId);
        LogUtil.e(TAG + "音频的播放55555----------------" + courseImg);
    }

    /**
     * Sets the trial viewing time from the node's total_time, plays the node, and stops any audio
     * so both players never run at once; onFirst passes null course data.
     */
    public void getCourseAuth(CourseNode courseNode, CourseData mCourseData) {
        controller.setTrySeeTime(DateUtils.getDateMills(courseNode.getTotal_time()) * 1000L);

        if (courseNode != null && myVideoPlayer != null) {
            myVideoPlayer.setmCourse(mCourseData);
            myVideoPlayer.play(this, courseNode);
            if (musicSuperPlayerMannger != null && musicSuperPlayerMannger.getMyMusicView() != null) {
                musicSuperPlayerMannger.getMyMusicView().stop();
            }
        }
    }

    @Override
    public boolean isNeedMusic() {
        return true;
    }

    @Override
    public void onResume() {
        // The video resumes before super.onResume, and the music view margin changes only while
        // musicViewMagins is true.
        if (myVideoPlayer != null) {
            myVideoPlayer.reSume();
        }
        super.onResume();

        if (musicAddViewMagins()) {
            setAddMusicViewMagins(1);
        }
    }



    @Override
    protected void onStop() {
        // Progress is saved here, before the activity stops, by the same path that runs when a
        // video finishes.
        onrecode();

        super.onStop();
    }

    @Override
    public void onPause() {
        if (myVideoPlayer != null) {
            myVideoPlayer.pause();
        }

        // If audio is still playing as the screen pauses on tab 0, the music view is flagged to
        // keep its music.
        if (musicSuperPlayerMannger != null && musicSuperPlayerMannger.isPlaying()) {
            if (musicSuperPlayerMannger.getMyMusicView() != null && getonTabSelected() == 0) {
                musicSuperPlayerMannger.getMyMusicView().setNeedMusic(true);
            }
        }

        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The music view is shared through the manager, so listeners are cleared only while this
        // activity is still the one registered, leaving any other screen's listeners in place.
        if (musicSuperPlayerMannger != null && musicSuperPlayerMannger.getMyMusicView() != null
                && musicSuperPlayerMannger.getMyMusicView().getOnMusicListener() == this) {
            musicSuperPlayerMannger.getMyMusicView().setOnMusicListener(null).setOnItemPlayClickListener(null);
        }
        if (myVideoPlayer != null) {
            myVideoPlayer.releasePlayer();
        }
        super.onDestroy();
        CleanLeakUtils.fixInputMethodManagerLeak(this);

        if (myMusicListPopupWindow != null) {
            myMusicListPopupWindow.unregisterReceiver();
        }


    }

    @Override
    public boolean isSetStatusBar() {
        return false;
    }

    /**
     * The player's view mode is refreshed after rotation and on focus changes alike.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (myVideoPlayer != null) {
            myVideoPlayer.updatePlayerViewMode(this);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (myVideoPlayer != null) {
            myVideoPlayer.updatePlayerViewMode(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false for the volume keys leaves them unhandled here; Back leaves full screen
        // first and closes the activity only when the player is not full screen.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                return false;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                return false;
            case KeyEvent.KEYCODE_BACK:
                if (myVideoPlayer != null && myVideoPlayer.isFullScreen()) {
                    if (myVideoPlayer != null) {
                        return myVideoPlayer.exitFullScreen();
                    }
                }
                return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onBtnClick(int type) {
        switch (type) {
            // Type 1001 places an order for this course; the comment lists the three argument
            // meanings in order.
            case 1001:
                addOrder(true, courseId, "0");//ID,是否打开,赠送状态
                break;
        }
    }

    private Animation animation;

    /**
     * @param controlType
     * @param type         点击，0视频，1音乐
     */

    @Override
    public void onVideoControlClick(int controlType, int type, View view) {
        // Flips to the other panel, then pushes the audio list again so the music view matches the
        // latest list.
        LogUtil.e("--------viewType----" + viewType);
        switchView(type);
        if (musicSuperPlayerMannger != null && musicSuperPlayerMannger.getMyMusicView() != null) {
            if (nodeAudioList != null) {
                musicSuperPlayerMannger.getMyMusicView().setListCourseMusic(nodeAudioList);
            }
        }
    }

    /**
     * Pauses the video when going to audio (type 1) and stops the audio otherwise, resets
     * tempTime, and turns rootView through a 0 to 90 flip; the panel swap waits for the animation
     * to end so the change is hidden mid-turn.
     */
    public void switchView(int type) {
        mPlayType = mPlayType == 1 ? 2 : 1;
        tempTime = 0L;
        if (type == 1) {
            //暂停视频
            if (myVideoPlayer != null) {
                myVideoPlayer.pause();
            }
            LogUtil.e("BaseVideoActivity===switchView1==");
        } else {
            //暂停音乐
            if (musicSuperPlayerMannger != null && musicSuperPlayerMannger.getMyMusicView() != null) {
                musicSuperPlayerMannger.getMyMusicView().stop();
            }
            LogUtil.e("BaseVideoActivity===switchView2==");
        }
        Animation overturnAction = MyAnimationUtils.getOverturnAction(rootView, 0, 90);
        rootView.startAnimation(overturnAction);//在布局中设置动画
        overturnAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (type == 1) {
                    showMyMusic();
                    LogUtil.e("BaseVideoActivity===switchView3==");
                } else {
                    showVideo();
                    LogUtil.e("BaseVideoActivity===switchView4==");
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void showMusicPop(View view) {
        if (myMusicListPopupWindow != null && nodeAudioList != null) {
            myMusicListPopupWindow.changeData(nodeAudioList);
        }
        if (myMusicListPopupWindow != null)
            myMusicListPopupWindow.showAsDropDown(view, 0, 0);
    }

    /**
     * The popup fills the screen below the video area, less 70dp; for example a 1920px screen, a
     * 600px video area and 70dp at density 3 (210px) give 1920 - 600 - 210 = 1110px. It needs
     * initVideo to have run so videoRootView is set.
     */
    public void showVideoPop(View view) {
        if (myVideoListPopupWindow != null && courseNodeBeanList != null) {
            myVideoListPopupWindow.changeData(courseNodeBeanList);
        }
        if (myVideoListPopupWindow != null) {
            int height = DensityUtils.getScreenHeight(BaseVideoActivity.this) - videoRootView.getHeight() - DensityUtils.dp2px(70.0F);
            myVideoListPopupWindow.setHeight(height);
            myVideoListPopupWindow.showAsDropDown(view, 0, 0);
        }
    }

    /**
     * Both init calls run on every switch, but each inflates its stub only once, so the calls
     * mainly rebind views and listeners.
     */
    public void showVideo() {
        initMyMusic().setVisibility(View.GONE);
        initVideo().setVisibility(View.VISIBLE);
    }

    public void showMyMusic() {
        initMyMusic().setVisibility(View.VISIBLE);
        initVideo().setVisibility(View.GONE);
    }

    /**
     * True only when the manager and its music view exist and the manager reports playback.
     */
    public boolean musicIsPlaying() {
        return musicSuperPlayerMannger != null && musicSuperPlayerMannger.getMyMusicView() != null && musicSuperPlayerMannger.isPlaying();
    }
    /*设置音频view 底部margeins*/

    private boolean musicViewMagins;

    public boolean musicAddViewMagins() {
        return musicViewMagins;
    }

    @Override
    public int getAddMusicViewMagins() {
        // A fixed offset of -60 is returned for the music view's bottom margin.
        return -60;
    }

    /**
     * @param tabSelected 0课程，1我，
     */
    public void setTabSelected(int tabSelected) {
        this.tabSelected = tabSelected;
    }

    public int getonTabSelected() {
        return tabSelected;
    }

    public void showmusic() {
        // The floating music view appears only on the course tab and only while audio is actually
        // playing.
        if (getonTabSelected() == 0 && musicIsPlaying()) {
            showMusicView();
        }
    }

    @Override
    public void onWindowControl(int type) {
        // The type is ignored; every call adds FLAG_KEEP_SCREEN_ON to the window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        LogUtil.e("------播放时保持屏幕常亮333------");
    }


    @Override
    public void onFirst(Context context, CourseNode info) {
        // The video player's first-play callback goes straight to getCourseAuth with no course
        // data.
        getCourseAuth(info, null);
    }

    @Override
    public void onRecode(final CourseNode mCourseNode, long total_time, long curPosition, boolean isFinished) {
        LogUtil.e(TAG, "---------------onRecode-son---------------");
    }

    @Override
    public void onVideoFinish() {
        // Progress is saved before full screen is left, so the saved state is taken while the
        // player is still in its final state.
        onrecode();
        //播放完成，判断是否全屏，在返回
        if (myVideoPlayer != null && myVideoPlayer.isFullScreen()) {
            myVideoPlayer.exitFullScreen();
        }
    }

    /**
     * Saves video progress from the player's saved state and audio progress from the last
     * onProgress values; both count as finished at 80 percent. For video, 48000 of 60000 gives
     * 48000 * 100 / 60000 = 80, so finished is true.
     */
    public void onrecode() {
        //停止播放时记录进度。
        if (myVideoPlayer != null) {

            VideoBean videoBean = myVideoPlayer.savePlayerState();
            // A zero total would divide by zero in the percent, so such a state is not saved.
            if (videoBean != null && videoBean.getTotal_time() != 0L) {
                onRecode(videoBean.getCourseNode(), videoBean.getTotal_time(), videoBean.getCurPosition(), videoBean.getCurPosition() * 100L / videoBean.getTotal_time() >= 80L);
            }
        }
        if (musicSuperPlayerMannger!=null && musicSuperPlayerMannger.getMyMusicView()!=null) {
            LogUtil.e("BaseVideoActivity----------------------1111--------------------------------" + musicSuperPlayerMannger.getMyMusicView());
            // Audio is saved only after at least one progress tick with a position above zero; the
            // percent uses the stored values, while the times passed on come fresh from the
            // manager.
            if (musicSuperPlayerMannger.getMyMusicView().getCourseMusic() != null && curProgressPosition > 0) {
                LogUtil.e("BaseVideoActivity----------------------2222--------------------------------" + musicSuperPlayerMannger.getMyMusicView().getCourseMusic());
                LogUtil.e("BaseVideoActivity----------------------3333--------------------------------" + curProgressPosition);
                CourseMusic courseMusic = musicSuperPlayerMannger.getMyMusicView().getCourseMusic();
                //停止播放时记录进度。
                CourseNode courseNode = new CourseNode();
                courseNode.setId(courseMusic.getId());
                // Integer percent: 47000 of 60000 gives 78, so finished is 0.
                courseNode.setFinished(curProgressPosition * 100L / total >= 80 ? 1 : 0);
                courseNode.setCourse_id(Integer.valueOf(courseId));
                onRecode(courseNode, musicSuperPlayerMannger.getTotalDuration(), musicSuperPlayerMannger.getCurrentPosition(), curProgressPosition * 100L / total >= 80);
                LogUtil.e("BaseVideoActivity----------------------4444--------------------------------" + musicSuperPlayerMannger.getTotalDuration());
                LogUtil.e("BaseVideoActivity----------------------44444--------------------------------" + musicSuperPlayerMannger.getCurrentPosition());
            }
        }
    }

    @Override
    public void isPlayingMusic() {
        LogUtil.e("----isPlaying Music------");

        // Called when audio starts, so the video is paused to keep only one player running.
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

        // The counterpart of isPlayingMusic: when video starts, the audio is stopped.
        if (musicSuperPlayerMannger != null && musicSuperPlayerMannger.getMyMusicView() != null) {
            musicSuperPlayerMannger.getMyMusicView().stop();
        } else {
            LogUtil.e("----getMyMusicView-----null-");
        }
    }

    public View videoView;

    /**
     * Marks the video panel as current and inflates its stub once; a ViewStub can be inflated only
     * once, so the null check on videoView guards every later call. It then binds the player,
     * registers this activity for its callbacks, opens the media player and lazily builds the
     * catalogue popup whose item taps play that node with mCourse.
     */
    public View initVideo() {
        viewType = 1;
        if (videoDetail != null && videoView == null) {
            videoView = videoDetail.inflate();
        }
        myVideoPlayer = (MyVideoPlayer) videoView.findViewById(R.id.video_view);
        videoRootView = (RelativeLayout) videoView.findViewById(R.id.rootView);
        layout_audio = (LinearLayout) rootView.findViewById(R.id.layout_audio);
        initVideoController();

        if (myVideoPlayer != null) {
            myVideoPlayer.setOnVideoBackListener(this)
                         .setmClickListener(this)
                         .setmVideoControlListener(this)
                         .setOnWindowListener(this)
                         .setOnVideoListener(this);
            myVideoPlayer.openMediaPlayer();

            if (!TextUtils.isEmpty(courseImg)) {
                myVideoPlayer.setBgimageView(courseImg);
            }
        }

        if (myVideoListPopupWindow == null) {
            myVideoListPopupWindow = new MyVideoListPopupWindow(BaseVideoActivity.this, "目录");
            myVideoListPopupWindow.setMusicListOnClickLinsnter(new MyVideoListPopupWindow.VideoListOnClickLinsnter() {
                @Override
                public void onItem(CourseNode courseVideo, List<CourseNode> list, int position) {
                    getCourseAuth(courseVideo, mCourse);
                }

                @Override
                public void onList(List<CourseNode> list) {

                }
            });
        }
        return videoView;
    }

    private LinearLayout layout_audio;
    private TextView addSpeedText, downSpeedText;
    private ImageView ivD;
    public View musicView;

    /**
     * Sets up the music manager first, marks the audio panel as current and inflates its stub
     * once. The popup and the seek bar and button bindings are created only on the first call,
     * since seekBar stays null until then.
     */
    public View initMyMusic() {
        initMusic();
        viewType = 0;
        if (musicDetail != null && musicView == null) {
            musicView = musicDetail.inflate();
        }
        if (myMusicListPopupWindow == null) {
            myMusicListPopupWindow = new MyMusicListPopupWindow(this, "目录");
            myMusicListPopupWindow.setMusicListOnClickLinsnter(new MyMusicListPopupWindow.MusicListOnClickLinsnter() {
                @Override
                public void onItem(CourseMusic courseMusic, List<CourseMusic> list, int position) {
                    LogUtil.e("--CourseMusic----toString=" + courseMusic.toString());
                    if (musicSuperPlayerMannger != null && musicSuperPlayerMannger.getMyMusicView() != null) {
                        LogUtil.e(TAG + "播放音频的节点的音频---------------------------");

                        // An update event carrying the course id goes out before the chosen track
                        // is set on the music view and played, and a "ReTest" event after the
                        // index is stored.
                        sendEventBus(new NotifyUpdateEvent().setStyle("key_play").setKeyValue1(courseId));

                        musicSuperPlayerMannger.getMyMusicView().setCourse_id(courseId);
                        LogUtil.e("获取到的初始化id：" + courseId);
                        musicSuperPlayerMannger.getMyMusicView().setCourseMusic(courseMusic).setNeedMusic(true);
                        musicSuperPlayerMannger.getMyMusicView().playMusic(courseMusic);
                        musicSuperPlayerMannger.getMyMusicView().setIndex(position);

                        sendEventBus("ReTest");
                    }

                }

                @Override
                public void onList(List<CourseMusic> list) {

                }
            });
        }

        if (seekBar == null) {
            seekBar = (AppCompatSeekBar) musicView.findViewById(R.id.progress);
            currentPosition = (TextView) musicView.findViewById(R.id.currentPosition);
            totalDuration = (TextView) musicView.findViewById(R.id.totalDuration);
            downSpeedText = (TextView) musicView.findViewById(R.id.d);
            addSpeedText = (TextView) musicView.findViewById(R.id.add);
            ivD = (ImageView) musicView.findViewById(R.id.iv_d);
            ImageView ivLast = (ImageView) musicView.findViewById(R.id.iv_last);
            ivPuse = (ImageView) musicView.findViewById(R.id.iv_puse);
            target_view = (LinearLayout) musicView.findViewById(R.id.target_view);
            ImageView ivNext = (ImageView) musicView.findViewById(R.id.iv_next);
            ivAdd = (ImageView) musicView.findViewById(R.id.iv_add);
            seekBar.setOnSeekBarChangeListener(this);

            ivD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (musicSuperPlayerMannger != null
                            && musicSuperPlayerMannger.getMyMusicView() != null) {
                        // Skip back needs at least 15 seconds of position: at 40000 ms it seeks to
                        // 25000 ms, at 10000 ms nothing happens.
                        if (curProgressPosition >= 15000) {
                            musicSuperPlayerMannger.getMyMusicView().downSpeed(curProgressPosition - (15000));
                            downSpeed(15);
                        }
                    }
                }
            });
            ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (musicSuperPlayerMannger != null
                            && musicSuperPlayerMannger.getMyMusicView() != null) {
                        // Skip forward needs 15 seconds left: with total 300000 ms it works up to
                        // a position of 285000 ms.
                        if (curProgressPosition <= total - 15000) {
                            musicSuperPlayerMannger.getMyMusicView().addSpeed(curProgressPosition + (15000));
                            addSpeed(15);
                        }
                    }
                }
            });
            ivLast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    musicSuperPlayerMannger.getMyMusicView().lastMusic();
                }
            });
            ivNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    musicSuperPlayerMannger.getMyMusicView().nextMusic();
                }
            });

            ivPuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (musicSuperPlayerMannger != null && musicSuperPlayerMannger.getMyMusicView() != null) {
                        //--播放新音频
                        if (isNewAudio) {
                            LogUtil.e(TAG + "音频的播放000000-----------------------------------" + coursebyId.getNode_url());
                            LogUtil.e(TAG + "音频的播放111111-----------------------------------" + coursebyId.getId());
                            musicSuperPlayerMannger.getMyMusicView()
                                    .setCourse_id(courseId);
                            musicSuperPlayerMannger.getMyMusicView()
                                    .setCourseMusic(coursebyId)
                                    .setNeedMusic(true);
                            musicSuperPlayerMannger.getMyMusicView().playMusic(coursebyId);

                            SharedPreferencesUtils.setParam(context, "key_pre_node_id", coursebyId.getId());

                            isNewAudio = false;
                        } else if (musicSuperPlayerMannger.getMyMusicView().getmCurrentState() == 3) {
                            musicSuperPlayerMannger.getMyMusicView().pauseMusic();
                            LogUtil.e(TAG + "音频的播放1-----------------------------------");
                            pauseMusic();
                        } else if (musicSuperPlayerMannger.getMyMusicView().getmCurrentState() == 4) {
                            musicSuperPlayerMannger.getMyMusicView().resumeMusic();
                            LogUtil.e(TAG + "音频的播放2-----------------------------------");
                            resumeMusic();
                        } else {
                            LogUtil.e(TAG + "音频的播放3-----------------------------------");
                            musicSuperPlayerMannger.getMyMusicView().toplayMusic();
                            resumeMusic();
                        }

                        // Course id and background image are set on every press, whatever branch
                        // ran.
                        musicSuperPlayerMannger.getMyMusicView().setCourse_id(courseId);
                        musicSuperPlayerMannger.getMyMusicView().setBgImageUrl(courseImg);
                    }
                }
            });
        }


        // When the music view reports state 3 for this same course, the button starts with the
        // suspend icon.
        if (musicSuperPlayerMannger != null && musicSuperPlayerMannger.getMyMusicView() != null &&
                musicSuperPlayerMannger.getMyMusicView().getmCurrentState() == 3 && courseId.equals(musicSuperPlayerMannger.getMyMusicView().getCourse_id())) {
            resumeMusic();
        }


        return musicView;
    }

    public void pause() {

        if (musicSuperPlayerMannger != null) {
                // Pauses and sets the play icon only when the music view reports state 3.
                if (musicSuperPlayerMannger.getMyMusicView().getmCurrentState() == 3) {
                    musicSuperPlayerMannger.getMyMusicView().pauseMusic();
                    ivPuse.setImageResource(R.mipmap.audio_ico_play);
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek; because the bar's max is the track length, progress is already a
        // position in milliseconds. isSeek then stops onProgress from overwriting the bar until
        // the manager reports the seek is done.
        if (fromUser && this.seekBar != null && musicSuperPlayerMannger != null) {
            musicSuperPlayerMannger.getMyMusicView().jumpMusic(progress);
            isSeek = true;
            isMusicSeek= true;
            LogUtil.e("BaseVideoActivity========onProgressChanged");
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        LogUtil.e("BaseVideoActivity========onStartTrackingTouch");

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        LogUtil.e("BaseVideoActivity========onStopTrackingTouch");
    }

    @Override
    public void onNext() {

    }

    @Override
    public void onPlayNext(boolean hasNext) {
        nextMusic(hasNext);
    }

    @Override
    public void onPlayLast(boolean hasLast) {
        lastMusic(hasLast);
    }

    public void lastMusic(boolean hasLast) {
        //代表是否有上一首
    }

    public void nextMusic(boolean hasNext) {
        //代表是否有下一首
    }

    @Override
    public void onPlayState(int state) {
        // States 3 and 2 show the suspend icon and every other state shows the play icon;
        // resumeMusic and pauseMusic change only the icon here.
        if (state == 3) {
            resumeMusic();
        } else if (state == 2) {
            resumeMusic();
        } else {
            pauseMusic();
        }
    }

    private boolean isSeek = false;
    public boolean isMusicSeek = false;


    @Override
    public void onProgress(int total, int curPosition, int bufferProgress) {
        LogUtil.e("音频","BaseVideoActivity===播放进度=="+curPosition+"total="+total);
        this.total = total;
        this.curProgressPosition = curPosition;
        if (seekBar == null) return;
        progress = curProgressPosition * 1.0 / total * 1.0 * 100;
        LogUtil.e("BaseVideoActivity----------------------record000=" + progress);
        LogUtil.e("BaseVideoActivity----------------------record111=" + preMinute);
        int currentMinute = curProgressPosition / 60000;
        LogUtil.e("BaseVideoActivity----------------------record222=" + currentMinute);
        // A whole-number percent of 0 means the track is back at its start, so the minute counter
        // resets to 1.
        if ((int) progress == 0) {
            preMinute = 1;
            LogUtil.e("BaseVideoActivity----------------------record444=" + total + "==" + curProgressPosition);
        }
        if (currentMinute >= preMinute) {
            record();
            preMinute++;
            LogUtil.e("BaseVideoActivity----------------------record333=" + progress);
        }
        // While a user seek is pending the bar and time labels are left alone, so they do not jump
        // back to the old position.
        if (!isSeek) {
            seekBar.setMax(total);
            seekBar.setSecondaryProgress(bufferProgress);
            seekBar.setProgress(curProgressPosition);
            currentPosition.setText(Formatter.formatTime(curProgressPosition));
            totalDuration.setText(Formatter.formatTime(total));
        }
        // The seek-complete callback is registered again on every tick; it clears isSeek so the
        // bar follows playback again.
        musicSuperPlayerMannger.mOnSeekComplete(new MusicSuperPlayerMannger.SeekComplateListener() {
            @Override
            public void onComplate() {
                isSeek = false;
            }
        });
    }

    double progress = 0;
    int preMinute = 1;

    /**
     * Unlike onrecode, the finished flag uses the double percent from the last tick, and nothing
     * is saved before a position above zero exists.
     */
    public void record() {
        LogUtil.e("BaseVideoActivity----------------------record111=" + progress);
        if (musicSuperPlayerMannger.getMyMusicView().getCourseMusic() != null && curProgressPosition > 0) {
            CourseMusic courseMusic = musicSuperPlayerMannger.getMyMusicView().getCourseMusic();
            //记录播放进度。
            CourseNode courseNode = new CourseNode();
            courseNode.setId(courseMusic.getId());
            courseNode.setFinished(progress >= 80 ? 1 : 0);
            courseNode.setCourse_id(Integer.valueOf(courseId));
            onRecode(courseNode, musicSuperPlayerMannger.getTotalDuration(), musicSuperPlayerMannger.getCurrentPosition(), progress >= 80);
            LogUtil.e("BaseVideoActivity----------------------record222=" + courseMusic.getId());
        }
    }

    public void pauseMusic() {

        ivPuse.setImageResource(R.mipmap.audio_ico_play);
    }

    public void onCompletion() {
        ivPuse.setImageResource(R.mipmap.audio_ico_play);
    }

    public void resumeMusic() {

        ivPuse.setImageResource(R.mipmap.audio_ico_suspend);
    }


    /**
     * Shows the +15 label with the shared pop animation, loaded once, and spins the button. This
     * activity is the animation listener, so onAnimationEnd hides the labels again.
     */
    public void addSpeed(int seconds) {
        addSpeedText.setVisibility(View.VISIBLE);
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(this, R.anim.btn_zan_add);
        }
        addSpeedText.startAnimation(animation);
        animation.setAnimationListener(this);

        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        if (loadAnimation != null) {
            ivAdd.startAnimation(loadAnimation);
        }
    }

    public void downSpeed(int seconds) {
        downSpeedText.setVisibility(View.VISIBLE);
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(this, R.anim.btn_zan_add);
        }
        downSpeedText.startAnimation(animation);
        animation.setAnimationListener(this);

        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        if (loadAnimation != null) {
            ivD.startAnimation(loadAnimation);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * A null ivAdd means the audio views were never bound, so there is nothing to hide; otherwise
     * both labels and both spins are reset at once.
     */
    @Override
    public void onAnimationEnd(Animation animation) {

        if (null == ivAdd) {
            return;
        }

        addSpeedText.setVisibility(View.INVISIBLE);
        downSpeedText.setVisibility(View.INVISIBLE);

        ivAdd.clearAnimation();
        ivD.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
