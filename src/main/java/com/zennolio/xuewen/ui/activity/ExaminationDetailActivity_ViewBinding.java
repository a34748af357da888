/*
 * Looks up ExaminationDetailActivity's recyclerView by id and assigns it, then nulls it on unbind.
 * The lookup throws, naming the quoted field, if the id is missing or is not a RecyclerView.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

// What ButterKnife's annotation processor generates for ExaminationDetailActivity's @BindView field.
public class ExaminationDetailActivity_ViewBinding implements Unbinder {
  private ExaminationDetailActivity target;

  @UiThread
  public ExaminationDetailActivity_ViewBinding(ExaminationDetailActivity target) {
    // The decor view is the search root here, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationDetailActivity_ViewBinding(ExaminationDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind finds target null and throws.
    this.target = null;

    target.recyclerView = null;
  }
}
