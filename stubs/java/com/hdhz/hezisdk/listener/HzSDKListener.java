// Stand-in for the Hezi marketing SDK (com.hdhz.hezisdk): what the SDK tells the app about its campaign pages.
package com.hdhz.hezisdk.listener;

import android.content.Context;

import com.hdhz.hezisdk.views.HzSDKTriggerView;

public interface HzSDKListener {
    void onWebViewShareClick(Context context, String url, String title, String content, String imgUrl, String callBackUrl);

    void onWebViewFinish();

    boolean dismissWithTrigger(boolean direction, HzSDKTriggerView hzSDKTriggerView);

    boolean onWebViewOpen(Context context, String url);

    void requestError(String s);

    void requestSuccess();
}
