package com.zennolio.xuewen.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.xuewen.utils.DensityUtils;
import com.zennolio.xuewen.R;

/**
 * The type Update dialog.
 */
public class UpDateDialog extends Dialog implements View.OnClickListener {
    /**
     * The constant THEME_DEFAULT.
     */
    public static final int THEME_DEFAULT = R.style.common_dialog2;
    /**
     * The Context.
     */
    protected Context context;
    private View view;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_know;
    private LinearLayout ll_sure_cancel;
    /**
     * Defaults to false, so show and dismiss run no animation until setAnimationEnable(true) is
     * called.
     */
    private boolean animEnable;
    private Animation animation;
    /**
     * The Width scale.
     */
    protected float widthScale = 0.84375f;

    /**
     * Instantiates a new Update dialog.
     *
     * @param context   the context
     * @param themeResId the theme res id
     */
    public UpDateDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Uses the dialog_update2 layout. The three-argument constructor takes any layout instead.
        init(R.layout.dialog_update2);
    }

    /**
     * Instantiates a new Update dialog.
     *
     * @param context   the context
     * @param themeResId the theme res id
     * @param layoutId   the layout id
     */
    public UpDateDialog(Context context, int themeResId, int layoutId) {
        super(context, themeResId);
        this.context = context;
        init(layoutId);
    }

    /**
     * Instantiates a new Update dialog.
     *
     * @param context the context
     */
    public UpDateDialog(Context context) {
        this(context, THEME_DEFAULT);
    }

    private void init(int layoutId) {
        // Inflated with no parent, so the root's own layout width is dropped and the window width
        // set below decides the size.
        view = LayoutInflater.from(context).inflate(layoutId, null);
        // findView and setLayoutParams are overridable and run inside the constructor, so an
        // override runs before the subclass's own field initializers.
        findView(view);
        setContentView(view);
        final Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER_VERTICAL;
        window.setAttributes(setLayoutParams(lp));
    }

    /**
     * Find view.
     *
     * @param view the view
     */
    protected void findView(View view) {
        tv_title = (TextView) view.findViewById(R.id.tv_dialog_title);
        tv_content = (TextView) view.findViewById(R.id.tv_dialog_content);
        ll_sure_cancel = (LinearLayout) view.findViewById(R.id.ll_sure_cancel);
    }

    @Override
    public void show() {
        // Shows only for an Activity context that is not finishing, and only when the dialog is
        // not already showing. Any other context never shows the window.
        if (context != null) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (!activity.isFinishing() && !isShowing()) {
                    super.show();
                }
            }
        }
        // This runs whenever animation is enabled, even if the checks above skipped super.show().
        // A fresh animation is loaded each time.
        if (view != null && animEnable) {
            animation = AnimationUtils.loadAnimation(context, R.anim.push_bottom_in1);
            view.startAnimation(animation);
        }
    }

    /**
     * Sets layout params.
     *
     * @param lp the lp
     * @return the layout params
     */
    public WindowManager.LayoutParams setLayoutParams(WindowManager.LayoutParams lp) {
        // Three quarters of the screen width, computed as (width / 4) * 3 with integer division:
        // 1080 px gives 270 * 3 = 810, and 1083 px also gives 810.
        lp.width = (DensityUtils.getScreenWidth(context)>>2)*3;
        return lp;
    }

    /**
     * Sets animation enable.
     *
     * @param animEnable the anim enable
     */
    public void setAnimationEnable(boolean animEnable) {
        this.animEnable = animEnable;
    }

    /**
     * Sets title.
     *
     * @param txt the txt
     */
    public void setTitle(final String txt) {
        if (view != null) {
            // Setters do nothing when the layout lacks tv_dialog_title, which can happen with a
            // custom layoutId.
            if (tv_title != null) {
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText(txt);
            }
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (view != null) {
            if (tv_title != null) {
                tv_title.setText(title);
                tv_title.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setTitle(int titleId) {
        if (view != null) {
            if (tv_title != null) {
                tv_title.setText(context.getText(titleId));
                tv_title.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets title color.
     *
     * @param titleColor the title color
     */
    public void setTitleColor(int titleColor) {
        if (view != null) {
            if (tv_title != null) {
                // Parsing the decimal string gives back the same int, so pass a packed ARGB color
                // value, not a color resource id.
                tv_title.setTextColor(Integer.parseInt(String.valueOf(titleColor)));
            }
        }
    }

    /**
     * Sets content color.
     *
     * @param contentColor the content color
     */
    public void setContentColor(int contentColor) {
        if (view != null) {
            if (tv_content != null) {
                tv_content.setTextColor(Integer.parseInt(String.valueOf(contentColor)));
            }
        }
    }

    /**
     * Sets content.
     *
     * @param txt the txt
     */
    public void setContent(String txt) {
        if (view != null) {

            if (tv_content != null) {
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(txt);
            }
        }
    }

    /**
     * Sets confirm text.
     *
     * @param confirmText the confirm text
     */
    public void setConfirmText(String confirmText) {
        if (view != null) {
            // The layout must contain tv_confirm. Otherwise findViewById returns null and setText
            // throws.
            TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
            tv_confirm.setText(confirmText);
        }
    }

    /**
     * Gone view.
     *
     * @param id the id
     */
    public void goneView(int id) {
        if (view != null) {
            View v = view.findViewById(id);
            if (v != null) {
                v.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Visibility view.
     *
     * @param id the id
     */
    public void visibilityView(int id) {
        if (view != null) {
            View v = view.findViewById(id);
            if (v != null) {
                v.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Gets view.
     *
     * @return the view
     */
    public View getView() {
        return view;
    }

    @Override
    public void dismiss() {
        if (view != null) {
            // Stops a still-running enter animation before the exit animation starts.
            view.clearAnimation();
        }
        if (view != null && animEnable) {
            animation = AnimationUtils.loadAnimation(context, R.anim.push_bottom_out1);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    if (isShowing()) {
                        UpDateDialog.super.dismiss();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }
            });
            view.startAnimation(animation);
            return;
        }
        // Without animation, super.dismiss() runs at once; with it, when the exit animation ends.
        // It is skipped when the dialog is not showing.
        if (isShowing()) {
            super.dismiss();
        }
    }

    /**
     * Switch to activity.
     *
     * @param context the context
     * @param cls     the cls
     */
    public void switchToActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // NEW_TASK is required when the context is not an Activity. The dialog closes right after
        // the start request.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        dismiss();
    }

    /**
     * Sets on confirm click listener.
     *
     * @param confirmClick the confirm click
     */
    public void setOnConfirmClickListener(View.OnClickListener confirmClick) {
        View tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(confirmClick);
    }

    /**
     * Sets on cancel click listener.
     *
     * @param cancelClick the cancel click
     */
    public void setOnCancelClickListener(View.OnClickListener cancelClick) {
        // Replaces the closing listener set by setCancelClickEnable, and the reverse also holds.
        // The layout must contain tv_cancel.
        View tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(cancelClick);
    }

    /**
     * Sets cancel click enable.
     */
    public void setCancelClickEnable() {
        View tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() notifies any OnCancelListener and then calls the overridden dismiss().
                cancel();
            }
        });
    }

    /**
     * Sets know click enable.
     */
    public void setKnowClickEnable() {
        View tv_know = view.findViewById(R.id.tv_know);
        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Closes for the cancel and know ids. The confirm id leaves the dialog open.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:

                break;
            case R.id.tv_know:
                dismiss();
                break;
            default:
                break;
        }
    }

}
