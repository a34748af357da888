/*
 * Binds MyCourseListActivity's recycler view, refresh layout and course-count text view from the
 * layout by id, and clears those fields again on unbind. No click listeners are attached here, so
 * unbinding only nulls fields.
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

public class MyCourseListActivity_ViewBinding implements Unbinder {
  private MyCourseListActivity target;

  @UiThread
  public MyCourseListActivity_ViewBinding(MyCourseListActivity target) {
    // Searches for ids under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseListActivity_ViewBinding(MyCourseListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or is not of the expected class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", AutoSwipeRefreshLayout.class);
    target.tv_mycourse_num = Utils.findRequiredViewAsType(source, R.id.tv_mycourse_num, "field 'tv_mycourse_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseListActivity target = this.target;
    // Unbinding is allowed once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tv_mycourse_num = null;
  }
}
