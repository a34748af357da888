/*
 * Binds the list, refresh layout, search row and app bar of HomeFragment by id, and forwards
 * search-row clicks to its onClick. unbind clears the four fields and detaches the click listener,
 * and it may run only once.
 */
package com.zennolio.xuewen.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View lSearchView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", AutoSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.l_search, "field 'l_search' and method 'onClick'");
    target.l_search = Utils.castView(view, R.id.l_search, "field 'l_search'", LinearLayout.class);
    // The search view is held here rather than read back from the fragment, so unbind can still
    // remove its listener after the fragment field is nulled.
    lSearchView = view;
    // DebouncingOnClickListener drops a click that closely follows another, so a quick double tap
    // opens the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.l_search = null;
    target.appbar_layout = null;

    // Removing the listener stops the view from calling into the fragment after unbind.
    lSearchView.setOnClickListener(null);
    lSearchView = null;
  }
}
