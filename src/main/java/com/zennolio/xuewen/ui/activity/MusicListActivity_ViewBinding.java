/*
 * Connects MusicListActivity's recyclerView and refreshLayout fields to their views and clears
 * them in unbind. Both lookups are required, so a layout missing either id, or holding a view of
 * another type, makes construction throw.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;

public class MusicListActivity_ViewBinding implements Unbinder {
  private MusicListActivity target;

  @UiThread
  public MusicListActivity_ViewBinding(MusicListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicListActivity_ViewBinding(MusicListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", AutoSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicListActivity target = this.target;
    // A second release throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
