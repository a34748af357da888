/*
 * Butter Knife binding for the label list's row holder: the constructor finds three views in the
 * inflated row and assigns them to the holder's fields, and unbind nulls those fields again.
 */
package com.zennolio.xuewen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

public class CourseLabelLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseLabelLeftAdapter.ViewHolder target;

  @UiThread
  public CourseLabelLeftAdapter$ViewHolder_ViewBinding(CourseLabelLeftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the layout, and the message names the
    // field.
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @CallSuper
  @Override
  public void unbind() {
    CourseLabelLeftAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because the target was already cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRootView = null;
    target.tvTitle = null;
    target.line = null;
  }
}
