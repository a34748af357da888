/*
 * Connects a CoursesFragmentNew to its inflated layout by finding the recyclerView and home views
 * by id and storing them in the fragment's fields; findRequiredViewAsType fails if a view is
 * absent or of another type.
 */
package com.zennolio.xuewen.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

public class CoursesFragmentNew_ViewBinding implements Unbinder {
  private CoursesFragmentNew target;

  @UiThread
  public CoursesFragmentNew_ViewBinding(CoursesFragmentNew target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursesFragmentNew target = this.target;
    // Clears the fragment's view fields once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.home = null;
  }
}
