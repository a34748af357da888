/*
 * Tests the wallet's recharge flow: the balance display, choosing a preset or typed amount, the
 * pay dialog's WeChat Pay or Alipay choice, the TopUp record it creates in the server store, the
 * result screen driven by an RxBus event, and the amount limits. No payment completes here: WeChat
 * stops at a not-installed toast and the Alipay answer is left unhandled, so each TopUp stays
 * unpaid and the balance unchanged. topUps reads the store under its lock because the server
 * thread appends to it.
 */
package com.zennolio.xuewen.ui.activity;

import static com.zennolio.xuewen.AppTests.tap;
import static com.zennolio.xuewen.ui.activity.WalletSteps.signInWithGold;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.Main2Activity;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;
import com.zennolio.xuewen.common.param.SuccessEvent;
import com.luck.picture.lib.rxbus2.RxBus;
import com.zennolio.xuewen.widget.CustomFragmentTabHost;
import com.zennolio.xuewen.wxapi.PayDialog;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The wallet shows the balance and recharges by WeChat Pay or Alipay; the top-up stays unpaid here. */
@RunWith(ServerTestRunner.class)
public class MyMoneyPackageActivityNewTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    /** 我的 tab → 我的钱包. */
    private static MyMoneyPackageActivityNew openWallet() {
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ((CustomFragmentTabHost) main.findViewById(R.id.custom_tabhost)).setCurrentTab(3);
        AppTests.waitFor(() -> main.findViewById(R.id.l_my_money) != null);
        tap(main.findViewById(R.id.l_my_money));
        return (MyMoneyPackageActivityNew) AppTests.startNext();
    }

    /**
     * Collects this user's records into a new list while holding the lock, so callers iterate
     * without racing the server's writes.
     */
    private static List<Store.TopUp> topUps(Store.User user) {
        synchronized (AppTests.server().store) {
            return AppTests.server().store.topUps.stream().filter(t -> t.user_id == user.id).collect(Collectors.toList());
        }
    }

    @Test
    public void weChatTopUpIsOrderedAndStopsAtTheMissingWeChat() {
        Store.User user = signInWithGold("13806000301", 12.5);
        MyMoneyPackageActivityNew wallet = openWallet();
        // A balance of 12.5 is shown with two decimals.
        assertEquals("12.50", ((TextView) wallet.findViewById(R.id.tv_m)).getText().toString());
        RecyclerView presets = wallet.findViewById(R.id.recycler_view);
        // The second preset is 50, recorded as total_fee 5000, the amount times 100.
        tap(presets.getChildAt(1));
        tap(wallet.findViewById(R.id.btn_pay));
        Dialog pay = ShadowDialog.getLatestDialog();
        tap(pay.findViewById(R.id.bt_next));
        // By the time the not-installed toast shows, the top-up order must already exist on the
        // server.
        AppTests.waitFor(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));

        Store.TopUp topUp = topUps(user).get(0);
        assertEquals("wechat", topUp.pay);
        assertEquals("5000", topUp.total_fee);
        assertEquals("微信50.0充值", topUp.body);
        assertFalse(topUp.paid);
        assertEquals(12.5, user.gold, 0.001);
    }

    @Test
    public void alipayTopUpOfATypedAmountIsOrdered() throws InterruptedException {
        Store.User user = signInWithGold("13806000302", 0);
        MyMoneyPackageActivityNew wallet = openWallet();
        ((EditText) wallet.findViewById(R.id.input_money)).setText("200");
        tap(wallet.findViewById(R.id.btn_pay));
        Dialog pay = ShadowDialog.getLatestDialog();
        tap(pay.findViewById(R.id.bt_ali_pay));
        // The main looper stays still from here: the server's answer would go to the Alipay SDK,
        // which talks to Alipay's own servers.
        pay.findViewById(R.id.bt_next).performClick();
        // Polls the store for up to 10 seconds without touching the looper; if nothing arrives,
        // get(0) below fails with an index error.
        long end = System.currentTimeMillis() + 10000;
        while (topUps(user).isEmpty() && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        // Lets the answer land on the still main looper, which the next test starts without.
        Thread.sleep(300);
        Store.TopUp topUp = topUps(user).get(0);
        assertEquals("alipay", topUp.pay);
        assertEquals("20000", topUp.total_fee);
        assertEquals("支付宝充值", topUp.body);
        assertFalse(topUp.paid);
        assertEquals(0, user.gold, 0.001);
    }

    @Test
    public void alipaysAnswerShowsTheUnpaidResult() {
        signInWithGold("13806000304", 0);
        MyMoneyPackageActivityNew wallet = openWallet();
        // What AliPay.pay posts once the Alipay SDK has answered: never paid here.
        RxBus.getDefault().post(new SuccessEvent().setPay("alipay").setSuccess(false));
        // An unsuccessful Alipay event makes the wallet start the result screen with the failure
        // texts while it stays open itself.
        AppTests.waitFor(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        PaySuccessActivity result = (PaySuccessActivity) AppTests.startNext();
        assertEquals("支付失败，请重新尝试", ((TextView) result.findViewById(R.id.pay_result)).getText().toString());
        assertEquals("继续支付", ((TextView) result.findViewById(R.id.btn_pay)).getText().toString());
        assertFalse(wallet.isFinishing());
        tap(result.findViewById(R.id.btn_pay));
        // 继续支付 closes the result screen, returning to the wallet.
        assertTrue(result.isFinishing());
    }

    @Test
    public void amountsOfZeroOrOverFiftyThousandAreRefused() {
        Store.User user = signInWithGold("13806000303", 0);
        MyMoneyPackageActivityNew wallet = openWallet();
        EditText amount = wallet.findViewById(R.id.input_money);
        amount.setText("0");
        tap(wallet.findViewById(R.id.btn_pay));
        assertEquals("充值金额不能为零", ShadowToast.getTextOfLatestToast());
        // 50001 is just over the 50000 limit.
        amount.setText("50001");
        tap(wallet.findViewById(R.id.btn_pay));
        assertEquals("充值金额不能超过5万", ShadowToast.getTextOfLatestToast());
        // "00" is refused as zero too, so the check goes by numeric value rather than by the text
        // "0".
        amount.setText("00");
        tap(wallet.findViewById(R.id.btn_pay));
        assertEquals("充值金额不能为零", ShadowToast.getTextOfLatestToast());
        // No pay dialog opened and no top-up was created for any refused amount.
        assertFalse(ShadowDialog.getLatestDialog() instanceof PayDialog);
        assertTrue(topUps(user).isEmpty());
    }
}
