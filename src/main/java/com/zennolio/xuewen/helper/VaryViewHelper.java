package com.zennolio.xuewen.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Swaps a layout in at the target view's place in its parent, with the target's layout params, and
 * puts the target back on restore.
 */
public class VaryViewHelper implements IVaryViewHelper {
    private final View view;
    private ViewGroup parentView;
    private int viewIndex;
    private ViewGroup.LayoutParams params;
    private View currentView;

    public VaryViewHelper(View view) {
        this.view = view;
    }

    /**
     * The place is read on first use, once the target sits in its parent.
     */
    private void init() {
        params = view.getLayoutParams();
        parentView = (ViewGroup) view.getParent();
        viewIndex = parentView.indexOfChild(view);
        currentView = view;
    }

    @Override
    public View getCurrentLayout() {
        return currentView;
    }

    @Override
    public void restoreView() {
        // Nothing was swapped in yet.
        if (parentView != null) {
            showLayout(view);
        }
    }

    @Override
    public void showLayout(View layout) {
        if (parentView == null) {
            if (view.getParent() == null) {
                return;
            }
            init();
        }
        currentView = layout;
        if (parentView.getChildAt(viewIndex) != layout) {
            ViewGroup parent = (ViewGroup) layout.getParent();
            if (parent != null) {
                parent.removeView(layout);
            }
            parentView.removeViewAt(viewIndex);
            parentView.addView(layout, viewIndex, params);
        }
    }

    @Override
    public View inflate(int layoutId) {
        return LayoutInflater.from(view.getContext()).inflate(layoutId, null, false);
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }

    @Override
    public View getTargetView() {
        return view;
    }

    @Override
    public ViewGroup getParentView() {
        if (parentView == null) {
            init();
        }
        return parentView;
    }
}
