/*
 * Binds CourseAndMusicPlayerActivity's annotated fields to views found by id, and routes clicks on
 * the input field and the publish button to its OnClick method. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches the given view. Each
 * required lookup fails with the field name in its message if the id is missing or has the wrong
 * type. unbind clears every bound field and both click listeners, and a second call throws
 * IllegalStateException.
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
import com.zennolio.xuewen.helper.video.MyVideoPlayer;

public class CourseAndMusicPlayerActivity_ViewBinding implements Unbinder {
  private CourseAndMusicPlayerActivity target;

  /**
   * Kept so unbind can detach the click listener from the input field.
   */
  private View etContentView;

  private View tvPublicView;

  @UiThread
  public CourseAndMusicPlayerActivity_ViewBinding(CourseAndMusicPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseAndMusicPlayerActivity_ViewBinding(final CourseAndMusicPlayerActivity target,
      View source) {
    this.target = target;

    View view;
    target.myVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'myVideoPlayer'", MyVideoPlayer.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_nav, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_content, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'OnClick'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    etContentView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so rapid taps
    // reach OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
    view = Utils.findRequiredView(source, R.id.tv_public, "field 'tvPublic' and method 'OnClick'");
    target.tvPublic = Utils.castView(view, R.id.tv_public, "field 'tvPublic'", TextView.class);
    // Kept so unbind can detach the publish button's listener.
    tvPublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAndMusicPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call hits the check above and throws.
    this.target = null;

    target.myVideoPlayer = null;
    target.llRootView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.etContent = null;
    target.v = null;
    target.tvPublic = null;
    target.rlLayout = null;
    target.ll_content = null;

    etContentView.setOnClickListener(null);
    etContentView = null;
    tvPublicView.setOnClickListener(null);
    tvPublicView = null;
  }
}
