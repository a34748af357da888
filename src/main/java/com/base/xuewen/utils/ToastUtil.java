/*
 * Shows toasts from anywhere, using the application context and resources from BaseApplication.
 * show reuses one plain Toast and only swaps its text. The showToast overloads resolve resource
 * ids and fill in default duration, icon and gravity, then all end in the four-argument String
 * version, which fills a custom layout held in a static view. That version skips a repeat of the
 * same text within two seconds, tracked by lastToast and lastToastTime. showD routes through it
 * only while the debug flag set by init is true, which it is by default.
 */
package com.base.xuewen.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.base.xuewen.R;
import com.base.xuewen.base.BaseApplication;

public class ToastUtil {

    /**
     * 设置是否通过 showD 弹出调试 toast
     */
    public static void init(boolean mDebug) {
        ToastUtil.mDebug = mDebug;
    }

    /**
     * Plain toast shared by show and cancelToast, created on the first show call.
     */
    private static Toast mToast;
    private static boolean mDebug = true;
    private static Toast toastDiy;

    public static void show(int id) {
        show(BaseApplication.getAppResources().getString(id));
    }

    public static void show(final String text) {
        // Created once; later calls only update the text and duration, so a new message replaces
        // the one on screen instead of queueing another toast.
        if (mToast == null) {
            mToast = Toast.makeText(BaseApplication.getContext(), text,
                    Toast.LENGTH_SHORT);
        }
        mToast.setText(text);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();
    }

    public void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    public static void showToast(int resId) {
        showToast(resId, Toast.LENGTH_SHORT, 0);
    }

    public static void showToast(String s) {
        showToast(s, Toast.LENGTH_SHORT, 0, Gravity.BOTTOM);
    }

    public static void showToast(int resId, Object... arg) {
        showToast(resId, Toast.LENGTH_SHORT, 0, Gravity.BOTTOM, arg);
    }

    public static void showToastLong(int resId) {
        showToast(resId, Toast.LENGTH_LONG, 0);
    }

    public static void showToastLong(String s) {
        showToast(s, Toast.LENGTH_LONG, 0, Gravity.BOTTOM);
    }

    public static void showToastLong(int resId, int icon) {
        showToast(resId, Toast.LENGTH_LONG, icon);
    }

    /**
     * Uses LENGTH_LONG with the given icon.
     */
    public static void showToast(String s, int icon) {
        showToast(s, Toast.LENGTH_LONG, icon, Gravity.BOTTOM);
    }

    public static void showToast(int resId, int duration, int icon) {
        showToast(resId, duration, icon, Gravity.BOTTOM);
    }

    public static void showToast(int resId, int duration, int icon, int gravity) {
        showToast(BaseApplication.getAppResources().getString(resId), duration,
                icon, gravity);
    }

    public static void showToast(int resId, int duration, int icon, int gravity,
                                 Object... arg) {
        // arg fills the format placeholders of the string resource through getString(resId, arg).
        showToast(BaseApplication.getAppResources().getString(resId, arg), duration,
                icon, gravity);
    }

    /**
     * Inflated once and reused, so each toast overwrites the text and icon of the same view.
     */
    private static View toastDiyRootView;
    private static String lastToast = "";
    private static long lastToastTime;

    public static void showToast(String s, int duration, int icon, int gravity) {
        // Null or empty text shows nothing and leaves the repeat-suppression state unchanged.
        if (!TextUtils.isEmpty(s)) {
            long currentTime = System.currentTimeMillis();
            // 2 秒内相同内容不重复弹出
            if (s.equalsIgnoreCase(lastToast) && Math.abs(currentTime - lastToastTime) <= 2000)
                return;
            if (toastDiyRootView == null)
                toastDiyRootView = LayoutInflater.from(
                        BaseApplication.getContext()).inflate(R.layout.view_toast, null);
            TextView toastTitleTV = (TextView) toastDiyRootView
                    .findViewById(R.id.title_tv);
            toastTitleTV.setText(s);

            // An icon of 0 hides the icon view.
            if (icon != 0) {
                ImageView icon_iv = (ImageView) toastDiyRootView.findViewById(R.id.icon_iv);
                icon_iv.setImageResource(icon);
                toastDiyRootView.findViewById(R.id.icon_iv).setVisibility(
                        View.VISIBLE);
            } else {
                toastDiyRootView.findViewById(R.id.icon_iv).setVisibility(
                        View.GONE);
            }
            if (toastDiy == null)
                toastDiy = new Toast(BaseApplication.getContext());
            toastDiy.setView(toastDiyRootView);
            // Centered toasts get no offset; any other gravity is shifted 300 pixels vertically
            // from that edge, for example 300 above the bottom for the default Gravity.BOTTOM.
            if (gravity == Gravity.CENTER)
                toastDiy.setGravity(gravity, 0, 0);
            else
                toastDiy.setGravity(gravity, 0, 300);
            toastDiy.setDuration(duration);
            toastDiy.show();
            // Recorded only after showing, so the two-second window is measured from the last
            // toast actually displayed.
            lastToast = s;
            lastToastTime = System.currentTimeMillis();
        }

    }

    public static void showD(String text) {
        if (mDebug)
            showToast(text);
    }

}
