/*
 * Butter Knife binder for RedPacketRankActivity. The constructor finds the list, the refresh
 * layout and the home layout by id and stores them in the activity's fields; unbind clears them.
 * No click listeners are attached.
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

public class RedPacketRankActivity_ViewBinding implements Unbinder {
  private RedPacketRankActivity target;

  @UiThread
  public RedPacketRankActivity_ViewBinding(RedPacketRankActivity target) {
    // With no root given, lookups run under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketRankActivity_ViewBinding(RedPacketRankActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing or mistyped view fails while binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", AutoSwipeRefreshLayout.class);
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketRankActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled so the activity keeps no view references.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.home = null;
  }
}
