/*
 * Records, through a Robolectric shadow of MobclickAgent, each onEvent and onResume call as one
 * text line in a shared list, in call order. Each test builds a screen, fills in or stores what it
 * needs, taps views, and compares the whole list with the calls expected. Because the list must
 * equal the expected one exactly, any extra, missing or reordered report fails the test.
 */
package com.zennolio.xuewen.ui.activity;

import static com.zennolio.xuewen.AppTests.tap;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.umeng.analytics.MobclickAgent;
import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.bean.local.db.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

/** What the app's own code hands to the analytics SDK along the account jobs (the SDK's sending is its own). */
@RunWith(ServerTestRunner.class)
@Config(shadows = AnalyticsTest.Recorder.class)
public class AnalyticsTest {

    /** Records the calls the app makes on MobclickAgent. */
    @Implements(MobclickAgent.class)
    public static class Recorder {
        /**
         * Static, so the shadow's methods and the test read the same list; it survives between
         * tests in the sandbox and is emptied in setUp.
         */
        static final List<String> calls = new ArrayList<>();

        @Implementation
        protected static void onEvent(Context context, String id, Map<String, String> values) {
            // Copying into a TreeMap prints the keys sorted whatever map the app passes, so a call
            // with id "xuewen_26" and {register_in=android} becomes the line "xuewen_26
            // {register_in=android}".
            calls.add(id + " " + new TreeMap<>(values));
        }

        @Implementation
        protected static void onResume(Context context) {
            // Only the simple class name is kept, giving lines such as "resume SettingActivity".
            calls.add("resume " + context.getClass().getSimpleName());
        }
    }

    @Before
    public void setUp() {
        // No AppTests.freshStart here: this sandbox (its own shadow) can't start the stand-in on the
        // port the others hold, and these jobs report before any answer of the server.
        AppTests.newProcess();
        // Without this, lines from the previous test would lead the list and break the exact
        // comparison.
        Recorder.calls.clear();
    }

    @Test
    public void loginScreenReportsItsLinksAndTheSignInAttempt() {
        // setup() takes the activity through resume, which is why "resume LoginActivity" comes
        // first in the expected list.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.name)).setText("13801000081");
        ((EditText) login.findViewById(R.id.password)).setText("secret1");
        tap(login.findViewById(R.id.tv_register));
        tap(login.findViewById(R.id.tv_forget));
        // The phone typed above is what the sign-in event carries as login_in.
        tap(login.findViewById(R.id.login));

        // The order here follows the order of the taps.
        assertEquals(Arrays.asList("resume LoginActivity", "xuewen_26 {register_in=android}",
                "xuewen_27 {forgot_password=android}", "xuewen_24 {login_in=13801000081}"), Recorder.calls);
    }

    @Test
    public void settingsReportPasswordChangeAndSignOutWithThePhone() {
        // A signed-in user stored through DbUtil gives the settings screen the phone that the
        // sign-out event reports.
        User user = new User();
        user.setId(1L);
        user.setPhone("13801000082");
        user.setIs_login(true);
        user.setToken("t1");
        DbUtil.setUser(user);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings.findViewById(R.id.r_forget));
        tap(settings.findViewById(R.id.out));
        // Only the positive button of the confirm dialog produces the sign-out event, which
        // carries the stored user's phone.
        tap(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        assertEquals(Arrays.asList("resume SettingActivity", "xuewen_28 {change_password=修改密码}",
                "xuewen_25 {login_out=13801000082}"), Recorder.calls);
    }
}
