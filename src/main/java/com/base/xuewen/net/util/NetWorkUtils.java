/*
 * Reports whether the active network is connected, or connected over Wi-Fi, and treats a missing
 * context or connectivity service as no connection.
 */
package com.base.xuewen.net.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.base.xuewen.base.BaseApplication;

/**
 * Connectivity checks through ConnectivityManager.
 */
public class NetWorkUtils {

    public static boolean isNetworkConnected() {
        // Uses the application stored by BaseApplication; before its onCreate that is null, and
        // the answer is false.
        return isNetworkConnected(BaseApplication.getContext());
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        // True only when the active network itself is Wi-Fi.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
