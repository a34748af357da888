/*
 * Butter Knife binding for HotNewsListActivity. It fills recyclerView, refreshLayout and
 * tv_mycourse_num by id, and unbind() nulls them. The one-argument constructor searches the decor
 * view, so it needs the content view already set.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;

public class HotNewsListActivity_ViewBinding implements Unbinder {
  private HotNewsListActivity target;

  @UiThread
  public HotNewsListActivity_ViewBinding(HotNewsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotNewsListActivity_ViewBinding(HotNewsListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", AutoSwipeRefreshLayout.class);
    target.tv_mycourse_num = Utils.findRequiredViewAsType(source, R.id.tv_mycourse_num, "field 'tv_mycourse_num'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HotNewsListActivity target = this.target;
    // A second unbind() finds target null and throws, so each binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tv_mycourse_num = null;
  }
}
