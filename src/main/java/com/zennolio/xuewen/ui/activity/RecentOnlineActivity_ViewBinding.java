/*
 * Butter Knife binder for RecentOnlineActivity. The constructor looks up the list, the root layout
 * and the refresh layout by id and stores them in the activity's fields; unbind sets those fields
 * back to null. No click bindings are made.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;

public class RecentOnlineActivity_ViewBinding implements Unbinder {
  private RecentOnlineActivity target;

  @UiThread
  public RecentOnlineActivity_ViewBinding(RecentOnlineActivity target) {
    // Without an explicit root, lookups run under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecentOnlineActivity_ViewBinding(RecentOnlineActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here rather than
    // later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layout_root = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layout_root'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", AutoSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentOnlineActivity target = this.target;
    // Guards against a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All three fields the constructor set are cleared, so the activity holds no stale views.
    target.recyclerView = null;
    target.layout_root = null;
    target.refreshLayout = null;
  }
}
