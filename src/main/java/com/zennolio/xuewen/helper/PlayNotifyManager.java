/*
 * Builds and refreshes one media notification for the current CourseMusic and routes its button
 * taps back to a MyMusicView. updateSong posts under a fixed id, so each call replaces the
 * previous notification. Each button is a broadcast PendingIntent for ACTION, limited to this
 * package. The receiver acts only after initBroadcastReceivers has registered it and stops after
 * unregisterReceiver. The registered flag turns a repeated register or unregister call into a
 * no-op.
 */
package com.zennolio.xuewen.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.CourseMusic;
import com.zennolio.xuewen.widget.MyMusicView;

import java.util.List;

/**
 * 音频播放的通知栏：显示当前音频，带上一个、播放/暂停、下一个按钮。按钮发出 "NOTIFICATION" 广播
 * （与 service.NotificationMusicReceiver 同一组 extra），这里注册的接收者据此操作 MyMusicView。
 */
public class PlayNotifyManager {

    /**
     * Used both by every button intent and by the receiver's filter, so changing it on one side
     * alone stops the buttons from working.
     */
    public static final String ACTION = "NOTIFICATION";
    private static final String CHANNEL_ID = "xuewen_music";
    /**
     * Fixed id, so notify replaces the single notification and cancel removes it.
     */
    private static final int NOTIFY_ID = 1001;

    private final Context context;
    private final MyMusicView musicView;
    private final NotificationManager notificationManager;
    /**
     * Used only to decide whether the previous and next buttons are shown; when it is null, both
     * are shown.
     */
    private List<CourseMusic> listCourseMusic;
    private boolean registered;

    /**
     * Extras are tested in the order previous, next, pause, so an intent that carries more than
     * one acts only on the first.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || !ACTION.equals(intent.getAction())) return;
            if (intent.getBooleanExtra("notification_previous_music", false)) {
                musicView.lastMusic();
            } else if (intent.getBooleanExtra("notification_next_music", false)) {
                musicView.nextMusic();
            } else if (intent.hasExtra("notification_pause_music")) {
                // true 要暂停，false 要播放；pause() 按播放器状态切换，所以只在状态不符时调用
                boolean playing = musicView.getmCurrentState() == 2 || musicView.getmCurrentState() == 3;
                // Example: the button built while playing sends true. If the view still reports
                // state 2 or 3, true equals true and pause() toggles playback off. If playback has
                // already stopped, nothing happens.
                if (intent.getBooleanExtra("notification_pause_music", false) == playing) {
                    musicView.pause();
                }
            }
        }
    };

    public PlayNotifyManager(Context context, MyMusicView musicView) {
        // The application context is kept so that holding it, and the registered receiver, do not
        // hold an Activity. The given context is used when no application context is available.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.musicView = musicView;
        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; on older versions NotificationCompat ignores the
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "音频播放", NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void setListCourseMusic(List<CourseMusic> listCourseMusic) {
        this.listCourseMusic = listCourseMusic;
    }

    /**
     * @param state 3 正在播放，4 已暂停
     */
    public void updateSong(CourseMusic courseMusic, int state) {
        if (courseMusic == null || notificationManager == null) return;
        // Any state other than 3 counts as paused. The notification then becomes dismissable, and
        // the middle button offers play.
        boolean playing = state == 3;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(courseMusic.getNode_titile())
                .setContentText(courseMusic.getName())
                .setOngoing(playing)
                .setOnlyAlertOnce(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // indexOf uses equals, so the song must match a list element. When it is not found, index
        // is -1 and both arrows show. Example: in a list of 3, index 2 gives previous and
        // play/pause but no next.
        int index = listCourseMusic == null ? -1 : listCourseMusic.indexOf(courseMusic);
        if (index != 0) {
            builder.addAction(R.mipmap.audio_ico_last, "上一个", action(1, "notification_previous_music", true));
        }
        // Sends true while playing so the receiver pauses, and false while paused so it plays.
        builder.addAction(playing ? R.mipmap.audio_ico_suspend : R.mipmap.audio_ico_play, playing ? "暂停" : "播放",
                action(2, "notification_pause_music", playing));
        if (listCourseMusic == null || index != listCourseMusic.size() - 1) {
            builder.addAction(R.mipmap.audio_ico_next, "下一个", action(3, "notification_next_music", true));
        }
        notificationManager.notify(NOTIFY_ID, builder.build());
    }

    /**
     * Request codes 1–3 keep the three PendingIntents apart. Intents that differ only in extras
     * match each other, so with one shared code FLAG_UPDATE_CURRENT would overwrite the other
     * buttons' extras. FLAG_IMMUTABLE is required from Android 12.
     */
    private PendingIntent action(int requestCode, String extra, boolean value) {
        Intent intent = new Intent(ACTION).setPackage(context.getPackageName()).putExtra(extra, value);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) flags |= PendingIntent.FLAG_IMMUTABLE;
        return PendingIntent.getBroadcast(context, requestCode, intent, flags);
    }

    /**
     * Only removes the notification; the receiver stays registered until unregisterReceiver is
     * called.
     */
    public void hide() {
        if (notificationManager != null) notificationManager.cancel(NOTIFY_ID);
    }

    /**
     * On Android 13 and later the receiver is marked not exported. It still receives the buttons
     * because their intents are addressed to this package.
     */
    public void initBroadcastReceivers() {
        if (registered) return;
        IntentFilter filter = new IntentFilter(ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        registered = true;
    }

    public void unregisterReceiver() {
        // Skipped when not registered, because unregistering an unknown receiver throws
        // IllegalArgumentException.
        if (!registered) return;
        context.unregisterReceiver(receiver);
        registered = false;
    }
}
