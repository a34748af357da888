/*
 * Builds a bottom-sheet picker overlay once, in the constructor, and attaches or detaches it on
 * demand. Subclass constructors call addWheel to fill the wheel row after the frame exists, and
 * they implement onSubmit to read their wheels. show records the view to report and adds the
 * overlay to the decor view; dismiss removes it. Whether the picker is showing is read from
 * whether the overlay has a parent. 确定 calls onSubmit with the recorded view before closing, while
 * the mask and 取消 close the picker without calling it.
 */
package com.base.xuewen;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Frame of the wheel pickers: a bottom panel with a title bar (取消, title, 确定) over a row of
 * wheels, laid over the decor view (the activity's when none is given) on a mask of
 * backgroundColor. A tap on the mask or on 取消 closes it; 确定 hands the choice to onSubmit.
 */
public abstract class BasePickerView {

    static final int DEFAULT_MASK_COLOR = 0x60000000;
    static final int DEFAULT_DIVIDER_COLOR = 0xFFD5D5D5;
    static final int DEFAULT_CENTER_COLOR = 0xFF2A2A2A;

    protected final Context context;
    private final ViewGroup decorView;
    private final FrameLayout rootView;
    private final LinearLayout wheelsLayout;
    /**
     * Set by every show call, even one that returns early, and passed unchanged to onSubmit.
     */
    private View clickView;

    protected BasePickerView(Context context, ViewGroup decorView, int backgroundColor, String title) {
        this.context = context;
        // May still be null when the context chain holds no Activity; show then does nothing.
        this.decorView = decorView != null ? decorView : activityDecorView(context);

        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(backgroundColor);
        // A clickable root consumes taps on the dimmed area, so they close the picker instead of
        // reaching the views underneath.
        rootView.setClickable(true);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // Clickable so that taps on the panel's blank parts are consumed here and do not fall
        // through to the mask and dismiss it.
        panel.setClickable(true);
        rootView.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(0xFFF5F5F5);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        panel.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        TextView btnCancel = button("取消");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleBar.addView(btnCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setGravity(Gravity.CENTER);
        // Zero width with weight 1 takes all the space left by the two buttons, which pins them to
        // the edges.
        titleBar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView btnSubmit = button("确定");
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subclass reads the wheels before the overlay is removed, so the listener
                // gets the choice first and the picker closes afterwards.
                onSubmit(clickView);
                dismiss();
            }
        });
        titleBar.addView(btnSubmit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setPadding(dp(10), 0, dp(10), 0);
        panel.addView(wheelsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Adds a wheel to the right of the others, sharing the row width equally.
     */
    protected WheelView addWheel(int textSizeSp, int textColorCenter, int dividerColor) {
        WheelView wheel = new WheelView(context);
        wheel.setTextSize(textSizeSp);
        wheel.setTextColorCenter(textColorCenter);
        wheel.setDividerColor(dividerColor);
        // Zero width with weight 1 splits the row evenly among the wheels that are not GONE;
        // hidden wheels get no share.
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /**
     * Called on 确定 with the view given to show(View), or null.
     */
    protected abstract void onSubmit(View clickView);

    public void show() {
        show(null);
    }

    /**
     * v comes back in the select callback, so one picker can serve several fields.
     */
    public void show(View v) {
        // Stored before the checks, so calling show again while the picker is showing changes the
        // view later passed to onSubmit.
        clickView = v;
        // Adding a view that already has a parent would throw, so a second show is ignored.
        if (decorView == null || isShowing()) {
            return;
        }
        decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        // There is no separate flag, so removal of the overlay by other code also reads as not
        // showing.
        return rootView.getParent() != null;
    }

    public void dismiss() {
        if (isShowing()) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    private TextView button(String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(0xFF057DFF);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(16), 0, dp(16), 0);
        return button;
    }

    private int dp(int dp) {
        // Rounds half up: at density 1.33, dp(44) is 58.52 + 0.5 = 59.02, which is cast to 59 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static ViewGroup activityDecorView(Context context) {
        // Unwraps nested wrappers until an Activity is found; reaching a context that is not a
        // wrapper yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (ViewGroup) ((Activity) context).getWindow().getDecorView();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
