/*
 * ButterKnife binding for MyMoneyPackageActivity. The constructor finds each view under the source
 * root, assigns the activity's fields, and wires the settings icon, the test-pay row and the
 * detail row to target.onClick through debouncing listeners. The three clicked views are kept so
 * unbind can detach their listeners after nulling the fields. unbind may run once; a second call
 * throws IllegalStateException.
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
import com.zennolio.xuewen.widget.DampView;

public class MyMoneyPackageActivity_ViewBinding implements Unbinder {
  private MyMoneyPackageActivity target;

  /**
   * Clicked views held only so unbind can clear their listeners.
   */
  private View view2131296630;

  private View view2131296663;

  private View view2131296679;

  @UiThread
  public MyMoneyPackageActivity_ViewBinding(MyMoneyPackageActivity target) {
    // The decor view is the lookup root, covering the whole window layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoneyPackageActivity_ViewBinding(final MyMoneyPackageActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, and the description string names the field
    // in the message.
    target.tvMyTips = Utils.findRequiredViewAsType(source, R.id.tv_my_tips, "field 'tvMyTips'", TextView.class);
    target.tv_m = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tv_m'", TextView.class);
    target.layout_head = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layout_head'", RelativeLayout.class);
    target.dampView = Utils.findRequiredViewAsType(source, R.id.damp_view, "field 'dampView'", DampView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    view2131296630 = view;
    // Repeated clicks arriving before the current one is handled are dropped, so a quick double
    // tap on the settings icon calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", TextView.class);
    target.targetView = Utils.findRequiredViewAsType(source, R.id.target_view, "field 'targetView'", RelativeLayout.class);
    // This row has both a field and a click route; its clicks reach onClick, where only the cases
    // listed there act.
    view = Utils.findRequiredView(source, R.id.l_test_pay, "field 'l_test_pay' and method 'onClick'");
    target.l_test_pay = Utils.castView(view, R.id.l_test_pay, "field 'l_test_pay'", LinearLayout.class);
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.t_tilte = Utils.findRequiredViewAsType(source, R.id.t_tilte, "field 't_tilte'", RelativeLayout.class);
    // The detail row is bound for its click only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.l_detail, "method 'onClick'");
    view2131296663 = view;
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
    MyMoneyPackageActivity target = this.target;
    // target is nulled at once, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyTips = null;
    target.tv_m = null;
    target.layout_head = null;
    target.dampView = null;
    target.ivSetting = null;
    target.ivNotification = null;
    target.targetView = null;
    target.l_test_pay = null;
    target.t_tilte = null;

    // Removing the listeners lets the views stop referencing the activity through the anonymous
    // classes.
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
  }
}
