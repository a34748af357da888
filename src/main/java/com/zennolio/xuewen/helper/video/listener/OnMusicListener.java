/*
 * Single no-argument callback that signals music playback and carries no data.
 */
package com.zennolio.xuewen.helper.video.listener;

/**
 * 功能：音乐点击监听
 */

public interface OnMusicListener {

    void isPlayingMusic();
}
