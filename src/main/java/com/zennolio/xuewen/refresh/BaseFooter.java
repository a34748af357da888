/*
 * A base footer drag handler: all three height queries return 0 and restSmartPosition does
 * nothing, so subclasses override only what they need.
 */
package com.zennolio.xuewen.refresh;

import android.view.View;

public abstract class BaseFooter implements AutoSwipeRefreshLayout.DragHander {
    @Override
    public int getDragLimitHeight(View rootView) {
        return 0;
    }

    @Override
    public int getDragMaxHeight(View rootView) {
        return 0;
    }

    @Override
    public int getDragSpringHeight(View rootView) {
        return 0;
    }

    @Override
    public void restSmartPosition() {

    }
}
