/*
 * Runs the 修改密码 flow from SettingActivity. The code request and code entry are reused from
 * RegisterActivityTest, then the new-password screen is filled in. Each test checks the server's
 * stored password and the local sign-in state. A success changes the server password, signs the
 * user out and starts LoginActivity while the settings screen finishes. A refusal, whether local
 * or from the server, leaves the password and the sign-in as they were.
 */
package com.zennolio.xuewen.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;
import com.zennolio.xuewen.bean.local.DbUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Change the password while signed in (Settings → 修改密码); the user is signed out. */
@RunWith(ServerTestRunner.class)
public class ChangePswActivityTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    /** Settings → 修改密码 with the own phone, the code entered: the new-password screen. */
    private static Activity changeScreen(SettingActivity settings, String phone) {
        // r_forget asks for a code for the given phone. The code is read back with
        // RegisterActivityTest.smsCode and entered, which lands on ChangePswActivity.
        Activity register = RegisterActivityTest.askCode(settings, R.id.r_forget, phone);
        return RegisterActivityTest.enterCode(register, RegisterActivityTest.smsCode(phone));
    }

    @Test
    public void newPasswordIsSetAndTheUserSignedOut() {
        AppTests.signIn("13801000021");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Activity change = changeScreen(settings, "13801000021");
        assertEquals(ChangePswActivity.class, change.getClass());

        // On this screen, et_mobile and et_code take the new password and its repeat, and
        // btn_ensure submits them.
        RegisterActivityTest.typePasswords(change, R.id.et_mobile, R.id.et_code, R.id.btn_ensure, "change77", "change77");
        // The screen finishing marks the end of the request; the toast and the stored password are
        // checked after it.
        AppTests.waitFor(change::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals("change77", AppTests.server().store.userByPhone("13801000021").password);
        // Sign-out follows the screen closing, so it is polled rather than asserted at once.
        AppTests.waitFor(() -> !DbUtil.isLogin());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The settings screen closes too, leaving LoginActivity as the next screen.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void ownPhoneIsFixed() {
        AppTests.signIn("13801000022");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppTests.tap(settings.findViewById(R.id.r_forget));
        EditText phone = AppTests.startNext().findViewById(R.id.name);
        assertEquals("13801000022", phone.getText().toString());
        // A null key listener means the field takes no typing, so the phone number can't be edited
        // here.
        assertEquals(null, phone.getKeyListener());
    }

    @Test
    public void newPasswordMustBeSixToTwelveAndTypedTwiceAlike() {
        AppTests.signIn("13801000023");
        Activity change = changeScreen(Robolectric.buildActivity(SettingActivity.class).setup().get(), "13801000023");
        // "short" has five characters, under the six the toast asks for.
        RegisterActivityTest.typePasswords(change, R.id.et_mobile, R.id.et_code, R.id.btn_ensure, "short", "short");
        assertEquals("新密码长度应大于6位并小于12位", ShadowToast.getTextOfLatestToast());
        // "change77" has eight characters and passes the length check, but the two entries differ
        // in the last digit.
        RegisterActivityTest.typePasswords(change, R.id.et_mobile, R.id.et_code, R.id.btn_ensure, "change77", "change78");
        assertEquals("前后输入密码不一致", ShadowToast.getTextOfLatestToast());
        // The server still holds "secret1", so neither refused attempt reached it.
        assertEquals("secret1", AppTests.server().store.userByPhone("13801000023").password);
        assertTrue(DbUtil.isLogin());
    }

    @Test
    public void codeReplacedMeanwhileShowsTheServersRefusal() {
        AppTests.signIn("13801000024");
        Activity change = changeScreen(Robolectric.buildActivity(SettingActivity.class).setup().get(), "13801000024");
        // a later code for the phone (asked from another device) replaces the one this screen holds
        AccountSteps.otherDevice("api/v1/AliyunSms?phone=13801000024");
        RegisterActivityTest.typePasswords(change, R.id.et_mobile, R.id.et_code, R.id.btn_ensure, "change77", "change77");
        // the request is over when the wait dialog is gone
        AppTests.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && !ShadowDialog.getLatestDialog().isShowing());
        // This is the server's refusal; the screen stays open and the user stays signed in.
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
        assertTrue(DbUtil.isLogin());
    }
}
