/*
 * Displays a lock-screen music controller above the keyguard for whatever MyMusicView the shared
 * MusicSuperPlayerMannger holds. The activity registers itself as that view's play listener, so
 * track changes and play-state updates come back through onPlayNext, onPlayLast and onPlayState to
 * refresh the title, cover and button icons. Button taps go the other way, calling the view's
 * last, next and pause methods. A swipe on the finish layout, the back key, or an unlock while
 * nothing is playing closes the screen. onDestroy detaches the listener and the receiver
 * registered during onCreate.
 */
package com.zennolio.xuewen.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.CourseMusic;
import com.zennolio.xuewen.helper.MusicSuperPlayerMannger;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.util.StatusBarUtil;
import com.zennolio.xuewen.widget.BottomToTopFinishLayout;
import com.zennolio.xuewen.widget.MyMusicView;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

public class LockScreenActivity extends AppCompatActivity implements MyMusicView.OnItemPlayClickListener {

    @BindView(R.id.btn_final)
    TextView btnFinal;
    @BindView(R.id.back_finish)
    BottomToTopFinishLayout backFinish;


    @BindView(R.id.tv_music_title)
    TextView tvMusicTitle;

    @BindView(R.id.iv_last)
    ImageView ivLast;
    @BindView(R.id.iv_psaue)
    ImageView ivPuse;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    MyMusicView myMusicView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These window flags let the activity show over the lock screen and ask the system to
        // dismiss a non-secure keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        setContentView(R.layout.activity_lock_screen);
        // Binding has to follow setContentView and come before backFinish is used just below.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucent(this, 0);
        hideBottomUIMenu();
        LogUtil.e("--收到---LockScreenActivity-------");
        backFinish.setOnFinishListener(new BottomToTopFinishLayout.OnFinishListener() {
            @Override
            public void onFinish() {
                finish();
            }
        });
        // With no music view, courseMusic stays null and setData leaves the title and cover as
        // laid out.
        myMusicView = MusicSuperPlayerMannger.instance().getMyMusicView();
        if (myMusicView != null) {
            courseMusic = myMusicView.getCourseMusic();
            myMusicView.setOnItemPlayClickListener(this);
        }
        setData();
    }

    /**
     * Re-reads the current track from the music view on each call, so the next and last callbacks
     * show the new track's title. The cover is reloaded only when its address differs from img,
     * the cover loaded last.
     */
    private void setData() {
        if (myMusicView != null) {
            courseMusic = myMusicView.getCourseMusic();
            if (courseMusic != null) {
                tvMusicTitle.setText(courseMusic.getNode_titile());
                if (img != null && !img.equals(courseMusic.getCover_photo())) {
                    ImageLoader.loadImage(this, courseMusic.getCover_photo(), ivBg, R.color.xuewen_color_ff2b3038, R.color.xuewen_color_ff2b3038);
                    img = courseMusic.getCover_photo();
                }
            }
        }
    }

    /**
     * On return to the foreground only state 3 switches the pause button to its playing icon;
     * other states keep whatever icon is shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        /*3为播放中状态*/
        if (myMusicView != null && myMusicView.getmCurrentState() == 3) {
            resumeMusic();
        }
    }

    private void getScreenState() {
        PowerManager pm = (PowerManager) getSystemService(this.POWER_SERVICE);
        if (pm != null) {
            boolean isScreenOn = pm.isScreenOn();
            if (isScreenOn) {
                onBackPressed();
            }
        }
    }

    /**
     * Finishes directly instead of running the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();

    }

    /**
     * Each button does nothing when no music view exists. The icons are not changed here; they
     * change when the view reports back through the listener methods.
     */
    @OnClick({R.id.iv_next, R.id.iv_psaue, R.id.iv_last})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_last:
                if (myMusicView != null)
                    myMusicView.lastMusic();
                break;
            case R.id.iv_next:
                if (myMusicView != null)
                    myMusicView.nextMusic();
                break;
            case R.id.iv_psaue:
                if (myMusicView != null) myMusicView.pause();
                break;

        }
    }


    /**
     * Below API 16 the navigation bar is left alone. From 16 on, the navigation bar is hidden.
     */
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }
        // Besides hiding the navigation bar, this method registers the receiver; it is called from
        // onCreate and pairs with the unregister in onDestroy.
        receiver = new BroadcastReceiver() {
            private String action = null;

            @Override
            public void onReceive(Context context, Intent intent) {
                action = intent.getAction();
                if (Intent.ACTION_USER_PRESENT.equals(action)) {
                    // Screen-on and screen-off are in the filter but only the unlock action is
                    // acted on. The activity closes when there is no music view or playback is not
                    // running, unless it is already finishing.
                    if (MusicSuperPlayerMannger.instance().getMyMusicView() == null || !MusicSuperPlayerMannger.instance().isPlayingNotPaused()) {
                        if (!isFinishing()) {
                            onBackPressed();
                        }
                    }
                    LogUtil.e("解锁");
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        this.registerReceiver(receiver, filter);
    }

    /**
     * Set by hideBottomUIMenu; onDestroy unregisters it only when it is non-null.
     */
    BroadcastReceiver receiver;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myMusicView != null) {
            myMusicView.setOnItemPlayClickListener(null);
        }
        if (receiver != null) {
            this.unregisterReceiver(receiver);
        }

    }

    /**
     * Cover address last loaded into ivBg; setData compares against it to avoid reloading the same
     * image.
     */
    String img = "";
    CourseMusic courseMusic;

    @Override
    public void onPlayNext(boolean end) {
        nextMusic(end);
    }

    @Override
    public void onPlayLast(boolean first) {
        lastMusic(first);
    }

    /**
     * States 3 and 2 both show the suspend icon, and every other state shows the play icon. For
     * example, 3 gives audio_ico_suspend and 0 gives audio_ico_play.
     */
    @Override
    public void onPlayState(int playState) {
        if (playState == 3) {
            resumeMusic();
        } else if (playState == 2) {
            resumeMusic();
        } else {
            pauseMusic();
        }
    }

    @Override
    public void onProgress(int currentDuration, int duration, int percent) {

    }


    /**
     * 暂停
     */
    public void pauseMusic() {
        ivPuse.setImageResource(R.mipmap.audio_ico_play);

    }

    /**
     * 播放完毕
     */
    public void onCompletion() {
        ivPuse.setImageResource(R.mipmap.audio_ico_play);

    }

    /**
     * 播放中
     */
    public void resumeMusic() {
        ivPuse.setImageResource(R.mipmap.audio_ico_suspend);

    }

    /**
     * A true end shows the disabled next icon, otherwise the normal one. setData then refreshes
     * the title and cover for the track the view has moved to.
     */
    public void nextMusic(boolean end) {

        if (end) {
            ivNext.setImageResource(R.mipmap.audio_ico_next_disabled);
        } else {
            ivNext.setImageResource(R.mipmap.audio_ico_next);
        }
        setData();

    }

    /**
     * Mirrors nextMusic for the previous button: first picks the disabled icon, then setData shows
     * the new track.
     */
    public void lastMusic(boolean first) {
        if (first) {
            ivLast.setImageResource(R.mipmap.audio_ico_last_disabled);
        } else {
            ivLast.setImageResource(R.mipmap.audio_ico_last);
        }
        setData();

    }
}
