/*
 * Binds the list, pull-to-refresh layout and home container of a MyExaminationActivity into its
 * fields, and nulls them again on unbind.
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

public class MyExaminationActivity_ViewBinding implements Unbinder {
  private MyExaminationActivity target;

  @UiThread
  public MyExaminationActivity_ViewBinding(MyExaminationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExaminationActivity_ViewBinding(MyExaminationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another class; the
    // quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", AutoSwipeRefreshLayout.class);
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExaminationActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.home = null;
  }
}
