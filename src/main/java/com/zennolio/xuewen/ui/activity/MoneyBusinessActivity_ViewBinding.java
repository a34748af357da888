/*
 * Looks up the three views by id under the given root, or under the decor view for the
 * one-argument constructor, and stores them in MoneyBusinessActivity's fields. No click listeners
 * are attached, so unbind only has to set the references back to null.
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

public class MoneyBusinessActivity_ViewBinding implements Unbinder {
  private MoneyBusinessActivity target;

  @UiThread
  public MoneyBusinessActivity_ViewBinding(MoneyBusinessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyBusinessActivity_ViewBinding(MoneyBusinessActivity target, View source) {
    this.target = target;

    // Fails with an error naming the field when a required id is absent from the layout or the
    // view has another type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_content, "field 'viewpager'", ViewPager.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyBusinessActivity target = this.target;
    // A null target marks bindings that are already cleared, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewpager = null;
    target.llRootView = null;
  }
}
