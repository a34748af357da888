/*
 * Connects SerachCourseResultActivity's view fields to views found by ID. Every lookup here is
 * required, so a missing or wrongly typed view fails at bind time with the field named. The search
 * box and search text get debounced click listeners that forward to the activity's onClick. unbind
 * reverses this by nulling the fields and removing both listeners, and it can run only once.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.widget.DropDownMenu;

public class SerachCourseResultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private SerachCourseResultActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View edSearchView;
  private View tvSearchView;

  @UiThread
  public SerachCourseResultActivity_ViewBinding(SerachCourseResultActivity target) {
    // Binds against the activity window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SerachCourseResultActivity_ViewBinding(final SerachCourseResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is absent, with a message naming the field and method. The view is then
    // cast to EditText and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ed_search, "field 'edSearch' and method 'onClick'");
    target.edSearch = Utils.castView(view, R.id.ed_search, "field 'edSearch'", EditText.class);
    edSearchView = view;
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each of these four lookups checks both presence and type in one call.
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.mContentRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mContentRecyclerView'", RecyclerView.class);
    target.mAutoRefresh = Utils.findRequiredViewAsType(source, R.id.auto_refresh, "field 'mAutoRefresh'", AutoSwipeRefreshLayout.class);
    target.l_root = Utils.findRequiredViewAsType(source, R.id.l_root, "field 'l_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SerachCourseResultActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.tvSearch = null;
    target.dropDownMenu = null;
    target.mContentRecyclerView = null;
    target.mAutoRefresh = null;
    target.l_root = null;

    // Clearing the listeners drops the references from the views back to the activity.
    edSearchView.setOnClickListener(null);
    edSearchView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
