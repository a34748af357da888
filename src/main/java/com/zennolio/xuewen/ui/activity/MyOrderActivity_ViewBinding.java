/*
 * Binds the order screen's tab indicator, pager and root layout into MyOrderActivity's fields and
 * clears them on unbind.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // The pager sits under id_stickynavlayout_content, so the layout must keep a ViewPager with
    // that id or this lookup throws.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_content, "field 'viewpager'", ViewPager.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before the fields makes a repeated unbind fail at the check above
    // instead of touching the activity again.
    this.target = null;

    target.magicIndicator = null;
    target.viewpager = null;
    target.llRootView = null;
  }
}
