/*
 * Connects IndexActivity's six annotated view fields to views found under a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the root, so
 * the content view must already be set. Each lookup throws if the id is missing or the view has a
 * different type.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.xuewen.view.DragScrollDetailsLayout;
import com.zennolio.xuewen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IndexActivity_ViewBinding implements Unbinder {
  private IndexActivity target;

  @UiThread
  public IndexActivity_ViewBinding(IndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexActivity_ViewBinding(IndexActivity target, View source) {
    this.target = target;

    target.layout_root = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layout_root'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_content, "field 'viewPager'", ViewPager.class);
    target.iv_college = Utils.findRequiredViewAsType(source, R.id.iv_college, "field 'iv_college'", ImageView.class);
    target.dragScrollDetailsLayout = Utils.findRequiredViewAsType(source, R.id.drag_content, "field 'dragScrollDetailsLayout'", DragScrollDetailsLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexActivity target = this.target;
    // The target is cleared before the fields are nulled, so only the first unbind does the work
    // and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_root = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.iv_college = null;
    target.dragScrollDetailsLayout = null;
    target.line = null;
  }
}
