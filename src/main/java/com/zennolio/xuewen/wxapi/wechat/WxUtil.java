package com.zennolio.xuewen.wxapi.wechat;

import android.content.Context;
import android.util.Xml;

import com.base.xuewen.utils.ToastUtil;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zennolio.xuewen.bean.data.PayMoneyData;
import com.zennolio.xuewen.util.LogUtil;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * WeChat Pay requests through the WeChat SDK. The app only hands the order to WeChat; the result
 * comes back to WXPayEntryActivity, and the balance only changes on the server.
 */
public class WxUtil {
    // placeholders, as in PayDialog: the merchant's own values go here
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String MCH_ID = "YOUR_WECHAT_MCH_ID";
    public static final String API_KEY = "YOUR_WECHAT_API_KEY";

    /**
     * WeChat must be installed and new enough for pay.
     */
    public static boolean check(Context context, IWXAPI api) {
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("请先安装微信");
            return false;
        }
        if (api.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            ToastUtil.show("当前微信版本不支持支付");
            return false;
        }
        return true;
    }

    /**
     * Sends the order the app's server prepared and signed.
     */
    public static void genAndSendPayReqForReal(IWXAPI api, PayReq req, PayMoneyData data) {
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.packageValue = data.getPackages();
        req.sign = data.getSign();
        api.registerApp(req.appId);
        api.sendReq(req);
    }

    /**
     * Test flow: the body of a unified order signed here.
     */
    public static String genProductArgs(String body, String totalFee) {
        Map<String, String> params = new TreeMap<>();
        params.put("appid", APP_ID);
        params.put("body", body);
        params.put("mch_id", MCH_ID);
        params.put("nonce_str", nonce());
        params.put("out_trade_no", nonce());
        params.put("spbill_create_ip", "127.0.0.1");
        params.put("total_fee", totalFee);
        params.put("trade_type", "APP");
        params.put("sign", sign(params));
        StringBuilder xml = new StringBuilder("<xml>");
        for (Map.Entry<String, String> e : params.entrySet()) {
            xml.append('<').append(e.getKey()).append('>').append(e.getValue())
                    .append("</").append(e.getKey()).append('>');
        }
        return xml.append("</xml>").toString();
    }

    /**
     * The child elements of the reply's xml root, by name.
     */
    public static Map<String, String> decodeXml(String content) {
        Map<String, String> xml = new HashMap<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(content));
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && !"xml".equals(parser.getName())) {
                    xml.put(parser.getName(), parser.nextText());
                }
                event = parser.next();
            }
        } catch (Exception e) {
            LogUtil.e("decodeXml exception, e = " + e.getMessage());
        }
        return xml;
    }

    /**
     * Test flow: sends the prepay id from the unified order, signed here; nothing without one.
     */
    public static void genAndSendPayReqForAppTest(IWXAPI api, PayReq req, Map<String, String> result) {
        if (result == null || result.get("prepay_id") == null) {
            ToastUtil.show("预支付订单生成失败");
            return;
        }
        req.appId = APP_ID;
        req.partnerId = MCH_ID;
        req.prepayId = result.get("prepay_id");
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonce();
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, String> params = new TreeMap<>();
        params.put("appid", req.appId);
        params.put("noncestr", req.nonceStr);
        params.put("package", req.packageValue);
        params.put("partnerid", req.partnerId);
        params.put("prepayid", req.prepayId);
        params.put("timestamp", req.timeStamp);
        req.sign = sign(params);
        api.registerApp(APP_ID);
        api.sendReq(req);
    }

    private static String nonce() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // WeChat Pay's MD5 signature: sorted key=value pairs, then the API key
    private static String sign(Map<String, String> sorted) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(API_KEY);
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            return String.format("%032X", new BigInteger(1, md5));
        } catch (Exception e) {
            return "";
        }
    }
}
