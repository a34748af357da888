/*
 * Binds the views of the CourseMusicPlayerActivity layout into the activity's fields and wires
 * clicks on the comment box and the publish button to the activity's onClick. Views are found
 * under the given root with Butter Knife's Utils, which throws on a missing id or a type mismatch.
 * The two click views are kept here so unbind can clear their listeners. unbind nulls every bound
 * field, and it may run only once because target is cleared first.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.xuewen.view.DragScrollDetailsLayout;
import com.zennolio.xuewen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CourseMusicPlayerActivity_ViewBinding implements Unbinder {
  private CourseMusicPlayerActivity target;

  /**
   * Kept only for unbind, which must detach the click listeners that capture the activity.
   */
  private View etContentView;
  private View tvPublicView;

  @UiThread
  public CourseMusicPlayerActivity_ViewBinding(CourseMusicPlayerActivity target) {
    // The one-argument form searches the whole decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseMusicPlayerActivity_ViewBinding(final CourseMusicPlayerActivity target, View source
  ) {
    this.target = target;

    // Both fields hold the ViewStub objects themselves, not the layouts they inflate into.
    target.musicDetail
        = Utils.findRequiredViewAsType(source, R.id.music_detail, "field 'musicDetail'",
        ViewStub.class);
    target.videoDetail
        = Utils.findRequiredViewAsType(source, R.id.video_detail, "field 'videoDetail'",
        ViewStub.class);
    View view;
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onClick'");
    target.etContent
        = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    etContentView = view;
    // Both this view and tv_public call the same lower-case onClick, so the activity must branch
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_public, "field 'tvPublic' and method 'onClick'");
    target.tvPublic
        = Utils.castView(view, R.id.tv_public, "field 'tvPublic'", TextView.class);
    tvPublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llEdit
        = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    // The layout_indicator container is bound as a LinearLayout, and the MagicIndicator inside it
    // is bound separately below.
    target.tabLayout
        = Utils.findRequiredViewAsType(source, R.id.layout_indicator, "field 'tabLayout'",
        LinearLayout.class);
    target.magicIndicator
        = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'",
        MagicIndicator.class);
    // Shares the id_stickynavlayout_content id with the ViewPager in the course details binding,
    // so both layouts use this id for their pager.
    target.viewPager
        = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_content, "field 'viewPager'",
        ViewPager.class);
    target.main_content
        = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'main_content'",
        LinearLayout.class);
    target.dragScrollDetailsLayout
        = Utils.findRequiredViewAsType(source, R.id.drag_content, "field 'dragScrollDetailsLayout'",
        DragScrollDetailsLayout.class);
    target.layout_audio
        = Utils.findRequiredViewAsType(source, R.id.layout_audio, "field 'layout_audio'",
        LinearLayout.class);
    target.ll_introduce
        = Utils.findRequiredViewAsType(source, R.id.ll_introduce, "field 'll_introduce'",
        LinearLayout.class);
    target.tv_start_learn
        = Utils.findRequiredViewAsType(source, R.id.tv_start_learn, "field 'tv_start_learn'",
        TextView.class);
    target.scrollView
        = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'",
        ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMusicPlayerActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.musicDetail = null;
    target.videoDetail = null;
    target.etContent = null;
    target.tvPublic = null;
    target.llEdit = null;
    target.tabLayout = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.main_content = null;
    target.dragScrollDetailsLayout = null;
    target.layout_audio = null;
    target.ll_introduce = null;
    target.tv_start_learn = null;
    target.scrollView = null;

    // The listeners are cleared after the fields are nulled, using the views saved in this binding
    // rather than the activity's fields.
    etContentView.setOnClickListener(null);
    etContentView = null;
    tvPublicView.setOnClickListener(null);
    tvPublicView = null;
  }
}
