/*
 * Looks up four views of the music search screen by id and stores them in MyMusicSearchActivity's
 * fields, then sets those fields back to null when unbound.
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
import com.zennolio.xuewen.widget.ClearEditText;

public class MyMusicSearchActivity_ViewBinding implements Unbinder {
  private MyMusicSearchActivity target;

  @UiThread
  public MyMusicSearchActivity_ViewBinding(MyMusicSearchActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMusicSearchActivity_ViewBinding(MyMusicSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not the requested class,
    // so a layout that drops or retypes one of these ids fails here at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", AutoSwipeRefreshLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", ClearEditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMusicSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.et_search = null;
    target.tv_search = null;
  }
}
