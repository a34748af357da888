/*
 * Connects the result activity's view fields to views found under a root view and sends clicks on
 * five of those views to the activity's single onClick method. Clicks pass through debouncing
 * listeners. The constructor looks up every view at once and fails if a required view is missing
 * or has the wrong type, so the layout must already be in place. unbind must be called exactly
 * once, after which the activity's fields and the listeners are cleared.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.widget.CircleProgress;
import com.zennolio.xuewen.widget.ObservableScrollView;
import com.zennolio.xuewen.widget.QMUIRadiusImageView;
import com.zennolio.xuewen.widget.cssmytextview.CSSTextView;

public class ExaminationResultActivityNew_ViewBinding implements Unbinder {
  private ExaminationResultActivityNew target;

  /**
   * Holds a view that got a click listener so that unbind can detach it. The other four view
   * fields below serve the same purpose.
   */
  private View view2131296581;

  private View view2131297262;

  private View view2131297260;

  private View view2131296587;

  private View view2131296633;

  @UiThread
  public ExaminationResultActivityNew_ViewBinding(ExaminationResultActivityNew target) {
    // Uses the window's decor view as the root, so the whole window is searched and the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationResultActivityNew_ViewBinding(final ExaminationResultActivityNew target,
      View source) {
    this.target = target;

    View view;
    // This view is both stored in iv_false and given a click listener, which is why its
    // description names a field and a method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_false_question, "field 'iv_false' and method 'onClick'");
    target.iv_false = Utils.castView(view, R.id.iv_false_question, "field 'iv_false'", ImageView.class);
    view2131296581 = view;
    // A debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only assigned to fields and cast to the declared type. None of them gets a
    // click listener.
    target.tv_m = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tv_m'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.target_view = Utils.findRequiredViewAsType(source, R.id.target_view, "field 'target_view'", RelativeLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ObservableScrollView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.iv_user_img = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'iv_user_img'", QMUIRadiusImageView.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", CircleProgress.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_course_desc = Utils.findRequiredViewAsType(source, R.id.tv_course_desc, "field 'tv_course_desc'", CSSTextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.layout_share_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'layout_share_bg'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", AutoSwipeRefreshLayout.class);
    target.layout_recyclerView = Utils.findRequiredViewAsType(source, R.id.layout_recyclerView, "field 'layout_recyclerView'", RelativeLayout.class);
    // tv_retry, tv_reiew, iv_history_result and iv_share get only a listener and no activity
    // field, so the binding's own field is the only reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onClick'");
    view2131297262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reiew, "method 'onClick'");
    view2131297260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history_result, "method 'onClick'");
    view2131296587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationResultActivityNew target = this.target;
    // target is nulled right after this check, so a second unbind call fails here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references lets the activity stop holding on to views after unbinding.
    target.iv_false = null;
    target.tv_m = null;
    target.tvTips = null;
    target.recyclerView = null;
    target.target_view = null;
    target.scroll_view = null;
    target.scrollView = null;
    target.iv_user_img = null;
    target.iv_qr_code = null;
    target.mProgress = null;
    target.tv_name = null;
    target.tv_course_desc = null;
    target.tv_score = null;
    target.layout_share_bg = null;
    target.refreshLayout = null;
    target.layout_recyclerView = null;

    // Each listener is removed before its reference is dropped, so the view can no longer call
    // back into the activity.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131297262.setOnClickListener(null);
    view2131297262 = null;
    view2131297260.setOnClickListener(null);
    view2131297260 = null;
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
  }
}
