/*
 * Connects a Home2Fragment to its inflated layout by finding the recyclerView, refreshLayout and
 * scroll_view views by id and storing them in the matching fields; findRequiredViewAsType fails if
 * a view is absent or of another type.
 */
package com.zennolio.xuewen.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.widget.ObservableScrollView;

public class Home2Fragment_ViewBinding implements Unbinder {
  private Home2Fragment target;

  @UiThread
  public Home2Fragment_ViewBinding(Home2Fragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", AutoSwipeRefreshLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ObservableScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears all three view fields once, which is what the fragment's null checks on refreshLayout
    // and recyclerView detect; a second call throws because target is already null.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.scroll_view = null;
  }
}
