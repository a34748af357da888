/*
 * Wraps one AliyunVodPlayer behind a shared instance and registers itself as the player's event
 * listener, the SurfaceHolder callback of the attached SurfaceView and a SeekBar listener. The
 * player is built only once a context is known: by the no-argument constructor or getMyMusicView
 * while the static needMusic flag is on, or by setAliyunVodPlayer. Playback runs playVideo, paly,
 * prepareAsync, then onPrepared, which starts the video; loading, preparing, completion and errors
 * are passed on to the OnPlayStatedListener. Pausing and resuming by double tap also stop and
 * start MusicService through the stored context.
 */
package com.zennolio.xuewen.helper;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.SeekBar;

import com.alivc.player.AliyunErrorCode;
import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.base.xuewen.net.util.NetWorkUtils;
import com.base.xuewen.utils.ToastUtil;
import com.zennolio.xuewen.base.BaseApp;
import com.zennolio.xuewen.helper.video.listener.OnPlayStatedListener;
import com.zennolio.xuewen.service.MusicService;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.MyMusicView;
import com.zennolio.xuewen.widget.dialog.DialogUtils;

public class VideoSuperPlayerMannger implements SeekBar.OnSeekBarChangeListener, SurfaceHolder.Callback, IAliyunVodPlayer.OnInfoListener,
        IAliyunVodPlayer.OnVideoSizeChangedListener, IAliyunVodPlayer.OnSeekCompleteListener, IAliyunVodPlayer.OnBufferingUpdateListener,
        IAliyunVodPlayer.OnLoadingListener, IAliyunVodPlayer.OnCircleStartListener, IAliyunVodPlayer.OnChangeQualityListener,
        IAliyunVodPlayer.OnFirstFrameStartListener, IAliyunVodPlayer.OnCompletionListener, IAliyunVodPlayer.OnStoppedListener,
        IAliyunVodPlayer.OnErrorListener, IAliyunVodPlayer.OnPreparedListener {
    public Handler mainThreadHandler;

    private AliyunVodPlayer aliyunVodPlayer;
    public MyMusicView myMusicView;
    public SurfaceView surfaceView;

    /**
     * Static, so the value set by the boolean constructor or setNeedMusic is shared by every
     * instance and decides whether a later instance() call builds the music view and player.
     */
    private static boolean needMusic;

    private OnPlayStatedListener onPlayStatedListener;
    /**
     * Cached player state, refreshed only by isPaused; resume() branches on this cached value.
     */
    private IAliyunVodPlayer.PlayerState mPlayerState;


    private boolean inSeek = false;
    private boolean isMusic;

    private AliyunPlayAuth mPlayAuth;

    /**
     * When set, the next onStopped re-prepares the last auth; onStopped clears it again.
     */
    private boolean replay;
    private boolean isCompleted = false;
    private boolean isPalyError = false;

    /**
     * Shared instance returned by instance() and cleared by creaAllinstance.
     */
    private static VideoSuperPlayerMannger videoSuperPlayerMannger;
    private long mLastClickTime = 0;
    private Context mContext;

    public VideoSuperPlayerMannger() {
        if (null == mainThreadHandler) {
            mainThreadHandler = new Handler();
        }

        // Only with needMusic on does construction take the application context, build the music
        // view and create the player; otherwise the player waits for setAliyunVodPlayer.
        if (needMusic) {
            if (null == myMusicView) {
                mContext = BaseApp.getAppContext();
                myMusicView = new MyMusicView(mContext);
                LogUtil.e("---new ---MyMusicView----------");

                initVodPlayer();

            }
        }
    }

    public VideoSuperPlayerMannger(boolean isNeedMusic) {
        if (null == mainThreadHandler) {
            mainThreadHandler = new Handler();
        }
        needMusic = isNeedMusic;
    }

    public SurfaceView getSurfaceView() {
        return this.surfaceView;
    }

    public boolean isMusicPlaying() {
        return isMusic;
    }

    public VideoSuperPlayerMannger setMusic(boolean music) {
        isMusic = music;
        return this;
    }

    public VideoSuperPlayerMannger setSurfaceView(SurfaceView mSurfaceView) {
        this.surfaceView = mSurfaceView;
        if (mSurfaceView != null) {
            // Registers this object for surface lifecycle calls so the player is given its display
            // in surfaceCreated.
            mSurfaceView.getHolder().addCallback(this);
        }
        return this;
    }

    public VideoSuperPlayerMannger setOnPlayStatedListener(OnPlayStatedListener statedListener) {
        onPlayStatedListener = statedListener;
        return this;
    }


    /**
     * The first call creates the instance with the no-argument constructor, so needMusic must be
     * set beforehand for that instance to own a player.
     */
    public static synchronized VideoSuperPlayerMannger instance() {
        if (null == videoSuperPlayerMannger) {
            synchronized (VideoSuperPlayerMannger.class) {
                if (null == videoSuperPlayerMannger) {
                    videoSuperPlayerMannger = new VideoSuperPlayerMannger();
                }
            }
        }
        return videoSuperPlayerMannger;
    }

    /**
     * Releases the player and music view, then drops the shared instance so the next instance()
     * call builds a fresh one.
     */
    public void creaAllinstance() {
        release();
        if (videoSuperPlayerMannger != null) {
            videoSuperPlayerMannger = null;
        }
    }


    public boolean isNeedMusic() {
        return needMusic;
    }

    public VideoSuperPlayerMannger setNeedMusic(boolean need) {
        needMusic = need;
        return this;
    }

    public boolean isPlaying() {
        if (null != aliyunVodPlayer) {
            // True only when the player reports playing and its state is not Paused; the isPaused
            // call also refreshes the cached state.
            return aliyunVodPlayer.isPlaying() && !isPaused();
        }
        return false;
    }


    /**
     * 获取缓冲区位置
     */
    public int getBufferingPosition() {
        if (null != aliyunVodPlayer) {
            return aliyunVodPlayer.getBufferingPosition();
        }
        return 0;
    }

    /**
     * 视频总时长
     */
    public int getTotalDuration() {
        if (null != aliyunVodPlayer) {
            return (int) aliyunVodPlayer.getDuration();
        }
        return 0;
    }

    /**
     * 视频当前进度
     */
    public int getCurrentPosition() {
        if (null != aliyunVodPlayer) {
            return (int) aliyunVodPlayer.getCurrentPosition();
        }
        return 0;
    }

    public IAliyunVodPlayer.PlayerState getPlayerState() {
        if (null != aliyunVodPlayer) {
            return aliyunVodPlayer.getPlayerState();
        }
        // Null means no player exists, and doubleClickPlay then matches neither branch and does
        // nothing.
        return null;
    }

    public AliyunVodPlayer getAliyunVodPlayer() {
        return aliyunVodPlayer;
    }

    public VideoSuperPlayerMannger setAliyunVodPlayer(Context mContext) {
        this.mContext = mContext;
        // Any existing player is released first so only one is held; the stored context is what
        // lets initVodPlayer go on to create the new one.
        if (null != getAliyunVodPlayer()) {
            getAliyunVodPlayer().release();
            aliyunVodPlayer = null;
        }
        initVodPlayer();
        return this;
    }


    public boolean isPaused() {
        if (null != aliyunVodPlayer) {
            mPlayerState = aliyunVodPlayer.getPlayerState();
        }
        // Without a player, the answer comes from the last state cached here.
        return mPlayerState == IAliyunVodPlayer.PlayerState.Paused;
    }

    public boolean isError() {
        return isPalyError;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public MyMusicView getMyMusicView() {
        // With needMusic on and no view yet, builds the view, falling back to the application
        // context, and runs initVodPlayer, which creates the player if absent; in every other case
        // the field is returned as is, possibly null.
        if (needMusic) {
            if (null == myMusicView) {
                if (null == mContext) {
                    mContext = BaseApp.getAppContext();
                }
                myMusicView = new MyMusicView(mContext);
                initVodPlayer();
                LogUtil.e("----------new MyMusicView(mContext)----");
                return myMusicView;
            } else {
                return myMusicView;
            }
        } else {
            return myMusicView;
        }
    }

    public VideoSuperPlayerMannger setMyMusicView(MyMusicView myMusicView) {
        this.myMusicView = myMusicView;
        return this;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {

        if (null != aliyunVodPlayer) {
            // The only place the display is attached, so a player created after the surface
            // already exists gets no display until the surface is created again.
            aliyunVodPlayer.setDisplay(surfaceHolder);
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

        if (null != aliyunVodPlayer) {
            aliyunVodPlayer.surfaceChanged();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Only user drags seek; the progress value goes straight to seekTo, so the bar's range
        // must use the player's position units, and inSeek stays false once playback has
        // completed.
        if (b && null != aliyunVodPlayer) {
            aliyunVodPlayer.seekTo(i);
            if (isCompleted) {
                inSeek = false;
            } else {
                inSeek = true;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }

    private void initVodPlayer() {
        // Without a context nothing is created, so mContext must be set first.
        if (null == mContext) {
            return;
        }

        // Creates the player once; the listener registration below runs on every call and rebinds
        // the same callbacks.
        if (null == aliyunVodPlayer) {
            //获取AliyunVodPlayer对象
            aliyunVodPlayer = new AliyunVodPlayer(mContext);
            LogUtil.e("==new ==initVodPlayer=====" + getClass().getSimpleName() + mContext.getClass().getSimpleName());
        }
        String exSdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
        String mCacheDir = exSdcard + "/JLY/video";
        // Only these eight events are registered; the info, video size, buffering and circle start
        // callbacks this class implements are not hooked up here.
        aliyunVodPlayer.setOnPreparedListener(this);
        aliyunVodPlayer.setOnFirstFrameStartListener(this);
        aliyunVodPlayer.setOnErrorListener(this);
        aliyunVodPlayer.setOnCompletionListener(this);
        aliyunVodPlayer.setOnSeekCompleteListener(this);
        aliyunVodPlayer.setOnStoppedListner(this);
        aliyunVodPlayer.setOnLoadingListener(this);
        aliyunVodPlayer.setOnChangeQualityListener(this);
    }

    public void prepareAsync(AliyunLocalSource mPlayerSource) {
        // Does nothing when either the player or the source is null.
        if (null != aliyunVodPlayer && mPlayerSource != null) {
            aliyunVodPlayer.prepareAsync(mPlayerSource);
        }
    }


    /**
     * 播放结束时，调用此方法，
     */
    public void palyEnd() {
        // Marks the end of playback; onLoadStart clears the flag again when a new load begins.
        isCompleted = true;
        inSeek = false;
    }


    public void seekTo(int time) {
        if (null != aliyunVodPlayer) {
            aliyunVodPlayer.seekTo(time);
        }
    }

    public void pauseMusic() {
        if (null != mContext) {
            mContext.stopService(new Intent(mContext, MusicService.class));
        }
    }

    public void resumeMusic() {
        if (null != mContext) {
            mContext.startService(new Intent(mContext, MusicService.class));
        }
    }

    /**
     * 连续点击，监听
     */
    public boolean isDoubleClick() {
        // A call more than 400 ms after the last recorded click records a new time and returns
        // false; a call within 400 ms returns true and leaves the time unchanged. Example: clicks
        // at 1000, 1300 and 1500 ms give false, true, false, because 1500 - 1000 = 500 exceeds
        // 400.
        if (System.currentTimeMillis() - mLastClickTime > 400) {
            mLastClickTime = System.currentTimeMillis();
            return false;
        } else {
            return true;
        }
    }

    public void doubleClickPlay() {
        // Toggles between Started and Paused and stops or restarts MusicService to match; any
        // other state, or no player at all, leaves things unchanged.
        if (getPlayerState() == IAliyunVodPlayer.PlayerState.Started) {
            aliyunVodPlayer.pause();
            pauseMusic();
        } else if (getPlayerState() == IAliyunVodPlayer.PlayerState.Paused) {
            aliyunVodPlayer.start();
            resumeMusic();
        }
    }


    /**
     * 播放视频
     */
    public void playVideo(String title, final String PlayAuth, final String VideoId) {

        if (null == mContext) {
            return;
        }

        // On Wi-Fi playback starts at once; otherwise a confirm dialog asks first, only its
        // positive button calls paly, and the negative button has no listener.
        if (NetWorkUtils.isWifiConnected(mContext)) {
            paly(PlayAuth, VideoId);
        } else {
            DialogUtils.getConfirmDialog(mContext, "当前在非wifi环境，继续使用流量播放？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    paly(PlayAuth, VideoId);
                }
            }, null).show();
        }

    }

    public void paly(String PlayAuth, String VideoId) {
        if (null == aliyunVodPlayer) {
            return;
        }

        // Pauses the music view and stops any current video before the inputs are checked, so an
        // empty auth or video id still leaves playback stopped.
        if (myMusicView != null) {
            myMusicView.pauseMusic();
        }

        if (aliyunVodPlayer.isPlaying()) { //播放之前，先停止之前的播放
            aliyunVodPlayer.stop();
        }

        if (TextUtils.isEmpty(PlayAuth) || TextUtils.isEmpty(VideoId)) {
            LogUtil.e("-----空PlayAuth-----空VideoId-------");
            return;
        }

        // Builds an HD-quality play auth from the video id and auth string and keeps it in
        // mPlayAuth so onStopped can re-prepare it; prepareAsync leads to onPrepared, which starts
        // playback.
        AliyunPlayAuth.AliyunPlayAuthBuilder builder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
        builder.setVid(VideoId);
        builder.setPlayAuth(PlayAuth);
        builder.setQuality("HD");
        mPlayAuth = builder.build();
        if (mPlayAuth != null) {
            aliyunVodPlayer.prepareAsync(mPlayAuth);
            LogUtil.e("-----播放视频------------");
        }

    }

    /**
     * 恢复播放
     */
    public void resumePlayerState() {
        if (null == aliyunVodPlayer) {
            return;
        }
        // Paused resumes, Started calls start, and any other state also falls back to resume.
        if (getPlayerState() == IAliyunVodPlayer.PlayerState.Paused) {
            aliyunVodPlayer.resume();
        } else if (getPlayerState() == IAliyunVodPlayer.PlayerState.Started) {
            aliyunVodPlayer.start();
        } else {
            aliyunVodPlayer.resume();
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        // Acts only while the player reports playing; otherwise the call just logs.
        if (null != aliyunVodPlayer && aliyunVodPlayer.isPlaying()) {
            aliyunVodPlayer.pause();
        }
        LogUtil.e("-----pause---");
    }

    /**
     * 停止播放
     */
    public void stop() {
        // As with pause, a player that is not playing is left as it is.
        if (null != aliyunVodPlayer && aliyunVodPlayer.isPlaying()) {
            aliyunVodPlayer.stop();
        }
        LogUtil.e("-----stop---");
    }


    public void release() {
        if (null != aliyunVodPlayer) {
            // Clears both the player and the music view, so with needMusic on the next
            // getMyMusicView call rebuilds both.
            aliyunVodPlayer.release();
        }
        aliyunVodPlayer = null;
        myMusicView = null;
        LogUtil.e("-----release---");
    }

    /**
     * prepare之后可以调用start开始播放
     */
    public void start() {
        if (null != aliyunVodPlayer) {
            aliyunVodPlayer.start();
        }
        LogUtil.e("-----start---");
    }

    /**
     * 恢复播放
     */
    public void resume() {
        if (null == aliyunVodPlayer) {
            return;
        }

        // Branches on the cached mPlayerState, which only isPaused updates, so the result depends
        // on when isPaused last ran; resumePlayerState reads the live state instead.
        if (mPlayerState == IAliyunVodPlayer.PlayerState.Paused) {
            aliyunVodPlayer.resume();

        } else if (mPlayerState == IAliyunVodPlayer.PlayerState.Started) {
            aliyunVodPlayer.start();

        } else {
            aliyunVodPlayer.resume();

        }
        LogUtil.e("-----resume---");
    }

    /**
     * 重播播放
     */
    public void replay() {
        if (null != aliyunVodPlayer) {
            aliyunVodPlayer.replay();
        }
        LogUtil.e("-----replay---");
    }

    /**
     * 停止并释放播放器，同时停止音乐服务
     */
    public void distoryPlayerState() {
        if (aliyunVodPlayer != null) {
            // Stops before releasing and also stops the music service. The player field is cleared;
            // the music view field keeps its reference.
            aliyunVodPlayer.stop();
            aliyunVodPlayer.release();
            // Methods that check for a player do nothing after this until setAliyunVodPlayer
            // builds a new one.
            aliyunVodPlayer = null;
            pauseMusic();
        }
    }


    /**
     * 是否为需要特殊处理的机型
     */
    public boolean isStrangePhone() {
        String device = Build.DEVICE;
        // Matches Build.DEVICE case-insensitively against a fixed list; one entry also requires a
        // matching Build.MANUFACTURER.
        if (device.equalsIgnoreCase("mx5")
                || device.equalsIgnoreCase("Redmi Note2")
                || device.equalsIgnoreCase("Z00A_1")
                || device.equalsIgnoreCase("hwH60-L02")
                || device.equalsIgnoreCase("hermes")
                || (device.equalsIgnoreCase("V4")
                && Build.MANUFACTURER.equalsIgnoreCase("Meitu"))) {
            return true;
        }
        return false;
    }


    @Override
    public void onCircleStart() {

    }

    @Override
    public void onFirstFrameStart() {

    }

    @Override
    public void onStopped() {
        // Re-prepares the last built auth only when the replay flag is set, which ends in
        // onPrepared starting playback again; the flag is cleared on every stop, so each request
        // re-prepares once.
        if (replay && null != mPlayAuth) {
            //replay
            aliyunVodPlayer.prepareAsync(mPlayAuth);
        }
        replay = false;
    }


    @Override
    public void onCompletion() {
        // Marks completion before telling the listener, so isCompleted() already returns true
        // inside its callback.
        palyEnd();
        if (null != onPlayStatedListener) {
            onPlayStatedListener.onCompletion();
        }
    }

    @Override
    public void onError(int arg0, int arg1, String msg) {
        // The player is stopped before the listener is told of the error, and a toast follows.
        isPalyError = true;
        if (null != aliyunVodPlayer) {
            aliyunVodPlayer.stop();
        }
        if (null != onPlayStatedListener) {
            onPlayStatedListener.onError(arg0, arg1, msg);
        }
        // The storage-permission message is shown only for an invalid input file error while
        // WRITE_EXTERNAL_STORAGE is not granted; any other error gets the generic message, and its
        // codes are logged.
        if (arg0 == AliyunErrorCode.ALIVC_ERR_INVALID_INPUTFILE.getCode()
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.show("播放失败 ：无本地存储访问权限" + msg);
        } else {
            ToastUtil.show("播放失败，请稍后再试");
            LogUtil.e("--播放失败--arg0=" + arg0 + "------arg1=" + arg1 + "----------msg=" + msg);
        }

    }

    @Override
    public void onInfo(int i, int i1) {
    }

    @Override
    public void onSeekComplete() {

    }

    @Override
    public void onBufferingUpdate(int i) {

    }

    @Override
    public void onVideoSizeChanged(int i, int i1) {

    }

    @Override
    public void onLoadStart() {
        // A new load clears the completion flag, so later seek-bar drags set inSeek again.
        isCompleted = false;
        if (null != onPlayStatedListener) {
            onPlayStatedListener.onLoadStart();
        }
        LogUtil.e("------开始-加载------");
    }

    @Override
    public void onLoadEnd() {
        if (null != onPlayStatedListener) {
            onPlayStatedListener.onLoadEnd();
        }
        LogUtil.e("------结束-加载------");
    }

    @Override
    public void onLoadProgress(int percent) {
        LogUtil.e("-------加载------" + percent);
        if (null != onPlayStatedListener) {
            onPlayStatedListener.onLoadProgress(percent);
        }
    }

    @Override
    public void onPrepared() {
        // Starts playback as soon as preparation finishes, then reports whether the state actually
        // reached Started.
        if (null != aliyunVodPlayer) {
            aliyunVodPlayer.start();
            if (null != onPlayStatedListener) {
                // 3：已开始播放，2：未开始
                onPlayStatedListener.onPrepared(IAliyunVodPlayer.PlayerState.Started == aliyunVodPlayer.getPlayerState() ? 3 : 2);
            }
        }
        // Clears the seek marker whether or not a player exists.
        inSeek = false;
        LogUtil.e("-------------onPrepared()");
    }

    @Override
    public void onChangeQualitySuccess(String s) {

    }

    @Override
    public void onChangeQualityFail(int i, String s) {

    }
}
