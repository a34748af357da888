// Stand-in for the Hezi marketing SDK (com.hdhz.hezisdk): runs no campaign and calls no server.
package com.hdhz.hezisdk;

import android.content.Context;

public class HzSDK {
    private static final HzSDK INSTANCE = new HzSDK();

    public static HzSDK getInstance() {
        return INSTANCE;
    }

    /** No campaign was shared, so there is nothing to report. */
    public void requestShareCallBack(Context context, String callBackUrl, String shareUrl) {
    }

    public void onAppExit() {
    }
}
