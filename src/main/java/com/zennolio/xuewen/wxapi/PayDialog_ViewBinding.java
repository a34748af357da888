/*
 * Assigns the six PayDialog view fields from a layout root and clears them again on unbind. The
 * one-argument constructor searches the dialog window's decor view, while ButterKnife.bind in
 * PayDialog.init reaches the two-argument form with the inflated layout. Each lookup throws if the
 * id is missing or the view has another type.
 */
package com.zennolio.xuewen.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

public class PayDialog_ViewBinding implements Unbinder {
  private PayDialog target;

  @UiThread
  public PayDialog_ViewBinding(PayDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDialog_ViewBinding(PayDialog target, View source) {
    this.target = target;

    target.cbWechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    target.btWechatPay = Utils.findRequiredViewAsType(source, R.id.bt_wechat_pay, "field 'btWechatPay'", LinearLayout.class);
    target.cbAli = Utils.findRequiredViewAsType(source, R.id.cb_ali, "field 'cbAli'", CheckBox.class);
    target.btAliPay = Utils.findRequiredViewAsType(source, R.id.bt_ali_pay, "field 'btAliPay'", LinearLayout.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", TextView.class);
    target.btNext = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'btNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDialog target = this.target;
    // unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbWechat = null;
    target.btWechatPay = null;
    target.cbAli = null;
    target.btAliPay = null;
    target.ivCancel = null;
    target.btNext = null;
  }
}
