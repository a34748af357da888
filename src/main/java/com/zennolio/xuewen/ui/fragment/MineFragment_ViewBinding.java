/*
 * Binds MineFragment's view fields from an inflated layout and routes clicks on fifteen views to
 * the fragment's single onClick method, then undoes both on unbind. The constructor looks up each
 * view by resource id inside source, casts it to the field's type and stores it on the target.
 * Clickable views are also kept in this object's own fields. unbind relies on those stored
 * references to detach the listeners, so it must run after the constructor and only once; after
 * it, the fragment's bound fields are null.
 */
package com.zennolio.xuewen.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.widget.ObservableScrollView;
import com.zennolio.xuewen.widget.QMUIRadiusImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private MineFragment target;

  /**
   * Each of these fields holds a view that got a click listener and is kept only so unbind can
   * remove that listener. Because every lookup is a required one, none of them is null between
   * construction and unbind.
   */
  private View myInfoView;

  private View myCardView;

  private View myGoalView;

  private View mySignRecordView;

  private View lMyMoneyView;

  private View lMyInviteView;

  private View ivSettingView;

  private View lAboutView;

  private View lMyMoney1View;

  private View myExaminationView;

  private View userOrderView;

  private View userCouponView;

  private View ivFeedbackView;

  private View ivCertificateView;

  private View lMyShouruView;

  /**
   * Must run on the UI thread, with source holding all the ids below. Every lookup is required, so
   * a layout missing any of these ids, or holding a view of another type, makes construction
   * throw. The message names the quoted field or method, so a field is never left null.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Display-only views: they are bound to fields but get no listener.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userContent = Utils.findRequiredViewAsType(source, R.id.user_content, "field 'userContent'", TextView.class);
    target.tv_my_money = Utils.findRequiredViewAsType(source, R.id.tv_my_money, "field 'tv_my_money'", TextView.class);
    // A view that is both a field and a click target is looked up once untyped and then cast for
    // the field. That way the same instance gets the listener and is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.my_info, "field 'myInfo' and method 'onClick'");
    target.myInfo = Utils.castView(view, R.id.my_info, "field 'myInfo'", LinearLayout.class);
    myInfoView = view;
    // The debouncing listener suppresses a click that follows another too closely, then forwards
    // the clicked view to target.onClick. All fifteen listeners share that one method, so onClick
    // must tell the views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_card, "field 'myCard' and method 'onClick'");
    target.myCard = Utils.castView(view, R.id.my_card, "field 'myCard'", LinearLayout.class);
    myCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_goal, "field 'myGoal' and method 'onClick'");
    target.myGoal = Utils.castView(view, R.id.my_goal, "field 'myGoal'", LinearLayout.class);
    myGoalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_sign_record, "field 'mySignRecord' and method 'onClick'");
    target.mySignRecord = Utils.castView(view, R.id.my_sign_record, "field 'mySignRecord'", LinearLayout.class);
    mySignRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_my_money, "field 'l_my_money' and method 'onClick'");
    target.l_my_money = Utils.castView(view, R.id.l_my_money, "field 'l_my_money'", LinearLayout.class);
    lMyMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // More display-only views, bound between the clickable ones. Their position among the lookups
    // does not matter because each lookup is independent.
    target.qmuiRadiusImageView = Utils.findRequiredViewAsType(source, R.id.qui_loading, "field 'qmuiRadiusImageView'", QMUIRadiusImageView.class);
    target.dampView = Utils.findRequiredViewAsType(source, R.id.dampView, "field 'dampView'", ObservableScrollView.class);
    // The l_root field is filled from the view with id l_roots.
    target.l_root = Utils.findRequiredViewAsType(source, R.id.l_roots, "field 'l_root'", LinearLayout.class);
    target.tv_my_coupon = Utils.findRequiredViewAsType(source, R.id.tv_my_coupon, "field 'tv_my_coupon'", TextView.class);
    target.tv_shouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'tv_shouyi'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // From here on, the views are click targets only. The fragment has no field for them, so the
    // only references are this object's fields.
    view = Utils.findRequiredView(source, R.id.l_my_invite, "method 'onClick'");
    lMyInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_about, "method 'onClick'");
    lAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_my_money1, "method 'onClick'");
    lMyMoney1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_examination, "method 'onClick'");
    myExaminationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_order, "method 'onClick'");
    userOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_coupon, "method 'onClick'");
    userCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_feedback, "method 'onClick'");
    ivFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_certificate, "method 'onClick'");
    ivCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_my_shouru, "method 'onClick'");
    lMyShouruView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set, so the fragment no longer holds these views or receives
   * their clicks.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws here, before it reaches the view fields
    // that were nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so the guard above trips on any later call.
    this.target = null;

    // Dropping these references means the fragment no longer keeps the old view hierarchy
    // reachable.
    target.headImg = null;
    target.userName = null;
    target.userContent = null;
    target.tv_my_money = null;
    target.myInfo = null;
    target.myCard = null;
    target.myGoal = null;
    target.mySignRecord = null;
    target.l_my_money = null;
    target.qmuiRadiusImageView = null;
    target.dampView = null;
    target.l_root = null;
    target.tv_my_coupon = null;
    target.tv_shouyi = null;
    target.tv_money = null;

    // Each listener is removed before its reference is dropped, so a view that is still attached
    // stops forwarding clicks to the fragment.
    myInfoView.setOnClickListener(null);
    myInfoView = null;
    myCardView.setOnClickListener(null);
    myCardView = null;
    myGoalView.setOnClickListener(null);
    myGoalView = null;
    mySignRecordView.setOnClickListener(null);
    mySignRecordView = null;
    lMyMoneyView.setOnClickListener(null);
    lMyMoneyView = null;
    lMyInviteView.setOnClickListener(null);
    lMyInviteView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    lAboutView.setOnClickListener(null);
    lAboutView = null;
    lMyMoney1View.setOnClickListener(null);
    lMyMoney1View = null;
    myExaminationView.setOnClickListener(null);
    myExaminationView = null;
    userOrderView.setOnClickListener(null);
    userOrderView = null;
    userCouponView.setOnClickListener(null);
    userCouponView = null;
    ivFeedbackView.setOnClickListener(null);
    ivFeedbackView = null;
    ivCertificateView.setOnClickListener(null);
    ivCertificateView = null;
    lMyShouruView.setOnClickListener(null);
    lMyShouruView = null;
  }
}
