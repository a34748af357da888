package com.zennolio.xuewen.util;

import android.content.Context;

/**
 * dp/px conversion against the screen density of the given context.
 */
public class CommonUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
