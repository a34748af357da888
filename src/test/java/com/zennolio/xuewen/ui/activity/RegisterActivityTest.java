/*
 * Tests registering a new account from the login screen, and provides the helpers that
 * ReSetPswActivityTest shares. The helpers follow one order: askCode opens the code screen and
 * asks for a code, smsCode reads the code the server recorded, enterCode submits it and returns
 * the password screen, and typePasswords fills and submits that screen. The tests check that the
 * code is validated on the client, that bad or registered phones get no code, and that passwords
 * are checked for length and match; no account is created when any check fails.
 */
package com.zennolio.xuewen.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.Main2Activity;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.util.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Register a new account (phone, SMS code checked on the client, password) from the login screen. */
@RunWith(ServerTestRunner.class)
public class RegisterActivityTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    /** Login → 注册, the phone typed and a code asked for; returns the register screen once the code came. */
    static Activity askCode(Activity from, int link, String phone) {
        AppTests.tap(from.findViewById(link));
        Activity register = AppTests.startNext();
        assertEquals(RegisterActivity.class, register.getClass());
        ((EditText) register.findViewById(R.id.name)).setText(phone);
        AppTests.tap(register.findViewById(R.id.getCode_status));
        TextView status = register.findViewById(R.id.getCode_status);
        AppTests.waitFor(() -> status.getText().toString().startsWith("重获验证码"));
        return register;
    }

    /** The code the stand-in sent by SMS to the phone. */
    static String smsCode(String phone) {
        return String.valueOf(AppTests.server().store.smsCodes.get(phone)[0]);
    }

    /**
     * The code goes into the field with id password on the code screen, and the activity the tap
     * starts is returned.
     */
    static Activity enterCode(Activity register, String code) {
        ((EditText) register.findViewById(R.id.password)).setText(code);
        AppTests.tap(register.findViewById(R.id.tv_register));
        return AppTests.startNext();
    }

    /**
     * Fills the two fields with the given ids and taps the button, so the same helper serves both
     * registration and reset.
     */
    static void typePasswords(Activity screen, int first, int second, int button, String password, String repeated) {
        ((EditText) screen.findViewById(first)).setText(password);
        ((EditText) screen.findViewById(second)).setText(repeated);
        AppTests.tap(screen.findViewById(button));
    }

    @Test
    public void phoneCodeAndPasswordCreateTheAccountAndOpenMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Activity register = askCode(login, R.id.tv_register, "13801000001");
        Activity password = enterCode(register, smsCode("13801000001"));
        // Registration also lands on ReSetPswActivity, told apart by its 注册 title.
        assertEquals(ReSetPswActivity.class, password.getClass());
        assertTrue(AppTests.texts(password.getWindow().getDecorView()).contains("注册"));

        typePasswords(password, R.id.name, R.id.password, R.id.tv_register, "abc123", "abc123");
        // Signing up is asynchronous; the wait ends once the next activity has been started.
        AppTests.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        assertEquals(Main2Activity.class, AppTests.startNext().getClass());
        assertEquals("abc123", AppTests.server().store.userByPhone("13801000001").password);
        assertTrue(DbUtil.isLogin());
        assertEquals("13801000001", DbUtil.getUser().getPhone());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(password.isFinishing());
        // The login screen is finished as well, leaving the main screen on its own.
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsCodeIsCheckedOnTheClient() {
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.name)).setText("13801000002");
        // Before any code has been requested, any entered code is refused.
        assertFalse(enterCodeGoesOn(register, "123456"));
        assertEquals("请先获取短信验证码", ShadowToast.getTextOfLatestToast());

        AppTests.tap(register.findViewById(R.id.getCode_status));
        AppTests.waitFor(() -> ((TextView) register.findViewById(R.id.getCode_status)).getText().toString().startsWith("重获验证码"));
        String code = smsCode("13801000002");
        // Picks a wrong code that always differs from the real one: 111111, or 222222 if the real
        // code is 111111.
        assertFalse(enterCodeGoesOn(register, code.equals("111111") ? "222222" : "111111"));
        assertEquals("您输入的短信验证码不正确！", ShadowToast.getTextOfLatestToast());

        // the user comes back five minutes later (the app reads the wall clock, which a test can't move)
        AppConstants.register_time -= 300001;
        assertFalse(enterCodeGoesOn(register, code));
        assertEquals("短信验证码超过五分钟,请重新获取！", ShadowToast.getTextOfLatestToast());
        // None of the failed attempts created an account.
        assertNull(AppTests.server().store.userByPhone("13801000002"));
    }

    @Test
    public void badOrRegisteredPhoneGetsNoCode() {
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.name)).setText("1380100");
        AppTests.tap(register.findViewById(R.id.getCode_status));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        // An existing account for this phone makes the server refuse the code.
        AppTests.account("13801000004", "secret1");
        ((EditText) register.findViewById(R.id.name)).setText("13801000004");
        AppTests.tap(register.findViewById(R.id.getCode_status));
        AppTests.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // The button keeps its original label, so no countdown started.
        assertEquals("获取验证码", ((TextView) register.findViewById(R.id.getCode_status)).getText().toString());
    }

    @Test
    public void passwordsMustBeSixToTwelveAndMatch() {
        Activity register = askCode(Robolectric.buildActivity(LoginActivity.class).setup().get(), R.id.tv_register, "13801000005");
        Activity password = enterCode(register, smsCode("13801000005"));
        // abc12 has five characters and fails the length check.
        typePasswords(password, R.id.name, R.id.password, R.id.tv_register, "abc12", "abc12");
        assertEquals("密码长度应大于6位并小于12位", ShadowToast.getTextOfLatestToast());
        // Six characters pass the length check, but the two entries differ in the last one.
        typePasswords(password, R.id.name, R.id.password, R.id.tv_register, "abc123", "abc124");
        assertEquals("前后输入密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(password.isFinishing());
        assertNull(AppTests.server().store.userByPhone("13801000005"));
    }

    /**
     * True only if the tap started an activity; reading it also removes it from the queue of
     * started activities.
     */
    private static boolean enterCodeGoesOn(Activity register, String code) {
        ((EditText) register.findViewById(R.id.password)).setText(code);
        AppTests.tap(register.findViewById(R.id.tv_register));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null;
    }
}
