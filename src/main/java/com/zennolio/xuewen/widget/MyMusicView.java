/*
 * Shows a floating mini player bar for course audio, plays a list of CourseMusic items through
 * MusicSuperPlayerMannger, and mirrors player state into a detail popup, a catalogue popup, a
 * notification manager and optional listeners, posting NotifyUpdateEvent messages on RxBus as it
 * goes. Playback starts in playMusic, which prepares the player asynchronously; the player then
 * calls back onPrepared, onCompletion or onError, and while playing an RxJava one-second interval
 * drives updateProgress. pause toggles between pausing, replaying, resuming and starting,
 * depending on what the player reports. deleteMusic tears everything down, including the lock
 * screen service that initView starts. The index field ties the current item to listCourseMusic
 * and decides which end-of-list flags the popup and item listener receive, and audio focus is
 * requested when playback begins and abandoned by pause, error and deleteMusic.
 */
package com.zennolio.xuewen.widget;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.base.xuewen.utils.ToastUtil;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseApp;
import com.zennolio.xuewen.bean.data.CourseMusic;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.helper.MusicSuperPlayerMannger;
import com.zennolio.xuewen.helper.PlayNotifyManager;
import com.zennolio.xuewen.helper.video.VideoPlayerUtils;
import com.zennolio.xuewen.helper.video.listener.OnMusicListener;
import com.zennolio.xuewen.helper.video.listener.OnPlayStatedListener;
import com.zennolio.xuewen.service.LockScreenService;
import com.zennolio.xuewen.ui.activity.CourseMusicPlayerActivity;
import com.zennolio.xuewen.util.AnalyticsUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.util.SharedPreferencesUtils;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;
import com.zennolio.xuewen.widget.popupwindow.MusicListPopupWindow;
import com.zennolio.xuewen.widget.popupwindow.MusicPopupWindow;
import com.luck.picture.lib.rxbus2.RxBus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Popup controls call back into pause, jumpMusic, nextMusic and lastMusic, and catalogue clicks
 * call onItem, so index, courseMusic and the player held here change through these methods.
 */
public class MyMusicView extends LinearLayout implements View.OnClickListener, OnPlayStatedListener, MusicPopupWindow.MusicLinsnter
        , MusicListPopupWindow.MusicListOnClickLinsnter {

    /**
     * isShowMusicView and isDisMissMusicView are flipped only in the animation end callbacks, so
     * while a show or hide animation runs, both still hold the state from before it.
     */
    boolean isShowMusicView;//控件是否显示
    /**
     * Once deleteMusic sets this, nothing in this class clears it, so showPopouView and the
     * guarded path of disMissPopupView do nothing afterwards.
     */
    boolean isdeleteMusic;//是否已执行了deleteMusic
    boolean isDisMissMusicView = true;//控件是否隐藏
    private View myMusicView;
    private Context mContext;
    private RelativeLayout rl_music;
    private LinearLayout l_title;
    private TextView tvMusicTitle;//歌曲名称
    private TextView tv_music_teacher;//教师名称
    private ImageView tvMusicPuse;//歌曲暂停
    private ImageView ivMusicImg;//歌曲图像
    private TextView tvMusicTime;//歌曲时间
    private ImageView ivMusicDelete;//歌曲停止
    private MusicSuperPlayerMannger mannger;
    String course_id;//课程id
    /**
     * showPopouView and disMissPopupView both need this to be true; deleteMusic resets it to
     * false.
     */
    public boolean needMusic = false;//之前需要播放音频
    public boolean needTime;
    public boolean isNeedMusic() {
        return needMusic;
    }
    public MyMusicView setNeedMusic(boolean needMusic) {
        this.needMusic = needMusic;
        return this;
    }

    /**
     * Replaced by setListCourseMusic, onList and onItem; index only has meaning as a position in
     * this list, and the navigation methods skip their work when it is null.
     */
    private List<CourseMusic> listCourseMusic;//课程音频列表（返回）
    /**
     * The item shown in the bar and passed to the notification and popups; playMusic replaces it
     * even when it then skips a locked item, and a null argument to playMusic clears it.
     */
    private CourseMusic courseMusic;//课程音频当前选中音频对象
    private OnMusicListener onMusicListener;

    public OnMusicListener getOnMusicListener() {
        return onMusicListener;
    }

    public MyMusicView setOnMusicListener(OnMusicListener onMusicListener) {
        this.onMusicListener = onMusicListener;
        return this;
    }

    public String getCourse_id() {
        return course_id;
    }

    public MyMusicView setCourse_id(String course_id) {
        this.course_id = course_id;
        return this;
    }

    public List<CourseMusic> getListCourseMusic() {
        return listCourseMusic;
    }

    //设置当前音频列表
    public MyMusicView setListCourseMusic(List<CourseMusic> listCourseMusic) {
        // The notification manager gets the list even when it is null. A null or empty list keeps
        // the previous courseMusic, and index is left unchanged, so setIndex must point at the
        // first item if that item is meant to be current.
        this.listCourseMusic = listCourseMusic;
        playNotifyManager.setListCourseMusic(listCourseMusic);
        if (listCourseMusic != null && listCourseMusic.size() > 0) {
            courseMusic = listCourseMusic.get(0);
        }
        return this;
    }

    public CourseMusic getCourseMusic() {
        return courseMusic;
    }

    public MyMusicView setCourseMusic(CourseMusic courseMusic) {
        this.courseMusic = courseMusic;
        return this;
    }

    private Animation animationEnterBottom;
    private Animation animationExitBottom;
    /**
     * Read only by setBehavior and assigned only through setmBehavior.
     */
    private BottomSheetBehavior mBehavior;

    public BottomSheetBehavior getmBehavior() {
        return mBehavior;
    }

    public MyMusicView setmBehavior(BottomSheetBehavior mBehavior) {
        this.mBehavior = mBehavior;
        return this;
    }

    public MyMusicView(Context context) {
        this(context, null);

    }

    public MyMusicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so initView runs once per instance, with field initializers such
     * as event and onAudioFocusChangeListener already set by then.
     */
    public MyMusicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Created in initView, set to null by deleteMusic and recreated on demand by shoePop and
     * shoeMuluPop; every other use of either popup checks for null first.
     */
    private MusicPopupWindow popupWindow;
    private MusicListPopupWindow musicListPopupWindow;
    /**
     * The anchor stored by shoePop; shoeMuluPop also shows its popup against this stored view.
     */
    private View view;
    OnItemPlayClickListener onItemPlayClickListener;
    OnPlayClickListener onPlayClickListener;
    OnShowClickListener onShowClickListener;

    /**
     * Built with this view in initView; its broadcast receivers are registered on the first
     * playMusic that finds no player, and unregistered in deleteMusic.
     */
    private PlayNotifyManager playNotifyManager;
    private AudioManager mAudioManager;

    private void initView(final Context mContext) {
        this.mContext = mContext;
        // Inflating with this as the root attaches item_music as children of this LinearLayout, so
        // findViewById on either this or myMusicView finds the same widgets.
        myMusicView = LayoutInflater.from(mContext).inflate(R.layout.item_music, this);
        //控件
        rl_music = (RelativeLayout) myMusicView.findViewById(R.id.rl_music);
        ivMusicDelete = (ImageView) findViewById(R.id.iv_music_delete);
        ivMusicImg = (ImageView) myMusicView.findViewById(R.id.iv_music_img);
        tvMusicTitle = (TextView) myMusicView.findViewById(R.id.tv_music_title);
        l_title = (LinearLayout) myMusicView.findViewById(R.id.l_title);
        tvMusicTime = (TextView) myMusicView.findViewById(R.id.tv_music_time);
        tv_music_teacher = (TextView) myMusicView.findViewById(R.id.tv_music_teacher);
        tvMusicPuse = (ImageView) myMusicView.findViewById(R.id.iv_music_puse);
        //动画
        animationExitBottom = AnimationUtils.loadAnimation(mContext, R.anim.bp_bottom_bg_out);
        animationEnterBottom = AnimationUtils.loadAnimation(mContext, R.anim.bp_bottom_bg_in);
        l_title.setOnClickListener(this);
        ivMusicDelete.setOnClickListener(this);
        tvMusicPuse.setOnClickListener(this);
        playNotifyManager = new PlayNotifyManager(mContext, this);
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        if (musicListPopupWindow == null) {
            musicListPopupWindow = new MusicListPopupWindow(mContext, "目录");
            musicListPopupWindow.initMusicData();
            LogUtil.e("--------new -MusicListPopupWindow------");
        }
        if (popupWindow == null) {
            popupWindow = new MusicPopupWindow(mContext);
            LogUtil.e("--------new -MusicPopupWindow------");
        }
        //手机锁屏服务
        Intent startIntent = new Intent(mContext, LockScreenService.class);
        startIntent.setAction("lock");
        mContext.startService(startIntent);

    }

    /**
     * Chooses what the delete icon does in onClick: true only pauses through stop, while false
     * tears playback down with deleteMusic.
     */
    public void setDisappear(boolean disappear) {
        isDisappear = disappear;
    }

    private boolean isDisappear = false;
    /**
     * Each flag is 0 when no hide or show animation is pending. It goes to 1 when one is set and
     * back to 0 in that animation's end callback, so repeated calls during an animation do not
     * restart it.
     */
    int dismissAnimationFlag = 0;
    int showAnimationFlag = 0;

    /**
     * Does nothing after deleteMusic, when needMusic is false, or while the bar is already fully
     * shown. The view becomes visible at once, but isShowMusicView turns true only when the
     * slide-in ends.
     */
    public void showPopouView() {
        if (!isdeleteMusic && needMusic) {
            if (!isShowMusicView) {
                setVisibility(VISIBLE);
                //显示动画
                Animation anim_in = AnimationUtils.loadAnimation(mContext, R.anim.music_anim_in);
                anim_in.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        isShowMusicView = true;
                        isDisMissMusicView = false;
                        showAnimationFlag = 0;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                if (showAnimationFlag == 0) {
                    clearAnimation();
                    setAnimation(anim_in);
                    showAnimationFlag++;
                    LogUtil.e("-----showPopouView-----------");
                }
            }
        }
    }

    /**
     * Nothing in this class changes it, so the guards in disMissPopupView always apply.
     */
    private boolean isJudge = true;//是否控制重复调用

    /**
     * Returns early when the bar was deleted, is not needed or is already hidden. Example: two
     * calls in a row set the slide-out once, because the second call still passes the guards but
     * sees dismissAnimationFlag at 1.
     */
    public void disMissPopupView() {
        if (isJudge) {
            if (!isdeleteMusic && needMusic) {
                if (isDisMissMusicView) {
                    return;
                }
            } else {
                return;
            }
        }
        //隐藏动画
        Animation anim_out = AnimationUtils.loadAnimation(mContext, R.anim.music_anim_out);
        anim_out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding only at the end lets the slide-out play on a visible view; the flags flip
                // here too, so showPopouView can run again afterwards.
                setVisibility(GONE);
                isShowMusicView = false;
                isDisMissMusicView = true;
                dismissAnimationFlag = 0;

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        if (dismissAnimationFlag == 0) {
            clearAnimation();
            setAnimation(anim_out);
            dismissAnimationFlag++;
            LogUtil.e("-----disMissPopupView-----------");
        }
    }

    /**
     * Cover image handed to the detail activity under colurseImg; it stays empty until
     * setBgImageUrl is called.
     */
    String mBgUrl = "";//音频图片

    String[] musics = {"http://m10.music.126.net/20180411174729/804eef735f3e427dac16526f19496b29/ymusic/a74b/9043/1918/1618880491f32833e737751a46429b79.mp3",
            "http://fs.w.kugou.com/201804091408/73ba7447b0bbf556ca64949224ab2c78/G077/M00/07/11/LZQEAFguky2AU7OFAEHk-4CpoG8440.mp3",
            "http://fs.w.kugou.com/201804091330/d8d20660965d09f053f71b310fcdd653/G003/M08/13/13/o4YBAFS8buuAWv_bAEsBh5S-Z6E571.mp3"};
    String test_music = "http://fs.w.kugou.com/201804031405/ee0aa57888c3bc78ce29ba4e049f614d/G077/M00/07/11/LZQEAFguky2AU7OFAEHk-4CpoG8440.mp3";
    String test_music2 = "http://m10.music.126.net/20180402162941/a741cd69e9fa52a5789f8dc95a272d51/ymusic/b0d8/f691/8c03/afc58c44ab37aead9c06c2beeef15a6b.mp3";
    String img = "https://ss0.baidu.com/73x1bjeh1BF3odCf/it/u=752331415,3297495719&fm=85&s=33141DCF404A0755CCF162BD0300900A";

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.l_title://打开详情
                Intent intent = new Intent(mContext, CourseMusicPlayerActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putString("colurseId", course_id);
                bundle.putString("colurseImg", mBgUrl);
                bundle.putString("play", "music");
                bundle.putBoolean("key_current_audio", false);//是否是当前音频
                bundle.putBoolean("key_mymusicview", true);//是否有正在播放的音频(全局音频)
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                LogUtil.e("MyMusicView--------------------l_title----------------------------------");
                break;
            case R.id.iv_music_puse://暂停播放
                pause();
                break;
            case R.id.iv_music_delete://停止播放

                // isDisappear picks between a soft stop, which keeps the player and the bar, and a
                // full teardown, which also clears key_home_course_id.
                if (isDisappear) {
                    LogUtil.e("MyMusicView--------------------delete-------------------isDisappear11---------------------" + isDisappear);
                    stop();
                    RxBus.getDefault().post(event.setStyle("key_pause"));
                } else {
                    LogUtil.e("MyMusicView--------------------delete-------------------isDisappear22---------------------" + isDisappear);
                    deleteMusic();
                    // deleteMusic has already posted key_pause through the shared event, and this
                    // call changes that same object's style to key_delete_music before posting it
                    // again.
                    RxBus.getDefault().post(event.setStyle("key_delete_music"));
                    SharedPreferencesUtils.setParam(BaseApp.context, "key_home_course_id", "");
                }
                break;
            default:
                break;
        }
    }

    public void setBgImageUrl(String bgImageUrl) {
        mBgUrl = bgImageUrl;
    }

    /**
     * One NotifyUpdateEvent is reused by onClick and deleteMusic, and each post overwrites its
     * style; pause and playMusic post fresh instances instead.
     */
    private NotifyUpdateEvent event = new NotifyUpdateEvent();

    //停止播放删除音频view
    public void deleteMusic() {
        // Cancelling the timer first stops the one-second updateProgress ticks. Dropping mannger
        // makes the next playMusic fetch a player again and call initBroadcastReceivers, which
        // pairs with the unregisterReceiver below.
        cancelUpdateProgressTimer();
        if (mannger != null) {
            mannger.release();
            mannger = null;
        }
        // Together these flags keep showPopouView from bringing the bar back.
        isdeleteMusic = true;
        needMusic = false;
        if (playNotifyManager != null) {
            playNotifyManager.unregisterReceiver();
            playNotifyManager.hide();
        }
        setmCurrentState(4);
        if (popupWindow != null) {
            popupWindow.dismissPop();
        }
        if (musicListPopupWindow != null) {
            musicListPopupWindow.dismissPop();
        }
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        }
        // Nulling the popups makes shoePop and shoeMuluPop build fresh ones the next time they are
        // opened.
        popupWindow = null;
        musicListPopupWindow = null;
        setVisibility(GONE);
        // Stops the service that initView started.
        Intent stopIntent = new Intent(mContext, LockScreenService.class);
        mContext.stopService(stopIntent);
        event.setStyle("key_pause");
        RxBus.getDefault().post(event);
    }

    //停止播放暂停音频
    public void stop() {
        // Acts only while the player reports playing. Unlike pause, it neither abandons audio
        // focus nor posts an event; it is also what the audio focus listener calls when focus is
        // lost.
        if (mannger != null) {
            if (mannger.isPlaying()) {
                // The play icon is shown while paused and the suspend icon while playing, as in
                // pause and onPrepared.
                tvMusicPuse.setImageResource(R.mipmap.home_suspension_ico_play);
                mannger.pause();
                setmCurrentState(4);
                cancelUpdateProgressTimer();
                if (playNotifyManager != null) {
                    playNotifyManager.updateSong(courseMusic, 4);
                }
                if (popupWindow != null) {
                    popupWindow.dismissPop();
                }

                LogUtil.e("----stopmusic-----");
            }

        }
    }

    //暂停音频
    public void pause() {
        // Despite its name, this toggles. The player's own state picks one of four branches,
        // checked in order: playing and not paused pauses, completed replays, paused resumes, and
        // anything else calls start. With no player yet, it plays courseMusic from scratch, and a
        // null courseMusic then only clears the field.
        LogUtil.e("MyMusicView===pause()-------------------------");
        if (isReStudy) {//重新学习
            playMusic(courseMusic);
            RxBus.getDefault().post(new NotifyUpdateEvent().setStyle("key_pause"));
            return;
        }
        if (mannger == null) {
            playMusic(courseMusic);
            return;
        }
        // Pausing also stops the timer, so the time text freezes at the paused position, and it
        // gives up audio focus.
        if (mannger.isPlayingNotPaused()) {
            LogUtil.e("MyMusicView===浮窗底下的1");
            RxBus.getDefault().post(new NotifyUpdateEvent().setStyle("key_pause"));
            tvMusicPuse.setImageResource(R.mipmap.home_suspension_ico_play);
            mannger.pause();
            setmCurrentState(4);
            cancelUpdateProgressTimer();
            if (playNotifyManager != null) {
                playNotifyManager.updateSong(courseMusic, 4);
            }
            if (mAudioManager != null) {
                mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
            }

        } else if (mannger.isCompleted()) {
            LogUtil.e("MyMusicView===浮窗底下的2");
            RxBus.getDefault().post(new NotifyUpdateEvent().setStyle("key_play").setKeyValue1(course_id));
            tvMusicPuse.setImageResource(R.mipmap.home_suspension_ico_suspend);
            mannger.replay();
            if (mAudioManager != null) {
                mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
            if (playNotifyManager != null) {
                playNotifyManager.updateSong(courseMusic, 3);
            }
            setmCurrentState(2);
            startUpdateProgressTimer();
            if (onMusicListener != null) {
                onMusicListener.isPlayingMusic();
            }
        } else if (mannger.isPaused()) {
            LogUtil.e("MyMusicView===浮窗底下的3");
            RxBus.getDefault().post(new NotifyUpdateEvent().setStyle("key_play").setKeyValue1(course_id));
            tvMusicPuse.setImageResource(R.mipmap.home_suspension_ico_suspend);
            mannger.resume();
            if (mAudioManager != null) {
                mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
            if (playNotifyManager != null) {
                playNotifyManager.updateSong(courseMusic, 3);
            }
            setmCurrentState(3);
            startUpdateProgressTimer();
            if (onMusicListener != null) {
                onMusicListener.isPlayingMusic();
            }
        } else {
            // Like the other resume paths, this one restarts the progress timer and updates the
            // notification.
            LogUtil.e("MyMusicView===浮窗底下的4");
            RxBus.getDefault().post(new NotifyUpdateEvent().setStyle("key_play").setKeyValue1(course_id));
            tvMusicPuse.setImageResource(R.mipmap.home_suspension_ico_suspend);
            mannger.start();
            if (mAudioManager != null) {
                mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
            if (playNotifyManager != null) {
                playNotifyManager.updateSong(courseMusic, 3);
            }
            setmCurrentState(3);
            startUpdateProgressTimer();
            if (onMusicListener != null) {
                onMusicListener.isPlayingMusic();
            }

        }
    }

    //由于播放失败，使播放暂停音频
    public void error() {
        // Leaves the icon untouched and keeps the player reference, so a later pause or playMusic
        // reuses the same player; with no player held, nothing happens.
        if (mannger != null) {
            mannger.stop();
            setmCurrentState(4);
            cancelUpdateProgressTimer();
            if (playNotifyManager != null) {
                playNotifyManager.updateSong(courseMusic, 4);
            }
            if (mAudioManager != null) {
                mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
            }
        }
    }

    /**
     * 音频焦点变化监听
     */
    protected AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        // Only the two loss cases act. A transient loss calls stop directly inside the try, while
        // a full loss posts stop to this view's message queue so it runs on the main thread. Gain
        // and duck are only logged, so playback is not resumed when focus returns.
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    // 获得音频焦点
                    LogUtil.e("MyMusicView", "-----------11111-----------");
                    break;

                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    // 短暂失去焦点，可降低音量继续播放
                    LogUtil.e("MyMusicView", "-----------44444444-----------");
                    break;

                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // 短暂失去焦点
                    LogUtil.e("MyMusicView", "-----------33333-----------");
                    // 暂停，但是并不 彻底地释放音频资源，使用暂停可以在重新获得焦点时快速恢复播放
                    try {
                        if (mannger.isPlaying()) {
                            stop();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    break;

                case AudioManager.AUDIOFOCUS_LOSS:
                    // 长时间失去音频焦点
                    LogUtil.e("MyMusicView", "-----------22222-----------");
                    MyMusicView.this.post(new Runnable() {
                        @Override
                        public void run() {
                            stop();
                        }
                    });
                    break;

                default:
                    break;
            }
        }
    };

    //播放新的音频
    public void playMusic(CourseMusic courseMusic) {
        // A null item clears courseMusic and returns without touching the player, the bar or any
        // event.
        if (courseMusic == null) {
            this.courseMusic = null;
            return;
        }
        // The node id is saved and broadcast before the locked-item check, so a locked item that
        // gets skipped is saved and broadcast as well.
        SharedPreferencesUtils.setParam(BaseApp.context,"key_current_node_id",courseMusic.getId());
        Intent intent=new Intent();
        intent.setAction("key_node_id");
        intent.putExtra("key_id",courseMusic.getId());
        BaseApp.context.sendBroadcast(intent);
        LogUtil.e("MyMusicView-----------playMusic()-------------------"+courseMusic.getId());
        this.courseMusic = courseMusic;
        // A charged item with state 0 is skipped in the direction of the last move: isNext true
        // calls nextMusic, false calls lastMusic. Example: going forward to a locked item at index
        // 3 makes nextMusic move on to 4, but if 3 is the last item, nextMusic only shows its
        // toast and nothing plays.
        if (courseMusic.isShowCharge() && courseMusic.getState() == 0) {
            if (isNext) {
                nextMusic();
            } else {
                lastMusic();
            }
            return;
        }
        String url = courseMusic.getNode_url();
        // An empty url stops here, before the key_play events and analytics are sent.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show("不好意思，音频地址不存在");
            return;
        }
        // Two key_play events go out: the first carries course_id in keyValue1, the second the
        // node id in keyValue2.
        RxBus.getDefault().post(new NotifyUpdateEvent().setStyle("key_play").setKeyValue1(course_id));
        RxBus.getDefault().post(new NotifyUpdateEvent().setStyle("key_play").setKeyValue2("" + courseMusic.getId()));
        AnalyticsUtils.play_music(mContext, courseMusic.getNode_titile());
        // The play icon stays until onPrepared swaps in the suspend icon, and the time text reads
        // 00:00/00:00 until the first progress tick.
        tvMusicPuse.setImageResource(R.mipmap.home_suspension_ico_play);
        LogUtil.e("MyMusicView==头像的地址=" + courseMusic.getPicture_all());
        // cover_photo is preferred; picture_all is the fallback when it is empty.
        String imgUrl = courseMusic.getCover_photo();
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = courseMusic.getPicture_all();
        }
        ImageLoader.loadImage(mContext, imgUrl,
                ivMusicImg,
                R.color.xuewen_color_bg, R.color.xuewen_color_ff2e2b38);
        tvMusicTitle.setText(courseMusic.getNode_titile());
        tvMusicTime.setText("00:00/00:00");
        tv_music_teacher.setText(courseMusic.getName());
        if (popupWindow != null) {
            popupWindow.setData(courseMusic);
        }
        if (musicListPopupWindow != null) {
            musicListPopupWindow.setCourseMusic(courseMusic);
        }
        if (onMusicListener != null) {
            onMusicListener.isPlayingMusic();
        }
        // The player is a shared instance obtained when none is held. Broadcast receivers are
        // registered at the same time, so later calls do not register them twice.
        if (mannger == null) {
            mannger = MusicSuperPlayerMannger.instance();
            playNotifyManager.initBroadcastReceivers();
        }
        mannger.setOnPlayStatedListener(this);
        if(onPlayClickListener!=null){
            onPlayClickListener.onPlay(courseMusic);
        }
        if(onShowClickListener!=null){
            onShowClickListener.onShow();
        }else {
            LogUtil.e("onShowClickListener==null");
        }

        // Stopping before prepareAsync drops whatever was loaded. When preparation finishes,
        // onPrepared starts the timer, switches the icon, requests focus and reports state 3.
        AliyunLocalSource.AliyunLocalSourceBuilder alsb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        alsb.setSource(url);
        AliyunLocalSource mAliyunLocalSource = alsb.build();
        mannger.stop();
        mannger.prepareAsync(mAliyunLocalSource);

    }

    /**
     * With no player, or while the duration is still 0, it skips, leaving the time text as
     * playMusic set it. Otherwise position and duration are narrowed to int for the listeners and
     * formatted for the time text.
     */
    public void updateProgress() {
        if (mannger == null) {
            return;
        }
        long position = mannger.getCurrentPosition();
        long duration = mannger.getTotalDuration();
        if (duration == 0) {
            return;
        }
        onProgress((int) duration, (int) position, mannger.getBufferingPosition());
        tvMusicTime.setText(VideoPlayerUtils.formatTime(position) + "/" + VideoPlayerUtils.formatTime(duration));
    }

    private Timer mUpdateProgressTimer;
    private TimerTask mUpdateProgressTimerTask;
    /**
     * Holds the running one-second interval, so cancelUpdateProgressTimer can dispose it.
     */
    private Disposable subscription;

    /**
     * Cancels any previous interval first, so repeated starts from onPrepared and the resume
     * branches keep a single tick stream. Ticks arrive on the main thread every second, the first
     * one second after the call, and each calls updateProgress. Example: three seconds after
     * onPrepared, three ticks have refreshed the time text.
     */
    public void startUpdateProgressTimer() {
        cancelUpdateProgressTimer();
        Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        updateProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        cancelUpdateProgressTimer();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Once the subscription is disposed and nulled, repeated calls do nothing; nulling it lets the
     * next start store a new one.
     */
    protected void cancelUpdateProgressTimer() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            subscription = null;
            LogUtil.e("----cancelUpdateProgressTimer--------");
        }
    }


    /**
     * Starts at 0; the values set in this class are 2, 3, 4 and 7, each pushed through
     * setmCurrentState.
     */
    private int mCurrentState = 0;

    /**
     * Every state change goes through here, so the popup and the item listener stay in step with
     * the bar; it does not touch the icon, which callers set themselves.
     */
    public void setmCurrentState(int mCurrentState) {
        this.mCurrentState = mCurrentState;
        if (popupWindow != null) {
            popupWindow.setmCurrentState(mCurrentState);
        }
        if (onItemPlayClickListener != null) {
            onItemPlayClickListener.onPlayState(mCurrentState);
        }

    }

    public int getmCurrentState() {
        return mCurrentState;
    }

    //切换底部弹出控件的展开状态
    private void setBehavior() {
        // Any state other than collapsed, such as dragging or hidden, collapses the sheet.
        if (mBehavior != null) {
            if (mBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else {
                mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
            LogUtil.e("---------mBehavior--------");
        } else {
            LogUtil.e("---------mBehavior--null------");
        }
    }

    /**
     * 弹出音频弹窗
     */

    public MyMusicView shoePop(View view) {
        // Stores the anchor, shows the detail popup at the bottom and flags the list ends.
        // Example: with three items and index 2, only next is flagged; with index 0, only
        // previous; a one-item list flags both. Only true is passed here, so ends are marked but
        // never cleared, and any exception is logged and swallowed so the caller still gets this.
        this.view = view;
        try {
            if (popupWindow == null) {
                popupWindow = new MusicPopupWindow(mContext);
                LogUtil.e("--------new -MusicPopupWindow------");
            }
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            if (courseMusic != null) {
                popupWindow.setCourseMusic(courseMusic);
            }
            if (index == 0) {
                if (onItemPlayClickListener != null) {
                    onItemPlayClickListener.onPlayLast(true);
                }
                popupWindow.lastMusic(true);
            }


            if (listCourseMusic != null) {
                if (index + 1 == listCourseMusic.size()) {
                    popupWindow.nextMusic(true);
                    if (onItemPlayClickListener != null) {
                        onItemPlayClickListener.onPlayNext(true);
                    }
                }
            }

            popupWindow.setMusicLinsnter(this);
            // Re-sending the current state brings a newly created popup up to date.
            setmCurrentState(mCurrentState);
            LogUtil.e("---------shoePop");
        } catch (Exception e) {
            LogUtil.e("---------shoePop---Exception----" + e.toString());
        }
        return this;
    }
    /**
     * 弹出目录弹窗
     */

    public MyMusicView shoeMuluPop(View view) {
        // Loads the catalogue for the current course id, marks the current item and shows it at
        // the bottom of the view stored by shoePop; exceptions are logged and swallowed.
        try {
            if (musicListPopupWindow == null) {
                musicListPopupWindow = new MusicListPopupWindow(mContext, "目录");
                musicListPopupWindow.initMusicData();
                LogUtil.e("--------new -MusicListPopupWindow------");
            }
            if (courseMusic != null) {
                musicListPopupWindow.setCourseMusic(courseMusic);
            }
            musicListPopupWindow.getCourseMusicList(getCourse_id());
            musicListPopupWindow.showAtLocation(this.view, Gravity.BOTTOM, 0, 0);

            musicListPopupWindow.setMusicListOnClickLinsnter(this);
            AnalyticsUtils.onClick_audio(mContext, "播放音频课程——id：" + getCourse_id());

            LogUtil.e("--------shoeMuluPop-------");
        } catch (Exception e) {
            LogUtil.e("--------shoeMuluPop-Exception------" + e.toString());
        }
        return this;
    }

    //隐藏出音频的弹窗
    public void dismissPop() {
        // Hides both popups but keeps them for reuse, unlike deleteMusic, which also drops them.
        if (musicListPopupWindow != null) {
            musicListPopupWindow.dismissPop();
        }
        if (popupWindow != null) {
            popupWindow.dismissPop();
        }
    }

    /**
     * Called by the player once the prepareAsync issued in playMusic finishes; this is where state
     * 3, the suspend icon, audio focus and progress ticks begin for a new item.
     */
    @Override
    public void onPrepared(int playState) {//播放器准备通知
        startUpdateProgressTimer();
        tvMusicPuse.setImageResource(R.mipmap.home_suspension_ico_suspend);
        setmCurrentState(3);
        if (mAudioManager != null) {
            mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        if (playNotifyManager != null) {
            playNotifyManager.updateSong(courseMusic, 3);
        }

    }

    /**
     * Shows the final time, then advances unless index is the last item. Example: with four items,
     * finishing index 3 stops here, while finishing index 1 plays index 2 and posts the plain
     * string ReFreshList; with a null list, nextMusic does nothing but the string is still posted.
     */
    @Override
    public void onCompletion() {//播放完成通知
        LogUtil.e("MyMusicView", "-----------------onCompletion--------------------");
        setmCurrentState(7);
        tvMusicPuse.setImageResource(R.mipmap.home_suspension_ico_play);
        updateProgress();
        if (playNotifyManager != null) {
            playNotifyManager.updateSong(courseMusic, 4);
        }
        if (listCourseMusic != null && index + 1 == listCourseMusic.size()) {
            return;
        }
        nextMusic();
        RxBus.getDefault().post("ReFreshList");
    }

    /**
     * Goes through error, so the timer stops, focus is abandoned and state 4 is reported, then
     * tells the user.
     */
    @Override
    public void onError(int errorCode, int extra, String msg) {//播放错误通知
        error();
        ToastUtil.show("播放失败，请稍后再试");

    }

    @Override
    public void onLoadStart() {//播放缓冲通知

    }

    @Override
    public void onLoadProgress(int progress) {//缓冲进度通知

    }

    @Override
    public void onLoadEnd() {//播放缓冲结束通知

    }

    /**
     * Fans out each tick: the int-narrowed duration and position from updateProgress, plus the
     * player's buffered position.
     */
    public void onProgress(int duration, int position, int buffered) {
        if (popupWindow != null) {
            popupWindow.onProgress(duration, position, buffered);
        }
        if (onItemPlayClickListener != null) {
            onItemPlayClickListener.onProgress(duration, position, buffered);
        }
    }

    /**
     * addSpeed and downSpeed both seek to the given target position in ms.
     */
    @Override
    public void addSpeed(int position) {
        // Nothing happens when no player is held, as after deleteMusic.
        if (mannger != null) {
            mannger.jumpMusic(position);
        }
    }

    @Override
    public void downSpeed(int position) {
        if (mannger != null) {
            mannger.jumpMusic(position);
        }
    }

    /**
     * Both popup callbacks toggle through pause, so the player's state, not which callback fired,
     * decides whether it pauses or resumes.
     */
    @Override
    public void pauseMusic() {
        pause();
    }

    @Override
    public void resumeMusic() { //继续播放
        pause();
    }

    /**
     * Position of the current item in listCourseMusic; 0 by default and set by setIndex, onItem,
     * nextMusic and lastMusic.
     */
    int index = 0;

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Direction of the last move, which playMusic reads to skip locked items the same way; it
     * starts true, so a locked first item skips forward.
     */
    private boolean isNext = true;

    /**
     * Saves the id of the item being left under key_pre_node_id, advances index, refreshes the end
     * flags and plays the new item. Example: with four items at index 1, it saves item 1's id,
     * moves to 2 and plays it; at index 3 it only shows a toast. A null list only sets isNext.
     */
    @Override
    public void nextMusic() {
        isNext = true;
        if (listCourseMusic != null) {
            if (index + 1 == listCourseMusic.size()) {
                ToastUtil.show("已经是最后一个了");
                return;
            }
            SharedPreferencesUtils.setParam(BaseApp.context, "key_pre_node_id", listCourseMusic.get(index).getId());
            index = (index < (listCourseMusic.size() - 1)) ? (index + 1) : index;
            updatePrevNextButtons();
            if (index < listCourseMusic.size() && index >= 0){
                playMusic(listCourseMusic.get(index));
                AnalyticsUtils.music_up_down(mContext, "下一曲 ：" + listCourseMusic.get(index).getNode_titile());
                LogUtil.e("MyMusicView---------------------nextMusic--------------------------");
            }
        }

    }

    //设置上一首和下一首按钮的状态
    private void updatePrevNextButtons() {
        // Each flag is true when index sits at that end of the list. Example: four items at index
        // 3 give next true and previous false. This runs only when the detail popup exists, so the
        // item listener hears nothing after deleteMusic, and it reads listCourseMusic.size, so
        // callers check the list first.
        if (popupWindow != null) {
            if (index + 1 == listCourseMusic.size()) {
                popupWindow.nextMusic(true);
                if (onItemPlayClickListener != null) {
                    onItemPlayClickListener.onPlayNext(true);
                }
            } else {
                popupWindow.nextMusic(false);
                if (onItemPlayClickListener != null) {
                    onItemPlayClickListener.onPlayNext(false);
                }
            }
            if (index > 0) {
                popupWindow.lastMusic(false);
                if (onItemPlayClickListener != null) {
                    onItemPlayClickListener.onPlayLast(false);
                }
            } else {
                popupWindow.lastMusic(true);
                if (onItemPlayClickListener != null) {
                    onItemPlayClickListener.onPlayLast(true);
                }
            }
        }

    }

    /**
     * Mirror of nextMusic: at index 0 it only shows a toast; otherwise it saves the id of the item
     * being left and moves index down by one. Example: index 2 of four saves item 2's id and plays
     * item 1.
     */
    @Override
    public void lastMusic() {
        isNext = false;
        if (listCourseMusic != null) {
            if (index == 0) {
                ToastUtil.show("已经是第一个了");
                return;
            }
            SharedPreferencesUtils.setParam(BaseApp.context, "key_pre_node_id", listCourseMusic.get(index).getId());
            index = (index > 0) ? (index - 1) : index;
            updatePrevNextButtons();

            if (index < listCourseMusic.size() && index >= 0) {
                playMusic(listCourseMusic.get(index));
                LogUtil.e("MyMusicView===播放节点数====" + index);
                AnalyticsUtils.music_up_down(mContext, "上一曲 ：" + listCourseMusic.get(index).getNode_titile());
            }
        }
    }

    /**
     * Toggles through pause, like the other popup play controls.
     */
    @Override
    public void toplayMusic() { //开始播放/暂停播放

        pause();

    }

    @Override
    public void jumpMusic(int time) {
        if (mannger != null) {
            mannger.jumpMusic(time);
        }

    }

    @Override
    public void more(View view, String tag) {
        shoeMuluPop(view);
    }

    /**
     * Replaces the list only; index, courseMusic and the notification manager's list stay as they
     * were.
     */
    @Override
    public void onList(List<CourseMusic> courseMusics) {

        listCourseMusic = courseMusics;
    }

    /**
     * A negative position keeps the old index. A one-item list marks both ends on the popup, and
     * any other list goes through updatePrevNextButtons before playing.
     */
    @Override
    public void onItem(CourseMusic courseMusic, List<CourseMusic> courseMusics, int position) {
        listCourseMusic = courseMusics;
        // Unlike onList, this also gives the notification manager the new list.
        playNotifyManager.setListCourseMusic(listCourseMusic);
        LogUtil.e("-------position=" + position);
        LogUtil.e("--CourseMusic----toString=" + courseMusic.toString());
        if (position >= 0) index = position;

        if (listCourseMusic != null && listCourseMusic.size() == 1) {
            if (popupWindow != null) {
                popupWindow.nextMusic(true);
            }

            if (onItemPlayClickListener != null) {
                onItemPlayClickListener.onPlayNext(true);
            }
            if (popupWindow != null) {
                popupWindow.lastMusic(true);
            }
        } else if (listCourseMusic != null) {
            updatePrevNextButtons();

        }

        this.courseMusic = courseMusic;
        playMusic(courseMusic);
    }

    private boolean isReStudy = false;//是否是重新学习

    /**
     * 点击item的音频
     */
    public interface OnItemPlayClickListener {
        /**
         * Receives the same end-of-list flags as the detail popup, every state passed to
         * setmCurrentState, and each progress tick.
         */
        void onPlayNext(boolean flag);

        void onPlayLast(boolean flag);

        void onPlayState(int state);

        void onProgress(int duration, int postion, int buffered);//播放时间

    }

    public MyMusicView setOnItemPlayClickListener(OnItemPlayClickListener listener) {
        this.onItemPlayClickListener = listener;
        return this;
    }


    /**
     * 播放音频时的回调
     */
    public interface OnPlayClickListener {
        /**
         * Called from playMusic for each item that passes the locked-item and empty-url checks,
         * before the player starts preparing.
         */
        void onPlay(CourseMusic courseMusic);

    }

    public MyMusicView setOnPlayClickListener(OnPlayClickListener listener) {
        this.onPlayClickListener = listener;
        return this;
    }
    /**
     * 显示按钮
     */
    public interface OnShowClickListener {
        /**
         * Called right after OnPlayClickListener in playMusic; when no listener is set, the call
         * is only logged.
         */
        void onShow();

    }

    public MyMusicView setOnShowClickListener(OnShowClickListener listener) {
        this.onShowClickListener = listener;
        return this;
    }
}
