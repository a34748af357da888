/*
 * Bottom tab bar of the home screen, a thin subclass of the support library FragmentTabHost that
 * only passes its constructor arguments through.
 */
package com.zennolio.xuewen.widget;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

/**
 * 首页底部标签栏，由支持库的 FragmentTabHost 完成切换。
 */
public class CustomFragmentTabHost extends FragmentTabHost {

    public CustomFragmentTabHost(Context context) {
        super(context);
    }

    /**
     * Constructor used when the view is inflated from an XML layout.
     */
    public CustomFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
