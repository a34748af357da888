/*
 * Builds the intent that starts an app callback activity as if WeChat had answered. The response's
 * own fields and the SDK message keys share one Bundle. The intent is aimed at the given activity
 * class inside the Robolectric application.
 */
package com.zennolio.xuewen.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.RuntimeEnvironment;

/** The intent WeChat sends back to the app's callback screens, in the WeChat SDK's message format. */
final class WeChatCallbacks {
    private WeChatCallbacks() {
    }

    static Intent answer(Class<? extends Activity> screen, BaseResp resp) {
        Bundle extras = new Bundle();
        // toBundle writes errCode and the response's other fields first, and the message keys
        // below are added to the same Bundle.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putString("_mmessage_content", content);
        extras.putInt("_mmessage_sdkVersion", Build.SDK_INT);
        extras.putString("_mmessage_appPackage", "com.tencent.mm");
        extras.putByteArray("_mmessage_checksum", a.a(content, Build.SDK_INT, "com.tencent.mm"));
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
    }
}
