/*
 * Tests entering an invitation code from settings. The helper opens the 我的 tab, waits until the
 * locally stored user has the expected real name, then goes through settings to the code screen.
 * Without a name, submitting a company code first opens a form that refuses an empty name, saves
 * the typed one to the server, then joins the company and closes both screens. With a name, an
 * inviter's code is accepted at once; an empty, unknown or own code is refused by toast and
 * changes nothing.
 */
package com.zennolio.xuewen.ui.activity;

import static com.zennolio.xuewen.AppTests.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;
import com.zennolio.xuewen.bean.local.DbUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Enter an invitation code (a company's or another user's), completing the real name first if missing. */
@RunWith(ServerTestRunner.class)
public class MyInvitationCodeActivityTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    /** 我的 → 设置 → 我的邀请码, once the 我的 tab has the user's real name from the server. */
    private static MyInvitationCodeActivity openFromSettings(String realName) {
        View mine = AppTests.tab(3);
        // Waiting for the stored name means later screens see what the server holds; an empty
        // expected name waits for the name to be blank.
        AppTests.waitFor(() -> realName.equals(DbUtil.getUser().getName()));
        tap(mine.findViewById(R.id.iv_setting));
        SettingActivity settings = (SettingActivity) AppTests.startNext();
        tap(settings.findViewById(R.id.r_my_invi));
        return (MyInvitationCodeActivity) AppTests.startNext();
    }

    /**
     * Types the code and taps tv_num, the view that submits it.
     */
    private static void submit(MyInvitationCodeActivity screen, String code) {
        ((EditText) screen.findViewById(R.id.ed_user_resume)).setText(code);
        tap(screen.findViewById(R.id.tv_num));
    }

    @Test
    public void withoutARealNameTheNameIsAskedFirstThenTheCompanyIsJoined() {
        Store.User user = AppTests.signIn("13802000501");
        MyInvitationCodeActivity screen = openFromSettings("");
        submit(screen, "XC2024");
        // With no real name, submitting opens the info form instead of joining.
        WriteUserInfoActivity form = (WriteUserInfoActivity) AppTests.startNext();

        // Confirming with the name still empty is refused by a toast.
        tap(form.findViewById(R.id.tv_ok));
        assertEquals("请填写您的真实姓名", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.l_user_name));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.tv_view)).setText("王小明");
        tap(input.findViewById(R.id.rl));
        AppTests.waitFor(() -> "王小明".equals(ScreenSteps.text(form, R.id.tv_user_name)));
        // user is the store's own object, so the server's write shows up here directly.
        assertEquals("王小明", user.name);

        tap(form.findViewById(R.id.tv_ok));
        AppTests.waitFor(form::isFinishing);
        assertEquals("已加入星辰科技有限公司", ShadowToast.getTextOfLatestToast());
        // Joining with code XC2024 sets the user's company id to 201.
        assertEquals(201, user.company_id);
        // The code screen finishes too once the join is done.
        AppTests.waitFor(screen::isFinishing);
    }

    @Test
    public void withARealNameAnInvitersCodeIsSubmittedAtOnce() {
        Store.User inviter = AppTests.account("13802000502", "secret1");
        Store.User user = AppTests.signIn("13802000503");
        // The name is set outside this screen so the direct-submit path is taken.
        ScreenSteps.realNameSetElsewhere("李雷");
        MyInvitationCodeActivity screen = openFromSettings("李雷");
        submit(screen, inviter.invite_code);
        AppTests.waitFor(screen::isFinishing);
        assertEquals("邀请码提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(inviter.id, user.inviter_id);
    }

    @Test
    public void emptyUnknownAndOwnCodesAreRefused() {
        Store.User user = AppTests.signIn("13802000504");
        ScreenSteps.realNameSetElsewhere("韩梅梅");
        MyInvitationCodeActivity screen = openFromSettings("韩梅梅");
        submit(screen, "");
        // An empty code is refused on the device, so this toast is checked without waiting.
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        submit(screen, "NOSUCH");
        AppTests.waitFor(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        submit(screen, user.invite_code);
        AppTests.waitFor(() -> "不能填写自己的邀请码".equals(ShadowToast.getTextOfLatestToast()));
        // After all three refusals the screen stays open and neither the inviter nor the company
        // is set, zero meaning unset.
        assertFalse(screen.isFinishing());
        assertEquals(0, user.inviter_id);
        assertEquals(0, user.company_id);
    }
}
