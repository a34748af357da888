/*
 * Binds CollegeActivity's eleven annotated fields to views found by id under a root view, and
 * clears them again on unbind; no listeners are attached here.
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

public class CollegeActivity_ViewBinding implements Unbinder {
  private CollegeActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  @UiThread
  public CollegeActivity_ViewBinding(CollegeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another type throws IllegalStateException
   * naming the field, so a layout mismatch surfaces here rather than later in success or
   * onKeyDown.
   */
  @UiThread
  public CollegeActivity_ViewBinding(CollegeActivity target, View source) {
    this.target = target;

    target.layout_root = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layout_root'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_content, "field 'viewPager'", ViewPager.class);
    target.iv_college = Utils.findRequiredViewAsType(source, R.id.iv_college, "field 'iv_college'", ImageView.class);
    target.dragScrollDetailsLayout = Utils.findRequiredViewAsType(source, R.id.drag_content, "field 'dragScrollDetailsLayout'", DragScrollDetailsLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.layout_indicator = Utils.findRequiredViewAsType(source, R.id.layout_indicator, "field 'layout_indicator'", LinearLayout.class);
    target.layout_no_data = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layout_no_data'", LinearLayout.class);
    target.no_data_state = Utils.findRequiredViewAsType(source, R.id.no_data_state, "field 'no_data_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollegeActivity target = this.target;
    // target doubles as the bound flag: the first unbind nulls it, and any later call throws here
    // before touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_root = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.iv_college = null;
    target.dragScrollDetailsLayout = null;
    target.line = null;
    target.tv_title = null;
    target.tv_back = null;
    target.layout_indicator = null;
    target.layout_no_data = null;
    target.no_data_state = null;
  }
}
