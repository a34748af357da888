/*
 * Binds the three required views of a DetailsLayoutActivity (indicator, pager and drag layout)
 * into its fields by id, and nulls them again on unbind. The one-argument constructor searches
 * from the window's decor view. unbind clears its own target reference first, so a repeated call
 * throws IllegalStateException.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.xuewen.view.DragScrollDetailsLayout;
import com.zennolio.xuewen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DetailsLayoutActivity_ViewBinding implements Unbinder {
  private DetailsLayoutActivity target;

  @UiThread
  public DetailsLayoutActivity_ViewBinding(DetailsLayoutActivity target) {
    // The decor view is used as the root for the lookups, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsLayoutActivity_ViewBinding(DetailsLayoutActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_content, "field 'viewpager'", ViewPager.class);
    target.dragScrollDetailsLayout = Utils.findRequiredViewAsType(source, R.id.drag_content, "field 'dragScrollDetailsLayout'", DragScrollDetailsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsLayoutActivity target = this.target;
    // Guards against a double unbind. The target is cleared before the fields so that any later
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewpager = null;
    target.dragScrollDetailsLayout = null;
  }
}
