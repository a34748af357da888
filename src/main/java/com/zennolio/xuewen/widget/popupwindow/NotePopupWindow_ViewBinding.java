/*
 * Wires a NotePopupWindow to its layout: the constructor finds the three checkbox views under
 * source, stores each one in the target's field and sends its clicks to target.onClick through a
 * debouncing listener. The views are also kept here so unbind can detach their listeners. unbind
 * may run once; after it the target's checkbox fields are null.
 */
package com.zennolio.xuewen.widget.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

public class NotePopupWindow_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private NotePopupWindow target;

  private View checkbox1View;

  private View checkbox2View;

  private View checkbox3View;

  @UiThread
  public NotePopupWindow_ViewBinding(final NotePopupWindow target, View source) {
    this.target = target;

    View view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled first, so a repeated unbind throws instead of
    // clearing the views twice.
    NotePopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox1 = null;
    target.checkbox2 = null;
    target.checkbox3 = null;

    // Listeners come off the saved views rather than the target's fields, which were set to null
    // just above.
    checkbox1View.setOnClickListener(null);
    checkbox1View = null;
    checkbox2View.setOnClickListener(null);
    checkbox2View = null;
    checkbox3View.setOnClickListener(null);
    checkbox3View = null;
  }
}
