/*
 * Binds CouponActivity by looking up its three annotated views by id and assigning them to its
 * fields. It also wires the done button to onClick through a debouncing listener, and unbind
 * clears these again.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View view2131297312;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // Searches the window's decor view, so views in the whole window are found, not only in the
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", AutoSwipeRefreshLayout.class);
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_center_right2, "method 'onClick'");
    // The done button is kept only here so that unbind can remove its listener.
    view2131297312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.home = null;

    // Detaching the listener stops later clicks from calling onClick on the unbound activity.
    view2131297312.setOnClickListener(null);
    view2131297312 = null;
  }
}
