/*
 * Connects the btn_pay view of WXPayEntryActivity to its onClick method with a debouncing listener
 * that drops rapid repeat clicks, and removes that listener on unbind. The button reference is
 * kept only so unbind can detach the listener; construction throws if btn_pay is missing.
 */
package com.zennolio.xuewen.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  private View view2131296354;

  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    View view;

    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    view2131296354 = view;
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
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296354.setOnClickListener(null);
    view2131296354 = null;

  }
}
