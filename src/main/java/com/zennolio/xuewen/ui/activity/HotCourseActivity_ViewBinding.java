/*
 * Butter Knife binding for HotCourseActivity. It fills layout_root, magicIndicator and viewPager
 * from their ids, and unbind() nulls them again. The one-argument constructor uses the decor view,
 * so the content view must already be set.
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

public class HotCourseActivity_ViewBinding implements Unbinder {
  private HotCourseActivity target;

  @UiThread
  public HotCourseActivity_ViewBinding(HotCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotCourseActivity_ViewBinding(HotCourseActivity target, View source) {
    this.target = target;

    target.layout_root = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layout_root'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HotCourseActivity target = this.target;
    // The binding is single-use; a repeated unbind() throws here because target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_root = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
