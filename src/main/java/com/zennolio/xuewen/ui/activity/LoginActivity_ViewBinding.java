/*
 * Connects LoginActivity's annotated fields to views found by id under a root view, and routes
 * clicks on the four clickable views to the activity's onClick through debouncing listeners. The
 * one-argument constructor uses the window's decor view as that root. unbind clears every field
 * and listener and may run only once.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private LoginActivity target;

  /**
   * Each of the four view fields keeps one clickable view, so unbind can later detach its
   * listener.
   */
  private View view2131296785;

  private View view2131297259;

  private View view2131297153;

  private View view2131296387;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view has another type.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // A single lookup serves both the field and the click listener. The description names both
    // uses for the error message.
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    view2131296785 = view;
    // The debouncing listener drops clicks that arrive before the previous one is handled, so a
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'signTextView' and method 'onClick'");
    target.signTextView = Utils.castView(view, R.id.tv_register, "field 'signTextView'", TextView.class);
    view2131297259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tv_forget' and method 'onClick'");
    target.tv_forget = Utils.castView(view, R.id.tv_forget, "field 'tv_forget'", TextView.class);
    view2131297153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.l_content = Utils.findRequiredViewAsType(source, R.id.l_content, "field 'l_content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.change_status, "field 'change_status' and method 'onClick'");
    target.change_status = Utils.castView(view, R.id.change_status, "field 'change_status'", ImageView.class);
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws instead of passing silently, because the views would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.password = null;
    target.login = null;
    target.signTextView = null;
    target.tv_forget = null;
    target.logo = null;
    target.mScrollView = null;
    target.l_content = null;
    target.change_status = null;

    // Each listener holds the final target, so removing the listeners stops the views from keeping
    // the activity reachable.
    view2131296785.setOnClickListener(null);
    view2131296785 = null;
    view2131297259.setOnClickListener(null);
    view2131297259 = null;
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
  }
}
