/*
 * Butter Knife binding for UnderstandDetailsActivity. The constructors look up the three bound
 * views by id and assign them to the activity's fields, and unbind releases them.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

public class UnderstandDetailsActivity_ViewBinding implements Unbinder {
  private UnderstandDetailsActivity target;

  @UiThread
  public UnderstandDetailsActivity_ViewBinding(UnderstandDetailsActivity target) {
    // Searches from the window's decor view, so the layout must already be set, or the
    // required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnderstandDetailsActivity_ViewBinding(UnderstandDetailsActivity target, View source) {
    this.target = target;

    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnderstandDetailsActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target and the activity's view fields lets the views be collected after unbind.
    this.target = null;

    target.home = null;
    target.webView = null;
    target.myProgressBar = null;
  }
}
