/*
 * Binds a WirteNotePopupWindow to its inflated layout: the constructor finds eleven views under
 * source and assigns them to the target's fields. For the close view, the publish view and the
 * three checkboxes, it also sends clicks to target.onClick through a debouncing listener. Those
 * five clickable views are kept here so unbind can remove their listeners. unbind clears every
 * field it set and throws if called a second time.
 */
package com.zennolio.xuewen.widget.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

public class WirteNotePopupWindow_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null means the bindings are already cleared.
   */
  private WirteNotePopupWindow target;

  private View tvToolbarCenterLeftView;

  private View tvToolbarCenterRight2View;

  private View checkbox1View;

  private View checkbox2View;

  private View checkbox3View;

  @UiThread
  public WirteNotePopupWindow_ViewBinding(final WirteNotePopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the description string in its message, when the id is absent,
    // so the layout must contain every id looked up here.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_center_left, "field 'tvToolbarCenterLeft' and method 'onClick'");
    target.tvToolbarCenterLeft = Utils.castView(view, R.id.tv_toolbar_center_left, "field 'tvToolbarCenterLeft'", TextView.class);
    tvToolbarCenterLeftView = view;
    // The debouncing listener drops a click that follows another too closely and otherwise
    // forwards the view to target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are found and cast in one step, and are not kept here because
    // unbind has no listener to remove from them.
    target.tvToolbarCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center_title, "field 'tvToolbarCenterTitle'", TextView.class);
    target.tvToolbarCenterRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center_right, "field 'tvToolbarCenterRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_center_right2, "field 'tvToolbarCenterRight2' and method 'onClick'");
    target.tvToolbarCenterRight2 = Utils.castView(view, R.id.tv_toolbar_center_right2, "field 'tvToolbarCenterRight2'", TextView.class);
    tvToolbarCenterRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lyToolbarRight = Utils.findRequiredViewAsType(source, R.id.ly_toolbar_right, "field 'lyToolbarRight'", LinearLayout.class);
    // Stored as a plain View, so no cast is needed.
    target.toolbarBottomDivideLine = Utils.findRequiredView(source, R.id.toolbar_bottom_divide_line, "field 'toolbarBottomDivideLine'");
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.checkbox1, "field 'checkbox1' and method 'onClick'");
    target.checkbox1 = Utils.castView(view, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
    checkbox1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox2, "field 'checkbox2' and method 'onClick'");
    target.checkbox2 = Utils.castView(view, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    checkbox2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox3, "field 'checkbox3' and method 'onClick'");
    target.checkbox3 = Utils.castView(view, R.id.checkbox3, "field 'checkbox3'", CheckBox.class);
    checkbox3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the field before clearing makes a second unbind throw rather than touch views that
    // were already cleared.
    WirteNotePopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarCenterLeft = null;
    target.tvToolbarCenterTitle = null;
    target.tvToolbarCenterRight = null;
    target.tvToolbarCenterRight2 = null;
    target.lyToolbarRight = null;
    target.toolbarBottomDivideLine = null;
    target.etContent = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.checkbox3 = null;
    target.ll = null;

    // Listeners come off the saved views because the target's fields were nulled above. On the
    // close view this removes whatever listener it holds, including the one init set in place of
    // the debouncing one.
    tvToolbarCenterLeftView.setOnClickListener(null);
    tvToolbarCenterLeftView = null;
    tvToolbarCenterRight2View.setOnClickListener(null);
    tvToolbarCenterRight2View = null;
    checkbox1View.setOnClickListener(null);
    checkbox1View = null;
    checkbox2View.setOnClickListener(null);
    checkbox2View = null;
    checkbox3View.setOnClickListener(null);
    checkbox3View = null;
  }
}
