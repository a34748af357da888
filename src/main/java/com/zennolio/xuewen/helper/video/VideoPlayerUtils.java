/*
 * Static helpers for the video player. formatTime passes straight to Formatter, and isStrangePhone
 * compares Build.DEVICE against a fixed list. Both system-bar methods first walk the context
 * wrappers to the hosting Activity and do nothing when none is found. hideNavKey sets the
 * immersive flags outright, replacing any other UI visibility flags. showNavKey clears only the
 * given flags plus immersive sticky from the current value and keeps the rest.
 */
package com.zennolio.xuewen.helper.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;

import com.zennolio.xuewen.util.Formatter;

/**
 * 播放器用到的小工具：时间格式、找 Activity、隐藏/显示导航栏。
 */
public class VideoPlayerUtils {

    /**
     * 毫秒转 "mm:ss"，满一小时为 "h:mm:ss"。
     */
    public static String formatTime(long milliseconds) {
        return Formatter.formatTime(milliseconds);
    }

    /**
     * 全屏时不隐藏系统栏的机型（与 VideoSuperPlayerMannger.isStrangePhone 同一份名单）。
     */
    public static boolean isStrangePhone() {
        String device = Build.DEVICE;
        // Each name is compared ignoring case. The last entry matches only when the manufacturer
        // also matches.
        return device.equalsIgnoreCase("mx5")
                || device.equalsIgnoreCase("Redmi Note2")
                || device.equalsIgnoreCase("Z00A_1")
                || device.equalsIgnoreCase("hwH60-L02")
                || device.equalsIgnoreCase("hermes")
                || (device.equalsIgnoreCase("V4") && Build.MANUFACTURER.equalsIgnoreCase("Meitu"));
    }

    /**
     * 从 Context（可能是包装过的）找到所在的 Activity，找不到为 null。
     */
    public static Activity scanForActivity(Context context) {
        // The loop stops at null or at a base context that is not a ContextWrapper, and either way
        // the result is null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 隐藏导航栏和状态栏（沉浸式）。
     */
    public static void hideNavKey(Context context) {
        Activity activity = scanForActivity(context);
        if (activity == null) return;
        // This assigns the value rather than OR-ing it in, so any flags set earlier on the decor
        // view are dropped.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * 去掉 flags 里的系统栏隐藏标志，如 2（SYSTEM_UI_FLAG_HIDE_NAVIGATION）让导航栏重新显示。
     */
    public static void showNavKey(Context context, int flags) {
        Activity activity = scanForActivity(context);
        if (activity == null) return;
        View decor = activity.getWindow().getDecorView();
        // Example: current 4102 (2|4|4096) with flags 2 gives 4102 & ~4098 = 4, so the status bar
        // stays hidden while the navigation bar returns.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~(flags | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY));
    }
}
