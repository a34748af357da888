/*
 * Wraps one AliyunVodPlayer in a process-wide singleton that is built on the application context,
 * and registers itself as the player's listener for the prepare, first frame, error, completion,
 * seek, stop, loading and quality callbacks. A caller gets instance(), may attach a SurfaceView
 * and an OnPlayStatedListener, and then calls prepareAsync(). onPrepared() starts playback and
 * reports the state, and later callbacks forward completion, errors and loading progress to that
 * listener. As a SeekBar listener it turns user drags into seeks. Shared flags (isCompleted,
 * inSeek, isPalyError) are updated across these callbacks. release() tears everything down and
 * clears the singleton, so the next instance() builds a fresh manager.
 */
package com.zennolio.xuewen.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.SeekBar;

import com.alivc.player.AliyunErrorCode;
import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.base.xuewen.utils.ToastUtil;
import com.zennolio.xuewen.base.BaseApp;
import com.zennolio.xuewen.helper.video.listener.OnPlayStatedListener;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.MyMusicView;

public class MusicSuperPlayerMannger implements SeekBar.OnSeekBarChangeListener, SurfaceHolder.Callback, IAliyunVodPlayer.OnInfoListener, IAliyunVodPlayer.OnVideoSizeChangedListener, IAliyunVodPlayer.OnSeekCompleteListener, IAliyunVodPlayer.OnBufferingUpdateListener, IAliyunVodPlayer.OnLoadingListener, IAliyunVodPlayer.OnCircleStartListener, IAliyunVodPlayer.OnChangeQualityListener, IAliyunVodPlayer.OnFirstFrameStartListener, IAliyunVodPlayer.OnCompletionListener, IAliyunVodPlayer.OnStoppedListener, IAliyunVodPlayer.OnErrorListener, IAliyunVodPlayer.OnPreparedListener {

    //滑动监听
    public interface SeekComplateListener {
        /**
         * Called from onSeekComplete() when a listener has been registered through
         * mOnSeekComplete().
         */
        void onComplate();
    }

    String tag = getClass().getSimpleName();
    SurfaceView surfaceView;
    /**
     * Shared instance created lazily by instance(); release() and clearAllInstance() set it back
     * to null.
     */
    private static MusicSuperPlayerMannger musicSuperPlayerMannger;
    /**
     * Static, so any constructor call or setNeedMusic() on any object changes the value that every
     * object, the singleton included, reports from isNeedMusic().
     */
    private static boolean needMusic = false;
    private AliyunVodPlayer aliyunVodPlayer;
    MyMusicView myMusicView;
    /**
     * Set by palyEnd() on completion, cleared in onLoadStart() and release().
     */
    private boolean isCompleted = false;    //视频播放完成
    private OnPlayStatedListener onPlayStatedListener;
    private IAliyunVodPlayer.PlayerState mPlayerState;
    private Context mContext;
    /**
     * Assigned only in onError(), where it becomes true.
     */
    private boolean isPalyError = false;    //视频播放出错
    private AliyunPlayAuth mPlayAuth;
    private boolean replay;
    SeekComplateListener seekComplateListener;
    /**
     * True while a user drag seeks a track that has not finished; palyEnd() and onPrepared() clear
     * it.
     */
    private boolean inSeek = false;
    private boolean isMusic;      //是否播放音乐

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public boolean isMusicPlaying() {
        return isMusic;
    }

    public MusicSuperPlayerMannger setMusic(boolean music) {
        isMusic = music;
        return this;
    }

    /**
     * Registering this object as the holder callback lets surfaceCreated() hand the surface to the
     * player; a null view only clears the field.
     */
    public MusicSuperPlayerMannger setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        if (surfaceView != null) {
            surfaceView.getHolder().addCallback(this);
        }
        return this;
    }

    public MusicSuperPlayerMannger setOnPlayStatedListener(OnPlayStatedListener onPlayStatedListener) {
        this.onPlayStatedListener = onPlayStatedListener;
        return this;
    }

    /**
     * The first call runs the private constructor, which builds the view and the player from the
     * application context; later calls return that same object until it is cleared.
     */
    public static synchronized MusicSuperPlayerMannger instance() {

        if (musicSuperPlayerMannger == null) {
            synchronized (MusicSuperPlayerMannger.class) {
                if (musicSuperPlayerMannger == null) {
                    musicSuperPlayerMannger = new MusicSuperPlayerMannger();
                }
            }
        }

        return musicSuperPlayerMannger;
    }


    /**
     * Drops only the static reference and does not release the player; the next instance() call
     * creates a new manager with its own player.
     */
    public void clearAllInstance() {
        if (musicSuperPlayerMannger != null) {
            musicSuperPlayerMannger = null;
        }
    }



    /**
     * Sets only the static needMusic flag; no view or player is created, so on such an object the
     * player getters return false, 0 or null.
     */
    public MusicSuperPlayerMannger(boolean need) {
        needMusic = need;
    }


    /**
     * myMusicView is still null at this point, so the view and the player are always built here.
     */
    private MusicSuperPlayerMannger() {
        if (myMusicView == null) {
            mContext = BaseApp.getAppContext();
            myMusicView = new MyMusicView(mContext);
            LogUtil.e("---new ---MyMusicView----------" + tag);
            initVodPlayer();
        }
    }

    public boolean isNeedMusic() {
        return needMusic;
    }

    public MusicSuperPlayerMannger setNeedMusic(boolean needMusic) {
        MusicSuperPlayerMannger.needMusic = needMusic;
        return this;
    }

    public boolean isPlaying() {
        if (aliyunVodPlayer != null) {
            return aliyunVodPlayer.isPlaying();
        }
        return false;
    }
    public boolean isPlayingNotPaused() {
        if (aliyunVodPlayer != null) {
            // The extra state check makes a Paused player report false even when isPlaying()
            // returns true.
            return aliyunVodPlayer.isPlaying()&&aliyunVodPlayer.getPlayerState()!=IAliyunVodPlayer.PlayerState.Paused;
        }
        return false;
    }
    public int getBufferingPosition() {
        if (aliyunVodPlayer != null) {
            return aliyunVodPlayer.getBufferingPosition();
        }
        return 0;
    }

    public int getTotalDuration() {
        if (aliyunVodPlayer != null) {
            // The SDK's long duration is narrowed to int, the same as getCurrentPosition(), so
            // both share one scale for SeekBar values.
            return (int) aliyunVodPlayer.getDuration();
        }
        return 0;
    }

    public int getCurrentPosition() {
        if (aliyunVodPlayer != null) {
            return (int) aliyunVodPlayer.getCurrentPosition();
        }
        return 0;
    }

    public IAliyunVodPlayer.PlayerState getPlayerState() {
        if (aliyunVodPlayer != null) {
            return aliyunVodPlayer.getPlayerState();
        }
        // Null when there is no player, so == comparisons against any state come out false.
        return null;
    }

    public AliyunVodPlayer getAliyunVodPlayer() {
        return aliyunVodPlayer;
    }

    /**
     * The old player is released first and the field is nulled, so initVodPlayer() builds a new
     * player on the given context and registers the listeners on it.
     */
    public MusicSuperPlayerMannger setAliyunVodPlayer(Context context) {
        this.mContext = context;
        if (getAliyunVodPlayer() != null) {
            getAliyunVodPlayer().release();
            aliyunVodPlayer = null;
        }
        initVodPlayer();
        return this;
    }

    /**
     * Caches the state in mPlayerState; with no player, the answer comes from the last state
     * cached.
     */
    public boolean isPaused() {
        if (aliyunVodPlayer != null) {
            mPlayerState = aliyunVodPlayer.getPlayerState();
        }
        return mPlayerState == IAliyunVodPlayer.PlayerState.Paused;
    }

    public boolean isError() {
        return isPalyError;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public MyMusicView getMyMusicView() {
        return myMusicView;
    }

    public MusicSuperPlayerMannger setMyMusicView(MyMusicView myMusicView) {
        this.myMusicView = myMusicView;
        return this;
    }

    private void initVodPlayer() {
        // With no context no player is created, and every method that needs the player then does
        // nothing or returns a default.
        if (mContext == null) {
            return;
        }
        // A player is created only when none exists; the listener setup below runs either way.
        if (aliyunVodPlayer == null) {
            aliyunVodPlayer = new AliyunVodPlayer(mContext);
            LogUtil.e("==new ==initVodPlayer=====" + getClass().getSimpleName() + mContext.getClass().getSimpleName());
        }

        //设置准备监听
        aliyunVodPlayer.setOnPreparedListener(this);
        //设置第一帧显示监听
        aliyunVodPlayer.setOnFirstFrameStartListener(this);
        //设置出错监听
        aliyunVodPlayer.setOnErrorListener(this);
        //设置播放完成监听
        aliyunVodPlayer.setOnCompletionListener(this);
        //设置seek完成监听
        aliyunVodPlayer.setOnSeekCompleteListener(this);
        //设置stop完成监听
        aliyunVodPlayer.setOnStoppedListner(this);
        //加载回调
        aliyunVodPlayer.setOnLoadingListener(this);
        //切清晰度
        aliyunVodPlayer.setOnChangeQualityListener(this);

    }

    /**
     * A null source or a missing player is ignored; playback begins later in onPrepared().
     */
    public void prepareAsync(AliyunLocalSource source) {
        if (aliyunVodPlayer != null && source != null) {
            aliyunVodPlayer.prepareAsync(source);
        }
    }

    public void palyEnd() {
        isCompleted = true;
        inSeek = false;
    }

    public void jumpMusic(int position) {
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.seekTo(position);
        }
    }

    public void pauseMusic() {
        LogUtil.e("-----pauseMusic---" + tag);
    }

    public void resumeMusic() {
        LogUtil.e("-----resumeMusic---" + tag);
    }

    /**
     * Paused leads to resume(), Started leads to start(), and any other state also leads to
     * resume().
     */
    public void resumePlayerState() {
        if (getPlayerState() == IAliyunVodPlayer.PlayerState.Paused) {
            this.aliyunVodPlayer.resume();
        } else if (getPlayerState() == IAliyunVodPlayer.PlayerState.Started) {
            this.aliyunVodPlayer.start();
        } else {
            this.aliyunVodPlayer.resume();
        }
    }

    /**
     * Pauses only a player that is playing, so calling this on an idle or absent player only logs.
     */
    public void pause() {
        //暂停播放器
        if (aliyunVodPlayer != null && aliyunVodPlayer.isPlaying()) {
            aliyunVodPlayer.pause();
        }
        LogUtil.e("-----pause---" + tag);
    }

    /**
     * Like pause(), this stops only a playing player, so a paused player is left in place here.
     */
    public void stop() {
        //停止播放器
        if (aliyunVodPlayer != null && aliyunVodPlayer.isPlaying()) {
            aliyunVodPlayer.stop();
        }
        LogUtil.e("-----stop---" + tag);

    }

    public void release() {
        // The native player is released whenever it exists. All references, including the singleton, are
        // then dropped, so the next instance() starts from scratch.
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.release();
        }
        aliyunVodPlayer = null;
        myMusicView = null;
        musicSuperPlayerMannger = null;
        surfaceView = null;
        isCompleted = false;
        replay = false;
        LogUtil.e("-----release---" + tag);

    }

    public void start() {
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.start();
        }
        LogUtil.e("-----start---" + tag);
    }

    public void resume() {
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.resume();
        }
        LogUtil.e("-----resume---" + tag);


    }

    public void replay() {
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.replay();
        }
        LogUtil.e("-----replay---" + tag);
    }

    public void distoryPlayerState() {
        // Stops before releasing. The field is then cleared, so later calls do not reach this
        // released player.
        if (aliyunVodPlayer != null) {
            //停止播放器
            aliyunVodPlayer.stop();
            //销毁播放器
            aliyunVodPlayer.release();
            aliyunVodPlayer = null;
            pauseMusic();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        //设置surface
        if (aliyunVodPlayer != null) {
            // The display is attached only if a player exists when the surface is created.
            aliyunVodPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        //通知播放器surface发生了变化
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.surfaceChanged();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        //用户拖动时跳转到对应进度
        if (fromUser) {
            if (aliyunVodPlayer != null) {
                aliyunVodPlayer.seekTo(progress);
                // A drag after completion leaves inSeek false.
                if (isCompleted) {
                    inSeek = false;
                } else {
                    inSeek = true;
                }
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onInfo(int what, int extra) {
    }

    @Override
    public void onCompletion() {
        // Flags are updated before the listener is told, so isCompleted() already reads true
        // inside its onCompletion().
        palyEnd();
        LogUtil.e("MusicSuperPlayerMannger", "-------------------onCompletion--------------------");
        if (onPlayStatedListener != null) {
            onPlayStatedListener.onCompletion();
        }

    }

    @Override
    public void onError(int arg0, int arg1, String msg) {
        // The error flag is set and the player stopped before the listener is notified.
        isPalyError = true;
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.stop();
        }
        if (onPlayStatedListener != null) {
            onPlayStatedListener.onError(arg0, arg1, msg);
        }
        //播放失败时，首先检查是否有读sd卡权限
        if (arg0 == AliyunErrorCode.ALIVC_ERR_INVALID_INPUTFILE.getCode() && ContextCompat.checkSelfPermission(mContext, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.show("播放失败 ：" + "无本地存储访问权限" + msg);
        } else {
            ToastUtil.show("播放失败，请稍后再试");
            LogUtil.e("--播放失败--" + "arg0=" + arg0 + "------arg1=" + arg1 + "----------msg=" + msg);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onLoadStart() {
        resumeMusic();
        // A new load clears the completion flag, so replaying a finished track no longer counts as
        // completed.
        isCompleted = false;
        if (onPlayStatedListener != null) {
            onPlayStatedListener.onLoadStart();
        }
        LogUtil.e("------开始-加载------");
    }

    @Override
    public void onLoadEnd() {
        if (onPlayStatedListener != null) {
            onPlayStatedListener.onLoadEnd();
        }
        LogUtil.e("------结束-加载------");
    }

    @Override
    public void onLoadProgress(int percent) {
        LogUtil.e("-------加载------" + percent);
        if (onPlayStatedListener != null) {
            onPlayStatedListener.onLoadProgress(percent);
        }
    }

    @Override
    public void onCircleStart() {

    }

    @Override
    public void onChangeQualitySuccess(String finalQuality) {

    }

    @Override
    public void onChangeQualityFail(int code, String msg) {

    }

    @Override
    public void onFirstFrameStart() {

    }

    @Override
    public void onPrepared() {
        if (aliyunVodPlayer != null) {
            //播放器准备完成时开始播放
            aliyunVodPlayer.start();
            if (onPlayStatedListener != null) {
                // Reports 3 when the player reads Started right after start(), otherwise 2.
                onPlayStatedListener.onPrepared(IAliyunVodPlayer.PlayerState.Started == aliyunVodPlayer.getPlayerState() ? 3 : 2);
            }
        }
        inSeek = false;
        LogUtil.e("-------------onPrepared()");
    }

    @Override
    public void onSeekComplete() {
        LogUtil.e("滑动设置成功");
        if (seekComplateListener != null) {
            seekComplateListener.onComplate();
        }
    }

    /**
     * A single slot: registering a new listener replaces the previous one, and passing null turns
     * the callback off.
     */
    public void mOnSeekComplete(SeekComplateListener seekComplateListener) {
        this.seekComplateListener = seekComplateListener;
    }

    /**
     * 播放器stop完成回调方法
     */
    @Override
    public void onStopped() {
        // The source is prepared again only when both the replay flag and an auth are present;
        // replay is then reset, so this happens at most once per stop.
        if (replay && mPlayAuth != null) {
            aliyunVodPlayer.prepareAsync(mPlayAuth);
        }
        replay = false;
    }

    @Override
    public void onVideoSizeChanged(int i, int i1) {

        LogUtil.e("视频尺寸设置");
    }
}
