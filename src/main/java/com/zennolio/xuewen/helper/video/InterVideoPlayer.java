/*
 * Lets VideoPlayerController drive playback and query state without knowing the player
 * implementation. The controller calls start, pause, reSume, restart, seekTo and the full-screen
 * methods from its buttons. It reads isPlaying, getCurrentPosition, getDuration and
 * getBufferPercentage to draw progress. Positions and durations are long millisecond values; the
 * controller passes them to seekTo and formats them as time.
 */
package com.zennolio.xuewen.helper.video;

import java.util.Map;

/**
 * 视频播放器对控制器（VideoPlayerController）提供的操作和状态。
 */
public interface InterVideoPlayer {

    void start();

    /**
     * 从 position 毫秒处开始播放
     */
    void start(long position);

    void restart();

    void pause();

    /**
     * 首次点播放：还没有视频时由页面决定播哪一节
     */
    void onFirst();

    void onRecords(long position, long duration, boolean isComplete);

    /**
     * 暂停后继续播放
     */
    void reSume();

    void seekTo(long pos);

    void setVolume(int volume);

    void setSpeed(float speed);

    boolean isIdle();

    boolean isPreparing();

    boolean isPrepared();

    boolean isPlaying();

    boolean isPaused();

    boolean isError();

    boolean isCompleted();

    boolean isFullScreen();

    boolean isTinyWindow();

    boolean isNormal();

    boolean isBufferingPlaying();

    boolean isBufferingPaused();

    int getMaxVolume();

    int getVolume();

    long getDuration();

    long getCurrentPosition();

    long getTcpSpeed();

    int getBufferPercentage();

    void enterFullScreen();

    /**
     * The controller calls this from its back and full-screen buttons and ignores the returned
     * boolean.
     */
    boolean exitFullScreen();

    void enterTinyWindow();

    boolean exitTinyWindow();

    void releasePlayer();

    void release();

    void setUp(String url, Map<String, String> headers);

    void continueFromLastPosition(boolean continueFromLastPosition);

    float getSpeed(float speed);
}
