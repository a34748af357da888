/*
 * Tests withdrawing earnings from PutCashActivity against the server's user record. openPutCash
 * reaches the screen the way a user does, from ProfitActivity, and waits until the header shows
 * the server's figure. The first test follows the unbound path: a withdrawal opens
 * BindAlipayActivity for a result, the binding is stored, and the result is fed back by hand
 * before a second withdrawal reaches PushSuccessActivity. The second test, with a payee already
 * bound, checks each refusal and that nothing was withdrawn.
 */
package com.zennolio.xuewen.ui.activity;

import static com.zennolio.xuewen.AppTests.tap;
import static com.zennolio.xuewen.ui.activity.WalletSteps.startedForResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Withdraw earnings to a bound Alipay account; binding first, refusals below 10 and above the earnings. */
@RunWith(ServerTestRunner.class)
public class PutCashActivityTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    /** 我的收益 → 去提现, once the withdrawable earnings show. */
    private static PutCashActivity openPutCash(Store.User user) {
        ProfitActivity profit = Robolectric.buildActivity(ProfitActivity.class).setup().get();
        tap(profit.findViewById(R.id.tv_put_cash));
        PutCashActivity putCash = (PutCashActivity) AppTests.startNext();
        AppTests.waitFor(() -> ("￥" + String.format("%.2f", user.earnings)).equals(header(putCash, R.id.tv_money)));
        return putCash;
    }

    /**
     * Returns null while the view is missing, so a poll made before layout gets a false result
     * instead of an exception.
     */
    private static String header(PutCashActivity putCash, int id) {
        TextView view = putCash.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static void withdraw(PutCashActivity putCash, String amount) {
        ((EditText) putCash.findViewById(R.id.et_putmoney)).setText(amount);
        tap(putCash.findViewById(R.id.tb_btn));
    }

    @Test
    public void bindAlipayThenWithdraw() {
        Store.User user = AppTests.signIn("13806000601");
        user.earnings = 50;
        PutCashActivity putCash = openPutCash(user);

        // With no payee bound yet, this withdrawal starts the binding screen for a result rather
        // than withdrawing.
        withdraw(putCash, "20");
        Intent bind = startedForResult(putCash, BindAlipayActivity.class);
        BindAlipayActivity alipay = Robolectric.buildActivity(BindAlipayActivity.class, bind).setup().get();
        ((EditText) alipay.findViewById(R.id.et_phone)).setText("pay@example.com");
        // Only the account is filled, so the missing real name is refused first.
        tap(alipay.findViewById(R.id.tb_btn));
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) alipay.findViewById(R.id.et_name)).setText("张三");
        tap(alipay.findViewById(R.id.tb_btn));
        // 绑定成功 shows in a dialog; closing it closes the screen.
        AppTests.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.button) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.button));
        AppTests.waitFor(alipay::isFinishing);
        // The binding was written to the server's user record.
        assertEquals("pay@example.com", user.payee_account);
        // Robolectric does not pass results between activities by itself, so the result code is
        // handed back to PutCashActivity here.
        shadowOf(putCash).receiveResult(bind, shadowOf(alipay).getResultCode(), null);
        // The Alipay mark turns from grey once the bound account is read back.
        AppTests.waitFor(() -> putCash.findViewById(R.id.iv_alpay) != null && shadowOf(((ImageView) putCash.findViewById(R.id.iv_alpay))
                .getDrawable()).getCreatedFromResId() == R.mipmap.icon_alipay);

        // The same amount again, now with a payee bound, starts the success screen instead.
        withdraw(putCash, "20");
        Intent result = startedForResult(putCash, PushSuccessActivity.class);
        PushSuccessActivity done = Robolectric.buildActivity(PushSuccessActivity.class, result).setup().get();
        assertEquals("提现申请已提交", ((TextView) done.findViewById(R.id.tv_result)).getText().toString());
        // 50 less the 20 withdrawn leaves 30 on the server.
        assertEquals(30, user.earnings, 0.001);

        tap(done.findViewById(R.id.tv_finish));
        // Returning the success result makes the screen reload its withdrawal list, where the new
        // request shows as 审核中 with ￥20.00.
        shadowOf(putCash).receiveResult(result, shadowOf(done).getResultCode(), null);
        AppTests.waitFor(() -> putCash.findViewById(R.id.recyclerView) != null
                && AppTests.texts(putCash.findViewById(R.id.recyclerView)).contains("审核中"));
        assertTrue(AppTests.texts(putCash.findViewById(R.id.recyclerView)).contains("￥20.00"));
    }

    @Test
    public void amountsBelowTenOrAboveTheEarningsAreRefused() {
        Store.User user = AppTests.signIn("13806000602");
        user.earnings = 50;
        // Payee and real name are set on the server beforehand, so the amount checks are reached
        // directly.
        user.payee_account = "pay@example.com";
        user.real_name = "李四";
        PutCashActivity putCash = openPutCash(user);

        // 9.5 is under the 10 minimum and is refused at once with a toast.
        withdraw(putCash, "9.5");
        assertEquals("金额小于10元，禁止提现", ShadowToast.getTextOfLatestToast());
        // A lone dot has no digits and is refused as if no amount were entered.
        withdraw(putCash, ".");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        ((EditText) putCash.findViewById(R.id.et_putmoney)).setText("60");
        assertEquals("输入金额超过账户余额", header(putCash, R.id.all_money));
        tap(putCash.findViewById(R.id.tb_btn));
        // This refusal arrives after a wait, unlike the two above, so it is polled.
        AppTests.waitFor(() -> "提现金额超出可提现收益".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(50, user.earnings, 0.001);
        // No withdrawal for this user reached the server's store.
        assertTrue(AppTests.server().store.withdrawals.stream().noneMatch(w -> w.user_id == user.id));
    }
}
