/*
 * Wraps a streaming video player in a view: it inflates a surface, a danmu overlay and a
 * VideoPlayerController, hands the surface to the shared VideoSuperPlayerMannger, and relays
 * player callbacks to the controller and to listeners set by the host. A typical run is
 * openMediaPlayer, then play, which records the course node and requests a play authorization from
 * ApiService. When the authorization arrives, start(long) begins playback with it. Each player
 * event writes an integer code into mCurrentState and pushes it to the controller, while
 * mCurrentMode tracks normal, full-screen and tiny-window layouts. Audio focus is requested
 * whenever playback begins or resumes, and given up on releasePlayer and on most errors.
 */
package com.zennolio.xuewen.helper.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.alivc.player.AliyunErrorCode;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.base.xuewen.net.util.NetWorkUtils;
import com.base.xuewen.utils.DensityUtils;
import com.base.xuewen.utils.ToastUtil;
import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.CourseNode;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.bean.data.VideoBean;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.request.AuthRequest;
import com.zennolio.xuewen.common.response.CourseAuthResponse;
import com.zennolio.xuewen.helper.VideoSuperPlayerMannger;
import com.zennolio.xuewen.helper.danmu.DanmuView;
import com.zennolio.xuewen.helper.video.listener.OnMemberClickListener;
import com.zennolio.xuewen.helper.video.listener.OnPlayStatedListener;
import com.zennolio.xuewen.helper.video.listener.OnVideoBackListener;
import com.zennolio.xuewen.helper.video.listener.OnVideoControlListener;
import com.zennolio.xuewen.helper.video.listener.OnVideoListener;
import com.zennolio.xuewen.helper.video.listener.OnWindowListener;
import com.zennolio.xuewen.util.DataUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;
import com.luck.picture.lib.rxbus2.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Acts as its own listener for the controller's back, member and control clicks and for the
 * manager's play-state events, so each such event passes through this view before reaching the
 * host's listeners.
 */
public class MyVideoPlayer extends FrameLayout implements InterVideoPlayer, OnPlayStatedListener, OnVideoBackListener, OnMemberClickListener, OnVideoControlListener {
    /**
     * Same view as mContainer: initView looks both up by R.id.frame_layout.
     */
    FrameLayout frame_layout;
    SurfaceView surfaceView;
    DanmuView danmuView;
    /**
     * Created in initView but attached to mContainer only by addController, so it is not in the
     * layout until openMediaPlayer runs.
     */
    private VideoPlayerController mController;
    /**
     * Authorization last read by start(long); savePlayerState returns null while this is unset.
     */
    private CourseAuthResponse courseAuthResponse;
    private CourseData mCourse;//课程
    private String mUrl;
    private String v_id;//视频id
    private AudioManager mAudioManager;
    /**
     * Shared instance from VideoSuperPlayerMannger.instance(), null until openMediaPlayer; while
     * it is null the state queries return false and the getters return 0.
     */
    private VideoSuperPlayerMannger videoSuperPlayerMannger;
    /******** INTERNAL FIELD *********/
    private Context mContext;
    private FrameLayout mContainer;
    private boolean isLogin;
    /**
     * When false, savePlayerState caps the saved position at 60 seconds.
     */
    private boolean isSee;
    private boolean isSaveProgress;
    /**
     * Node being played; play sets it, and the auth callback stores the response on it for
     * start(long) to read.
     */
    private CourseNode courseNode;
    private boolean continueFromLastPosition = true;
    private long skipToPosition;
    /**
     * 顶部显示
     **/
    private boolean mIsTopVisibility = false;
    private OnVideoListener onVideoListener;
    private OnMemberClickListener mClickListener;
    private OnVideoControlListener mVideoControlListener;
    private OnWindowListener onWindowListener;
    private OnVideoBackListener onVideoBackListener;
    private int mBufferPercentage;
    /**
     * Integer code of the last player event; each callback below writes its own value and forwards
     * it to the controller, and restart checks for -1, the value onError writes.
     */
    private int mCurrentState = 0;
    /**
     * Starts at 10; 10, 11 and 12 are the values isNormal, isFullScreen and isTinyWindow test.
     */
    private int mCurrentMode = 10;

    public MyVideoPlayer(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MyVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CourseData getmCourse() {
        return mCourse;
    }

    public MyVideoPlayer setmCourse(CourseData mCourse) {
        this.mCourse = mCourse;
        return this;
    }

    /**
     * Runs from every constructor: inflates the layout into this view, wires the controller's
     * back, member and control callbacks back to this view, and gets the audio manager used for
     * volume and focus.
     */
    private void initView(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.my_video_view, this);
        mContainer = findViewById(R.id.frame_layout);
        surfaceView = view.findViewById(R.id.surfaceView);
        frame_layout = view.findViewById(R.id.frame_layout);
        danmuView = view.findViewById(R.id.danmu);

        mController = new VideoPlayerController(context);
        mController.setVideoPlayer(this);

        mController.setmBackListener(this)
                .setmClickListener(this)
                .setmVideoControlListener(this);

        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);

        // Must follow the controller's creation, because setLoadingType silently skips a null
        // controller.
        setLoadingType(2);
    }

    public VideoPlayerController getVideoPlayerController() {
        return mController;
    }

    public void setLoadingType(int loadingType) {
        if (mController != null) {
            mController.setLoadingType(loadingType);
        }
    }

    /**
     * Does nothing when the controller or its image view is missing.
     */
    public void setBgimageView(String url) {
        if (mController == null || mController.imageView() == null) return;
        ImageLoader.loadImage(mContext, url, mController.imageView(), R.color.black_333333, R.color.black_333333, 1);
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public CourseNode getCourseNode() {
        return courseNode;
    }

    public boolean ismIsTopVisibility() {
        return mIsTopVisibility;
    }

    public MyVideoPlayer setmIsTopVisibility(boolean mIsTopVisibility) {
        this.mIsTopVisibility = mIsTopVisibility;
        if (mController != null) mController.setTopVisibility(mIsTopVisibility);
        return this;
    }

    /**
     * Reads only the title from the response's video meta and does not keep the response; a null
     * meta leaves the title as it was, and the response itself must not be null.
     */
    public MyVideoPlayer setCourseNode(CourseAuthResponse courseAuthResponse) {
        if (mController != null && courseAuthResponse.getVideoMeta()!=null) {
            mController.setTitle(courseAuthResponse.getVideoMeta().getTitle());
        }
        return this;
    }
    /**
     * Uses the same setTitle call as setCourseNode, so whichever of the two runs last decides the
     * text shown.
     */
    public MyVideoPlayer setOnlinePerosonCount(String count) {
        mController.setTitle( count);
        return this;
    }

    public MyVideoPlayer setOnVideoListener(OnVideoListener onVideoListener) {
        this.onVideoListener = onVideoListener;
        return this;
    }

    public MyVideoPlayer setmClickListener(OnMemberClickListener mClickListener) {
        this.mClickListener = mClickListener;
        return this;
    }

    public MyVideoPlayer setmVideoControlListener(OnVideoControlListener mVideoControlListener) {
        this.mVideoControlListener = mVideoControlListener;
        return this;
    }

    public MyVideoPlayer setOnWindowListener(OnWindowListener onWindowListener) {
        this.onWindowListener = onWindowListener;
        return this;
    }

    public MyVideoPlayer setOnVideoBackListener(OnVideoBackListener onVideoBackListener) {
        this.onVideoBackListener = onVideoBackListener;
        return this;
    }

    public String getV_id() {
        return v_id;
    }

    public MyVideoPlayer setV_id(String v_id) {
        this.v_id = v_id;
        return this;
    }

    /**
     * Removing first keeps the controller from being added twice, since adding a view that already
     * has a parent throws IllegalStateException.
     */
    private void addController() {
        if (mController == null) return;
        mContainer.removeView(mController);
        mContainer.addView(mController);
    }

    /**
     * Must run before start(long), which calls the manager without a null check. It binds the
     * shared manager to this view's surface, passes it the context through setAliyunVodPlayer,
     * registers this view for play-state events and attaches the controller.
     */
    public MyVideoPlayer openMediaPlayer() {
        videoSuperPlayerMannger = VideoSuperPlayerMannger.instance();
        videoSuperPlayerMannger.setSurfaceView(surfaceView);
        videoSuperPlayerMannger.setAliyunVodPlayer(mContext);
        videoSuperPlayerMannger.setOnPlayStatedListener(this);
        addController();
        return this;
    }

    /**
     * Only records state 1 and tells the controller; no playback begins here.
     */
    @Override
    public void start() {
        mCurrentState = 1;
        mController.onPlayStateChanged(mCurrentState);
    }

    /**
     * Does nothing without a node, and only logs when the node has no auth response yet. Otherwise
     * it asks the manager to play with the auth string and the video meta's id, tells the video
     * listener that playback started and requests transient audio focus.
     */
    @Override
    public void start(long position) {
        if (courseNode == null) return;
        //设置播放源
        courseAuthResponse = courseNode.getCourseAuthResponse();
        if (courseAuthResponse != null) {
            videoSuperPlayerMannger.paly(courseAuthResponse.getPlayAuth(), courseAuthResponse.getVideoMeta().getVideoId());
            if (onVideoListener != null) onVideoListener.isPlaying();
            if (mAudioManager != null) {
                mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
        }
        LogUtil.e("开始播放！1111");
    }

    /**
     * Entry point for a new node; it returns at once on a null context or node. It records the
     * node, its url as v_id and the context, and passes the node's watch time to the controller.
     * It then fires the auth request, whose result is delivered on the main thread and dropped
     * once the context's lifecycle reaches destroy.
     */
    public void play(Context context, CourseNode courseNode) {
        if (context == null || courseNode == null) return;
        this.courseNode = courseNode;
        this.v_id = this.courseNode.getNode_url();
        this.mContext = context;
        if (mController != null) {
            mController.setLastTime(this.courseNode.getWatch_time());
        }
        if (mCourse != null) {
            // The course is added to the user's list only when its amount parses to zero or less
            // and watched is "0": amount "0" with watched "0" adds it, while amount "19.9" only
            // logs. A non-numeric amount makes Double.valueOf throw NumberFormatException.
            if (Double.valueOf(mCourse.getAmount()) <= 0 && "0".equals(mCourse.getWatched())) {
                DataUtils.addMyCourse(mCourse.getId());
            } else {
                LogUtil.e("--------------不添加到我的课程-");
            }
        }
        AuthRequest request = new AuthRequest();
        request.setVideoId(v_id);
        // Pushes state 1 to the controller before the network call, so that state is shown while
        // the auth request is pending.
        start();
        ApiService.getInstance().getCoursAuth(request)
                .compose(RxLifecycle.with(context).bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<CourseAuthResponse>() {
                    @Override
                    public void onNext(CourseAuthResponse courseAuthResponse) {
                        super.onNext(courseAuthResponse);
                        if (courseAuthResponse != null) {
                            // Stored on the node first because start(long) reads the response from
                            // the node, not from this argument.
                            MyVideoPlayer.this.courseNode.setCourseAuthResponse(courseAuthResponse);
                            MyVideoPlayer.this.start(0L);
                        } else {
                            LogUtil.e("获取地址失败，请稍后再试！");
                        }
                    }

                    @Override
                    public void onMyError(int errorCode, String message) {
                        super.onMyError(errorCode, message);
                        ToastUtil.show(message);
                        // Routes the failure through onError with what 0, so the controller gets
                        // state -1 and the server's errorCode as extra.
                        MyVideoPlayer.this.onError(0, errorCode, message);
                    }
                });
    }
    /**
     * Keeps isLogin, isSee and isSaveProgress here; all four values are forwarded to the
     * controller, but memberType is not kept.
     */
    public void setMemberType(boolean isLogin,boolean isSee,int  memberType,boolean isSaveProgress){
        this.isLogin=isLogin;
        this.isSee=isSee;
        this.isSaveProgress=isSaveProgress;
        if (mController!=null)mController.setMemberType(isLogin,isSee,memberType,isSaveProgress);
        LogUtil.e("-----------setMemberType---isSee-"+isSee);

    }

    /**
     * After an error (state -1) the whole play flow runs again, including a new auth request.
     * Otherwise states 1 and then 3 go to the controller, the manager replays, and the listener
     * and audio focus are updated as on a first start.
     */
    @Override
    public void restart() {
        LogUtil.e("------restart------");
        if (mCurrentState == -1) {
            play(mContext, courseNode);
        } else {
            if (mController != null) {
                start();
                mCurrentState = 3;
                mController.onPlayStateChanged(mCurrentState);
            }
            if (videoSuperPlayerMannger != null) videoSuperPlayerMannger.replay();
            if (onVideoListener != null) onVideoListener.isPlaying();
            if (mAudioManager != null) {
                mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
        }

    }

    /**
     * Updates the controller before the manager, so the controller shows state 4 even when no
     * manager exists yet.
     */
    @Override
    public void pause() {
        mCurrentState = 4;
        mController.onPlayStateChanged(mCurrentState);
        if (videoSuperPlayerMannger != null) videoSuperPlayerMannger.pause();
    }
    /**
     * When nothing is playing it posts a "key_start_learn" NotifyUpdateEvent with position 0 on
     * RxBus; while playing it calls reSume, which acts only if the manager reports paused.
     */
    @Override
    public void onFirst() {
        if (!isPlaying()) {
            RxBus.getDefault().post(new NotifyUpdateEvent().setStyle("key_start_learn").setPosition(0));
            LogUtil.e("MyVideoPlayer", "---------------onFirst111-----------------");
        } else {
            reSume();
            LogUtil.e("MyVideoPlayer", "---------------onFirst222-----------------");
        }

    }
    /**
     * Adds the current node and passes isComplete on as onRecode's isStop flag.
     */
    @Override
    public void onRecords(long position, long duration, boolean isComplete) {
        onRecode(courseNode, position, duration, isComplete);
    }

    /**
     * 播放时的start
     */
    @Override
    public void reSume() {
        // Resumes only when the manager reports paused and the view from getmLlTrySee() is GONE,
        // so playback stays held while that view is visible. It then sends state 13, resumes the
        // manager, notifies the listener and requests focus.
        if (isPaused()&&mController.getmLlTrySee().getVisibility()==View.GONE) {
            mCurrentState = 13;
            mController.onPlayStateChanged(mCurrentState);
            if (videoSuperPlayerMannger != null) videoSuperPlayerMannger.resume();
            if (onVideoListener != null) onVideoListener.isPlaying();
            if (mAudioManager != null) {
                mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
        }
        LogUtil.e("------isplaying-------" + isPlaying());
    }

    @Override
    public void seekTo(long pos) {
        // The long position is narrowed to int for the manager.
        if (videoSuperPlayerMannger != null) videoSuperPlayerMannger.seekTo((int) pos);

    }

    /**
     * Sets the system music stream volume, with flags 0 so no system volume UI is shown.
     */
    @Override
    public void setVolume(int volume) {
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    @Override
    public void setSpeed(float speed) {

    }

    /**
     * True only when the manager exists and reports PlayerState.Idle; any other state, or no
     * manager, gives false.
     */
    @Override
    public boolean isIdle() {
        return videoSuperPlayerMannger != null && videoSuperPlayerMannger.getPlayerState() != null
                && videoSuperPlayerMannger.getPlayerState() == IAliyunVodPlayer.PlayerState.Idle;
    }

    @Override
    public boolean isPreparing() {
        return false;
    }

    @Override
    public boolean isPrepared() {
        return false;
    }

    @Override
    public boolean isPlaying() {
        return videoSuperPlayerMannger != null && videoSuperPlayerMannger.isPlaying();
    }

    /**
     * Logs the manager's paused flag and state on every call, which includes each reSume check.
     */
    @Override
    public boolean isPaused() {
        if (videoSuperPlayerMannger == null) return false;
        LogUtil.e("------isPaused------" + videoSuperPlayerMannger.isPaused() + "-----------getPlayerState--------" + videoSuperPlayerMannger.getPlayerState());
        return videoSuperPlayerMannger.isPaused();
    }

    @Override
    public boolean isError() {
        return videoSuperPlayerMannger != null && videoSuperPlayerMannger.isError();

    }

    @Override
    public boolean isCompleted() {
        return videoSuperPlayerMannger != null && videoSuperPlayerMannger.isCompleted();
    }

    /**
     * Mode 11 is set only by enterFullScreen and replaced by 10 in exitFullScreen.
     */
    @Override
    public boolean isFullScreen() {
        return mCurrentMode == 11;
    }

    @Override
    public boolean isTinyWindow() {
        return mCurrentMode == 12;
    }

    /**
     * Needs both normal mode and active playback, so a paused player in normal mode gives false.
     */
    @Override
    public boolean isNormal() {
        return mCurrentMode == 10 && videoSuperPlayerMannger.isPlaying();
    }

    @Override
    public boolean isBufferingPlaying() {
        return false;
    }

    @Override
    public boolean isBufferingPaused() {
        return false;
    }

    @Override
    public int getMaxVolume() {
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }


    @Override
    public int getVolume() {
        return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Both duration and position come straight from the manager, and are 0 until openMediaPlayer
     * sets it.
     */
    @Override
    public long getDuration() {
        return videoSuperPlayerMannger == null ? 0 : videoSuperPlayerMannger.getTotalDuration();
    }

    @Override
    public long getCurrentPosition() {
        return videoSuperPlayerMannger == null ? 0 : videoSuperPlayerMannger.getCurrentPosition();
    }

    @Override
    public long getTcpSpeed() {
        return 0;
    }

    /**
     * Returns the manager's getBufferingPosition value as is, or 0 without a manager.
     */
    @Override
    public int getBufferPercentage() {
        return videoSuperPlayerMannger == null ? 0 : videoSuperPlayerMannger.getBufferingPosition();
    }

    /**
     * Reads the activity's current orientation. Portrait clears the window's full-screen flag and
     * restores visible system UI on the surface. Landscape sets full screen and hides the status
     * and navigation bars unless VideoPlayerUtils.isStrangePhone() is true or there is no surface.
     * Any other orientation value changes nothing.
     */
    public void updatePlayerViewMode(Activity activity) {
        int orientation = activity.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (surfaceView != null) surfaceView.setSystemUiVisibility(SYSTEM_UI_FLAG_VISIBLE);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!VideoPlayerUtils.isStrangePhone() && surfaceView != null) {
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                surfaceView.setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                        SYSTEM_UI_FLAG_FULLSCREEN); // hide status bar
            }

        }
    }

    /**
     * A no-op when already in mode 11. Otherwise it forces landscape on the activity found from
     * mContext, stretches this view to match its parent, sets the player to scale-to-fit, records
     * mode 11 for the controller and hides the system bars.
     */
    @Override
    public void enterFullScreen() {
        if (mCurrentMode == 11) return;
        VideoPlayerUtils.scanForActivity(mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (mContainer != null) {
            // Uses the same RelativeLayout.LayoutParams type as exitFullScreen.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            setLayoutParams(params);
        }

        if (videoSuperPlayerMannger != null && videoSuperPlayerMannger.getAliyunVodPlayer() != null) {
            LogUtil.e("MyVideoPlayer", "----------------------enterFullScreen-----------------------");
            videoSuperPlayerMannger.getAliyunVodPlayer().setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        }
        mCurrentMode = 11;
        mController.onPlayModeChanged(mCurrentMode);
        if (isFullScreen()) {
            CrossScreen();
            VideoPlayerUtils.hideNavKey(mContext);
        }
        LogUtil.e("---------enterFullScreen-------");
    }

    /**
     * Returns true only when it actually left mode 11, so callers can tell whether anything
     * changed.
     */
    @Override
    public boolean exitFullScreen() {
        if (mCurrentMode == 11) {
            VideoPlayerUtils.scanForActivity(mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (mContainer != null) {
                LogUtil.e("MyVideoPlayer", "----------------------exitFullScreen-----------------------");
                // Full width by 200 dp, converted to pixels by DensityUtils: at a density of 3
                // that is 600 px.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(mContext, 200));
                setLayoutParams(params);
            }
            mCurrentMode = 10;
            mController.onPlayModeChanged(mCurrentMode);
            VideoPlayerUtils.showNavKey(mContext, SYSTEM_UI_FLAG_HIDE_NAVIGATION);//竖屏 显示
            LogUtil.e("---------exitFullScreen-------");
            return true;
        }
        return false;
    }

    /**
     * Applies the same immersive flags as the landscape branch of updatePlayerViewMode, with the
     * same isStrangePhone and surface checks, but leaves the window flags alone.
     */
    private void CrossScreen() {
        if (!VideoPlayerUtils.isStrangePhone() && surfaceView != null) {
            surfaceView.setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                    SYSTEM_UI_FLAG_FULLSCREEN); // hide status bar
        }
    }

    @Override
    public void enterTinyWindow() {

    }

    @Override
    public boolean exitTinyWindow() {
        return false;
    }

    /**
     * Fuller teardown than release: it calls the controller's canleAll and the manager's
     * creaAllinstance, and gives up audio focus; release only calls the manager's release.
     */
    @Override
    public void releasePlayer() {
        if (mController != null) mController.canleAll();
        if (videoSuperPlayerMannger != null) videoSuperPlayerMannger.creaAllinstance();
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        }
    }

    @Override
    public void release() {
        if (videoSuperPlayerMannger != null) videoSuperPlayerMannger.release();
    }

    @Override
    public void setUp(String url, Map<String, String> headers) {

    }

    @Override
    public void continueFromLastPosition(boolean continueFromLastPosition) {

    }

    @Override
    public float getSpeed(float speed) {
        return 0;
    }

    /**
     * Sends state 3, passes window on to the window listener, tells the video listener that
     * playback started and requests focus.
     */
    @Override
    public void onPrepared(int window) {
        mCurrentState = 3;
        mController.onPlayStateChanged(mCurrentState);
        if (onWindowListener != null) onWindowListener.onWindowControl(window);
        if (onVideoListener != null) onVideoListener.isPlaying();
        if (mAudioManager != null) {
            mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }

    }

    /**
     * Sends state 7 to the controller before telling the video listener that the video finished.
     */
    @Override
    public void onCompletion() {
        mCurrentState = 7;
        mController.onPlayStateChanged(mCurrentState);
        onVideoFinish();
    }

    /**
     * Loading is state 6, and onLoadEnd returns to 3, the same value onPrepared sets;
     * onLoadProgress also sends 6, with progress as an extra argument.
     */
    @Override
    public void onLoadStart() {
        mCurrentState = 6;
        mController.onPlayStateChanged(mCurrentState);
        if (mAudioManager != null) {
            mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }

    }

    @Override
    public void onLoadEnd() {
        mCurrentState = 3;
        mController.onPlayStateChanged(mCurrentState);
        LogUtil.e("-------onLoadEnd------");
    }

    @Override
    public void onLoadProgress(int progress) {
        mCurrentState = 6;
        mController.onPlayStateChanged(mCurrentState, progress);
    }

    /**
     * Shows a message chosen by connectivity instead of message, passes extra to the controller as
     * the code, and sets state -1 so that restart runs a full play.
     */
    @Override
    public void onError(int what, int extra, String message) {
        mCurrentState = -1;
        String content = NetWorkUtils.isNetworkConnected() ? "播放失败，请重试" : "暂时无法连接到网络，请您检查网络设置";

        mController.onPlayStateChanged(mCurrentState, extra, content);
        // Focus is kept only when what is the invalid-input-file code and storage write permission
        // is missing; every other error abandons it.
        if (what == AliyunErrorCode.ALIVC_ERR_INVALID_INPUTFILE.getCode() && ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            LogUtil.e("---播放失败 ：无本地存储访问权限----");
        } else {
            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        }
    }

    @Override
    public void onBackClick() {
        if (onVideoBackListener != null) {
            onVideoBackListener.onBackClick();
        }
    }

    @Override
    public void onBtnClick(int action) {
        if (mClickListener != null) mClickListener.onBtnClick(action);
    }

    /**
     * Forwards action and view to the host's control listener, passing 1 as the position.
     */
    @Override
    public void onVideoControlClick(int action, int position, View viewPos) {
        if (mVideoControlListener != null)
            mVideoControlListener.onVideoControlClick(action, 1, viewPos);
    }
    //视频初始化第回调
    public void onFirst(Context context, CourseNode courseNode) {
        // Differs from the no-argument onFirst: this one only forwards to the video listener,
        // while that one posts the RxBus event or resumes.
        if (onVideoListener != null) onVideoListener.onFirst(context, courseNode);
    }

    /**
     * Passes progress straight to the listener; onRecords calls it with the current node.
     */
    public void onRecode(CourseNode courseNode, long currentPosition, long duration, boolean isStop) {
        if (onVideoListener != null)
            onVideoListener.onRecode(courseNode, currentPosition, duration, isStop);
    }

    /**
     * Asks the video listener to move on; no state in this view changes.
     */
    public void onNext() {
        if (onVideoListener != null) onVideoListener.onNext();
    }

    public void onVideoFinish() {
        if (onVideoListener != null) {
            onVideoListener.onVideoFinish();
        }
    }
    /**
     * 保存播放状态
     **/
    public VideoBean savePlayerState() {
        // Returns null until start(long) has read an auth response and a manager exists, so
        // callers must handle null.
        if (courseAuthResponse == null || videoSuperPlayerMannger == null) {
            return null;
        }
        VideoBean videoBean = new VideoBean();
        // With isSee true the full position is saved; otherwise it is capped at 60000 ms, so 95000
        // saves 60000 and 42000 saves 42000.
        if (isSee){
            videoBean.setCourseNode(courseNode)
                    .setCurPosition(videoSuperPlayerMannger.getCurrentPosition())
                    .setTotal_time(videoSuperPlayerMannger.getTotalDuration())
                    .setTitle(courseAuthResponse.getVideoMeta().getTitle());       //标题
         }else{
            // 位置最多记录到 60 秒
            videoBean.setCourseNode(courseNode)
                    .setCurPosition(videoSuperPlayerMannger.getCurrentPosition()>60*1000?60*1000:videoSuperPlayerMannger.getCurrentPosition())
                    .setTotal_time(videoSuperPlayerMannger.getTotalDuration())
                    .setTitle(courseAuthResponse.getVideoMeta().getTitle());       //标题

        }

        return videoBean;
    }

    /**
     * The same listener object is passed to every requestAudioFocus and abandonAudioFocus call
     * here, so abandoning releases the focus that was requested.
     */
    protected AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener
            = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Gains are ignored, and among losses only full and transient loss pause; any other
            // change, such as loss with ducking allowed, leaves playback running.
            if (focusChange != AudioManager.AUDIOFOCUS_GAIN) {
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_LOSS:
                        // post queues pause to run later on this view's UI thread instead of
                        // inside the focus callback.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                pause();
                            }
                        });
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        // Transient loss pauses only while playing, directly in the callback, and
                        // prints any exception so it does not escape the callback.
                        try {
                            if (MyVideoPlayer.this.isPlaying()) {
                                pause();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                }
            }
        }
    };

}
