/*
 * Exercises login by filling the account and password fields of a freshly set-up LoginActivity and
 * clicking login. Each test first creates the account on the server with AppTests.account, so the
 * success and failure paths differ only in the typed password. Outcomes are read from the
 * started-activity queue, the latest toast and DbUtil's login flag.
 */
package com.zennolio.xuewen.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.Main2Activity;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;
import com.zennolio.xuewen.bean.local.DbUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sign in with account and password against the backend stand-in. */
@RunWith(ServerTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    private static LoginActivity typeAndLogin(String account, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.name)).setText(account);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        // A plain performClick: the request answers asynchronously, so each test waits on its own
        // sign of the result.
        activity.findViewById(R.id.login).performClick();
        return activity;
    }

    @Test
    public void typedAccountAndPasswordOpenMain() {
        AppTests.account("13800000001", "secret1");
        typeAndLogin("13800000001", "secret1");
        // The queue is only peeked here, so startNext can still take the started activity
        // afterwards.
        AppTests.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(DbUtil.isLogin());
        Activity main = AppTests.startNext();
        assertEquals(Main2Activity.class, main.getClass());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        AppTests.account("13800000002", "secret1");
        typeAndLogin("13800000002", "wrong11");
        // Once the refusal toast shows, the login flag must still be false and no screen may have
        // been queued.
        AppTests.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(DbUtil.isLogin());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
