/*
 * Converts dp to pixels and reads the screen size and the status bar height from a Context's
 * resources. The width, height and status helpers come in pairs that return the same value. dp2px
 * uses the application context, so the caller needs no Context.
 */
package com.base.xuewen.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.base.xuewen.base.BaseApplication;

/**
 * dp to px conversion and screen sizes.
 */
public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values. For example,
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * Same as dip2px with the application's resources.
     */
    public static int dp2px(float dpValue) {
        return dip2px(BaseApplication.getContext(), dpValue);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getDisplayWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getDisplayHeight(Context context) {
        return getScreenHeight(context);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform's status_bar_height dimen cannot be found.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getStatusHeight(Context context) {
        return getStatusBarHeight(context);
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
