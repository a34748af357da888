/*
 * Widens or narrows the tabs of a support-library TabLayout by reaching into its tab container and
 * rewriting each tab view's padding and layout params. setIndicator finds the container through
 * the private field mTabStrip and gives every tab an equal weighted share of the width, with the
 * given dip margins on both sides. setIndicators takes the TabLayout's first child as the
 * container and sizes each tab to its text width plus the margins. An exception is printed and
 * ends the loop, so tabs handled before it keep their changes.
 */
package com.zennolio.xuewen.util;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.xuewen.utils.DensityUtils;

import java.lang.reflect.Field;

public class TabLayoutUtils {
    private static TabLayout indicators;

    /**
     * 反射修改Tab宽度
     */

    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // A null TabLayout is ignored without logging.
        if (tabs == null) {
            return;
        }
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // getDeclaredField looks only at the runtime class itself, so a subclass of TabLayout
            // throws NoSuchFieldException here, and the catch below handles it.
            tabStrip = tabLayout.getDeclaredField("mTabStrip");

            tabStrip.setAccessible(true);
            LinearLayout ll_tab = null;
            ll_tab = (LinearLayout) tabStrip.get(tabs);

            // Converts dip to whole pixels with the system display metrics, truncating; for
            // example, 10 dip at density 3.0 gives 30 px.
            int left = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    leftDip, Resources.getSystem().getDisplayMetrics()));
            int right = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    rightDip, Resources.getSystem().getDisplayMetrics()));

            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                View child = ll_tab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // Width 0 with weight 1 makes the strip share its width equally among all tabs
                // once the margins are taken out.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = left;
                params.rightMargin = right;
                child.setLayoutParams(params);
                child.invalidate();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setIndicators(TabLayout tabs, int marginLeft, int marginRight) {
        try {
            // Assumes the first child is the LinearLayout that holds the tab views; any other type
            // throws ClassCastException, which the catch below handles.
            LinearLayout ll_tab = (LinearLayout) tabs.getChildAt(0);
            int left = DensityUtils.dip2px(tabs.getContext(), marginLeft);
            int right = DensityUtils.dip2px(tabs.getContext(), marginRight);
            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                View child = ll_tab.getChildAt(i);
                Field mTextViewField = child.getClass().getDeclaredField("mTextView");
                mTextViewField.setAccessible(true);
                TextView mTextView = (TextView) mTextViewField.get(child);
                child.setPadding(0, 0, 0, 0);
                // Before the first layout getWidth is 0, so the text view is measured with 0 specs
                // (UNSPECIFIED), which gives its natural unwrapped width.
                int width = mTextView.getWidth();
                if (width == 0) {
                    mTextView.measure(0, 0);
                    width = mTextView.getMeasuredWidth();
                }
                // Reuses the tab's existing params rather than replacing them as setIndicator
                // does, so fields such as weight keep their values.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                params.width = width;
                params.leftMargin = left;
                params.rightMargin = right;
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
