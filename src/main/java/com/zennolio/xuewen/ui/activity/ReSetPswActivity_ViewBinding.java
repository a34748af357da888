/*
 * Butter Knife binder for ReSetPswActivity. The constructor finds each required view by id under
 * the given root, stores it in the activity's fields and routes clicks on the submit button to
 * onClick. unbind clears those fields and the click listener, and may run once per binder.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

public class ReSetPswActivity_ViewBinding implements Unbinder {
  private ReSetPswActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  private View viewTvRegister;

  @UiThread
  public ReSetPswActivity_ViewBinding(ReSetPswActivity target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReSetPswActivity_ViewBinding(final ReSetPswActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.tvUseRadio = Utils.findRequiredViewAsType(source, R.id.tv_use_radio, "field 'tvUseRadio'", TextView.class);
    // One lookup serves both the tvRegister field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReSetPswActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.password = null;
    target.tvUseRadio = null;
    target.tvRegister = null;

    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
  }
}
