/*
 * Connects RegisterActivity's view fields to its layout and routes clicks to its onClick. The
 * constructor looks up each required view by id and assigns it to the activity's fields. It
 * attaches a DebouncingOnClickListener to the three clickable views and keeps those views so
 * unbind can detach the listeners. unbind clears the fields and listeners once and refuses a
 * second call.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.widget.ClearEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View registerClick;
  private View getCodeClick;
  private View lTipsClick;

  /**
   * Searches from the window's decor view, so it must run after the activity has set its content.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the required lookup throw, so the layout must
    // contain each of these ids.
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.name, "field 'phoneEditText'", ClearEditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordEditText'", EditText.class);
    // The same view serves as both field and click target; registerClick keeps it so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'registerTextView' and method 'onClick'");
    target.registerTextView = Utils.castView(view, R.id.tv_register, "field 'registerTextView'", TextView.class);
    registerClick = view;
    // The debounced listener forwards to the shared onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getCode_status, "field 'getCodeStatus' and method 'onClick'");
    target.getCodeStatus = Utils.castView(view, R.id.getCode_status, "field 'getCodeStatus'", TextView.class);
    getCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_tips, "field 'l_tips' and method 'onClick'");
    target.l_tips = Utils.castView(view, R.id.l_tips, "field 'l_tips'", LinearLayout.class);
    lTipsClick = view;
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
    RegisterActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEditText = null;
    target.passwordEditText = null;
    target.registerTextView = null;
    target.getCodeStatus = null;
    target.l_tips = null;

    // Listeners are removed before the view references are dropped, so the views stop calling into
    // the activity after unbind.
    registerClick.setOnClickListener(null);
    registerClick = null;
    getCodeClick.setOnClickListener(null);
    getCodeClick = null;
    lTipsClick.setOnClickListener(null);
    lTipsClick = null;
  }
}
