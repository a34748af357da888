/*
 * Binds InvitationListActivity's six view fields from a root view and sends clicks on the
 * toolbar's right date icon to the activity's onClick. The line field is looked up as a plain View
 * without a type cast. Missing ids make the constructor throw. unbind clears the fields and the
 * click listener once and throws if called again.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InvitationListActivity_ViewBinding implements Unbinder {
  private InvitationListActivity target;

  /**
   * Held only so unbind can detach the click listener it installs.
   */
  private View viewToolbarCenterRight2;

  @UiThread
  public InvitationListActivity_ViewBinding(InvitationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationListActivity_ViewBinding(final InvitationListActivity target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_content, "field 'viewpager'", ViewPager.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_center_right2, "method 'onClick'");
    viewToolbarCenterRight2 = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the first is
    // handled, so fast repeated taps open the date chooser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationListActivity target = this.target;
    // A second unbind finds target already null and throws rather than touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.line = null;
    target.viewpager = null;
    target.llRootView = null;
    target.tvNum = null;
    target.tvTotal = null;

    // Removing the listener ends the view's reference to the activity held through the anonymous
    // listener.
    viewToolbarCenterRight2.setOnClickListener(null);
    viewToolbarCenterRight2 = null;
  }
}
