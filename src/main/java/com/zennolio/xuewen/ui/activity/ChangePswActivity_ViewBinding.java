/*
 * Connects ChangePswActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id, failing if one is missing or of the wrong type. It routes clicks on
 * the confirm button and the agreement text to target.onClick through a debouncing listener.
 * unbind reverses this once by nulling the fields and click listeners, and a second call throws.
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

public class ChangePswActivity_ViewBinding implements Unbinder {
  private ChangePswActivity target;

  private View btnEnsureView;
  private View tvAgreementView;

  @UiThread
  public ChangePswActivity_ViewBinding(ChangePswActivity target) {
    // Without an explicit root view, lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePswActivity_ViewBinding(final ChangePswActivity target, View source) {
    this.target = target;

    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvAccountOrPswError = Utils.findRequiredViewAsType(source, R.id.tv_account_or_psw_error, "field 'tvAccountOrPswError'", TextView.class);
    // The description text appears in the exception thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_ensure, "field 'btnEnsure' and method 'onClick'");
    target.btnEnsure = Utils.castView(view, R.id.btn_ensure, "field 'btnEnsure'", TextView.class);
    // Kept so that unbind can detach the listener after the target's field has been cleared.
    btnEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.targetView = Utils.findRequiredViewAsType(source, R.id.target_view, "field 'targetView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePswActivity target = this.target;
    // target also marks whether binding is active, and null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etCode = null;
    target.tvAccountOrPswError = null;
    target.btnEnsure = null;
    target.tvAgreement = null;
    target.targetView = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity.
    btnEnsureView.setOnClickListener(null);
    btnEnsureView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
