/*
 * Declares view operations: inflate a layout id, show a given view in place of the target, restore
 * the target, and expose the current layout, context and parent ViewGroup.
 */
package com.zennolio.xuewen.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface IVaryViewHelper {

    public View inflate(int layoutId);

    public View getTargetView();

    public void showLayout(View view);

    public void restoreView();

    public View getCurrentLayout();

    public Context getContext();

    public ViewGroup getParentView();
}
