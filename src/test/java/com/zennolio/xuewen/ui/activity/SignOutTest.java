/*
 * Tests sign-out from settings. mineTab builds Main2Activity on tab 3. askToSignOut taps
 * iv_setting, takes the started SettingActivity, taps out, and checks the confirmation message. A
 * confirmed sign-out must clear DbUtil's login, start LoginActivity, finish the main screen and
 * leave the socket channel. Cancelling must keep everything as it was.
 */
package com.zennolio.xuewen.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.Main2Activity;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;
import com.zennolio.xuewen.base.BaseApp;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.websocket.otherway.WebsocketStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Sign out from the settings (我的 → 设置 → 退出). */
@RunWith(ServerTestRunner.class)
public class SignOutTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    /** The main screen on its 我的 tab. */
    private static Main2Activity mineTab() {
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        AppTests.tab(main, 3);
        return main;
    }

    private static AlertDialog askToSignOut(Main2Activity main) {
        AppTests.tap(main.findViewById(R.id.iv_setting));
        SettingActivity settings = (SettingActivity) AppTests.startNext();
        AppTests.tap(settings.findViewById(R.id.out));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("确定退出吗？", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void confirmedSignOutLeavesTheChannelClosesMainAndOpensLogin() {
        AppTests.signIn("13801000041");
        Main2Activity main = mineTab();
        // The channel must report login first, so the later false check shows that sign-out
        // cleared it and not that it was never set.
        AppTests.waitFor(() -> WebsocketStatus.isLogin);

        AppTests.tap(askToSignOut(main).getButton(DialogInterface.BUTTON_POSITIVE));
        // Sign-out finishes asynchronously, so the test waits for DbUtil to report the user signed
        // out before checking the rest.
        AppTests.waitFor(() -> !DbUtil.isLogin());
        // getNextStartedActivity removes the intent it returns from Robolectric's queue of started
        // activities.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(WebsocketStatus.isLogin);
        // Both the login flag and the connection itself must be off.
        assertFalse(BaseApp.getWsManager().isWsConnected());
    }

    @Test
    public void cancelKeepsTheUserSignedIn() {
        AppTests.signIn("13801000042");
        Main2Activity main = mineTab();
        // BUTTON_NEGATIVE is the cancel choice of the same dialog.
        AppTests.tap(askToSignOut(main).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(DbUtil.isLogin());
        assertFalse(main.isFinishing());
        // The started-activities queue is empty, so cancelling opened no screen.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
