/*
 * Checks where the launcher goes once its splash ends. nextAfterSplash builds GuideActivity,
 * advances the main looper's clock four seconds so the delayed routing runs, and returns the
 * intent started. With no user stored the launcher goes to login, while a stored user flagged as
 * logged in with a token goes to the main screen. The ad splash test pins its length to three
 * seconds.
 */
package com.zennolio.xuewen.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.Main2Activity;
import com.zennolio.xuewen.ServerTestRunner;
import com.zennolio.xuewen.base.BaseApp;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.bean.local.db.User;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The launcher routes by sign-in state once the splash is over. */
@RunWith(ServerTestRunner.class)
public class GuideActivityTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    private static Intent nextAfterSplash() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // idleFor runs every task posted to the main looper that falls due within that time; four
        // seconds is past the splash delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void freshInstallGoesToLogin() {
        assertEquals(LoginActivity.class.getName(), nextAfterSplash().getComponent().getClassName());
    }

    @Test
    public void storedSignedInUserGoesToMain() {
        User user = new User();
        user.setId(1L);
        user.setIs_login(true);
        user.setToken("t1");
        // The stored user needs is_login set and a token for the launcher to count it as signed
        // in.
        DbUtil.setUser(user);
        assertEquals(Main2Activity.class.getName(), nextAfterSplash().getComponent().getClassName());
    }

    @Test
    public void anAdSplashEndsAfterItsThreeSeconds() {
        BaseApp.preferenceManager.setNeedShowGuangGaoTip(true);
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // At 2900 ms the splash is still up; the next 100 ms reaches exactly 3000 ms, where it
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(activity.isFinishing());
    }
}
