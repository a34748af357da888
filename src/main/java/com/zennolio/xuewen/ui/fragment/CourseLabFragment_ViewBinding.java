/*
 * Binds CourseLabFragment's annotated fields to views found in the source view and routes l_search
 * clicks to the fragment's onClick. The constructor fills all five view fields and installs the
 * click listener. unbind reverses this once by nulling the fields and detaching the listener. A
 * second unbind throws.
 */
package com.zennolio.xuewen.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

public class CourseLabFragment_ViewBinding implements Unbinder {
  private CourseLabFragment target;

  private View lSearchView;

  @UiThread
  public CourseLabFragment_ViewBinding(final CourseLabFragment target, View source) {
    this.target = target;

    target.l_root = Utils.findRequiredViewAsType(source, R.id.l_roots, "field 'l_root'", LinearLayout.class);
    View view;
    // The view is fetched untyped first so the same reference can be kept in lSearchView for
    // detaching the listener in unbind.
    view = Utils.findRequiredView(source, R.id.l_search, "field 'lSearch' and method 'onClick'");
    target.lSearch = Utils.castView(view, R.id.l_search, "field 'lSearch'", LinearLayout.class);
    lSearchView = view;
    // Butter Knife's debouncing listener filters rapid repeated clicks before forwarding to the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.leftTitle = Utils.findRequiredViewAsType(source, R.id.left_title, "field 'leftTitle'", ListView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.right_content, "field 'recyclerView'", RecyclerView.class);
    target.targetView = Utils.findRequiredViewAsType(source, R.id.target_view, "field 'targetView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseLabFragment target = this.target;
    // target is nulled before the fields are cleared, so any later unbind call fails fast with
    // this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.l_root = null;
    target.lSearch = null;
    target.leftTitle = null;
    target.recyclerView = null;
    target.targetView = null;

    // Detaching the listener drops the anonymous class that still holds the fragment.
    lSearchView.setOnClickListener(null);
    lSearchView = null;
  }
}
