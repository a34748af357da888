/*
 * Handles "NOTIFICATION" broadcasts by reading four boolean extras and turning each set flag into
 * a numeric code for changeMusic. The flags are checked one by one, so a single intent can yield
 * several codes in order.
 */
package com.zennolio.xuewen.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zennolio.xuewen.util.LogUtil;

/**
 * 接收点击事件的广播
 */
public class NotificationMusicReceiver extends BroadcastReceiver {
    /**
     * Overwritten on every matching broadcast; absent extras read as false.
     */
    private boolean notification_previous_music;
    private boolean notification_next_music;
    private boolean notification_pause_music;
    private boolean notification_exit;

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.e("----------NotificationMusicReceiver----------");
        if (intent!=null){
            if ("NOTIFICATION".equals(intent.getAction())){
                notification_previous_music = intent.getBooleanExtra("notification_previous_music", false);
                notification_next_music = intent.getBooleanExtra("notification_next_music", false);
                notification_pause_music = intent.getBooleanExtra("notification_pause_music", false);
                notification_exit = intent.getBooleanExtra("notification_exit", false);

                if (notification_previous_music){
                    changeMusic(55);
                }
                if (notification_next_music){
                    changeMusic(56);
                }
                // Code 3 is sent only when no flag is set, e.g. an intent without extras gives 3,
                // while previous plus pause gives 55 then 4.
                if (notification_pause_music){

                    changeMusic(4);

                }else if (!notification_previous_music && !notification_next_music && !notification_exit){
                    changeMusic(3);
                }
                if (notification_exit){
                    changeMusic(7);
                }
                
            }
        }

    }
    /**
     * Only logs the received code.
     */
    private void changeMusic(int state) {
        LogUtil.e("-----state------"+state);
    }
}
