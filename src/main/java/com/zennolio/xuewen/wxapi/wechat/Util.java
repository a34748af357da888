package com.zennolio.xuewen.wxapi.wechat;

import com.zennolio.xuewen.util.LogUtil;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Plain HTTP for the WeChat Pay test order (PayDialog.testWxPay).
 */
public class Util {

    /**
     * Posts the XML body and returns the reply bytes; an empty array when the post fails.
     */
    public static byte[] httpPost(String url, String entity) {
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("text/xml; charset=utf-8"), entity)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                return response.body().bytes();
            }
            LogUtil.e("httpPost fail, code = " + response.code());
        } catch (Exception e) {
            LogUtil.e("httpPost exception, e = " + e.getMessage());
        }
        return new byte[0];
    }
}
