/*
 * Covers an activity's content view with a full-screen image and a skip label that counts down in
 * seconds. A main-thread Handler runs the tick once a second. The splash removes itself and calls
 * onSplashViewDismiss once: with false when the countdown ends, and with true when skip is tapped.
 * The static needImg flag is read in the constructor, so setNeediMG must be called before
 * showSplashView to affect that splash.
 */
package com.base.xuewen.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Full-screen splash laid over an activity's content: the given image for durationTime seconds
 * (counted in one-second ticks, the first after one second), then it removes itself and reports
 * the dismissal. With setNeediMG(true) it shows as an ad, with a 跳过 button and the countdown.
 */
public class SplashView extends FrameLayout {

    public interface OnSplashViewActionListener {
        void onSplashImageClick(String actionUrl);

        /**
         * initiativeDismiss is true when the user skipped.
         */
        void onSplashViewDismiss(boolean initiativeDismiss);
    }

    /**
     * Shared by every SplashView; it decides only whether the skip label is visible.
     */
    private static boolean needImg = true;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OnSplashViewActionListener listener;
    private final TextView skipView;
    private int duration;
    private boolean dismissed;
    private String actionUrl;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // With durationTime 3 the label reads 3, then 2 after one second and 1 after two, and
            // the third tick dismisses, about three seconds in all. A duration of 1 or less
            // dismisses at the first tick.
            if (--duration <= 0) {
                dismiss(false);
                return;
            }
            skipView.setText("跳过 " + duration);
            handler.postDelayed(this, 1000);
        }
    };

    public static void setNeediMG(boolean need) {
        needImg = need;
    }

    public static void showSplashView(Activity activity, int durationTime, int defaultBitmapRes,
                                      OnSplashViewActionListener listener) {
        // Adding the view to android.R.id.content with MATCH_PARENT places the splash above the
        // activity's own layout, which stays underneath.
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(new SplashView(activity, durationTime, defaultBitmapRes, listener),
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private SplashView(Activity activity, int durationTime, int defaultBitmapRes, OnSplashViewActionListener listener) {
        super(activity);
        this.listener = listener;
        this.duration = durationTime;

        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(defaultBitmapRes);
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click with the actionUrl field; the splash itself stays until the
                // countdown ends or skip is tapped.
                if (SplashView.this.listener != null) {
                    SplashView.this.listener.onSplashImageClick(actionUrl);
                }
            }
        });
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        skipView = new TextView(activity);
        skipView.setText("跳过 " + duration);
        skipView.setTextColor(Color.WHITE);
        skipView.setBackgroundColor(0x66000000);
        // Paddings and margins are multiples of 8dp converted to pixels.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        skipView.setPadding(pad * 2, pad, pad * 2, pad);
        skipView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(true);
            }
        });
        LayoutParams skipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END);
        skipParams.setMargins(0, pad * 4, pad * 2, 0);
        skipView.setVisibility(needImg ? VISIBLE : GONE);
        addView(skipView, skipParams);

        // The first tick comes after one second, so the starting number stays visible for a full
        // second.
        handler.postDelayed(tick, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The activity has gone: no more ticks.
        handler.removeCallbacks(tick);
    }

    private void dismiss(boolean initiative) {
        // The listener hears only once, even if skip is tapped around the time of a tick.
        if (dismissed) {
            return;
        }
        dismissed = true;
        handler.removeCallbacks(tick);
        // The parent can be null if the view was already detached; removal is skipped then, but
        // the listener is still told.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (listener != null) {
            listener.onSplashViewDismiss(initiative);
        }
    }
}
