/*
 * Connects ExaminationActivity to its layout. It stores five views (title, list, animation layout,
 * true-answer text and answer container) in the activity's fields. Only the toolbar submit view
 * gets a click listener, which forwards to onClick. unbind nulls the fields, detaches that
 * listener and throws if called a second time.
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
import com.zennolio.xuewen.widget.EnterAnimLayout;

public class ExaminationActivity_ViewBinding implements Unbinder {
  private ExaminationActivity target;

  private View viewToolbarCenterRight2;

  @UiThread
  public ExaminationActivity_ViewBinding(ExaminationActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationActivity_ViewBinding(final ExaminationActivity target, View source) {
    this.target = target;

    View view;
    target.tvExamTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_title, "field 'tvExamTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.animLayout = Utils.findRequiredViewAsType(source, R.id.anim_layout, "field 'animLayout'", EnterAnimLayout.class);
    target.idTrueAnwser = Utils.findRequiredViewAsType(source, R.id.id_true_anwser, "field 'idTrueAnwser'", TextView.class);
    target.lAnwser = Utils.findRequiredViewAsType(source, R.id.l_anwser, "field 'lAnwser'", LinearLayout.class);
    // Only the click listener is attached here; no activity field holds this view.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_center_right2, "method 'onClick'");
    viewToolbarCenterRight2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationActivity target = this.target;
    // The target reference doubles as the bound flag, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExamTitle = null;
    target.recyclerView = null;
    target.animLayout = null;
    target.idTrueAnwser = null;
    target.lAnwser = null;

    viewToolbarCenterRight2.setOnClickListener(null);
    viewToolbarCenterRight2 = null;
  }
}
