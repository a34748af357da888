/*
 * Checks that WXEntryActivity, given a share response with a chosen error code, shows the toast
 * text that matches the code and then finishes. Each case goes through answer(), which puts a
 * SendMessageToWX.Resp into the callback intent built by WeChatCallbacks and starts the activity
 * through Robolectric.
 */
package com.zennolio.xuewen.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** WeChat's answer to a share is told to the user and the callback screen closes. */
@RunWith(ServerTestRunner.class)
public class WXEntryActivityTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    private static WXEntryActivity answer(int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        // setup() runs the activity through create, start and resume, so the response has been
        // handled before get() returns the activity.
        return Robolectric.buildActivity(WXEntryActivity.class, WeChatCallbacks.answer(WXEntryActivity.class, resp)).setup().get();
    }

    @Test
    public void shareAnswersAreToldAndTheScreenCloses() {
        WXEntryActivity done = answer(BaseResp.ErrCode.ERR_OK);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.errcode_success), ShadowToast.getTextOfLatestToast());
        assertTrue(done.isFinishing());
        // Only the latest toast is read, so each later answer's toast replaces the earlier one in
        // the checks. The finishing check is made for the success case alone.
        answer(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.errcode_cancel), ShadowToast.getTextOfLatestToast());
        answer(BaseResp.ErrCode.ERR_AUTH_DENIED);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.errcode_deny), ShadowToast.getTextOfLatestToast());
    }
}
