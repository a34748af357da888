/*
 * Binds the order-detail activity's views into its fields using ButterKnife's lookup helpers, and
 * sends taps on four of them to the activity's single onClick handler. The constructor finds each
 * view under a source root, casts it to the field's type and keeps its own reference to each
 * clickable view. unbind reverses all of this and may run only once, because the target reference
 * also serves as the flag that says bindings exist.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

public class CourseOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings have already been released.
   */
  private CourseOrderDetailActivity target;

  /**
   * Kept so unbind can detach listeners from the same views after the target's fields have been
   * nulled.
   */
  private View lCouponClickView;
  private View tvNoMoreMoneyClickView;
  private View tvPayClickView;
  private View tvChonghiClickView;

  @UiThread
  public CourseOrderDetailActivity_ViewBinding(CourseOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must resolve somewhere in the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseOrderDetailActivity_ViewBinding(final CourseOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is missing or has another type. A layout change therefore
    // breaks at bind time, not later with a null field.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Found first as a plain View so that one reference can be cast into the field and also stored
    // for the listener.
    view = Utils.findRequiredView(source, R.id.l_coupon, "field 'lCoupon' and method 'onClick'");
    target.lCoupon = Utils.castView(view, R.id.l_coupon, "field 'lCoupon'", LinearLayout.class);
    lCouponClickView = view;
    // The debouncing listener drops rapid repeat taps. The clicked view is passed on so onClick
    // can tell the four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.lLowMoney = Utils.findRequiredViewAsType(source, R.id.l_low_money, "field 'lLowMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_no_more_money, "field 'tvNoMoreMoney' and method 'onClick'");
    target.tvNoMoreMoney = Utils.castView(view, R.id.tv_no_more_money, "field 'tvNoMoreMoney'", TextView.class);
    tvNoMoreMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_choice_coupon = Utils.findRequiredViewAsType(source, R.id.tv_choice_coupon, "field 'tv_choice_coupon'", TextView.class);
    target.tv_loe = Utils.findRequiredViewAsType(source, R.id.tv_loe, "field 'tv_loe'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chonghi, "field 'tvChonghi' and method 'onClick'");
    target.tvChonghi = Utils.castView(view, R.id.tv_chonghi, "field 'tvChonghi'", TextView.class);
    tvChonghiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rl_pay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rl_pay'", RelativeLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.rContent = Utils.findRequiredViewAsType(source, R.id.r_content, "field 'rContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseOrderDetailActivity target = this.target;
    // A second call fails fast instead of running on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.lCoupon = null;
    target.lLowMoney = null;
    target.tvNoMoreMoney = null;
    target.tvPay = null;
    target.tv_choice_coupon = null;
    target.tv_loe = null;
    target.tvCount = null;
    target.tvChonghi = null;
    target.rl_pay = null;
    target.tvTips = null;
    target.tvOldPrice = null;
    target.rContent = null;

    // Each anonymous listener captures the activity, so removing the listeners stops the views
    // from keeping it reachable.
    lCouponClickView.setOnClickListener(null);
    lCouponClickView = null;
    tvNoMoreMoneyClickView.setOnClickListener(null);
    tvNoMoreMoneyClickView = null;
    tvPayClickView.setOnClickListener(null);
    tvPayClickView = null;
    tvChonghiClickView.setOnClickListener(null);
    tvChonghiClickView = null;
  }
}
