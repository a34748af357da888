/*
 * Shows a short text in a transparent, non-interactive popup above a view, slides it upward while
 * fading it, and dismisses the popup when the animation ends. The popup is as tall as the text
 * plus the travel distance, so the bottom-aligned text has room to rise inside it.
 */
package com.zennolio.xuewen.widget.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 点赞时在控件上方飘起并淡出的文字（如 “+1”）。
 */
public class GoodView extends PopupWindow implements IGoodView {

    private final TextView textView;
    private final float density;

    public GoodView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        textView = new TextView(context);
        textView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        textView.setTextColor(TEXT_COLOR);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE);
        textView.setText(TEXT);
        setContentView(textView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The popup takes neither focus nor touches, so input keeps reaching the screen beneath
        // it.
        setFocusable(false);
        setTouchable(false);
        setOutsideTouchable(false);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * 在 anchor 正上方显示，DURATION 毫秒内上移 DISTANCE dp 并淡出后关闭。
     */
    public void show(View anchor) {
        // Calling show again while a run is still playing restarts it at the new anchor.
        if (isShowing()) dismiss();
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int height = (int) (TO_Y_DELTA * density) + textView.getMeasuredHeight();
        setHeight(height);
        // The x offset centers the text over the anchor: an anchor 100 px wide and a text 40 px
        // wide give 30. The y offset moves the popup from below the anchor up so that it ends
        // exactly at the anchor's top edge.
        showAsDropDown(anchor, (anchor.getWidth() - textView.getMeasuredWidth()) / 2, -anchor.getHeight() - height);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(0, 0, -FROM_Y_DELTA * density, -TO_Y_DELTA * density));
        set.addAnimation(new AlphaAnimation(FROM_ALPHA, TO_ALPHA));
        set.setDuration(DURATION);
        // Holds the text at its final position and alpha until the posted dismiss runs.
        set.setFillAfter(true);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting moves the dismiss out of the animation callback and onto a later turn of
                // the text view's message queue.
                textView.post(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        textView.startAnimation(set);
    }
}
