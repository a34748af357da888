/*
 * A centered confirm/cancel dialog that inflates its layout in the constructor, keeps the root
 * view and two text views, and offers setters that change text, colors, visibility and click
 * handling of views inside that root. The width is three quarters of the screen and is set once
 * during construction. When animation is enabled, show() plays an enter animation on the root
 * view. dismiss() then plays an exit animation and closes the window only when that animation
 * ends.
 */
package com.zennolio.xuewen.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.base.xuewen.utils.DensityUtils;
import com.zennolio.xuewen.R;

public class CancelDialog extends Dialog implements View.OnClickListener {
    public static final int THEME_DEFAULT = R.style.common_dialog2;
    protected float widthScale = 0.84375F;
    protected Context context;
    private View view;
    private TextView tv_content, tv_title;
    private Animation animation;

    /**
     * Off by default; when true, show() and dismiss() animate the root view, so set it before
     * show() for the enter animation to play.
     */
    private boolean animEnable;

    /**
     * Inflates the caller's layout res instead of dialog_cancel. setConfirmText and the three
     * listener setters do no null check on the view they look up, so they throw
     * NullPointerException if tv_confirm or tv_cancel is absent from that layout.
     */
    public CancelDialog(Context context, int theme, int res) {
        super(context, theme);
        // context must be assigned before init(), since both inflation and setLayoutParams read
        // it.
        this.context = context;
        this.init(res);
    }

    public CancelDialog(Context context) {
        this(context, THEME_DEFAULT);
    }

    public CancelDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        this.init(R.layout.dialog_cancel);
    }

    /**
     * Runs from the constructors, so a subclass that overrides findView or setLayoutParams has
     * those overrides run before its own field initializers.
     */
    private void init(int resId) {
        // Inflating with no parent drops the layout root's own layout params; the window size
        // comes from setLayoutParams below instead.
        this.view = LayoutInflater.from(this.context).inflate(resId, (ViewGroup) null);
        this.findView(this.view);
        this.setContentView(view);
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Only the vertical gravity is set here; setLayoutParams fills in the width before the
        // attributes are applied.
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        window.setAttributes(this.setLayoutParams(layoutParams));
    }

    protected void findView(View v) {
        tv_title = (TextView) v.findViewById(R.id.tv_dialog_title);
        tv_content = (TextView) v.findViewById(R.id.tv_dialog_content);
    }

    /**
     * Calling it again while visible skips super.show() but, with animation enabled, replays the
     * enter animation on the root view.
     */
    public void show() {
        if (!this.isShowing())
            super.show();
        if (view != null)
            if (animEnable) {
                // The animation is reloaded on each call and kept in the field, where dismiss()
                // later replaces it with the exit animation.
                this.animation = AnimationUtils.loadAnimation(context, R.anim.push_bottom_in1);
                this.view.startAnimation(animation);
            }
    }

    /**
     * Divides the screen width by four with a shift, then multiplies by three: a 1080 px screen
     * gives 270 * 3 = 810, and a 1081 px screen also gives 810 because the shift drops the
     * remainder. Other fields of params are left unchanged.
     */
    public WindowManager.LayoutParams setLayoutParams(WindowManager.LayoutParams params) {
        int screenWidth = DensityUtils.getScreenWidth(this.context);
        params.width = (int) ((float) (screenWidth >> 2) * 3.f) ;
        return params;
    }

    public void setAnimationEnable(boolean enable) {
        this.animEnable = enable;
    }

    /**
     * Makes the title visible before setting its text, since the title may start hidden; the
     * CharSequence and resource-id overloads do the same.
     */
    public void setTitle(String title) {
        if (this.view != null && this.tv_title != null) {
            this.tv_title.setVisibility(View.VISIBLE);
            this.tv_title.setText(title);
        }
    }
    /**
     * color goes through Integer.parseInt, so it must be a decimal integer string such as a signed
     * ARGB value; a hex string with a leading # throws NumberFormatException.
     */
    public void setTitleColor(String color) {
        if (this.view != null && this.tv_title != null) {
            this.tv_title.setTextColor(Integer.parseInt(color));
        }

    }

    public void setContentColor(String color) {
        if (this.view != null && this.tv_content != null) {
            this.tv_content.setTextColor(Integer.parseInt(color));
        }

    }

    public void setTitle(CharSequence text) {
        if (this.view != null && this.tv_title != null) {
            this.tv_title.setText(text);
            this.tv_title.setVisibility(View.VISIBLE);
        }

    }

    public void setTitle(int title) {
        if (this.view != null && this.tv_title != null) {
            this.tv_title.setText(context.getText(title));
            this.tv_title.setVisibility(View.VISIBLE);
        }

    }

    public void setContent(String content) {
        if (this.view != null && this.tv_content != null) {
            this.tv_content.setVisibility(View.VISIBLE);
            this.tv_content.setText(content);
        }
    }

    public void setConfirmText(String text) {
        if (view != null) {
            TextView vt = (TextView) view.findViewById(R.id.tv_confirm);
            vt.setText(text);
        }
    }

    /**
     * Ids missing from the inflated layout are ignored, and this and visibilityView can toggle any
     * child of the root.
     */
    public void goneView(int id) {
        if (this.view != null) {
            View v = this.view.findViewById(id);
            if (v != null) {
                v.setVisibility(View.GONE);
            }
        }
    }

    public void visibilityView(int id) {
        if (this.view != null) {
            View v = this.view.findViewById(id);
            if (v != null) {
                v.setVisibility(View.VISIBLE);
            }
        }
    }

    public View getView() {
        return this.view;
    }

    /**
     * Stops any running enter animation first so it cannot run alongside the exit animation.
     */
    public void dismiss() {
        if (this.view != null) {
            this.view.clearAnimation();
        }

        if (this.view != null) {
            // With animation on, the window stays up until the exit animation ends. The listener
            // then closes it through super.dismiss(), and its isShowing() check skips closing if
            // the window was already closed in the meantime.
            if (this.animEnable) {
                this.animation = AnimationUtils.loadAnimation(this.context, R.anim.push_bottom_out1);
                this.animation.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation a) {
                    }

                    public void onAnimationRepeat(Animation a) {
                    }

                    public void onAnimationEnd(Animation a) {
                        if (CancelDialog.this.isShowing()) {
                            CancelDialog.super.dismiss();
                        }
                    }
                });
                this.view.startAnimation(this.animation);
                // Returning here keeps the immediate dismiss below from cutting the animation
                // short.
                return;
            }
        }

        if (this.isShowing()) {
            super.dismiss();
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the start succeed when context is not an Activity, such as the
     * application context; the dialog then closes, with its exit animation if enabled.
     */
    public void switchToActivity(Context context, Class<?> activityClz) {
        Intent intent = new Intent(context, activityClz);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        this.dismiss();
    }

    public void setOnConfirmClickListener(android.view.View.OnClickListener listener) {
        this.view.findViewById(R.id.tv_confirm).setOnClickListener(listener);
    }

    public void setOnCancelClickListener(android.view.View.OnClickListener listener) {
        this.view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
    }

    /**
     * Routes the cancel button through cancel(), which notifies any OnCancelListener before
     * closing; a later setOnCancelClickListener replaces this handler.
     */
    public void setCancelClickEnable() {
        this.view.findViewById(R.id.tv_cancel).setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                CancelDialog.this.cancel();
            }
        });
    }

    /**
     * Acts only for views on which this dialog has been registered as the click listener; the
     * cancel id closes the dialog.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            this.dismiss();
        } else if (view.getId() == R.id.tv_confirm) {
            ;
        }

    }
}
