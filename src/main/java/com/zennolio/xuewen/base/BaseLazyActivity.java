package com.zennolio.xuewen.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.luck.picture.lib.rxbus2.RxBus;
import com.zennolio.xuewen.helper.VaryViewHelperController;

/**
 * Parent of BaseActivity: screen switching, the loading, empty, error and network-error views
 * through VaryViewHelperController (built by the subclass over its target view), and bus
 * registration for screens that ask for it.
 */
public abstract class BaseLazyActivity extends AppCompatActivity {
    /**
     * The subclass layout currently shown.
     */
    protected View mRootView;
    protected VaryViewHelperController mVaryViewHelperController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isBindEventBusHere()) {
            RxBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isBindEventBusHere()) {
            RxBus.getDefault().unregister(this);
        }
    }

    /**
     * True to receive RxBus events (@Subscribe methods) while the screen exists.
     */
    protected boolean isBindEventBusHere() {
        return false;
    }

    public void switchToActivity(Class<?> clazz) {
        switchToActivity(clazz, null);
    }

    public void switchToActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Starts clazz from activity with the given enter and exit animations.
     */
    public void switchToActivity(Activity activity, Class<?> clazz, int enterAnim, int exitAnim) {
        activity.startActivity(new Intent(activity, clazz));
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    public void switchToActivityForResult(Class<?> clazz, int requestCode) {
        switchToActivityForResult(clazz, null, requestCode);
    }

    public void switchToActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Restores the content when toggle is false; false also without a target view (no
     * controller), so the state views are skipped.
     */
    private boolean showState(boolean toggle) {
        if (mVaryViewHelperController == null) {
            return false;
        }
        if (!toggle) {
            mVaryViewHelperController.restore();
        }
        return toggle;
    }

    protected void toggleShowLoading(boolean toggle, String msg) {
        if (showState(toggle)) {
            mVaryViewHelperController.showLoading(msg);
        }
    }

    /**
     * topMargin moves the loading view down, in pixels.
     */
    protected void toggleShowLoading(boolean toggle, String msg, int topMargin) {
        if (showState(toggle)) {
            mVaryViewHelperController.showLoading(msg, topMargin);
        }
    }

    protected void toggleGifShowLoading(boolean toggle) {
        if (showState(toggle)) {
            mVaryViewHelperController.showGifLoading();
        }
    }

    protected void toggleShowEmpty(boolean toggle, String msg, View.OnClickListener onClickListener) {
        if (showState(toggle)) {
            mVaryViewHelperController.showEmpty(msg, onClickListener);
        }
    }

    /**
     * icon is the drawable shown above the message.
     */
    protected void toggleShowEmpty(boolean toggle, String msg, View.OnClickListener onClickListener, int icon) {
        if (showState(toggle)) {
            mVaryViewHelperController.showEmpty(msg, onClickListener, icon);
        }
    }

    protected void toggleShowError(boolean toggle, String msg, View.OnClickListener onClickListener) {
        if (showState(toggle)) {
            mVaryViewHelperController.showError(msg, onClickListener);
        }
    }

    protected void toggleNetworkError(boolean toggle, View.OnClickListener onClickListener) {
        if (showState(toggle)) {
            mVaryViewHelperController.showNetworkError(null, onClickListener);
        }
    }
}
