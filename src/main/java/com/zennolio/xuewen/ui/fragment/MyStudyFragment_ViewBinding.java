/*
 * Connects MyStudyFragment's four @BindView fields to views found by id in the inflated layout,
 * and clears them again on unbind. After unbind, the fragment's callbacks see null views, which is
 * why it checks refreshLayout and recyclerView for null.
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
import com.zennolio.xuewen.widget.ObservableScrollView;

public class MyStudyFragment_ViewBinding implements Unbinder {
  private MyStudyFragment target;

  @UiThread
  public MyStudyFragment_ViewBinding(MyStudyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type. The
    // quoted field name appears in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", AutoSwipeRefreshLayout.class);
    target.l_root = Utils.findRequiredViewAsType(source, R.id.l_roots, "field 'l_root'", LinearLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ObservableScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStudyFragment target = this.target;
    // A second unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binder no longer holds the
    // fragment.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.l_root = null;
    target.scroll_view = null;
  }
}
