/*
 * Connects MyBaseCourseFragment to its inflated layout. The constructor looks up the indicator,
 * pager and root layout by id in the given view and stores them in the fragment's fields. unbind
 * later nulls those fields so the fragment no longer holds the views. Each instance binds once and
 * unbinds once, in that order.
 */
package com.zennolio.xuewen.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyBaseCourseFragment_ViewBinding implements Unbinder {
  private MyBaseCourseFragment target;

  @UiThread
  public MyBaseCourseFragment_ViewBinding(MyBaseCourseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of another class, using
    // the quoted field description in the message.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_content, "field 'viewpager'", ViewPager.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBaseCourseFragment target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewpager = null;
    target.llRootView = null;
  }
}
