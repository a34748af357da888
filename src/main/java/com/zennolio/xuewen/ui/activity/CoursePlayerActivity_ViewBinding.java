/*
 * Binds the views of a CoursePlayerActivity into its fields, sends clicks on two of them to the
 * activity, and undoes all of this on unbind. The constructor looks up each required view by id
 * under a root view and casts it to the field's type. The edit field and the publish text both
 * forward clicks to the activity's OnClick through a debouncing listener. unbind drops the target
 * reference first, then nulls every bound field and detaches both listeners, so a second call
 * finds no target and throws IllegalStateException.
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

public class CoursePlayerActivity_ViewBinding implements Unbinder {
  private CoursePlayerActivity target;

  /**
   * Kept so unbind can still reach these two views to remove their click listeners after the
   * activity's own fields have been nulled.
   */
  private View etContentView;
  private View tvPublicView;

  @UiThread
  public CoursePlayerActivity_ViewBinding(CoursePlayerActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePlayerActivity_ViewBinding(final CoursePlayerActivity target, View source) {
    this.target = target;

    View view;
    target.myVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'myVideoPlayer'", MyVideoPlayer.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_nav, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_content, "field 'mViewPager'", ViewPager.class);
    // The same view fills the etContent field and receives the click listener, so one lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'OnClick'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    etContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
    view = Utils.findRequiredView(source, R.id.tv_public, "field 'tvPublic' and method 'OnClick'");
    target.tvPublic = Utils.castView(view, R.id.tv_public, "field 'tvPublic'", TextView.class);
    tvPublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local before clearing the field lets the rest of the method null the
    // activity's fields while this binding already reports itself as cleared.
    CoursePlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Listeners are removed only after the fields are cleared; the saved view references here are
    // what make that possible.
    etContentView.setOnClickListener(null);
    etContentView = null;
    tvPublicView.setOnClickListener(null);
    tvPublicView = null;
  }
}
