/*
 * Builds its whole overlay in code and follows the player in two ways. The player pushes states
 * through onPlayStateChanged and onPlayModeChanged, which show and hide the overlays. A one-second
 * main-thread task polls the position to move the bar and to enforce the trial limit. Clicks check
 * for a null player, then call the InterVideoPlayer given to setVideoPlayer or one of the three
 * listeners. The tick, resume from pause, seek release and the resume tip all test overTrySee, so
 * the trial rule lives in that one method.
 */
package com.zennolio.xuewen.helper.video;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.base.xuewen.view.QMUILoadingView;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.helper.video.listener.OnMemberClickListener;
import com.zennolio.xuewen.helper.video.listener.OnVideoBackListener;
import com.zennolio.xuewen.helper.video.listener.OnVideoControlListener;

/**
 * 视频控制层：封面、标题栏、播放/暂停、进度条拖动、倍速、切到音频、全屏，加载与出错提示。
 * 未购买（isSee 为 false）时只能看到 setTrySeeTime 给的时长：到点暂停并显示购买浮层，
 * 拖动和继续播放都不能越过这个时长，点“购买”回调 onBtnClick(BUY)。
 */
public class VideoPlayerController extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * 试看结束后点“购买”的动作码
     */
    public static final int BUY = 1001;
    /**
     * 切到音频的动作码
     */
    public static final int SWITCH_AUDIO = 1;

    /**
     * Cycled by the speed label; the index wraps back to 0 after 2.0.
     */
    private static final float[] SPEEDS = {1.0f, 1.25f, 1.5f, 2.0f};
    /**
     * These must match the codes the player passes to onPlayStateChanged. Any other code is still
     * stored in state but changes no overlay, since the switch has no default.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_LOADING = 6;
    private static final int STATE_COMPLETED = 7;
    private static final int STATE_RESUMED = 13;
    /**
     * Only full screen is named; any other mode counts as normal.
     */
    private static final int MODE_FULL_SCREEN = 11;

    /**
     * 用户拖动过进度条为 true，页面统计学习时长后清掉
     */
    public boolean seekType;

    /**
     * Main-looper handler, so polling and bar hiding run on the UI thread, and
     * removeCallbacksAndMessages(null) clears both at once.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterVideoPlayer mVideoPlayer;
    private OnVideoBackListener mBackListener;
    private OnMemberClickListener mClickListener;
    private OnVideoControlListener mVideoControlListener;

    private final ImageView bgImage;
    private final LinearLayout topBar;
    private final TextView titleText;
    private final LinearLayout bottomBar;
    private final ImageView playPause;
    private final TextView positionText;
    private final SeekBar seekBar;
    private final TextView durationText;
    private final TextView speedText;
    private final ImageView fullScreen;
    private final ImageView centerStart;
    private final LinearLayout loadingLayout;
    private View loadingView;
    private final TextView loadingText;
    private final TextView lastTimeTip;
    private final LinearLayout errorLayout;
    private final TextView errorText;
    private final LinearLayout mLlTrySee;

    /**
     * Last code from onPlayStateChanged. togglePlay, the tick and auto-hide decide from it rather
     * than asking the player.
     */
    private int state = STATE_IDLE;
    /**
     * Kept apart from fullScreenMode, so leaving full screen restores whatever the caller asked
     * for.
     */
    private boolean topVisibility;
    private boolean fullScreenMode;
    private boolean isSee;
    /**
     * Defaults to 0. While isSee is false, any position of 0 or more is then over the limit, until
     * setTrySeeTime is called.
     */
    private long trySeeTime;
    private long lastTime;
    /**
     * Limits the resume tip to once per setLastTime instead of showing it on every resume.
     */
    private boolean lastTimeShown;
    /**
     * Starts at 0 to match the initial "1.0X" label; the player's own speed is not read.
     */
    private int speedIndex;
    /**
     * True while the thumb is being dragged. updateProgress then leaves the bar alone, so polling
     * does not pull the thumb back.
     */
    private boolean tracking;

    /**
     * 挂在窗口上时每秒走一次：刷新进度，并在播放器实际在播时检查试看时长。
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mVideoPlayer != null) {
                // Progress moves only while playing, resumed or loading. The trial check uses the
                // player's own isPlaying, so it works whatever state holds. Because the tick runs
                // once a second, playback can run up to about a second past the limit.
                if (state == STATE_PLAYING || state == STATE_RESUMED || state == STATE_LOADING) updateProgress();
                if (mVideoPlayer.isPlaying() && overTrySee(mVideoPlayer.getCurrentPosition())) trySeeEnd();
            }
            // Reposts itself, so it runs until onDetachedFromWindow or canleAll removes it.
            handler.postDelayed(this, 1000);
        }
    };

    private final Runnable hideBarsTask = new Runnable() {
        @Override
        public void run() {
            setBarsVisible(false);
        }
    };

    public VideoPlayerController(Context context) {
        super(context);
        // Taps on empty areas reach onClick with v == this and toggle the bottom bar.
        setOnClickListener(this);

        bgImage = new ImageView(context);
        bgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(bgImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(0x66000000);
        ImageView back = new ImageView(context);
        back.setImageResource(R.mipmap.back_white);
        back.setPadding(dp(12), dp(10), dp(12), dp(10));
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In full screen, back first leaves full screen; only otherwise is the page's back
                // listener told.
                if (mVideoPlayer != null && mVideoPlayer.isFullScreen()) {
                    mVideoPlayer.exitFullScreen();
                } else if (mBackListener != null) {
                    mBackListener.onBackClick();
                }
            }
        });
        topBar.addView(back);
        titleText = text(context, 16);
        titleText.setSingleLine();
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        topBar.addView(titleText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44), Gravity.TOP));

        bottomBar = new LinearLayout(context);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setBackgroundColor(0x66000000);
        playPause = new ImageView(context);
        playPause.setImageResource(R.drawable.icon_play_video);
        playPause.setPadding(dp(10), dp(8), dp(6), dp(8));
        playPause.setOnClickListener(this);
        bottomBar.addView(playPause, new LinearLayout.LayoutParams(dp(38), LayoutParams.MATCH_PARENT));
        positionText = text(context, 12);
        positionText.setText("00:00");
        bottomBar.addView(positionText);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(this);
        bottomBar.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        durationText = text(context, 12);
        durationText.setText("00:00");
        bottomBar.addView(durationText);
        speedText = text(context, 12);
        speedText.setText("1.0X");
        speedText.setPadding(dp(10), 0, dp(5), 0);
        speedText.setOnClickListener(this);
        bottomBar.addView(speedText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        TextView audio = text(context, 12);
        audio.setText("音频");
        audio.setPadding(dp(5), 0, dp(5), 0);
        audio.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVideoControlListener != null) {
                    // The position goes out with the action code. The int cast holds millisecond
                    // values up to about 24.8 days.
                    long position = mVideoPlayer == null ? 0 : mVideoPlayer.getCurrentPosition();
                    mVideoControlListener.onVideoControlClick(SWITCH_AUDIO, (int) position, v);
                }
            }
        });
        bottomBar.addView(audio, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        fullScreen = new ImageView(context);
        fullScreen.setImageResource(R.drawable.icon_full_screen);
        fullScreen.setPadding(dp(6), dp(8), dp(10), dp(8));
        fullScreen.setOnClickListener(this);
        bottomBar.addView(fullScreen, new LinearLayout.LayoutParams(dp(38), LayoutParams.MATCH_PARENT));
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(40), Gravity.BOTTOM));

        centerStart = new ImageView(context);
        centerStart.setImageResource(R.drawable.icon_play_video);
        centerStart.setOnClickListener(this);
        addView(centerStart, new LayoutParams(dp(50), dp(50), Gravity.CENTER));

        loadingLayout = new LinearLayout(context);
        loadingLayout.setOrientation(LinearLayout.VERTICAL);
        loadingLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        loadingText = text(context, 12);
        loadingLayout.addView(loadingText);
        loadingLayout.setVisibility(GONE);
        addView(loadingLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Installs the default ProgressBar at index 0, above the percentage text.
        setLoadingType(1);

        lastTimeTip = text(context, 12);
        lastTimeTip.setBackgroundColor(0x99000000);
        lastTimeTip.setPadding(dp(10), dp(5), dp(10), dp(5));
        lastTimeTip.setVisibility(GONE);
        lastTimeTip.setOnClickListener(this);
        LayoutParams tipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START);
        // Placed 50 dp from the bottom, just above the 40 dp bottom bar.
        tipParams.bottomMargin = dp(50);
        addView(lastTimeTip, tipParams);

        errorLayout = new LinearLayout(context);
        errorLayout.setOrientation(LinearLayout.VERTICAL);
        errorLayout.setGravity(Gravity.CENTER);
        errorLayout.setBackgroundColor(Color.BLACK);
        errorText = text(context, 14);
        errorLayout.addView(errorText);
        TextView retry = button(context, "点击重试");
        retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden at once instead of waiting for the next state change from the player.
                errorLayout.setVisibility(GONE);
                if (mVideoPlayer != null) mVideoPlayer.restart();
            }
        });
        errorLayout.addView(retry);
        errorLayout.setVisibility(GONE);
        addView(errorLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mLlTrySee = new LinearLayout(context);
        mLlTrySee.setOrientation(LinearLayout.VERTICAL);
        mLlTrySee.setGravity(Gravity.CENTER);
        mLlTrySee.setBackgroundColor(0xcc000000);
        // Clickable so that taps on the overlay are consumed instead of reaching the controller
        // and toggling the bars.
        mLlTrySee.setClickable(true);
        TextView trySeeText = text(context, 14);
        trySeeText.setText("试看已结束，购买后可观看完整课程");
        mLlTrySee.addView(trySeeText);
        TextView buy = button(context, "购买");
        buy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) mClickListener.onBtnClick(BUY);
            }
        });
        mLlTrySee.addView(buy);
        mLlTrySee.setVisibility(GONE);
        // Added last, so it is drawn above every other child, including the error layout.
        addView(mLlTrySee, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // setTopVisibility reads fullScreenMode, which is still false here, so the top bar starts
        // hidden, and the bottom bar starts hidden too.
        setTopVisibility(false);
        setBarsVisible(false);
    }

    public void setVideoPlayer(InterVideoPlayer videoPlayer) {
        mVideoPlayer = videoPlayer;
    }

    public VideoPlayerController setmBackListener(OnVideoBackListener listener) {
        mBackListener = listener;
        return this;
    }

    public VideoPlayerController setmClickListener(OnMemberClickListener listener) {
        mClickListener = listener;
        return this;
    }

    public VideoPlayerController setmVideoControlListener(OnVideoControlListener listener) {
        mVideoControlListener = listener;
        return this;
    }

    /**
     * @param loadingType 1 圆形进度条，2 菊花
     */
    public void setLoadingType(int loadingType) {
        // Removes only the previous indicator, so the percentage text stays. The new indicator
        // goes in at index 0, above the text.
        if (loadingView != null) loadingLayout.removeView(loadingView);
        loadingView = loadingType == 2 ? new QMUILoadingView(getContext()) : new ProgressBar(getContext());
        loadingLayout.addView(loadingView, 0, new LinearLayout.LayoutParams(dp(36), dp(36)));
    }

    /**
     * 封面图
     */
    public ImageView imageView() {
        return bgImage;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * 非全屏时是否显示顶部标题栏
     */
    public void setTopVisibility(boolean visible) {
        topVisibility = visible;
        // Full screen forces the bar on whatever the stored wish is; onPlayModeChanged applies the
        // wish again.
        topBar.setVisibility(visible || fullScreenMode ? VISIBLE : GONE);
    }

    /**
     * 上次看到的位置（毫秒），开播后提示可跳回
     */
    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
        // Resetting the flag lets the tip show again for the new position on the next play.
        lastTimeShown = false;
    }

    /**
     * @param isSee 已购买或免费时为 true，不受试看时长限制
     */
    public void setMemberType(boolean isLogin, boolean isSee, int memberType, boolean isSaveProgress) {
        // Setting isSee to true hides an open trial overlay at once. Setting it to false does not
        // show the overlay; the tick or a resume does.
        this.isSee = isSee;
        if (isSee) mLlTrySee.setVisibility(GONE);
    }

    /**
     * 未购买时可看的时长（毫秒）
     */
    public void setTrySeeTime(long trySeeTime) {
        this.trySeeTime = trySeeTime;
    }

    public View getmLlTrySee() {
        return mLlTrySee;
    }

    private boolean overTrySee(long position) {
        // Example: with trySeeTime 60000 and isSee false, 59999 passes and 60000 is over. With
        // isSee true, no position is ever over.
        return !isSee && position >= trySeeTime;
    }

    /**
     * 试看到点：暂停并显示购买浮层。
     */
    private void trySeeEnd() {
        mLlTrySee.setVisibility(VISIBLE);
        centerStart.setVisibility(GONE);
        lastTimeTip.setVisibility(GONE);
        // Pauses only while playing, so calling this from the paused state, on resume or on seek
        // release, does not flip the player back on.
        if (mVideoPlayer != null && mVideoPlayer.isPlaying()) mVideoPlayer.pause();
    }

    public void onPlayStateChanged(int playState) {
        // Stored before the switch, so togglePlay and the tick see the new state.
        state = playState;
        switch (playState) {
            case STATE_PREPARING:
                mLlTrySee.setVisibility(GONE);
                errorLayout.setVisibility(GONE);
                centerStart.setVisibility(GONE);
                loadingText.setText("");
                loadingLayout.setVisibility(VISIBLE);
                bgImage.setVisibility(VISIBLE);
                break;
            case STATE_PLAYING:
            case STATE_RESUMED:
                loadingLayout.setVisibility(GONE);
                errorLayout.setVisibility(GONE);
                centerStart.setVisibility(GONE);
                bgImage.setVisibility(GONE);
                playPause.setImageResource(R.drawable.icon_suspend_video);
                // Runs on both PLAYING and RESUMED, but lastTimeShown limits the tip to one
                // showing.
                showLastTimeTip();
                updateProgress();
                break;
            case STATE_PAUSED:
                loadingLayout.setVisibility(GONE);
                playPause.setImageResource(R.drawable.icon_play_video);
                // The centre play button stays hidden while the trial overlay is up, so "购买" is
                // the only action on screen.
                centerStart.setVisibility(mLlTrySee.getVisibility() == VISIBLE ? GONE : VISIBLE);
                break;
            case STATE_LOADING:
                loadingLayout.setVisibility(VISIBLE);
                break;
            case STATE_COMPLETED:
                loadingLayout.setVisibility(GONE);
                playPause.setImageResource(R.drawable.icon_play_video);
                centerStart.setVisibility(VISIBLE);
                updateProgress();
                break;
            case STATE_ERROR:
                loadingLayout.setVisibility(GONE);
                centerStart.setVisibility(GONE);
                errorLayout.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * 加载中，percent 为缓冲进度
     */
    public void onPlayStateChanged(int playState, int percent) {
        onPlayStateChanged(playState);
        // Set after the base handler, which leaves the text alone for LOADING; PREPARING is what
        // clears it.
        if (playState == STATE_LOADING) loadingText.setText(percent + "%");
    }

    /**
     * 出错，message 为提示文字
     */
    public void onPlayStateChanged(int playState, int extra, String message) {
        // The text is set before the switch makes the error layout visible.
        errorText.setText(message);
        onPlayStateChanged(playState);
    }

    /**
     * @param playMode 10 普通，11 全屏
     */
    public void onPlayModeChanged(int playMode) {
        fullScreenMode = playMode == MODE_FULL_SCREEN;
        fullScreen.setImageResource(fullScreenMode ? R.drawable.ico_small_screen : R.drawable.icon_full_screen);
        // Applies the stored top-bar wish again now that the mode has changed.
        setTopVisibility(topVisibility);
    }

    /**
     * 停掉所有定时任务（播放器释放时）
     */
    public void canleAll() {
        // Removes the tick as well as the hide timer. The tick is posted again only on the next
        // attach.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removed first, so attaching again never leaves two copies polling.
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears every pending task on this handler, so polling stops once the view leaves the
        // window.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    private void updateProgress() {
        if (mVideoPlayer == null || tracking) return;
        long position = mVideoPlayer.getCurrentPosition();
        long duration = mVideoPlayer.getDuration();
        // The max follows the duration in ms, with a negative duration clamped to 0. Position and
        // max are cast to int.
        seekBar.setMax((int) Math.max(0, duration));
        seekBar.setProgress((int) position);
        seekBar.setSecondaryProgress(mVideoPlayer.getBufferPercentage());
        positionText.setText(VideoPlayerUtils.formatTime(position));
        durationText.setText(VideoPlayerUtils.formatTime(duration));
    }

    private void showLastTimeTip() {
        if (lastTimeShown) return;
        lastTimeShown = true;
        // Offered only past 10 s and within the trial limit. Example: lastTime 8000 shows nothing,
        // and 125000 with trySeeTime 60000 and isSee false shows nothing either.
        if (lastTime > 10000 && !overTrySee(lastTime)) {
            lastTimeTip.setText("上次观看到" + VideoPlayerUtils.formatTime(lastTime) + "，点击继续观看");
            lastTimeTip.setVisibility(VISIBLE);
            // Posted on the tip view itself, so it is not among the tasks the controller's handler
            // clears.
            lastTimeTip.postDelayed(new Runnable() {
                @Override
                public void run() {
                    lastTimeTip.setVisibility(GONE);
                }
            }, 5000);
        }
    }

    private void setBarsVisible(boolean visible) {
        bottomBar.setVisibility(visible ? VISIBLE : GONE);
        handler.removeCallbacks(hideBarsTask);
        // Auto-hides after 4 s only while playing or resumed; in other states the bar stays until
        // it is tapped again.
        if (visible && (state == STATE_PLAYING || state == STATE_RESUMED)) {
            handler.postDelayed(hideBarsTask, 4000);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == this) {
            setBarsVisible(bottomBar.getVisibility() != VISIBLE);
        } else if (v == centerStart || v == playPause) {
            togglePlay();
        } else if (v == fullScreen) {
            if (mVideoPlayer == null) return;
            if (mVideoPlayer.isFullScreen()) mVideoPlayer.exitFullScreen();
            else mVideoPlayer.enterFullScreen();
        } else if (v == speedText) {
            // Example: index 3 (2.0X) becomes (3 + 1) mod 4 = 0, back to 1.0X. The label uses
            // float text, so 1.25 shows as "1.25X".
            speedIndex = (speedIndex + 1) % SPEEDS.length;
            speedText.setText(SPEEDS[speedIndex] + "X");
            if (mVideoPlayer != null) mVideoPlayer.setSpeed(SPEEDS[speedIndex]);
        } else if (v == lastTimeTip) {
            lastTimeTip.setVisibility(GONE);
            // Jumps only when the saved position is inside the trial limit; the tip hides either
            // way.
            if (mVideoPlayer != null && !overTrySee(lastTime)) {
                mVideoPlayer.seekTo(lastTime);
                seekType = true;
            }
        }
    }

    private void togglePlay() {
        if (mVideoPlayer == null) return;
        switch (state) {
            // Nothing is loaded yet, so the page chooses what to play through onFirst.
            case STATE_IDLE:
                mVideoPlayer.onFirst();
                break;
            case STATE_PLAYING:
            case STATE_RESUMED:
            // LOADING counts as active, so a tap while buffering pauses.
            case STATE_LOADING:
                mVideoPlayer.pause();
                break;
            case STATE_PAUSED:
                // Resuming at or past the limit shows the overlay instead of playing.
                if (overTrySee(mVideoPlayer.getCurrentPosition())) trySeeEnd();
                else mVideoPlayer.reSume();
                break;
            case STATE_COMPLETED:
            case STATE_ERROR:
                mVideoPlayer.restart();
                break;
        }
        // Shows the bottom bar after any tap. Auto-hide depends on state as it stands at this
        // moment.
        setBarsVisible(true);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the time label follows the drag; the player seeks on release.
        if (fromUser) positionText.setText(VideoPlayerUtils.formatTime(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        tracking = true;
        // Cancels auto-hide so the bar cannot vanish in the middle of a drag.
        handler.removeCallbacks(hideBarsTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        tracking = false;
        if (mVideoPlayer == null) return;
        // Example: with a 60000 ms trial and a release at 90000, there is no seek, the overlay
        // shows and the player pauses if it is playing. updateProgress below then moves the thumb
        // back to the real position.
        if (overTrySee(seekBar.getProgress())) {
            // 试看时长以外不能拖过去
            trySeeEnd();
        } else {
            mVideoPlayer.seekTo(seekBar.getProgress());
            seekType = true;
        }
        updateProgress();
        setBarsVisible(true);
    }

    /**
     * Shared label style: white, centred, with the size in sp.
     */
    private TextView text(Context context, int sp) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private TextView button(Context context, String label) {
        TextView view = text(context, 14);
        view.setText(label);
        view.setBackgroundColor(Color.parseColor("#476eff"));
        view.setPadding(dp(20), dp(6), dp(20), dp(6));
        // LinearLayout params, because buttons are added only to the vertical error and trial
        // layouts.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(12);
        view.setLayoutParams(params);
        return view;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel. Example: 12 dp at density 2.75 gives 33 + 0.5 = 33.5, which
        // truncates to 33.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
