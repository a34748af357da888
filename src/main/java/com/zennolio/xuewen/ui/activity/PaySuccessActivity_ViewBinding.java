/*
 * Binds the payment result screen's views into PaySuccessActivity's fields and routes clicks on
 * the pay button and on the course and order views to its onClick. The three clickable views are
 * kept in this binding's own fields so unbind can detach their listeners.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View btnPayView;
  private View tvCourseView;
  private View tvOrderView;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.ivPayIcon = Utils.findRequiredViewAsType(source, R.id.iv_pay_icon, "field 'ivPayIcon'", ImageView.class);
    target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.pay_result, "field 'tvPayResult'", TextView.class);
    // btn_pay is looked up once and then cast, since the same view is both the btnPay field and a
    // click source.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    // DebouncingOnClickListener drops clicks that arrive before a previous one has been processed,
    // so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lAlipay = Utils.findRequiredViewAsType(source, R.id.l_alipay, "field 'lAlipay'", LinearLayout.class);
    target.ll_resule = Utils.findRequiredViewAsType(source, R.id.ll_resule, "field 'll_resule'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_course, "method 'onClick'");
    tvCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onClick'");
    tvOrderView = view;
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
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPayIcon = null;
    target.tvPayResult = null;
    target.btnPay = null;
    target.lAlipay = null;
    target.ll_resule = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer reach it after unbind.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    tvCourseView.setOnClickListener(null);
    tvCourseView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
  }
}
