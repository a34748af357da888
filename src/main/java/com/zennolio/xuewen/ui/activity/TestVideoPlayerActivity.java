/*
 * Hosts the MyVideoPlayer from activity_test_video_player with no course to play.
 * initViewsAndEvents shows the back icon and title, finds the player and opens its media player.
 * onDestroy releases the player before the base class tears down.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.helper.video.MyVideoPlayer;

/**
 * 播放器测试页（TestActivity 打开）：只挂上播放器和它的控制栏，不播放任何课程
 */
public class TestVideoPlayerActivity extends BaseActivity {
    private MyVideoPlayer videoPlayer;

    @Override
    public int getContentViewId() {
        return R.layout.activity_test_video_player;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        setCenterTitle("播放器测试");
        videoPlayer = (MyVideoPlayer) findViewById(R.id.video_view);
        videoPlayer.openMediaPlayer();
    }

    @Override
    public void onDestroy() {
        // The field is set only in initViewsAndEvents, so it is checked before the release.
        if (videoPlayer != null) {
            videoPlayer.releasePlayer();
        }
        super.onDestroy();
    }
}
