/*
 * Binds PositionFragment's four @BindView fields to views found by id in the inflated layout.
 * unbind sets them back to null. Both the no-data panel and its text view are required, so a
 * layout missing either one fails at bind time rather than in success.
 */
package com.zennolio.xuewen.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

public class PositionFragment_ViewBinding implements Unbinder {
  private PositionFragment target;

  @UiThread
  public PositionFragment_ViewBinding(PositionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type. The
    // quoted field name is used in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", LinearLayout.class);
    target.layout_no_data = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layout_no_data'", LinearLayout.class);
    target.no_data_state = Utils.findRequiredViewAsType(source, R.id.no_data_state, "field 'no_data_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PositionFragment target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binder no longer holds the
    // fragment.
    this.target = null;

    target.recyclerView = null;
    target.home = null;
    target.layout_no_data = null;
    target.no_data_state = null;
  }
}
