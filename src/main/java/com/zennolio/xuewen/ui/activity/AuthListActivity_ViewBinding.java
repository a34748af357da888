/*
 * Connects AuthListActivity's eight view fields to views found by id, and clears them again. The
 * one-argument constructor searches the activity's decor view, and the two-argument one searches
 * any given root. unbind nulls the stored target before clearing the fields, so a second call
 * throws.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;

public class AuthListActivity_ViewBinding implements Unbinder {
  private AuthListActivity target;

  @UiThread
  public AuthListActivity_ViewBinding(AuthListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthListActivity_ViewBinding(AuthListActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the root or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", AutoSwipeRefreshLayout.class);
    target.layout_root = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layout_root'", LinearLayout.class);
    target.layout_buy = Utils.findRequiredViewAsType(source, R.id.layout_buy, "field 'layout_buy'", LinearLayout.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.tv_before_price = Utils.findRequiredViewAsType(source, R.id.tv_before_price, "field 'tv_before_price'", TextView.class);
    target.tv_after_price = Utils.findRequiredViewAsType(source, R.id.tv_after_price, "field 'tv_after_price'", TextView.class);
    target.tv_course_count = Utils.findRequiredViewAsType(source, R.id.tv_course_count, "field 'tv_course_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthListActivity target = this.target;
    // A second unbind throws here because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its view references after unbinding.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.layout_root = null;
    target.layout_buy = null;
    target.tv_buy = null;
    target.tv_before_price = null;
    target.tv_after_price = null;
    target.tv_course_count = null;
  }
}
