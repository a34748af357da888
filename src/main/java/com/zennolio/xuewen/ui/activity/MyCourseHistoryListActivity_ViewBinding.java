/*
 * Connects MyCourseHistoryListActivity to its layout with Butter Knife. It looks up the recycler
 * view and refresh layout by id, stores them in the activity's fields, and routes clicks on the
 * toolbar's right-hand view to the activity's onClick. unbind reverses all of this once, clearing
 * the fields and the click listener.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;

public class MyCourseHistoryListActivity_ViewBinding implements Unbinder {
  private MyCourseHistoryListActivity target;

  private View tvToolbarCenterRightView;

  @UiThread
  public MyCourseHistoryListActivity_ViewBinding(MyCourseHistoryListActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseHistoryListActivity_ViewBinding(final MyCourseHistoryListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view is of the wrong
    // type, and the quoted text names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", AutoSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_center_right, "method 'onClick'");
    // Kept so unbind can later detach the click listener from the same view.
    tvToolbarCenterRightView = view;
    // The debouncing listener drops repeat clicks that arrive before the next frame, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseHistoryListActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    tvToolbarCenterRightView.setOnClickListener(null);
    tvToolbarCenterRightView = null;
  }
}
