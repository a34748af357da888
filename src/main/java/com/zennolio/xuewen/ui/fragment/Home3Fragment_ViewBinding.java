/*
 * Binds the three views of Home3Fragment from the inflated layout by id, and clears them again on
 * unbind.
 */
package com.zennolio.xuewen.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.widget.DragView;

public class Home3Fragment_ViewBinding implements Unbinder {
  private Home3Fragment target;

  @UiThread
  public Home3Fragment_ViewBinding(Home3Fragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so the layout and the fields must stay in step.
    target.rootLinear = Utils.findRequiredViewAsType(source, R.id.target_view, "field 'rootLinear'", LinearLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'frameLayout'", FrameLayout.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.dragview, "field 'dragView'", DragView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home3Fragment target = this.target;
    // The target is nulled right after this check, so a second unbind throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLinear = null;
    target.frameLayout = null;
    target.dragView = null;
  }
}
