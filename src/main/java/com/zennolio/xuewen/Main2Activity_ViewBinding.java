/*
 * Binds Main2Activity's three annotated view fields to views found by id under a root view and
 * nulls them again in unbind.
 */
package com.zennolio.xuewen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolio.xuewen.widget.CustomFragmentTabHost;

public class Main2Activity_ViewBinding implements Unbinder {
  private Main2Activity target;

  @UiThread
  public Main2Activity_ViewBinding(Main2Activity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Main2Activity_ViewBinding(Main2Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted field
    // name is used in that error message.
    target.tabcontent = Utils.findRequiredViewAsType(source, android.R.id.tabcontent, "field 'tabcontent'", FrameLayout.class);
    target.contentPanel = Utils.findRequiredViewAsType(source, R.id.contentPanel, "field 'contentPanel'", FrameLayout.class);
    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.custom_tabhost, "field 'mTabHost'", CustomFragmentTabHost.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Main2Activity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabcontent = null;
    target.contentPanel = null;
    target.mTabHost = null;
  }
}
