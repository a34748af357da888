/*
 * ButterKnife binding for SettingActivity: it finds the annotated views in the layout, casts them
 * into the activity's fields and attaches click listeners that forward to the activity's onClick.
 * The constructor must run before the fields are used. unbind then clears both the fields and the
 * listeners, and it may be called only once.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener, including the two rows
   * that have no field in the activity.
   */
  private View rForgetView;
  private View rMyInviView;
  private View outView;
  private View rClearAppView;
  private View aboutView;
  private View myAppView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The window's decor view is the search root, so any id in the activity's content is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description in its message when the id is absent, so a
    // layout missing any of these ids breaks binding as the screen starts.
    view = Utils.findRequiredView(source, R.id.r_forget, "field 'rForget' and method 'onClick'");
    target.rForget = Utils.castView(view, R.id.r_forget, "field 'rForget'", RelativeLayout.class);
    rForgetView = view;
    // The debouncing listener drops a click that follows another too quickly, then passes the view
    // to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.r_my_invi, "field 'rMyInvi' and method 'onClick'");
    target.rMyInvi = Utils.castView(view, R.id.r_my_invi, "field 'rMyInvi'", RelativeLayout.class);
    rMyInviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.out, "field 'out' and method 'onClick'");
    target.out = Utils.castView(view, R.id.out, "field 'out'", TextView.class);
    outView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.r_clear_app, "field 'rClearApp' and method 'onClick'");
    target.rClearApp = Utils.castView(view, R.id.r_clear_app, "field 'rClearApp'", RelativeLayout.class);
    rClearAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_tips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
    // r_about and r_my_app get listeners but no field, because the activity declares none for
    // them.
    view = Utils.findRequiredView(source, R.id.r_about, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.r_my_app, "method 'onClick'");
    myAppView = view;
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
    SettingActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to its views.
    target.rForget = null;
    target.rMyInvi = null;
    target.out = null;
    target.tv_version = null;
    target.tvSize = null;
    target.rClearApp = null;
    target.iv_tips = null;

    // Listeners are removed so these views no longer call back into the activity.
    rForgetView.setOnClickListener(null);
    rForgetView = null;
    rMyInviView.setOnClickListener(null);
    rMyInviView = null;
    outView.setOnClickListener(null);
    outView = null;
    rClearAppView.setOnClickListener(null);
    rClearAppView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    myAppView.setOnClickListener(null);
    myAppView = null;
  }
}
