/*
 * Checks both ends of the marketing hook in Main2Activity. One test runs the main screen from
 * setup to destroy and asserts that no started activity targets PrizeActivity. The other opens
 * PrizeActivity with a URL extra under key_url and checks its title, the URL its WebView loaded,
 * that JavaScript is enabled, and that back finishes the screen.
 */
package com.zennolio.xuewen.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.Main2Activity;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The main screen sets up the marketing SDK (its stand-in runs no campaign, so no pop-up comes), and a
 * campaign link opens on PrizeActivity as Main2Activity's onWebViewOpen starts it.
 */
@RunWith(ServerTestRunner.class)
public class PrizeActivityTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    @Test
    public void mainScreenRunsWithoutACampaign() {
        AppTests.signIn("13803000801");
        ActivityController<Main2Activity> controller = Robolectric.buildActivity(Main2Activity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        // The search hint appearing marks the main screen as loaded, so any start of PrizeActivity
        // would already be queued.
        AppTests.waitFor(() -> AppTests.withText(root, "搜索课程") != null);
        Intent next;
        // Drains every activity started so far; none may name PrizeActivity.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertTrue(!PrizeActivity.class.getName().equals(next.getComponent().getClassName()));
        }
        // leaving tells the SDK (BaseActivity.onDestroy → HzSDK.onAppExit)
        controller.pause().stop().destroy();
        // Reaching destroyed shows the exit path through onDestroy ran without throwing.
        assertTrue(controller.get().isDestroyed());
    }

    @Test
    public void campaignLinkOpensOnThePrizePage() {
        AppTests.signIn("13803000802");
        // Built on the test server's base URL, so the WebView load can be compared with it
        // exactly.
        String url = AppTests.server().base + "campaign/1";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PrizeActivity.class).putExtra("key_url", url);
        PrizeActivity prize = Robolectric.buildActivity(PrizeActivity.class, open).setup().get();
        assertEquals("活动", ((TextView) prize.findViewById(R.id.tv_toolbar_center_title)).getText().toString());
        WebView page = prize.findViewById(R.id.webView);
        // Robolectric's WebView shadow records the URL it was asked to load rather than fetching
        // it.
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        prize.onBackPressed();
        assertTrue(prize.isFinishing());
    }
}
