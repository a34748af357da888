/*
 * Finds the notes screen's list, refresh layout and home container by id, assigns them to
 * MyNoteActivity's fields, and nulls them on unbind.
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

public class MyNoteActivity_ViewBinding implements Unbinder {
  private MyNoteActivity target;

  @UiThread
  public MyNoteActivity_ViewBinding(MyNoteActivity target) {
    // Binds against the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNoteActivity_ViewBinding(MyNoteActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", AutoSwipeRefreshLayout.class);
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNoteActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once; the local copy lets the fields be nulled after this.target is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.home = null;
  }
}
