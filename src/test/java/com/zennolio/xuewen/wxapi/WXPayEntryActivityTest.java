/*
 * Checks the result screen that WXPayEntryActivity shows for a PayResp with a cancel code and for
 * one with a communication-error code. answer() wraps the response in WeChat's callback intent
 * through WeChatCallbacks and starts the activity with Robolectric's setup. result() reads the
 * text of the pay_result view.
 */
package com.zennolio.xuewen.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** WeChat's answer to a payment that was cancelled or failed shows as such on the result screen. */
@RunWith(ServerTestRunner.class)
public class WXPayEntryActivityTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    private static WXPayEntryActivity answer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return Robolectric.buildActivity(WXPayEntryActivity.class, WeChatCallbacks.answer(WXPayEntryActivity.class, resp)).setup().get();
    }

    private static String result(WXPayEntryActivity screen) {
        return ((TextView) screen.findViewById(R.id.pay_result)).getText().toString();
    }

    @Test
    public void cancelledAndFailedPaymentsShowTheirResult() {
        WXPayEntryActivity cancelled = answer(BaseResp.ErrCode.ERR_USER_CANCEL);
        // The expected texts are literal strings rather than R.string lookups, so any change to
        // the shown wording needs this test changed too.
        assertEquals("取消支付", result(cancelled));

        WXPayEntryActivity failed = answer(BaseResp.ErrCode.ERR_COMM);
        assertEquals("支付失败", result(failed));
        // Only the failed case is checked for a visible tv_pay_restion view and for a btn_pay tap
        // that finishes the screen.
        assertEquals(View.VISIBLE, failed.findViewById(R.id.tv_pay_restion).getVisibility());
        AppTests.tap(failed.findViewById(R.id.btn_pay));
        assertTrue(failed.isFinishing());
    }
}
