/*
 * Fills SelectCourseLabelView's five bound view fields from its inflated layout and clears them on
 * unbind; ButterKnife.bind in the view's init reaches this class by that library's naming rule.
 */
package com.zennolio.xuewen.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

public class SelectCourseLabelView_ViewBinding implements Unbinder {
  private SelectCourseLabelView target;

  @UiThread
  public SelectCourseLabelView_ViewBinding(SelectCourseLabelView target) {
    // The view is also the search root because its layout is inflated into it.
    this(target, target);
  }

  @UiThread
  public SelectCourseLabelView_ViewBinding(SelectCourseLabelView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", RecyclerView.class);
    target.lvCenter = Utils.findRequiredViewAsType(source, R.id.lv_center, "field 'lvCenter'", RecyclerView.class);
    target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", RecyclerView.class);
    target.llContentListView = Utils.findRequiredViewAsType(source, R.id.ll_content_list_view, "field 'llContentListView'", LinearLayout.class);
    target.btnResetNew = Utils.findRequiredViewAsType(source, R.id.btn_reset_new, "field 'btnResetNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCourseLabelView target = this.target;
    // A second unbind fails at once instead of nulling an already released view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvLeft = null;
    target.lvCenter = null;
    target.lvRight = null;
    target.llContentListView = null;
    target.btnResetNew = null;
  }
}
