/*
 * Binds CourseNoteFragment's four annotated view fields by id when constructed, and clears them in
 * unbind. No listeners are installed here; the fragment wires its own clicks. Binding can be
 * cleared only once.
 */
package com.zennolio.xuewen.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;

public class CourseNoteFragment_ViewBinding implements Unbinder {
  private CourseNoteFragment target;

  @UiThread
  public CourseNoteFragment_ViewBinding(CourseNoteFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so the layout must contain all four ids.
    target.tvNoteType = Utils.findRequiredViewAsType(source, R.id.tv_note_type, "field 'tvNoteType'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", AutoSwipeRefreshLayout.class);
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseNoteFragment target = this.target;
    // Nulling target first makes a repeated unbind throw instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoteType = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.home = null;
  }
}
