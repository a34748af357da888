/*
 * Looks up MyCoursesListActivity's tab indicator, divider line, view pager and root layout by id
 * and stores them in the activity's fields. unbind nulls them again and may run only once.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyCoursesListActivity_ViewBinding implements Unbinder {
  private MyCoursesListActivity target;

  @UiThread
  public MyCoursesListActivity_ViewBinding(MyCoursesListActivity target) {
    // The decor view serves as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCoursesListActivity_ViewBinding(MyCoursesListActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // The divider is bound as a plain View, so the lookup only requires the view to be present,
    // with no class check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_content, "field 'viewpager'", ViewPager.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCoursesListActivity target = this.target;
    // Guards against a second unbind, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.line = null;
    target.viewpager = null;
    target.llRootView = null;
  }
}
