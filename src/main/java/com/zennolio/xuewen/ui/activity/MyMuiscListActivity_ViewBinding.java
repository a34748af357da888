/*
 * Binds the activity's recyclerView and refreshLayout fields to the views with the matching ids.
 * The one-argument constructor looks them up under the window's decor view and the other under a
 * given root, and a missing or wrongly typed view fails while binding. unbind nulls both fields
 * and the stored target, and a second call throws IllegalStateException.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;

public class MyMuiscListActivity_ViewBinding implements Unbinder {
  private MyMuiscListActivity target;

  @UiThread
  public MyMuiscListActivity_ViewBinding(MyMuiscListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMuiscListActivity_ViewBinding(MyMuiscListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", AutoSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMuiscListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
