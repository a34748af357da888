/*
 * Runs as a background service whose job is one screen-off receiver, registered in onCreate and
 * removed in onDestroy. On each screen-off broadcast it opens LockScreenActivity, but only while
 * the system reports audio playing and the app's player manager says its player is playing and not
 * paused. It offers no binding.
 */
package com.zennolio.xuewen.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.zennolio.xuewen.helper.MusicSuperPlayerMannger;
import com.zennolio.xuewen.ui.activity.LockScreenActivity;

/**
 * 锁屏服务：音频播放中关屏时打开锁屏播放页
 */
public class LockScreenService extends Service {

    private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // the system check first, so no player manager is built while nothing plays
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())
                    && audioManager != null && audioManager.isMusicActive()
                    && MusicSuperPlayerMannger.instance().isPlayingNotPaused()) {
                Intent lock = new Intent(context, LockScreenActivity.class);
                // NEW_TASK is required because the start comes from a service context rather than
                // an activity; EXCLUDE_FROM_RECENTS keeps the lock page out of the recents list.
                lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(lock);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // SCREEN_OFF reaches only receivers registered at run time
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, and the new
        // instance's onCreate registers the receiver again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOffReceiver);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
