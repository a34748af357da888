/*
 * Connects SerachCourseActivity to its layout. The constructor looks up the drop-down menu and
 * stores it in the activity's field. It also attaches a debouncing click listener to the toolbar's
 * right button, and that listener calls the activity's onClick. unbind may run only once; it
 * detaches the listener and clears both references.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.widget.DropDownMenu;

public class SerachCourseActivity_ViewBinding implements Unbinder {
  private SerachCourseActivity target;

  private View tvToolbarCenterRight2;

  @UiThread
  public SerachCourseActivity_ViewBinding(SerachCourseActivity target) {
    // With no source view given, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SerachCourseActivity_ViewBinding(final SerachCourseActivity target, View source) {
    this.target = target;

    View view;
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_center_right2, "method 'onClick'");
    tvToolbarCenterRight2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SerachCourseActivity target = this.target;
    // A second unbind call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;

    tvToolbarCenterRight2.setOnClickListener(null);
    tvToolbarCenterRight2 = null;
  }
}
