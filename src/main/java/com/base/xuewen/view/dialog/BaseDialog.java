/*
 * Base for dialogs whose content comes from a subclass layout and whose window is placed and sized
 * as fractions of the screen. In onCreate it sets keyboard behaviour, runs the beforeAddContent
 * hook, inflates and shows the layout, hands it to initViewEvent, and finally applies gravity,
 * size and animation in bottom().
 */
package com.base.xuewen.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.base.xuewen.R;

//对话框的基类
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.dialogOptions);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    //内容的集合
    private ViewGroup mContentView;

    //默认接近屏幕宽度
    double width = 0.9999;
    //为0时不设置高度
    double heigth ;

    /**
     * 初始化布局
     */
    protected abstract int getContentViewId();

    /**
     * 初始化窗口的事件
     */
    protected abstract void initViewEvent(ViewGroup contentView);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*软键盘弹出时调整窗口大小，进入时隐藏软键盘*/
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Runs before the layout is inflated, so subclasses can prepare here before initViewEvent
        // sees the views.
        beforeAddContent();
        initContentView();
        bottom();
    }

    protected void beforeAddContent() {
    }


    public void initContentView() {
        // The root layout must be a ViewGroup, or this cast fails.
        mContentView = (ViewGroup) LayoutInflater.from(getContext()).inflate(getContentViewId(), null);
        setContentView(mContentView);
        initViewEvent(mContentView);
    }

    protected ViewGroup getContentView() {
        return mContentView;
    }



    protected void bottom() {
        Window window = getWindow();
        // 设置可以取消
        setCancelable(true);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = getGravity();
        DisplayMetrics d = getContext().getResources().getDisplayMetrics();
        // 设置显示高度
        if (getDefaultHeight() != 0) {
            // Stays unset while heigth is 0, its default.
            wl.height = (int) (d.heightPixels * getDefaultHeight());
        }
        // 设置显示宽度
        if (getDefaultWidth() != 0) {
            // A 1080 px wide screen gives (int)(1080 × 0.9999) = 1079 px.
            wl.width = (int) (d.widthPixels * getDefaultWidth());
        }
        //动画效果
        if (wl.gravity == Gravity.BOTTOM) {
            // Matches only exact BOTTOM, so combined gravity flags get no bottom animation.
            window.setWindowAnimations(R.style.dialog_bottom_anim);//底部显示动画效果
        }

    }

    public double getDefaultHeight() {
        return heigth;
    }

    public double getDefaultWidth() {
        return width;
    }


    /**
     * 对话框的居中方式
     */
    public int getGravity() {
        // Subclasses override this to change placement and skip the bottom animation.
        return Gravity.BOTTOM;
    }
}
