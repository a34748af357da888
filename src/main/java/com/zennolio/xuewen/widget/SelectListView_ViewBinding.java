/*
 * Fills SelectListView's frameLayout, recyclerView and btnResetNew fields from its inflated
 * layout; unbind nulls them once.
 */
package com.zennolio.xuewen.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

public class SelectListView_ViewBinding implements Unbinder {
  private SelectListView target;

  @UiThread
  public SelectListView_ViewBinding(SelectListView target) {
    // The view is also the search root because init inflates the layout into it.
    this(target, target);
  }

  @UiThread
  public SelectListView_ViewBinding(SelectListView target, View source) {
    this.target = target;

    // Throws if an id is absent or names a view of another type, so a layout without these ids
    // fails during construction.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.btnResetNew = Utils.findRequiredViewAsType(source, R.id.btn_reset_new, "field 'btnResetNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectListView target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.recyclerView = null;
    target.btnResetNew = null;
  }
}
