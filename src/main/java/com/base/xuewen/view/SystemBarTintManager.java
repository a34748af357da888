/*
 * Places a plain full-width view, as tall as the status bar, at the top of the activity's decor
 * view. Callers show it with setStatusBarTintEnabled and colour it with setStatusBarTintResource.
 */
package com.base.xuewen.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.base.xuewen.utils.DensityUtils;

/**
 * Tints a translucent status bar (Android 4.4) with a view of the bar's height laid at the top of
 * the window.
 */
public class SystemBarTintManager {
    private final View statusBarTintView;

    public SystemBarTintManager(Activity activity) {
        statusBarTintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.getStatusBarHeight(activity), Gravity.TOP);
        statusBarTintView.setLayoutParams(params);
        // Hidden until setStatusBarTintEnabled(true), so creating the manager alone changes
        // nothing on screen.
        statusBarTintView.setVisibility(View.GONE);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(statusBarTintView);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarTintResource(int res) {
        // Takes a drawable or a colour resource id.
        statusBarTintView.setBackgroundResource(res);
    }
}
