/*
 * One test shares a course poster. The user opens the player for course 104 through PlayerSteps,
 * taps the share icon, and picks root_layout in the share dialog. That lands on
 * SharePosterActivity, which must show the course title, the 分享给好友 label and a drawn QR image.
 * Tapping ll_weichat then gives the toast saying the client is not installed.
 */
package com.zennolio.xuewen.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ImageView;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A course poster with its QR code, handed to WeChat. */
@RunWith(ServerTestRunner.class)
public class SharePosterActivityTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    @Test
    public void posterOfTheCourseWithItsQrCodeIsHandedToWeChat() {
        AppTests.signIn("13804000501");
        CourseMusicPlayerActivity player = PlayerSteps.open(104).get();
        // musicView is the player's view holding the iv_share icon.
        player.musicView.findViewById(R.id.iv_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.root_layout).performClick();
        SharePosterActivity poster = (SharePosterActivity) AppTests.startNext();
        List<String> texts = AppTests.texts(poster.getWindow().getDecorView());
        // The screen texts are the failure message, so a miss shows everything the poster
        // displayed.
        assertTrue(texts.toString(), texts.contains("高效沟通的艺术"));
        assertTrue(texts.toString(), texts.contains("分享给好友"));
        // The QR image is set after the screen opens, so its drawable is waited for.
        AppTests.waitFor(() -> ((ImageView) poster.findViewById(R.id.iv_zxing)).getDrawable() != null);

        poster.findViewById(R.id.ll_weichat).performClick();
        // The test environment has no such client installed, so the share ends in this toast.
        AppTests.waitFor(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
    }
}
