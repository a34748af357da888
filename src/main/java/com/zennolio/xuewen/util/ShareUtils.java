/*
 * Builds WeChat share messages (a web page with a thumb, or a picture) and hands each to one
 * private send step. That step checks that WeChat is installed, stamps a transaction id and picks
 * a chat or Moments from isFriend. The class also opens the SMS app with a prefilled body. Thumbs
 * pass through scale, which only shrinks and keeps the aspect ratio. The single instance holds no
 * state, so the calls need no particular order.
 */
package com.zennolio.xuewen.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.base.xuewen.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseApp;

/**
 * Shares to WeChat (isFriend true: a chat, false: Moments) through the WeChat SDK, and by SMS.
 * WeChat answers in WXEntryActivity.
 */
public class ShareUtils {

    /**
     * Created on the first getInstance call; the class keeps no per-instance state.
     */
    private static ShareUtils ourInstance;

    public static ShareUtils getInstance() {
        if (ourInstance == null) {
            ourInstance = new ShareUtils();
        }
        return ourInstance;
    }

    /**
     * A web page with the app icon as its thumb.
     */
    public void sendWxMsg(Context context, boolean isFriend, String title, String description, String url) {
        // The launcher icon is decoded on every call; if decoding yields null, the page is sent
        // without a thumb because of the null check in the six-argument overload.
        sendWxMsg(context, isFriend, title, description, url,
                BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
    }

    public void sendWxMsg(Context context, boolean isFriend, String title, String description, String url, Bitmap thumb) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            // The thumb is capped at 100 px on its longer side, so a 512x256 icon becomes 100x50.
            msg.setThumbImage(scale(thumb, 100));
        }
        // "webpage" only prefixes the transaction id that send builds.
        send(context, isFriend, "webpage", msg);
    }

    /**
     * A picture; its thumb is at most thumbSize pixels on the longer side.
     */
    public void sendWxBitmap(boolean isFriend, Bitmap bitmap, int thumbSize) {
        if (bitmap == null) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // With thumbSize 150 and a 1080x1920 bitmap, ratio = 150/1920 = 0.078125, which gives an
        // 84x150 thumb; a bitmap already within thumbSize keeps its own size.
        msg.setThumbImage(scale(bitmap, thumbSize));
        // The application context is used because this overload takes no context.
        send(BaseApp.getAppContext(), isFriend, "img", msg);
    }

    /**
     * Opens the SMS app with the numbers (separated by ";") and the text filled in.
     */
    public void sendSms(Context context, String phone, String content) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        intent.putExtra("sms_body", content);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("没有可发送短信的应用");
        }
    }

    private void send(Context context, boolean isFriend, String type, WXMediaMessage msg) {
        // Passing the application context keeps the API object from holding on to an activity.
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), AppConstants.APP_ID, true);
        // Registration runs before every send; if WeChat is missing, the check that follows
        // returns early with a toast.
        api.registerApp(AppConstants.APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("您还未安装微信客户端");
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // isFriend true gives WXSceneSession (a chat); false gives WXSceneTimeline (Moments).
        req.scene = isFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // A refused request is only logged; callers get no result back.
        if (!api.sendReq(req)) {
            LogUtil.e("ShareUtils: WeChat refused the share request");
        }
    }

    private static Bitmap scale(Bitmap bitmap, int maxSize) {
        // The ratio is capped at 1, so a bitmap is never enlarged: 50x40 with maxSize 100 gives
        // min(1, 2.0) = 1.
        float ratio = Math.min(1f, (float) maxSize / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        // Math.max(1, ...) keeps each side at least one pixel; for 1000x2 with maxSize 100 the
        // ratio is 0.1 and the height rounds to 0, which becomes 1.
        int width = Math.max(1, Math.round(bitmap.getWidth() * ratio));
        int height = Math.max(1, Math.round(bitmap.getHeight() * ratio));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
