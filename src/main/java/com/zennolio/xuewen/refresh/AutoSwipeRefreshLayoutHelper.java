/*
 * Finds the AppBarLayout that is a direct child of the nearest CoordinatorLayout above a view, or
 * returns null.
 */
package com.zennolio.xuewen.refresh;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewParent;

public class AutoSwipeRefreshLayoutHelper {


    public static AppBarLayout findAppBarLayout(View view) {
        ViewParent parent = view.getParent();

        // Climbs the parent chain until it hits a CoordinatorLayout or runs out of parents at the
        // top of the hierarchy.
        while (parent != null && !(parent instanceof CoordinatorLayout)) {
            parent = parent.getParent();
        }

        if (parent instanceof CoordinatorLayout) {
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) parent;
            // Children are scanned from last to first, so if several are AppBarLayouts the one at
            // the highest index is returned.
            for (int i = coordinatorLayout.getChildCount() - 1; i >= 0; i--) {
                View child = coordinatorLayout.getChildAt(i);
                if (child instanceof AppBarLayout) {
                    return (AppBarLayout) child;
                }
            }
        }
        return null;
    }

}
