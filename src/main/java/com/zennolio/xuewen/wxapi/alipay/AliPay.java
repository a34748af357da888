package com.zennolio.xuewen.wxapi.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.luck.picture.lib.rxbus2.RxBus;
import com.zennolio.xuewen.common.param.SuccessEvent;
import com.zennolio.xuewen.util.LogUtil;

import java.util.Map;

/**
 * Alipay app payment through the Alipay SDK. The SDK's answer on the phone is no proof of
 * payment, so it is posted as not paid; the balance changes only on the server, and the result
 * page (PaySuccessActivity) reloads the user from it.
 */
public class AliPay {

    public static void pay(final Activity activity, final String orderInfo) {
        // PayTask blocks until Alipay answers, so it runs off the main thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                String status = null;
                try {
                    Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                    status = result.get("resultStatus");
                } catch (Exception e) {
                    LogUtil.e("AliPay exception, e = " + e.getMessage());
                }
                LogUtil.e("AliPay resultStatus = " + status);
                RxBus.getDefault().post(new SuccessEvent().setPay("alipay").setSuccess(false));
            }
        }).start();
    }
}
