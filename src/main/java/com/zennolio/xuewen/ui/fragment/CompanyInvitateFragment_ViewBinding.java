/*
 * Binds CompanyInvitateFragment's recyclerView, refreshLayout and home fields to the views with
 * matching ids in the inflated layout. Binding throws if any id is missing or a view has the wrong
 * type. unbind nulls those fields and clears target first, so a second call throws
 * IllegalStateException. No click listeners are attached, so there is nothing else to detach.
 */
package com.zennolio.xuewen.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;

public class CompanyInvitateFragment_ViewBinding implements Unbinder {
  private CompanyInvitateFragment target;

  @UiThread
  public CompanyInvitateFragment_ViewBinding(CompanyInvitateFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", AutoSwipeRefreshLayout.class);
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyInvitateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.home = null;
  }
}
