/*
 * Static helpers that read strings, colors, drawables, string arrays and dimensions through
 * BaseApplication's resources, convert between dp, sp and pixels, and set up TextViews with text,
 * a tag string and an icon. The setTextViewDrawable overloads share one sequence: hide the view
 * when there is neither text nor tag, otherwise show it, load and bound the icon, set padding,
 * then write the text and tag. The overload that takes a text id and a side string resolves the id
 * and hands off to the String overload. getVirtualBarHeigh compares the display's real height with
 * its reported height.
 */
package com.base.xuewen.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.base.xuewen.R;
import com.base.xuewen.base.BaseApplication;

import java.lang.reflect.Method;

/**
 * 提供界面相关的工具方法,包括访问 resource 中的文件
 */
public class UIUtils {

    public static String string(int id) {
        return BaseApplication.getAppResources().getString(id);
    }

    public static String string(int id, Object... args) {
        return BaseApplication.getAppResources().getString(id, args);
    }

    public static int getColor(int id) {
        return BaseApplication.getAppResources().getColor(id);
    }

    public static Drawable getDrawable(int id) {
        return BaseApplication.getAppResources().getDrawable(id);
    }

    // 获取字符串数组
    public static String[] getStringArr(int id) {
        return BaseApplication.getAppResources().getStringArray(id);
    }


    public static int dp2px(int dp) {
        Resources resource = BaseApplication.getAppResources();
        float density = resource.getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, so 5 dp at density 1.5 is
        // 7.5 + 0.5 = 8.0, giving 8.
        return (int) (dp * density + 0.5);
    }

    public static int px2dp(int px) {
        float density = BaseApplication.getContext().getResources().getDisplayMetrics().density;
        // This is the inverse of dp2px with the same rounding: 8 px at density 1.5 is 5.33 + 0.5 =
        // 5.83, giving 5.
        return (int) (px / density + 0.5);
    }

    /**
     * 设置右侧图标
     *
     * @param text    目标控件
     * @param drawid  图标
     * @param textRes 描述文字
     * @param tagRes  存入 tag 的文字
     */
    public static void setTextViewDrawable(Context context, TextView text, int drawid, int textRes, int tagRes) {
        // With neither a text id nor a tag id, the view is made invisible, which keeps its layout
        // space, and nothing else on it is changed.
        if ((textRes == 0 && tagRes == 0) && text != null) {
            text.setVisibility(View.INVISIBLE);
            return;
        }
        text.setVisibility(View.VISIBLE);
        Drawable d = null;
        // Without an icon the view gets 12 dp of padding on the left and right; with an icon the
        // padding is cleared.
        if (drawid == 0) {
            text.setPadding(DensityUtils.dip2px(context, 12), 0, DensityUtils.dip2px(context, 12), 0);
        } else {
            text.setPadding(0, 0, 0, 0);
            d = context.getResources().getDrawable(drawid);
            // setCompoundDrawables draws only within the drawable's bounds, so the bounds are set
            // to its minimum size here.
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        }
        text.setCompoundDrawables(null, null, d, null); //设置右图标
        // An id of 0 means empty, so the text is cleared and the tag becomes an empty string
        // rather than null.
        text.setText((textRes == 0 ? "" : string(textRes)));
        text.setTag((tagRes == 0 ? "" : string(tagRes)));
    }

    /**
     * This works like the five-argument overload, then applies textcolor at the end. textcolor is
     * a color value, not a resource id, and 0 keeps the current color.
     */
    public static void setTextViewDrawable(Context context, TextView text, int textcolor, int drawid, int textRes, int tagRes) {
        if ((textRes == 0 && tagRes == 0) && text != null) {
            text.setVisibility(View.INVISIBLE);
            return;
        }
        text.setVisibility(View.VISIBLE);
        Drawable d = null;
        if (drawid == 0) {
            text.setPadding(DensityUtils.dip2px(context, 12), 0, DensityUtils.dip2px(context, 12), 0);
        } else {
            text.setPadding(0, 0, 0, 0);
            d = context.getResources().getDrawable(drawid);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        }
        text.setCompoundDrawables(null, null, d, null); //设置右图标
        text.setText((textRes == 0 ? "" : string(textRes)));
        text.setTag((tagRes == 0 ? "" : string(tagRes)));
        if (textcolor != 0) {
            text.setTextColor(textcolor);
        }
    }

    /**
     * 设置图标
     *
     * @param text    目标控件
     * @param drawid  图标
     * @param textRes 描述文字
     * @param tagRes  存入 tag 的文字
     * @param type    left— top—  right— bottom—
     */
    public static void setTextViewDrawable(Context context, TextView text, int drawid, int textRes, int tagRes, String type) {
        // An id of 0 becomes "", so visibility then depends only on tagRes.
        setTextViewDrawable(context, text, drawid, (textRes == 0 ? "" : string(textRes)), tagRes, type);
    }

    public static void setTextViewDrawable(Context context, TextView text, int drawid, String text1, int tagRes, String type) {
        // Unlike the two overloads above, this one returns early on a null view.
        if (text == null) {
            return;
        }
        // The view is hidden only when text1 is null or empty and there is no tag id. A tag alone
        // keeps it visible with blank text.
        if ((TextUtils.isEmpty(text1) && tagRes == 0) && text != null) {
            text.setVisibility(View.INVISIBLE);
            return;
        }
        text.setVisibility(View.VISIBLE);
        Drawable d = null;
        if (drawid == 0) {
            d = null;
        } else {
            d = context.getResources().getDrawable(drawid);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        }
        int padding = DensityUtils.dip2px(context, 12);
        // A view tagged with the R.string.back text and with text1 exactly "" gets no padding;
        // otherwise it gets 12 dp on the right. A null text1 fails the equals test and is padded.
        if (tagRes != 0 && string(tagRes).equals(string(R.string.back)) && "".equals(text1)) {
            text.setPadding(0, 0, 0, 0);
        } else {
            text.setPadding(0, 0, padding, 0);
        }
        // type must be non-null because equals is called on it. Any value other than left, top or
        // right puts the icon at the bottom.
        if (type.equals("left")) {
            text.setCompoundDrawables(d, null, null, null); //设置左图标
        } else if (type.equals("top")) {
            text.setCompoundDrawables(null, d, null, null); //设置上图标
        } else if (type.equals("right")) {
            // For the right side, the padding chosen above is replaced by 12 dp on both sides,
            // even in the back case.
            text.setPadding(padding, 0, padding, 0);
            text.setCompoundDrawables(null, null, d, null); //设置右图标
        } else {
            text.setCompoundDrawables(null, null, null, d); //设置下图标
        }
        text.setText(TextUtils.isEmpty(text1) ? "" : text1);
        text.setTag((tagRes == 0 ? "" : string(tagRes)));
    }

    /**
     * This matches the preceding overload but applies textcolor, when nonzero, before the padding
     * and icon.
     */
    public static void setTextViewDrawable(Context context, TextView text, int textcolor, int drawid, String text1, int tagRes, String type) {
        if (text == null) {
            return;
        }
        if ((TextUtils.isEmpty(text1) && tagRes == 0) && text != null) {
            text.setVisibility(View.INVISIBLE);
            return;
        }
        text.setVisibility(View.VISIBLE);
        Drawable d = null;
        if (drawid == 0) {
            d = null;
        } else {
            d = context.getResources().getDrawable(drawid);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        }
        if (textcolor != 0) {
            text.setTextColor(textcolor);
        }
        int padding = DensityUtils.dip2px(context, 12);
        if (tagRes != 0 && string(tagRes).equals(string(R.string.back)) && "".equals(text1)) {
            text.setPadding(0, 0, 0, 0);
        } else {
            text.setPadding(0, 0, padding, 0);
        }
        if (type.equals("left")) {
            text.setCompoundDrawables(d, null, null, null); //设置左图标
        } else if (type.equals("top")) {
            text.setCompoundDrawables(null, d, null, null); //设置上图标
        } else if (type.equals("right")) {
            text.setPadding(padding, 0, padding, 0);
            text.setCompoundDrawables(null, null, d, null); //设置右图标
        } else {
            text.setCompoundDrawables(null, null, null, d); //设置下图标
        }
        text.setText(TextUtils.isEmpty(text1) ? "" : text1);
        text.setTag((tagRes == 0 ? "" : string(tagRes)));
    }


    public static int getInt(int id) {
        // getDimension returns pixels as a float, and the cast truncates, so 10.75 px becomes 10.
        return (int) BaseApplication.getAppResources().getDimension(id);
    }

    public static void setTextViewDrawableLeft(TextView view, int resourceId) {
        // The drawable comes from the view's own context. Setting it clears any top, right or
        // bottom compound drawables.
        Drawable drawable = view.getContext().getResources().getDrawable(resourceId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(drawable, null, null, null);
    }

    public static void setTextViewDrawableRight(TextView view, int resourceId) {
        // This is the right-side counterpart, and it clears the left, top and bottom drawables.
        Drawable drawable = view.getContext().getResources().getDrawable(resourceId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, drawable, null);
    }


    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font-size setting: 14 sp at 3.0 is 42 + 0.5 = 42.5,
        // giving 42.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 获取虚拟功能键高度
     */
    public static int getVirtualBarHeigh(Context context) {
        int vh = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Without a window manager there is no display to measure, so 0 is returned.
        if (windowManager == null) return 0;
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            // getRealMetrics is reached by reflection. If the lookup or the call throws, the stack
            // trace is printed and vh stays 0.
            Class<?> c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            // The real height includes system decoration that getHeight leaves out, so the
            // difference is taken as the bar height; for example, 1920 real minus 1794 reported
            // gives 126.
            vh = dm.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vh;
    }
}
