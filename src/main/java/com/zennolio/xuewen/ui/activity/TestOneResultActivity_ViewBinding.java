/*
 * Binds fifteen views of the result activity into its fields and sends clicks on three of them
 * (wrong questions, history and certificate) to the activity's onClick. unbind nulls all fifteen
 * fields, removes the three listeners and may run only once.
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

public class TestOneResultActivity_ViewBinding implements Unbinder {
  private TestOneResultActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners. Two of them have
   * no field in the activity.
   */
  private View ivFalseQuestionView;

  private View ivHistoryResultView;

  private View ivMakeCertificateView;

  @UiThread
  public TestOneResultActivity_ViewBinding(TestOneResultActivity target) {
    // This form uses the window's decor view as the root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestOneResultActivity_ViewBinding(final TestOneResultActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the iv_false field and the click target. The text passed along names
    // both in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_false_question, "field 'iv_false' and method 'onClick'");
    target.iv_false = Utils.castView(view, R.id.iv_false_question, "field 'iv_false'", ImageView.class);
    ivFalseQuestionView = view;
    // DebouncingOnClickListener drops a repeat click that arrives while a previous click is still
    // being handled, then calls onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", CSSTextView.class);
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
    // History and certificate views are looked up only for their clicks. The activity tells them
    // apart in onClick by view id.
    view = Utils.findRequiredView(source, R.id.iv_history_result, "method 'onClick'");
    ivHistoryResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_make_certificate, "method 'onClick'");
    ivMakeCertificateView = view;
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
    TestOneResultActivity target = this.target;
    // Once target is null, a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_false = null;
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

    // Removing the listeners drops their references to the activity. The stored views are then
    // cleared as well.
    ivFalseQuestionView.setOnClickListener(null);
    ivFalseQuestionView = null;
    ivHistoryResultView.setOnClickListener(null);
    ivHistoryResultView = null;
    ivMakeCertificateView.setOnClickListener(null);
    ivMakeCertificateView = null;
  }
}
