/*
 * Binds PlanListActivity's eight annotated views by looking each id up under a source view, which
 * is the window's decor view by default. The three tab views tv_run, tv_complete and tv_out also
 * get Butter Knife's DebouncingOnClickListener, which forwards clicks to target.onClick and
 * suppresses rapid repeat clicks. Those three views are kept in fields so that unbind can remove
 * their listeners after nulling the activity's fields. A second unbind throws
 * IllegalStateException because the target is cleared on the first call.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.widget.cssmytextview.CSSTextView;

public class PlanListActivity_ViewBinding implements Unbinder {
  private PlanListActivity target;

  /**
   * Held only so unbind can detach the click listeners; the activity's own fields are nulled
   * before that happens.
   */
  private View tvRunView;
  private View tvCompleteView;
  private View tvOutView;

  @UiThread
  public PlanListActivity_ViewBinding(PlanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanListActivity_ViewBinding(final PlanListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layout_root = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layout_root'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", AutoSwipeRefreshLayout.class);
    // The tab views are found once, cast to CSSTextView for the field, and then the same view gets
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_run, "field 'tv_run' and method 'onClick'");
    target.tv_run = Utils.castView(view, R.id.tv_run, "field 'tv_run'", CSSTextView.class);
    tvRunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tv_complete' and method 'onClick'");
    target.tv_complete = Utils.castView(view, R.id.tv_complete, "field 'tv_complete'", CSSTextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out, "field 'tv_out' and method 'onClick'");
    target.tv_out = Utils.castView(view, R.id.tv_out, "field 'tv_out'", CSSTextView.class);
    tvOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_no_data = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layout_no_data'", LinearLayout.class);
    target.no_data_state = Utils.findRequiredViewAsType(source, R.id.no_data_state, "field 'no_data_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanListActivity target = this.target;
    // A cleared target means unbind already ran, so the tab views and their listeners are already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layout_root = null;
    target.refreshLayout = null;
    target.tv_run = null;
    target.tv_complete = null;
    target.tv_out = null;
    target.layout_no_data = null;
    target.no_data_state = null;

    // Removing the listeners drops their references to the activity through target.
    tvRunView.setOnClickListener(null);
    tvRunView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    tvOutView.setOnClickListener(null);
    tvOutView = null;
  }
}
