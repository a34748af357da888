/*
 * Binds the views of the CourseDetailsActivityNew layout into the activity's fields, wires two
 * click handlers, and undoes both in unbind. Every lookup goes through Butter Knife's Utils, which
 * throws when a required id is missing from the layout or has the wrong type, so a layout change
 * can make construction fail. The et_content and tv_public views are also kept in this object so
 * that unbind can detach their listeners. A binding can be cleared only once: unbind nulls target,
 * and a second call throws.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.helper.VideoSuperPlayer;

public class CourseDetailsActivityNew_ViewBinding implements Unbinder {
  private CourseDetailsActivityNew target;

  /**
   * Held only so unbind can remove the listeners; the activity's own fields hold the same views,
   * cast to EditText and TextView.
   */
  private View etContentView;
  private View tvPublicView;

  @UiThread
  public CourseDetailsActivityNew_ViewBinding(CourseDetailsActivityNew target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailsActivityNew_ViewBinding(final CourseDetailsActivityNew target, View source) {
    this.target = target;

    target.videoSuperPlayer
        = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoSuperPlayer'",
        VideoSuperPlayer.class);
    target.llRootView
        = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'",
        RelativeLayout.class);
    target.parentView
        = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_header, "field 'parentView'",
        RelativeLayout.class);
    target.mTabLayout
        = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_nav, "field 'mTabLayout'",
        TabLayout.class);
    target.mViewPager
        = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_content, "field 'mViewPager'",
        ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'OnClick'");
    target.etContent
        = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    etContentView = view;
    // Both clickable views forward to the same target.OnClick, which has to tell them apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
    view = Utils.findRequiredView(source, R.id.tv_public, "field 'tvPublic' and method 'OnClick'");
    target.tvPublic
        = Utils.castView(view, R.id.tv_public, "field 'tvPublic'", TextView.class);
    tvPublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.rlLayout
        = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'",
        RelativeLayout.class);
    target.ll_content
        = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'",
        LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailsActivityNew target = this.target;
    // Clearing target first is what makes a second unbind call fail here instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoSuperPlayer = null;
    target.llRootView = null;
    target.parentView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.etContent = null;
    target.v = null;
    target.tvPublic = null;
    target.rlLayout = null;
    target.ll_content = null;

    // The retained views still hold the anonymous listeners, and each listener captures the
    // activity, so removing them releases the activity.
    etContentView.setOnClickListener(null);
    etContentView = null;
    tvPublicView.setOnClickListener(null);
    tvPublicView = null;
  }
}
