/*
 * Wraps a VOD player from the Aliyun SDK in a FrameLayout that has its own controls: play and
 * pause buttons, a seek bar, a full-screen toggle, a tip for resuming from the last position,
 * loading and status text, and a scrolling comment layer. A caller calls initVodPlayer with the
 * hosting Activity to create the player and register the listeners, and then calls playVideo for
 * each course node. The player callbacks (onPrepared, onLoadStart, onLoadEnd, onCompletion,
 * onError) drive the UI state. While a video plays, a Handler loop runs showVideoProgressInfo
 * about once a second to refresh times and the seek bar, fire OnVideoLinstener callbacks, show
 * tips, and stop playback at one minute when seeking is disabled. Full-screen touch gestures
 * change position, volume or brightness through a VideoPlayDialog, and a Timer hides the controls
 * after each touch ends.
 */
package com.zennolio.xuewen.helper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alivc.player.AliyunErrorCode;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.base.xuewen.net.util.NetWorkUtils;
import com.base.xuewen.utils.DensityUtils;
import com.base.xuewen.utils.ToastUtil;
import com.base.xuewen.view.QMUILoadingView;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.animation.AnimationImp;
import com.zennolio.xuewen.bean.data.CourseDetailEntity;
import com.zennolio.xuewen.bean.data.CourseNode;
import com.zennolio.xuewen.bean.data.VideoBean;
import com.zennolio.xuewen.helper.danmu.DanmuView;
import com.zennolio.xuewen.helper.danmu.MyDanmuAdapter;
import com.zennolio.xuewen.helper.danmu.MyDanmuModel;
import com.zennolio.xuewen.util.AnalyticsUtils;
import com.zennolio.xuewen.util.AppConstants;
import com.zennolio.xuewen.util.Formatter;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.dialog.DialogUtils;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 阿里播放控件
 */
public class VideoSuperPlayer extends FrameLayout implements View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener,
        SurfaceHolder.Callback,
        IAliyunVodPlayer.OnInfoListener, IAliyunVodPlayer.OnVideoSizeChangedListener, IAliyunVodPlayer.OnSeekCompleteListener,
        IAliyunVodPlayer.OnBufferingUpdateListener,
        IAliyunVodPlayer.OnLoadingListener, IAliyunVodPlayer.OnCircleStartListener, IAliyunVodPlayer.OnChangeQualityListener,
        IAliyunVodPlayer.OnFirstFrameStartListener,
        IAliyunVodPlayer.OnCompletionListener, IAliyunVodPlayer.OnStoppedListener, IAliyunVodPlayer.OnErrorListener, IAliyunVodPlayer.OnPreparedListener {
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Static, so every instance of this view shares one full-screen flag; setFullScreen(boolean)
     * and the screen-switch methods all write this single value.
     */
    public static boolean isFullScreen = false;
    DanmuView danmuView;
    // 控件
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.default_video_img)
    ImageView defaultVideoImg;
    @BindView(R.id.tips_video_pay)
    TextView tipsVideoPay;

    @BindView(R.id.per_play_video)
    QMUILoadingView perPlayVideo;
    @BindView(R.id.iv_pause)
    ImageView ivPause;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.progress)
    AppCompatSeekBar seekBar;
    @BindView(R.id.tv_right_tips)
    TextView tv_right_tips;
    @BindView(R.id.currentPosition)
    TextView currentPosition;
    @BindView(R.id.totalDuration)
    TextView totalDuration;
    @BindView(R.id.tv_video_title)
    TextView tv_video_title;
    @BindView(R.id.ll_layout_control)
    LinearLayout llLayoutControl;
    @BindView(R.id.ll_layout_back)
    LinearLayout llLayoutBack;
    @BindView(R.id.music_ico)
    ImageView music_ico;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.video_inner_container)
    RelativeLayout videoInnerContainer;
    @BindView(R.id.l_touch)
    LinearLayout l_touch;

    /**
     * Created in initVodPlayer unless a caller injected one through setAliyunVodPlayer first; most
     * methods dereference it directly, so initVodPlayer must run before playback calls.
     */
    private AliyunVodPlayer aliyunVodPlayer;
    /**
     * A new Timer is built by every startDismissControlViewTimer call, because a Timer that has
     * been cancelled can no longer schedule tasks.
     */
    protected Timer DISMISS_CONTROL_VIEW_TIMER;
    protected DismissControlViewTimerTask mDismissControlViewTimerTask;
    /**
     * Screen size in pixels, read once in initView; the gesture math in onTouch scales drag
     * distances against these values.
     */
    protected int mScreenWidth;
    protected int mScreenHeight;

    protected boolean mTouchingProgressBar; // 是否在拖动进度条
    protected float mDownX;// 手指按下时的x
    protected float mDownY;// 手指按下时的y
    protected boolean mChangeVolume;// 滑动改变声音大小
    protected boolean mChangePosition;// 滑动改变播放位置
    protected boolean mChangeBrightness;                //滑动改变亮度
    protected int mSeekTimePosition;                    //滑动改变值
    protected int mGestureDownVolume;         //手势调节音量的大小
    protected float mGestureDownBrightness;                //手势调节亮度的大小
    protected int mGestureDownPosition; // 手指按下时，视频的时间进度
    private GestureDetector mGestureDetector;

    /**
     * The last position and duration seen by a progress tick; playVideo reports them for the
     * previous node before it switches videos, and the one-minute limit reads curPosition.
     */
    private int curPosition, duration;
    /**
     * Read and cleared in onStopped; when true and an auth exists, a stop leads to a fresh
     * prepare.
     */
    private boolean replay;

    CourseNode ohterCourseNode;
    protected AudioManager mAudioManager;
    private boolean inSeek = false;//是否在seek

    Animation rotate; //旋转动画
    private Animation animationEnterTop;
    private Animation animationExitTop;
    private Animation animationExitRight;
    private Animation animationEnterRight;
    private Animation animationExitBottom;
    private Animation animationEnterBottom;
    /**
     * Cached player state; pause, savePlayerState and the click handlers refresh it, and
     * resumePlayerState and the seek gesture read the cached value instead of asking the player.
     */
    private IAliyunVodPlayer.PlayerState mPlayerState;

    private boolean isCompleted = false;
    private boolean isPalyError = false;
    private boolean onClik = false;
    private boolean onRecode = false;
    /**
     * When false, the seek bar stays disabled, the play buttons refuse to act, and
     * showVideoProgressInfo pauses playback at 60000 ms.
     */
    private boolean canSeebar = true;
    private String courseImg;
    private Activity activity;
    /**
     * The auth built by paly, kept so onStopped can prepare the same source again.
     */
    private AliyunPlayAuth mPlayAuth;

    private Context mContext;
    CourseDetailEntity courseDetailEntity;
    VideoPlayDialog viewPlayDialog;
    OnVideoLinstener onVideoLinstener;

    public CourseDetailEntity getCourseDetailEntity() {
        return courseDetailEntity;
    }

    public VideoSuperPlayer setCourseDetailEntity(CourseDetailEntity courseDetailEntity) {
        this.courseDetailEntity = courseDetailEntity;
        return this;
    }

    public boolean getEnableSeekBar() {
        return canSeebar;
    }


    public VideoSuperPlayer(Context context) {
        super(context);
        initView(context);
    }

    public VideoSuperPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoSuperPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public VideoSuperPlayer setCanSeebar(boolean can) {
        this.canSeebar = can;
        return this;
    }

    public int getCurrentPosition() {
        // Truncates the player's long millisecond position to int.
        return (int) aliyunVodPlayer.getCurrentPosition();
    }

    public IAliyunVodPlayer.PlayerState getPlayerState() {
        return aliyunVodPlayer.getPlayerState();
    }

    public AliyunVodPlayer getAliyunVodPlayer() {
        return aliyunVodPlayer;
    }

    public VideoSuperPlayer setAliyunVodPlayer(AliyunVodPlayer aliyunVodPlayer) {
        this.aliyunVodPlayer = aliyunVodPlayer;
        return this;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    public VideoSuperPlayer setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
        return this;
    }

    public ViewGroup getParentView() {
        return parentView;
    }

    public VideoSuperPlayer setParentView(ViewGroup parentView) {
        this.parentView = parentView;
        return this;
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public ImageView getDefaultVideoImg() {
        return defaultVideoImg;
    }

    /**
     * Shows the status text and the loading indicator together; setText always runs, but
     * visibility changes only when a view is GONE.
     */
    private void showPerPlay(String tips) {
        tipsVideoPay.setText(tips);
        if (tipsVideoPay.getVisibility() == GONE)
            tipsVideoPay.setVisibility(VISIBLE);
        if (perPlayVideo.getVisibility() == GONE)
            perPlayVideo.setVisibility(VISIBLE);
    }


    /**
     * Hides the status text and the loading indicator; the name pairs with showPerPlay.
     */
    private void hitPerPlay() {
        if (tipsVideoPay.getVisibility() == VISIBLE)
            tipsVideoPay.setVisibility(GONE);
        if (perPlayVideo.getVisibility() == VISIBLE)
            perPlayVideo.setVisibility(GONE);
    }


    ViewGroup parentView;

    /**
     * Inflates the layout into this FrameLayout and binds the fields annotated with BindView, so
     * every bound view is null until this runs. The six enter and exit animations are loaded once
     * here and reused, and each show or hide call swaps in its own listener. Only the surface gets
     * this view's touch listener; the gestures in onTouch rely on it.
     */
    private void initView(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.super_video_view, this);
        ButterKnife.bind(this, view);
        danmuView = (DanmuView) view.findViewById(R.id.danmu);
        rotate = AnimationUtils.loadAnimation(context, R.anim.loading_anime);
        animationExitRight = AnimationUtils.loadAnimation(mContext, R.anim.anim_exit_from_right);
        animationEnterRight = AnimationUtils.loadAnimation(mContext, R.anim.anim_enter_from_right);
        animationExitBottom = AnimationUtils.loadAnimation(mContext, R.anim.anim_exit_from_bottom);
        animationExitTop = AnimationUtils.loadAnimation(mContext, R.anim.anim_exit_from_top);
        animationEnterTop = AnimationUtils.loadAnimation(mContext, R.anim.anim_enter_from_top);
        animationEnterBottom = AnimationUtils.loadAnimation(mContext, R.anim.anim_enter_from_bottom);
        surfaceView.setOnTouchListener(this);
        mScreenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        mAudioManager = ((AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE));
    }

    /**
     * 开始弹幕
     */
    public void startDanmu() {
        // The adapter is given the Activity stored by initVodPlayer, so this should run after that
        // call.
        MyDanmuAdapter adapter = new MyDanmuAdapter(activity);
        danmuView.setAdapter(adapter);
        danmuView.setGravity(DanmuView.GRAVITY_CENTER);
        danmuView.setSpeed(4);
        // Message 200 with a 1000 ms delay starts the self-repeating loop in danmuHandler.
        danmuHandler.sendEmptyMessageDelayed(200, 1000);
        danmuView.setVisibility(View.VISIBLE);
    }

    public void setFirstVivew() {
        // Sets the shared AppConstants.isFirstVideo flag so that the next iv_start tap only calls
        // onFirst and does not start playback.
        ivStart.setVisibility(VISIBLE);
        AppConstants.isFirstVideo = true;
    }

    /**
     * 隐藏影音图标
     *
     * @param visiable
     * @return
     */
    public VideoSuperPlayer setMusicVisiable(boolean visiable) {
        music_ico.setVisibility(visiable ? VISIBLE : INVISIBLE);
        return this;
    }

    /**
     * 提前加载封面
     *
     * @param coursImgUrl
     * @return
     */
    public VideoSuperPlayer setCourseImg(String coursImgUrl) {
        this.courseImg = coursImgUrl;
        // An empty or null URL leaves the current cover as it is; otherwise the image is loaded
        // with black as both placeholder and error color.
        if (!TextUtils.isEmpty(coursImgUrl)) {
            ImageLoader.loadImage(mContext, coursImgUrl, defaultVideoImg, R.color.black, R.color.black);
            defaultVideoImg.setVisibility(VISIBLE);
        }
        return this;
    }

    /**
     * 初始播放器
     */
    public void initVodPlayer(Activity activity) {
        // Stores the Activity used for dialogs, toasts, orientation changes and brightness. It
        // also creates the VideoPlayDialog that the gesture code in onTouch requires.
        this.activity = activity;
        viewPlayDialog = new VideoPlayDialog(activity);
        if (aliyunVodPlayer == null)
            aliyunVodPlayer = new AliyunVodPlayer(mContext);
        // Only these listeners are registered with the player, so only these callbacks reach the
        // methods below.
        aliyunVodPlayer.setOnPreparedListener(this);
        aliyunVodPlayer.setOnFirstFrameStartListener(this);
        aliyunVodPlayer.setOnErrorListener(this);
        aliyunVodPlayer.setOnCompletionListener(this);
        aliyunVodPlayer.setOnSeekCompleteListener(this);
        aliyunVodPlayer.setOnStoppedListner(this);
        aliyunVodPlayer.setOnLoadingListener(this);
        aliyunVodPlayer.setOnChangeQualityListener(this);
        // The surface callback attaches the player's display when the surface is created, which
        // may happen before or after this call.
        surfaceView.getHolder().addCallback(this);
        // Disabled until playVideo or a progress tick enables it, and only when canSeebar is true.
        seekBar.setEnabled(false);
        seekBar.setOnSeekBarChangeListener(this);

    }

    /**
     * 播放结束
     */
    private void palyEnd() {
        // Set first so that the onFinish check at the end of this method sees it.
        isCompleted = true;
        inSeek = false;
        seekBar.setEnabled(false);
        ivStart.setVisibility(VISIBLE);
        // showVideoProgressInfo always reschedules the tick at its end, so stopUpdateTimer has to
        // run after it, or the one-second loop would keep going after completion.
        showVideoProgressInfo();// 最后再更新一次
        stopUpdateTimer();
        seekBar.setEnabled(false);
        tipsVideoPay.setText("点击重新播放");
        tipsVideoPay.setVisibility(VISIBLE);
        perPlayVideo.setVisibility(GONE);
        // Toggles the controller, so it may hide the controls if they were showing.
        showOrHideController();
        currentPosition.setText("00:00");
        ivPause.setImageResource(R.drawable.icon_play_video);
        // onFinish fires only when the course entity is present and its type is the string "1".
        if (onVideoLinstener != null && isCompleted
                && courseDetailEntity != null && courseDetailEntity.getType().equals("1")) {
            onVideoLinstener.onFinish();
        }
    }

    private MyOnAudioFocusChangeListener mListener;

    /**
     * 暂停音乐
     */
    private void pauseMusic() {
        // Gives up audio focus through the same listener object that resumeMusic requested it
        // with; if focus was never requested, there is nothing to abandon.
        if (mAudioManager != null) {
            if (mListener != null) {
                mAudioManager.abandonAudioFocus(mListener);
            }
        }
        // Marks focus as needing a new request, so the next resumeMusic call asks again.
        vIsActive = true;
        LogUtil.e("------pauseMusic()---");
    }

    /**
     * 重新播放音乐
     */
    private void resumeMusic() {
        // showVideoProgressInfo calls this on every tick while playing; the vIsActive flag limits
        // it to one focus request after each pauseMusic, and the flag starts true so the first
        // tick requests focus.
        if (vIsActive) {
            if (mAudioManager != null) {
                // A new listener is made for each request and kept in mListener, so the matching
                // abandon call in pauseMusic uses the same object.
                mListener = new MyOnAudioFocusChangeListener();
                int result = mAudioManager.requestAudioFocus(mListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    LogUtil.e(TAG, "requestAudioFocus successfully.");
                } else {
                    LogUtil.e(TAG, "requestAudioFocus failed.");
                }
                vIsActive = false;
            }
        }
    }

    /**
     * A second tap within 400 ms of the last recorded tap counts as a double click. mLastClickTime is
     * updated only on a tap that is not a double, so a third quick tap is also measured from the
     * first.
     */
    private boolean isDoubleClick() {
        //如果双击的时间内
        if (System.currentTimeMillis() - mLastClickTime > 400) {
            //更新mLastClickTime
            mLastClickTime = System.currentTimeMillis();
            return false;
        } else {
            return true;
        }
    }

    private long mLastClickTime = 0;


    /**
     * 双击播放或暂停
     */
    private void doubleClickPlay() {
        // Toggles between the Started and Paused states and updates the start overlay and pause
        // icon to match; other states are left as they are.
        mPlayerState = aliyunVodPlayer.getPlayerState();
        if (mPlayerState == IAliyunVodPlayer.PlayerState.Started) {
            aliyunVodPlayer.pause();
            pauseMusic();
            ivStart.setVisibility(VISIBLE);
            ivPause.setImageResource(R.drawable.icon_play_video);
        } else if (mPlayerState == IAliyunVodPlayer.PlayerState.Paused) {
            // Uses start() for a paused player, while the iv_pause handler uses resume() for the
            // same state.
            aliyunVodPlayer.start();
            resumeMusic();
            ivStart.setVisibility(GONE);
            ivPause.setImageResource(R.drawable.icon_suspend_video);
        }
    }


    private void updateBufferingProgress(int bufferingPosition) {
        int duration = (int) aliyunVodPlayer.getDuration();
        // Converts a buffer percentage into milliseconds of the duration; for example, a 600000 ms
        // video at 25 gives 150000. The value is only logged.
        int percent = (int) (duration * bufferingPosition * 1.0f / 100);
        LogUtil.e(TAG, "lfj0918 duration = " + duration + " , buffer percent = "
                + bufferingPosition + " , secondaryProgress =" + percent);
    }

    /**
     * Starts true so that the first progress tick requests audio focus; pauseMusic sets it back to
     * true.
     */
    private boolean vIsActive = true;

    /**
     * Created with the no-argument Handler constructor, so messages run on the thread that built
     * this view. Each message runs one progress tick, which posts the next one; distoryPlayerState
     * sets the field to null to end the loop for good.
     */
    private Handler progressUpdateTimer = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showVideoProgressInfo();
        }
    };


    /**
     * Counts calls to showOrHideTips; the resume-position tip is shown only while this is still 0.
     */
    int tipsShowCount = 0;//只能展示一次提示
    int recordMinute = 1;//记录时间
    /**
     * Cleared once the near-end tip has shown for this video; playVideo sets it back to true.
     */
    boolean nextVideoTipPending = true;

    /**
     * 更新播放进度信息
     */
    private void showVideoProgressInfo() {
        // All position, tip and callback work runs only while the player is Started or in Replay;
        // the seek-bar and purchase checks below it run in any state.
        if (aliyunVodPlayer.getPlayerState().equals(IAliyunVodPlayer.PlayerState.Started)
                || aliyunVodPlayer.getPlayerState().equals(IAliyunVodPlayer.PlayerState.Replay)) {
            // 音乐开启
            resumeMusic();
            ivStart.setVisibility(GONE);
            ivPause.setImageResource(R.drawable.icon_suspend_video);
            duration = (int) aliyunVodPlayer.getDuration();
            // This return also skips startUpdateTimer at the end, so the one-second loop stops
            // until another caller, such as onPrepared or onLoadEnd, runs this method again.
            if (duration == 0)
                return;
            curPosition = (int) aliyunVodPlayer.getCurrentPosition();
            currentPosition.setText(Formatter.formatTime(curPosition));
            totalDuration.setText(Formatter.formatTime(duration));
            // The seek bar is measured in milliseconds: the max is the duration, the secondary
            // progress is the buffered position, and the progress is the playback position.
            seekBar.setMax(duration);
            int bufferPos = aliyunVodPlayer.getBufferingPosition();
            seekBar.setSecondaryProgress(bufferPos);
            seekBar.setProgress(curPosition);
            // An integer percent of playback; for example, 500000 of 600000 ms gives 83.
            long wan = curPosition * 100 / duration;
            // 回调
            if (onVideoLinstener != null && wan > 80 && vedioTitle.equals(otherTitle)) {
                // Clearing otherTitle makes the equals check fail until playVideo sets it again,
                // so onProgress fires at most once per video once playback passes 80%.
                otherTitle = "";
                onVideoLinstener.onProgress(curPosition, duration);
            }
            // 提示
            if (curPosition > 2000 && tipsShowCount == 0) {
                // The resume tip appears only after 2000 ms of playback and only when the saved
                // position lies strictly between 10 s and 10 s before the end; for a 600000 ms
                // video, watch_time must be above 10000 and at most 590000.
                if (watch_time > 10000 && watch_time <= duration - 10000) {
                    showOrHideTips();
                }
            }
            // 每一分钟做一个事件的记录
            if (curPosition > 1000) {
                // This fires onRecord at most once per whole-minute mark. For example, at 65000 ms
                // min is 1 and recordMinute is 1, so it fires and recordMinute becomes 2. After a
                // jump to 5 min, recordMinute becomes 5 and then 6, so the skipped minutes produce
                // a single call. distoryPlayerState and playVideo reset recordMinute to 1.
                int min = curPosition / 60000;
                LogUtil.e("----o-----r----------" + min + "-------------" + recordMinute + "");
                if (min >= recordMinute && onVideoLinstener != null) {
                    onVideoLinstener.onRecord(curPosition, duration, wan > 80);
                    if (min > recordMinute)
                        recordMinute = min;
                    recordMinute++;
                }
            }

            // 快要播放结束的时候
            if (nextVideoTipPending && curPosition > duration - 10000) {
                if (courseDetailEntity != null && courseDetailEntity.getType().equals("1")) {
                    // Disabling the tip view makes it ignore taps, so the seek on click in onClick
                    // cannot run while this message is shown.
                    tv_right_tips.setEnabled(false);
                    tv_right_tips.setText("即将播放下一个视频");//下一个视频开启
                    showOrHideTips();
                    nextVideoTipPending = false;
                }
            }
            // Once more than one second has played, any leftover loading text is hidden.
            if (curPosition > 1000) {
                hitPerPlay();
            }
        }

        if (canSeebar)
            seekBar.setEnabled(true);
        else {
            //超过一分钟的时候就会自动暂停
            if (curPosition >= 60 * 1000) {
                pause();
                ivPause.setImageResource(R.drawable.icon_play_video);
                ivStart.setVisibility(VISIBLE);
                tipsVideoPay.setText("您还未购买该课程，只能观看前一分钟哦！");
                tipsVideoPay.setVisibility(VISIBLE);
            }
        }

        // Every path except the zero-duration return reschedules the next tick.
        startUpdateTimer();
    }

    private void startUpdateTimer() {
        try {
            if (progressUpdateTimer != null) {
                // Removing pending what-0 messages before posting keeps at most one tick queued,
                // even though many callbacks invoke showVideoProgressInfo.
                progressUpdateTimer.removeMessages(0);
                progressUpdateTimer.sendEmptyMessageDelayed(0, 1000);
            }
        } catch (Exception e) {
            LogUtil.e("----" + e.toString());
        }
    }

    public void stopUpdateTimer() {
        try {
            if (progressUpdateTimer != null) {
                // Drops any queued tick; after distoryPlayerState the handler is null and this
                // does nothing.
                progressUpdateTimer.removeMessages(0);
            }
        } catch (Exception e) {
            LogUtil.e("----" + e.toString());
        }
    }

    /**
     * ButterKnife routes clicks on these ids to this method, and the class also implements
     * View.OnClickListener with the same method.
     */
    @OnClick({R.id.back, R.id.surfaceView, R.id.iv_start,
            R.id.iv_pause, R.id.ll_layout_control,
            R.id.iv_open, R.id.tv_right_tips, R.id.music_ico})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // In full screen, back returns to the small screen; otherwise it finishes the
                // hosting Activity, if one was set.
                if (isFullScreen) {
                    setSmallScreen();
                } else {
                    if (activity != null) {
                        activity.finish();
                    }
                }

                break;
            case R.id.surfaceView:
                // Taps count only while the video is playing; a second tap within 400 ms toggles
                // pause, and a single tap toggles the controller.
                if (aliyunVodPlayer != null && aliyunVodPlayer.isPlaying()) {
                    if (isDoubleClick()) {
                        doubleClickPlay();
                    } else {
                        showOrHideController();
                    }
                }
                break;
            case R.id.iv_pause:
                // All three play controls need the player, the Activity and a course entity; if
                // any is missing, a toast reports that there is no video.
                if (aliyunVodPlayer == null || activity == null || courseDetailEntity == null) {
                    ToastUtil.show("该课程暂无相关学习视频");
                    return;
                }
                if (!getEnableSeekBar()) {
                    ToastUtil.show("您还未购买该课程，只能观看前一分钟哦！");
                    return;
                }

                mPlayerState = aliyunVodPlayer.getPlayerState();
                // Started pauses and gives up audio focus, Paused resumes, and Stopped replays
                // from the start, resetting the completion flags and restarting the progress loop.
                if (mPlayerState == IAliyunVodPlayer.PlayerState.Started) {
                    ivPause.setImageResource(R.drawable.icon_play_video);
                    aliyunVodPlayer.pause();
                    pauseMusic();
                    ivStart.setVisibility(VISIBLE);
                    hitPerPlay();
                } else if (mPlayerState == IAliyunVodPlayer.PlayerState.Paused) {
                    ivPause.setImageResource(R.drawable.icon_suspend_video);
                    aliyunVodPlayer.resume();
                    ivStart.setVisibility(GONE);
                    hitPerPlay();
                } else if (mPlayerState == IAliyunVodPlayer.PlayerState.Stopped) {
                    ivPause.setImageResource(R.drawable.icon_suspend_video);
                    aliyunVodPlayer.replay();
                    isCompleted = false;
                    inSeek = false;
                    showVideoProgressInfo();
                }
                break;
            case R.id.iv_start:
                if (aliyunVodPlayer == null || activity == null || courseDetailEntity == null) {
                    ToastUtil.show("该课程暂无相关学习视频");
                    return;
                }
                if (!NetWorkUtils.isNetworkConnected(activity)) {
                    ToastUtil.show("网络连接失败，请检查你的网络");
                    return;
                }

                // While the shared first-video flag is set, the first tap only calls onFirst and
                // clears the flag; playback needs another tap.
                if (onVideoLinstener != null && AppConstants.isFirstVideo) {
                    onVideoLinstener.onFirst();
                    AppConstants.isFirstVideo = false;
                    return;
                }
                if (!getEnableSeekBar()) {
                    ToastUtil.show("您还未购买该课程，只能观看前一分钟哦！");
                    return;
                }

                mPlayerState = aliyunVodPlayer.getPlayerState();
                if (mPlayerState == IAliyunVodPlayer.PlayerState.Paused) {
                    ivPause.setImageResource(R.drawable.icon_suspend_video);
                    ivStart.setVisibility(GONE);
                    hitPerPlay();
                    aliyunVodPlayer.resume();

                } else if (mPlayerState == IAliyunVodPlayer.PlayerState.Stopped) {
                    ivPause.setImageResource(R.drawable.icon_suspend_video);
                    ivStart.setVisibility(GONE);
                    hitPerPlay();
                    isCompleted = false;
                    inSeek = false;
                    aliyunVodPlayer.replay();
                    showVideoProgressInfo();
                }
                // Covers a finished video whose state is neither Paused nor Stopped; the Stopped
                // branch above already cleared isCompleted, so this does not replay twice.
                if (isCompleted) {
                    ivStart.setVisibility(GONE);
                    hitPerPlay();
                    aliyunVodPlayer.replay();
                }

                break;
            case R.id.ll_layout_control:
                // The bar area does nothing except tell an unpurchased user about the one-minute
                // limit.
                if (!getEnableSeekBar()) {
                    ToastUtil.show("您还未购买该课程，只能观看前一分钟哦！");
                }
                break;
            case R.id.music_ico:
                if (onVideoLinstener != null)
                    onVideoLinstener.onMusic(v);
                break;
            case R.id.iv_open:
                if (isFullScreen) {
                    setSmallScreen();
                } else {
                    // Any pending auto-hide is cancelled before switching to full screen.
                    cancelDismissControlViewTimer();
                    setFullScreen();
                }
                break;
            case R.id.tv_right_tips:
                // Seeks to the saved position only when it is over 10 s, and then hides the tip in
                // every case.
                if (watch_time > 10000 && aliyunVodPlayer != null) {
                    try {
                        aliyunVodPlayer.seekTo((int) watch_time);
                    } catch (Exception e) {
                        LogUtil.e("----点击上次观看记录异常--" + e.toString());
                    }
                }
                tv_right_tips.setVisibility(GONE);
                break;
        }
    }

    /**
     * vedioTitle holds the current title; otherTitle is a copy that showVideoProgressInfo clears
     * to make onProgress fire once.
     */
    private String vedioTitle;
    private String otherTitle;

    // 上次的观看时间
    private long watch_time = 0;

    /**
     * Starts a video for one course node; the auth string and video id must both be non-empty, and
     * courseNode must not be null because its watch time is read directly. It resets the per-video
     * counters and reports the previous node's progress. It then either plays at once on Wi-Fi or
     * asks for confirmation first.
     */
    public void playVideo(String title, String PlayAuth, String videoId, CourseNode courseNode) {
        if (aliyunVodPlayer == null || TextUtils.isEmpty(PlayAuth) || TextUtils.isEmpty(videoId)) {
            LogUtil.e("PlayAuth=" + PlayAuth + "\n" + "VideoId=" + videoId);
            return;
        }
        isCompleted = false;
        // Enables the seek bar only for purchased content; otherwise the bar stays as
        // initVodPlayer left it.
        if (canSeebar) {
            seekBar.setEnabled(true);
        }
        tv_video_title.setText(title);
        vedioTitle = title;
        otherTitle = title;
        AnalyticsUtils.onPlayVideo(activity, title);
        tipsShowCount = 0;
        recordMinute = 1;
        nextVideoTipPending = true;
        watch_time = courseNode.getWatch_time();
        LogUtil.e("-------------播放courseNode：" + courseNode.toString());
        // 记录上次视频播放的观看进度
        if (duration > 0 && curPosition > 0 && ohterCourseNode != null && onVideoLinstener != null) {
            onVideoLinstener.onUponProgress(curPosition, duration, ohterCourseNode);
            LogUtil.e("-------------记录courseNode：" + ohterCourseNode.getNode_titile());
        }
        ohterCourseNode = courseNode;
        // The resume tip text is set here, but it stays hidden until showVideoProgressInfo decides
        // to show it.
        if (watch_time != 0) {
            //提示
            tv_right_tips.setEnabled(true);
            tv_right_tips.setText("您上次观看到" + Formatter.formatTime(watch_time) + ",继续观看");
        }

        // 当前不是在wifi环境的时候
        if (!NetWorkUtils.isWifiConnected(activity)) {
            // The negative listener is null, so dismissing the dialog leaves nothing playing.
            DialogUtils.getConfirmDialog(activity, "当前在非wifi环境，继续使用流量播放？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    paly(PlayAuth, videoId);
                }
            }, null).show();
        } else {
            paly(PlayAuth, videoId);
        }
        // These resets run right away, even while the Wi-Fi confirmation dialog is still open.
        tv_right_tips.setVisibility(GONE);
        isShowTips = false;
        tipsVideoPay.clearAnimation();
    }


    private void paly(String PlayAuth, String videoId) {
        // Clears the cover, start button and loading text before the new source loads.
        loadingAuth();
        // A playing source is stopped before the new auth is prepared.
        if (aliyunVodPlayer.isPlaying()) {
            aliyunVodPlayer.stop();
        }
        //mPlayAuth设置视频源参数
        AliyunPlayAuth.AliyunPlayAuthBuilder aliyunPlayAuthBuilder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
        aliyunPlayAuthBuilder.setVid(videoId);
        aliyunPlayAuthBuilder.setPlayAuth(PlayAuth);
        // The quality is always requested as "HD".
        aliyunPlayAuthBuilder.setQuality("HD");
        mPlayAuth = aliyunPlayAuthBuilder.build();
        if (mPlayAuth != null) {
            ivStart.setVisibility(GONE);
            showPerPlay("正在为你加载，请稍后");
            // Preparation is asynchronous; onPrepared starts playback and begins the progress
            // loop.
            aliyunVodPlayer.prepareAsync(mPlayAuth);
            LogUtil.e("----准备-----VideoId---" + videoId + "----PlayAuth-----" + PlayAuth);
        } else {
            LogUtil.e("----PlayAuth--------" + PlayAuth);
        }
    }

    public void loadingAuth() {
        hitPerPlay();
        ivStart.setVisibility(GONE);
        defaultVideoImg.setVisibility(GONE);
    }


    /**
     * 恢复播放状态
     */
    public void resumePlayerState() {
        // Acts on the state cached by savePlayerState or pause. Any state other than Paused or
        // Started also calls resume().
        if (mPlayerState == IAliyunVodPlayer.PlayerState.Paused) {
            aliyunVodPlayer.resume();
        } else if (mPlayerState == IAliyunVodPlayer.PlayerState.Started) {
            aliyunVodPlayer.start();
        } else
            aliyunVodPlayer.resume();
    }

    /**
     * 保存播放状态
     */
    public VideoBean savePlayerState() {
        // Caches the state before pausing, so resumePlayerState can tell whether the video was
        // playing.
        mPlayerState = aliyunVodPlayer.getPlayerState();
        VideoBean videoBean = new VideoBean();
        // Packs position, duration and title into a VideoBean for the caller.
        videoBean.setCurPosition(aliyunVodPlayer.getCurrentPosition())
                .setTotal_time(aliyunVodPlayer.getDuration())
                .setTitle(vedioTitle);
        if (aliyunVodPlayer != null) {
            LogUtil.e("------------aliyunVodPlayer.getCurrentPosition()----" +
                    aliyunVodPlayer.getCurrentPosition() + "------aliyunVodPlayer.getCurrentTime()------" + aliyunVodPlayer.getCurrentTime()
                    + "---aliyunVodPlayer.getDuration()--------" + aliyunVodPlayer.getDuration() + "-------vedioTitle----" + vedioTitle);
        }
        if (aliyunVodPlayer.isPlaying()) {
            aliyunVodPlayer.pause();
        }
        pauseMusic();
        return videoBean;
    }

    public void pause() {
        // Records the state before pausing, just as savePlayerState does.
        mPlayerState = aliyunVodPlayer.getPlayerState();
        if (aliyunVodPlayer.isPlaying())
            aliyunVodPlayer.pause();
        ivStart.setVisibility(VISIBLE);
        ivPause.setImageResource(R.drawable.icon_play_video);
    }

    public void distoryPlayerState() {
        if (aliyunVodPlayer != null) {
            // Stops and releases the player, then nulls the progress Handler so no later tick can
            // touch the released player. The comment loop and the minute counter are reset as
            // well.
            aliyunVodPlayer.stop();
            aliyunVodPlayer.release();
            stopUpdateTimer();
            progressUpdateTimer = null;
            pauseMusic();
        }
        danmuHandler.removeMessages(200);
        recordMinute = 1;
    }

    /**
     * 更改尺寸
     */
    public void updatePlayerViewMode(Activity activity) {
        // Sizes the surface and cover from the current orientation: 200 dp high in portrait,
        // filling the parent in landscape. The layout params are taken from this view and applied
        // to both children.
        int mOrientation = activity.getResources().getConfiguration().orientation;
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            surfaceView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = DensityUtils.dip2px(activity, 200);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            surfaceView.setLayoutParams(params);
            defaultVideoImg.setLayoutParams(params);
        } else if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Devices listed in isStrangePhone skip the fullscreen window flag and the immersive
            // UI flags, and only get the size change.
            if (!isStrangePhone()) {
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                surfaceView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            }
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            defaultVideoImg.setLayoutParams(params);
            surfaceView.setLayoutParams(params);
        }
    }

    /**
     * 强制横屏预览
     */
    private void CrossScreen() {
        // 1）不同型号的手机，大部分能兼容 2）可能出现的问题：个别手机的适配问题（底部弹出栏会出现等）
        if (!isStrangePhone())
            surfaceView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }


    /**
     * 切换到小窗口
     */
    public void setSmallScreen() {
        // Requires initVodPlayer to have stored an Activity. It requests portrait, restores the
        // fullscreen icon, shrinks the parent to 200 dp and shows the navigation keys again.
        if (activity == null) {
            return;
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ivOpen.setImageResource(R.drawable.icon_full_screen);
        if (parentView != null)
            parentView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(activity, 200)));
        if (aliyunVodPlayer != null)
            aliyunVodPlayer.setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        isFullScreen = false;
        tv_video_title.setVisibility(INVISIBLE);
        showNavKey(activity, View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * 切换到全屏
     */
    private void setFullScreen() {
        // The mirror of setSmallScreen: it requests landscape, makes the parent fill its own
        // parent, hides the navigation keys and shows the title.
        if (activity == null) {
            return;
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ivOpen.setImageResource(R.drawable.ico_small_screen);
        if (parentView != null)
            parentView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (aliyunVodPlayer != null)
            aliyunVodPlayer.setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        isFullScreen = true;
        hideNavKey(activity);
        tv_video_title.setVisibility(VISIBLE);
    }


    /**
     * Changes only at the end of an animation, so while an animation runs it still holds the
     * earlier value.
     */
    boolean isShow = false;

    private void showOrHideController() {
        LogUtil.e("-------isShow----" + isShow);
        if (isShow) {
            dismissC();
        } else {
            showC();
        }
    }

    private void showC() {

        // Returns at once if the control bar is already visible. Otherwise the views are made
        // visible before the enter animations start, so the animations can be seen.
        if (llLayoutControl.getVisibility() == VISIBLE)
            return;

        llLayoutBack.setVisibility(VISIBLE);
        llLayoutControl.setVisibility(VISIBLE);
        // Each call replaces the listener on the shared animation object.
        animationEnterBottom.setAnimationListener(new AnimationImp() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                isShow = true;
            }
        });
        llLayoutControl.clearAnimation();
        llLayoutBack.clearAnimation();
        llLayoutControl.startAnimation(animationEnterBottom);
        llLayoutBack.startAnimation(animationEnterTop);
    }

    private void dismissC() {

        // Returns at once if the control bar is already gone. The views become GONE only when the
        // exit animation ends, which keeps them visible while they slide out.
        if (llLayoutControl.getVisibility() == GONE)
            return;

        // 控制栏退出动画
        animationExitBottom.setAnimationListener(new AnimationImp() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                setllLayoutControlVisibilityGone();
                llLayoutBack.setVisibility(GONE);
                isShow = false;
                onClik = true;
                if (isFullScreen())
                    CrossScreen();
            }
        });

        llLayoutControl.clearAnimation();
        llLayoutBack.clearAnimation();
        llLayoutControl.startAnimation(animationExitBottom);
        llLayoutBack.startAnimation(animationExitTop);
    }

    private void setllLayoutControlVisibilityGone() {
        llLayoutControl.setVisibility(GONE);
    }


    private void showOrHideTips() {
        // Every call counts, including the automatic hide, so tipsShowCount is greater than zero
        // after any tip has been shown.
        tipsShowCount++;

        if (isShowTips) {
            hitTips();
        } else {
            showTips();
        }
    }

    /**
     * 隐藏Tips
     */
    private void hitTips() {
        // Already hidden, so nothing runs; otherwise the view slides out and isShowTips is cleared
        // at the end of the animation.
        if (tv_right_tips.getVisibility() == GONE) {
            return;
        }
        animationExitRight.setAnimationListener(new AnimationImp() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                tv_right_tips.setVisibility(GONE);
                isShowTips = false;
            }
        });
        tv_right_tips.clearAnimation();
        tv_right_tips.startAnimation(animationExitRight);
    }

    /**
     * 显示Tips
     */
    private void showTips() {
        // Already visible, so nothing runs. Otherwise the view is shown and slides in, and 5000 ms
        // after the animation ends the tip hides itself if it is still showing.
        if (tv_right_tips.getVisibility() == VISIBLE) {
            return;
        }
        tv_right_tips.setVisibility(VISIBLE);
        animationEnterRight.setAnimationListener(new AnimationImp() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                isShowTips = true;
                if (mHandler != null) {
                    mHandler.postDelayed(new Runnable() {//5秒后自动隐藏
                        @Override
                        public void run() {
                            if (isShowTips)
                                showOrHideTips();
                        }
                    }, 5000);
                }
            }
        });
        tv_right_tips.clearAnimation();
        tv_right_tips.startAnimation(animationEnterRight);
    }


    boolean isShowTips = false;
    protected Handler mHandler = new Handler();


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Coordinates are relative to the surface. Both ACTION_DOWN and ACTION_UP depend on the 80
        // px threshold and the screen size read in initView.
        float x = event.getX();
        float y = event.getY();
        int id = v.getId();
        Log.i(TAG, "x=" + x + "y=" + y);

        if (id == R.id.surfaceView) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A new touch stops the pending auto-hide of the controls; ACTION_UP starts it
                    // again.
                    cancelDismissControlViewTimer();
                    Log.i(TAG, "onTouch surfaceContainer actionDown [" + this.hashCode() + "] ");
                    mTouchingProgressBar = true;

                    mDownX = x;
                    mDownY = y;
                    // Resetting the three mode flags only on ACTION_DOWN means the first mode
                    // chosen stays fixed for the whole gesture.
                    mChangeVolume = false;
                    mChangePosition = false;
                    mChangeBrightness = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    Log.i(TAG, "onTouch surfaceContainer actionMove [" + this.hashCode() + "] ");
                    float deltaX = x - mDownX;
                    float deltaY = y - mDownY;
                    float absDeltaX = Math.abs(deltaX);
                    float absDeltaY = Math.abs(deltaY);
                    // Gestures apply only in full screen while playing; a mode is chosen once
                    // either axis moves more than 80 px.
                    if (isFullScreen && aliyunVodPlayer.isPlaying()) {
                        if (!mChangePosition && !mChangeVolume && !mChangeBrightness) {
                            if (absDeltaX > 80 || absDeltaY > 80) {
                                // A horizontal drag of 80 px or more seeks, unless the cached
                                // mPlayerState is Stopped. A mostly vertical drag changes
                                // brightness on the left half of the screen and volume on the
                                // right half.
                                if (absDeltaX >= 80) {
                                    if (mPlayerState != IAliyunVodPlayer.PlayerState.Stopped) {
                                        mChangePosition = true;
                                        mGestureDownPosition = (int) aliyunVodPlayer.getCurrentPosition();
                                    }
                                } else {
                                    //偏右半屏调节音量，反之亮度
                                    if (mDownX < mScreenWidth * 0.5f) {
                                        //亮度
                                        mChangeBrightness = true;
                                        if (activity != null) {
                                            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                                            // A negative window brightness means the window
                                            // follows the system setting, so the 0 to 255 system
                                            // value is read instead; otherwise the 0 to 1 window
                                            // value is scaled to 0 to 255.
                                            if (lp.screenBrightness < 0) {
                                                try {
                                                    mGestureDownBrightness = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                                                    Log.i(TAG, "current system brightness: " + mGestureDownBrightness);
                                                } catch (Settings.SettingNotFoundException e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                mGestureDownBrightness = lp.screenBrightness * 255;
                                                Log.i(TAG, "current activity brightness: " + mGestureDownBrightness);
                                            }
                                        }
                                    } else {
                                        //音量
                                        mChangeVolume = true;
                                        mGestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                                    }
                                }
                            }
                        }
                    }
                    if (mChangePosition) {
                        int duration = (int) aliyunVodPlayer.getDuration();
                        // The full screen width maps to the full duration. For example, with a
                        // 600000 ms video and a 1920 px width, a 480 px drag moves 150000 ms. The
                        // result is kept between 0 and duration.
                        mSeekTimePosition = (int) (mGestureDownPosition + duration * deltaX / mScreenWidth);
                        if (mSeekTimePosition > duration) {
                            mSeekTimePosition = duration;
                        }
                        if (mSeekTimePosition < 0) {
                            mSeekTimePosition = 0;
                        }
                        String seekTime = Formatter.formatTime(mSeekTimePosition);
                        String totalTime = Formatter.formatTime(duration);

                        viewPlayDialog.showProgressDialog(deltaX, seekTime, mSeekTimePosition, totalTime, duration);
                    }
                    // Dragging up gives a negative raw deltaY, so it is negated. With a max of 15
                    // and a height of 1080, a 360 px drag up adds 15 * 360 * 3 / 1080 = 15 steps,
                    // so one third of the height covers the full range. Only one mode is active,
                    // so only one negation runs per move.
                    if (mChangeVolume) {
                        deltaY = -deltaY;
                        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        int deltaVolume = (int) (max * deltaY * 3 / mScreenHeight);
                        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mGestureDownVolume + deltaVolume, 0);
                        int volumePercent = (int) (mGestureDownVolume * 100 / max + deltaY * 3 * 100 / mScreenHeight);
                        viewPlayDialog.showVolumeDialog(-deltaY, volumePercent);
                    }
                    if (mChangeBrightness) {
                        deltaY = -deltaY;
                        // A third of the screen height spans 0 to 255. For example, starting at
                        // 128 and dragging 180 px up on a 1080 px screen adds 127, giving 255 /
                        // 255 = 1, which is clamped to 1; results at or below 0 become 0.01.
                        int deltaBrightness = (int) (255 * deltaY * 3 / mScreenHeight);
                        if (activity != null) {
                            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                            if (((mGestureDownBrightness + deltaBrightness) / 255) >= 1) {//这和声音有区别，必须自己过滤一下负值
                                params.screenBrightness = 1;
                            } else if (((mGestureDownBrightness + deltaBrightness) / 255) <= 0) {
                                params.screenBrightness = 0.01f;
                            } else {
                                params.screenBrightness = (mGestureDownBrightness + deltaBrightness) / 255;
                            }
                            activity.getWindow().setAttributes(params);
                            int brightnessPercent = (int) (mGestureDownBrightness * 100 / 255 + deltaY * 3 * 100 / mScreenHeight);
                            viewPlayDialog.showBrightnessDialog(brightnessPercent);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    startDismissControlViewTimer();
                    Log.i(TAG, "onTouch surfaceContainer actionUp [" + this.hashCode() + "] ");
                    mTouchingProgressBar = false;
                    viewPlayDialog.dismissVolumeDialog();
                    viewPlayDialog.dismissBrightnessDialog();
                    // The seek is applied only if the progress dialog is still showing; the seek
                    // bar is then updated at once, without waiting for the next tick.
                    if (mChangePosition) {
                        //移动屏幕发生改变，重塑时间
                        if (viewPlayDialog.getmProgressDialog() != null && viewPlayDialog.getmProgressDialog().isShowing()) {
                            //释放dialog前先执行seek
                            aliyunVodPlayer.seekTo(mSeekTimePosition);
                            seekBar.setProgress(mSeekTimePosition);
                        }
                    }
                    viewPlayDialog.dismissProgressDialog();
                    break;
            }
        }
        // Returning false leaves the event unconsumed, so the surface's click handling in onClick
        // still receives taps.
        return false;
    }

    private boolean isStrangePhone() {
        // Compares Build.DEVICE, ignoring case, against a fixed list, and one entry also requires
        // a matching manufacturer. A match makes the full-screen code skip the immersive system UI
        // flags.
        if (Build.DEVICE.equalsIgnoreCase("mx5") || Build.DEVICE.equalsIgnoreCase("Redmi Note2")
                || Build.DEVICE.equalsIgnoreCase("Z00A_1") || Build.DEVICE.equalsIgnoreCase("hwH60-L02")
                || Build.DEVICE.equalsIgnoreCase("hermes")
                || (Build.DEVICE.equalsIgnoreCase("V4") && Build.MANUFACTURER.equalsIgnoreCase("Meitu"))) {
            return true;
        }
        return false;
    }


    /**
     * Ignores focus changes; it serves only as the handle passed to requestAudioFocus and
     * abandonAudioFocus.
     */
    public class MyOnAudioFocusChangeListener implements AudioManager.OnAudioFocusChangeListener {

        @Override
        public void onAudioFocusChange(int focusChange) {
        }
    }

    /**
     * 强制全屏下隐藏虚拟键盘
     *
     * @param context
     */
    public static void hideNavKey(Context context) {
        // context must be an Activity, because it is cast to one. From API 19 the immersive flag
        // is added, so the navigation bar stays hidden after user interaction.
        if (Build.VERSION.SDK_INT >= 19) {
            View v = ((Activity) context).getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else {
            View decorView = ((Activity) context).getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * 恢复状态栏显示
     */
    public static void showNavKey(Context context, int visibility) {
        ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(visibility);
    }

    /**
     * 视频点击事件
     */
    public interface OnVideoLinstener {
        /**
         * Called once per playVideo, from a progress tick after playback passes 80%.
         */
        void onProgress(long progress, long allProgress);//超过80%

        /**
         * Called from playVideo with the previous node's last position and duration before the
         * node is replaced.
         */
        void onUponProgress(long currentProgress, long allProgress, CourseNode courseNode);//视频切换，记录上次视频观看时间

        void onMusic(View view);//点击音乐按钮

        /**
         * Called instead of playing on the first iv_start tap while AppConstants.isFirstVideo is
         * set.
         */
        void onFirst();//第一次点击播放按钮

        /**
         * Called on the first tick past each whole minute; watch is true when playback is past
         * 80%.
         */
        void onRecord(long currentProgress, long allProgress, boolean watch);//分时间记录观看进度

        /**
         * Called from palyEnd, only for a course of type "1".
         */
        void onFinish();//视频播放完成
    }

    public VideoSuperPlayer setOnVideoLinstener(OnVideoLinstener onVideoLinstener) {
        this.onVideoLinstener = onVideoLinstener;
        return this;
    }

    final String[] DANMU = {"腌疙瘩，炸麻叶", "一种鸡蛋蒸虾酱", "鲜味妙不可言", "撒了芝麻的吊炉烧饼，焦香四溢", "西红柿鸡蛋面",
            "那浓郁深沉的酱油味仍然让我无比想念", "即使是二姨炒的土豆片", "蒸馍馍"};
    /**
     * Not read by the comment code shown here.
     */
    int[] COLOR = new int[]{Color.BLUE, Color.WHITE, Color.YELLOW, Color.RED};
    final Random random = new Random();
    /**
     * Once startDanmu posts the first message, this handler re-posts itself every second.
     * distoryPlayerState stops it.
     */
    @SuppressLint("HandlerLeak")
    Handler danmuHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 200) {
                MyDanmuModel myDanmuModel = new MyDanmuModel();
                // nextInt(8) matches the eight entries of DANMU; the type is 0 to 3 and the like
                // count is 1 to 100.
                myDanmuModel.setContent(DANMU[random.nextInt(8)]);
                myDanmuModel.setType(random.nextInt(4));
                myDanmuModel.setGoodNum(random.nextInt(100) + 1);
                myDanmuModel.setGood(false);
                danmuView.addDanmu(myDanmuModel);
                // Re-posting message 200 keeps the loop going until distoryPlayerState removes it.
                danmuHandler.sendEmptyMessageDelayed(200, 1000);
            }
        }

    };

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Attaches the player's output to the new surface; if no player exists yet, nothing is
        // attached.
        if (aliyunVodPlayer != null)
            aliyunVodPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (aliyunVodPlayer != null)
            aliyunVodPlayer.surfaceChanged();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek. Every progress change during a drag issues a seek and shows the
        // loading text.
        if (fromUser && aliyunVodPlayer != null) {
            aliyunVodPlayer.seekTo(progress);
            showPerPlay("正在为你加载，请稍后");
            if (isCompleted)
                inSeek = false;
            else
                inSeek = true;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onVideoSizeChanged(int i, int i1) {
    }

    @Override
    public void onCompletion() {
        palyEnd();
    }

    @Override
    public void onError(int arg0, int arg1, String msg) {

        // The player is stopped before the error is reported, so a later play has to go through
        // replay or a new prepare.
        if (aliyunVodPlayer != null)
            aliyunVodPlayer.stop();

        // An invalid-input error without storage permission returns right after its toast and
        // leaves the rest of the UI unchanged.
        if (arg0 == AliyunErrorCode.ALIVC_ERR_INVALID_INPUTFILE.getCode() && ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.show("播放失败 ：无本地存储访问权限"+msg);
            return;
        }
        ToastUtil.show("视频加载失败:请稍后再试");
        LogUtil.e("--播放失败--arg0=" + arg0 + "------arg1=" + arg1 + "----------msg=" + msg);
        ivStart.setVisibility(VISIBLE);
        // Relies on playVideo having set ohterCourseNode; its pay time is reset to 0.
        ohterCourseNode.setPayTime(0L);//终止播放,清空其过期时间。
        tipsVideoPay.setText("视频加载失败: 请检查网络状况");
        tipsVideoPay.setVisibility(VISIBLE);
        perPlayVideo.setVisibility(GONE);
    }

    @Override
    public void onSeekComplete() {
    }

    @Override
    public void onLoadStart() {
        showPerPlay("正在为你加载，请稍后");
        isCompleted = false;
        LogUtil.e("------开始-加载------");
    }

    @Override
    public void onLoadEnd() {
        hitPerPlay();
        showVideoProgressInfo();
        LogUtil.e("------结束-加载------");
    }

    @Override
    public void onLoadProgress(int i) {
        LogUtil.e("-------加载------" + i);
        // Progress values above 50 are ignored, and the shown value is doubled, so 25 shows 50%
        // and 50 shows 100%.
        if (i > 50)
            return;
        showPerPlay("加载中" + (i * 2) + "%");
    }

    @Override
    public void onCircleStart() {
    }

    @Override
    public void onChangeQualitySuccess(String s) {

    }

    @Override
    public void onChangeQualityFail(int i, String s) {

    }

    @Override
    public void onPrepared() {
        // Does nothing if the Activity is missing or finishing, so a prepare that finishes after
        // the screen closes does not start playback.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ivPause.setImageResource(R.drawable.icon_suspend_video);
        ivStart.setVisibility(GONE);
        aliyunVodPlayer.start();
        if (!getEnableSeekBar()) {
            ToastUtil.show("您还未购买该课程，只能观看前一分钟哦！");
        }
        // Starts the one-second progress loop for the new video.
        showVideoProgressInfo();
        inSeek = false;
    }

    @Override
    public void onFirstFrameStart() {
    }

    @Override
    public void onStopped() {
        // Prepares the stored auth again after a stop only when replay was set; the flag is then
        // always cleared.
        if (replay && mPlayAuth != null) {
            aliyunVodPlayer.prepareAsync(mPlayAuth);
        }
        replay = false;
    }

    @Override
    public void onInfo(int arg0, int arg1) {
    }

    @Override
    public void onBufferingUpdate(int precent) {
    }

    /**
     * 开启定时
     */
    public void startDismissControlViewTimer() {
        // Cancels the earlier timer first, so only one auto-hide is ever pending; the controls
        // hide 2900 ms after the last touch ends.
        cancelDismissControlViewTimer();
        DISMISS_CONTROL_VIEW_TIMER = new Timer();
        mDismissControlViewTimerTask = new DismissControlViewTimerTask();
        DISMISS_CONTROL_VIEW_TIMER.schedule(mDismissControlViewTimerTask, 2900);
    }

    /**
     * 取消定时
     */
    public void cancelDismissControlViewTimer() {
        if (DISMISS_CONTROL_VIEW_TIMER != null) {
            // Cancelling both the Timer and the task makes sure neither a queued run nor the Timer
            // thread can hide the controls later.
            DISMISS_CONTROL_VIEW_TIMER.cancel();
        }
        if (mDismissControlViewTimerTask != null) {
            mDismissControlViewTimerTask.cancel();
        }
    }


    /**
     * 定时隐藏
     */
    public class DismissControlViewTimerTask extends TimerTask {
        @Override
        public void run() {
            LogUtil.e("------------执行隐藏操作");
            if (activity != null) {
                // TimerTask runs on the Timer's background thread, so the view changes are posted
                // to the UI thread; without an Activity, nothing happens.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissC();
                    }
                });
            }
        }
    }
}
