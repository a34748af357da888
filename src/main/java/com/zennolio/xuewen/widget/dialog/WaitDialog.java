/*
 * A waiting dialog built on BaseDialog, whose overridden hooks give a width value of 0.75, centre
 * gravity, the dialog_wait layout and the lookup of a person image. showDialog shows the dialog
 * only when its context is an Activity that is not finishing, then starts a looping up-and-down
 * bounce on that image. dismissDialog hides it under the same checks and then calls the
 * DismissListener's cancel.
 */
package com.zennolio.xuewen.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.base.xuewen.view.dialog.BaseDialog;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.util.LogUtil;

/**
 * The type Wait dialog.
 */
public class WaitDialog extends BaseDialog implements View.OnClickListener {
    private ImageView mImagePerson;
    /**
     * The Context.
     */
    private Context context;

    /**
     * Instantiates a new Wait dialog.
     *
     * @param context the context
     */
    public WaitDialog(Context context) {
        super(context);
        this.context = context;
        // Taps outside the window do not close this dialog.
        this.setCanceledOnTouchOutside(false);

    }

    @Override
    public double getDefaultWidth() {
        return 0.75;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_wait;
    }

    @Override
    protected void initViewEvent(ViewGroup container) {
        // mImagePerson stays null until this hook runs, and startAnimation dereferences it.
        mImagePerson = (ImageView) container.findViewById(R.id.iv_person);
    }

    @Override
    public void onClick(View v) {


    }

    private void startAnimation() {
        // Offsets are fractions of the image's own size: the Y end of -0.3 moves a 100 px tall
        // image up by 30 px, with no horizontal movement.
        TranslateAnimation translateAnimation =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, -0.3f);
        // REVERSE with INFINITE repeats makes the image go up and back down forever, each leg
        // taking 100 ms, so one full bounce lasts 200 ms.
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setDuration(100);
        // With fill-after off, the image returns to its untransformed position whenever the
        // animation stops.
        translateAnimation.setFillAfter(false);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        mImagePerson.startAnimation(translateAnimation);
    }

    /**
     * The Dismiss listener.
     */
    DismissListener dismissListener;

    /**
     * Sets dismiss listener.
     *
     * @param dismissListener the dismiss listener
     * @return the dismiss listener
     */
    public WaitDialog setDismissListener(DismissListener dismissListener) {
        // Returns this so calls can be chained.
        this.dismissListener = dismissListener;
        return this;
    }

    /**
     * Dismiss dialog wait dialog.
     *
     * @return the wait dialog
     */
    public WaitDialog dismissDialog() {
        // Exceptions from dismissing or from the listener are logged here instead of reaching the
        // caller.
        try {
            if (context != null) {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (!activity.isFinishing()) {
                        if (isShowing()) {
                            dismiss();
                            dismissListener.cancel();
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e("-----" + e.toString());
        }

        return this;
    }

    /**
     * Show dialog wait dialog.
     *
     * @return the wait dialog
     */
    public WaitDialog showDialog() {
        // Any context that is not a live Activity means nothing is shown.
        if (context != null) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (!activity.isFinishing()) {
                    if (!isShowing()) {
                        show();
                    }
                }
            }
        }
        // This runs even when show was skipped because the dialog was already visible, so each
        // call restarts the bounce.
        startAnimation();
        return this;
    }

    /**
     * The interface Dismiss listener.
     */
    public interface DismissListener {
        /**
         * Cancel.
         */
        void cancel();
    }
}
