/*
 * Tests resetting a forgotten password from the login screen. It reuses RegisterActivityTest's
 * helpers, because the reset goes through the same RegisterActivity code step, reached from
 * tv_forget, and then a ReSetPswActivity titled 重置密码. The first test ends by signing in with the
 * new password on the original login screen; the second checks that the phone is carried over and
 * that an unregistered number gets no code.
 */
package com.zennolio.xuewen.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Reset a forgotten password from the login screen, then sign in with the new one. */
@RunWith(ServerTestRunner.class)
public class ReSetPswActivityTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    /**
     * The phone typed here is passed to the code screen when the forget link is tapped.
     */
    private static LoginActivity loginWithPhone(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.name)).setText(phone);
        return login;
    }

    @Test
    public void forgottenPasswordIsReplacedAndTheNewOneSignsIn() {
        // The account must exist already; a reset for an unknown phone gets no code.
        AppTests.account("13801000011", "secret1");
        LoginActivity login = loginWithPhone("13801000011");
        Activity register = RegisterActivityTest.askCode(login, R.id.tv_forget, "13801000011");
        Activity reset = RegisterActivityTest.enterCode(register, RegisterActivityTest.smsCode("13801000011"));
        assertEquals(ReSetPswActivity.class, reset.getClass());
        assertTrue(AppTests.texts(reset.getWindow().getDecorView()).contains("重置密码"));

        // The reset screen uses the same ids as the registration password screen.
        RegisterActivityTest.typePasswords(reset, R.id.name, R.id.password, R.id.tv_register, "newpw88", "newpw88");
        AppTests.waitFor(reset::isFinishing);
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());
        // The code screen closes too, so only login stays open.
        assertTrue(register.isFinishing());
        assertEquals("newpw88", AppTests.server().store.userByPhone("13801000011").password);

        ((EditText) login.findViewById(R.id.password)).setText("newpw88");
        AppTests.tap(login.findViewById(R.id.login));
        AppTests.waitFor(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void phoneTypedOnLoginIsCarriedOverAndAnUnknownOneGetsNoCode() {
        LoginActivity login = loginWithPhone("13801000012");
        AppTests.tap(login.findViewById(R.id.tv_forget));
        Activity register = AppTests.startNext();
        assertEquals("13801000012", ((EditText) register.findViewById(R.id.name)).getText().toString());
        assertTrue(AppTests.texts(register.getWindow().getDecorView()).contains("手机验证"));

        AppTests.tap(register.findViewById(R.id.getCode_status));
        AppTests.waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        // The server stored no code for the unknown phone.
        assertFalse(AppTests.server().store.smsCodes.containsKey("13801000012"));
    }
}
