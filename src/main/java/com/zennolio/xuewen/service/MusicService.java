/*
 * Started service that, on each start command, checks whether any music is playing on the device
 * and, if so, requests transient audio focus so that other players respecting focus pause. Focus
 * changes reach MyOnAudioFocusChangeListener. On a permanent loss it stops the app's own player
 * through MusicSuperPlayerMannger, and other changes are only logged. Focus is abandoned in
 * onDestroy.
 */
package com.zennolio.xuewen.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.zennolio.xuewen.helper.MusicSuperPlayerMannger;
import com.zennolio.xuewen.util.LogUtil;

/**
 * 音乐播放后台服务，主要控制其他音乐
 */
public class MusicService extends Service {
    private AudioManager mAudioManager;
    private MyOnAudioFocusChangeListener mListener;
    /**
     * Static, so the value from the last start command is shared by all instances; pauseMusic asks
     * for focus only when it is true.
     */
    private static boolean musicActive;
    private final String TAG =  "MusicService";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.e(TAG, "onStartCommand");
        // Fetched again on every start command from the application context.
        mAudioManager = (AudioManager) getApplicationContext().getSystemService(AUDIO_SERVICE);
        // Created once so the same listener object is used for requesting focus and for abandoning
        // it in onDestroy.
        if (mListener == null) {
            mListener = new MyOnAudioFocusChangeListener();
        }

        //判断音乐播放是否活动
        if (mAudioManager != null) {
            musicActive = mAudioManager.isMusicActive();
        }


        //让其它正在使用的音乐软件退出使用。
        pauseMusic();
        // Returns the default start mode from Service.
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * 获取焦点
     */
    public void pauseMusic() {
        //注意：请求焦点只有音乐处于活动状态时才能请求焦点
        if (musicActive && (mAudioManager != null)) {
            // AUDIOFOCUS_GAIN_TRANSIENT asks for short-term focus on the music stream; the result
            // is only logged.
            int result = mAudioManager.requestAudioFocus(mListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                LogUtil.e(TAG, "requestAudioFocus successfully.");
            } else {
                LogUtil.e(TAG, "requestAudioFocus failed.");
            }
        }
    }


    /**
     * 音频焦点变化监听
     */
    public class MyOnAudioFocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
        public MyOnAudioFocusChangeListener() {
            super();
        }

        @Override
        public void onAudioFocusChange(int focusChange) {
            LogUtil.e(TAG, "------：音乐监听器--------------" + focusChange);
            switch (focusChange) {
                //暂时丢失焦点（如来电）
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    LogUtil.e(TAG, "------AudioManager.AUDIOFOCUS_LOSS_TRANSIENT------------");
                    break;
                case AudioManager.AUDIOFOCUS_GAIN:
                    LogUtil.e(TAG, "------AudioManager.AUDIOFOCUS_GAIN------------");
                    break;

                //失去AudioFocus，正在播放时停止
                case AudioManager.AUDIOFOCUS_LOSS:
                    // Stops the app's player only when a view is registered with the manager and
                    // the manager reports playing.
                    if (MusicSuperPlayerMannger.instance().getMyMusicView() != null) {
                        if (MusicSuperPlayerMannger.instance().isPlaying()){
                            MusicSuperPlayerMannger.instance().getMyMusicView().stop();
                        }
                    }
                    LogUtil.e(TAG, "------AudioManager.AUDIOFOCUS_LOSS------------");
                    break;
                case AudioManager.AUDIOFOCUS_REQUEST_FAILED:
                    LogUtil.e(TAG, "------AudioManager.AUDIOFOCUS_REQUEST_FAILED------------");
                    break;

                default:
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放音频焦点
        if (mAudioManager != null && mListener != null)
            mAudioManager.abandonAudioFocus(mListener);
        LogUtil.e(TAG, "onDestroy");
    }
}
