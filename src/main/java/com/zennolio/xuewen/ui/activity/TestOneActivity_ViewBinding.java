/*
 * Assigns TestOneActivity's recycler view, refresh layout and root layout from a root view, which
 * defaults to the window's decor view, and nulls them again on unbind. A second unbind throws
 * IllegalStateException because target is cleared the first time.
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

public class TestOneActivity_ViewBinding implements Unbinder {
  private TestOneActivity target;

  @UiThread
  public TestOneActivity_ViewBinding(TestOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestOneActivity_ViewBinding(TestOneActivity target, View source) {
    this.target = target;

    // These are required lookups: a missing id or a view of another type throws at bind time, with
    // the field's name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", AutoSwipeRefreshLayout.class);
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.home = null;
  }
}
