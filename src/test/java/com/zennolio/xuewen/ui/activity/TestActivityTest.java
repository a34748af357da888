/*
 * One test builds TestActivity directly, taps btn_play, and checks that the started
 * TestVideoPlayerActivity has a MyVideoPlayer as video_view and shows 播放器测试.
 */
package com.zennolio.xuewen.ui.activity;

import static org.junit.Assert.assertTrue;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;
import com.zennolio.xuewen.helper.video.MyVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The developer's test screen (nothing in the app opens it): its 播放 button opens the player test page. */
@RunWith(ServerTestRunner.class)
public class TestActivityTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    @Test
    public void playOpensThePlayerTestPage() {
        AppTests.signIn("13809000001");
        // Built directly, because no screen in the flow leads here.
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        AppTests.tap(test.findViewById(R.id.btn_play));
        TestVideoPlayerActivity player = (TestVideoPlayerActivity) AppTests.startNext();
        assertTrue(player.findViewById(R.id.video_view) instanceof MyVideoPlayer);
        assertTrue(AppTests.texts(player.getWindow().getDecorView()).contains("播放器测试"));
    }
}
