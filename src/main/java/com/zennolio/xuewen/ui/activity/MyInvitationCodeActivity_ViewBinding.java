/*
 * Binds the code input and the tv_num text view of a MyInvitationCodeActivity, and sends taps on
 * tv_num to target.onClick; unbind clears the fields and removes that listener.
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

public class MyInvitationCodeActivity_ViewBinding implements Unbinder {
  private MyInvitationCodeActivity target;

  /**
   * Holds tv_num so unbind can remove its click listener.
   */
  private View view2131297219;

  @UiThread
  public MyInvitationCodeActivity_ViewBinding(MyInvitationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInvitationCodeActivity_ViewBinding(final MyInvitationCodeActivity target, View source) {
    this.target = target;

    View view;
    target.edUserResume = Utils.findRequiredViewAsType(source, R.id.ed_user_resume, "field 'edUserResume'", EditText.class);
    // One lookup serves both the field and the click handler; the message names both if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'tvNum' and method 'onClick'");
    // castView then checks that the found view really is a TextView before it is assigned.
    target.tvNum = Utils.castView(view, R.id.tv_num, "field 'tvNum'", TextView.class);
    view2131297219 = view;
    // Rapid repeated taps are suppressed before they reach onClick.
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
    MyInvitationCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edUserResume = null;
    target.tvNum = null;

    // The listener is removed before the reference is dropped, so a late tap cannot reach the
    // cleared activity.
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
  }
}
