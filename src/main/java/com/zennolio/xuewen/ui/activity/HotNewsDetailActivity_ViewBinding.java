/*
 * Butter Knife binding for HotNewsDetailActivity. It resolves eight required views, including the
 * WebView, the three text views and the progress bar, into the activity's fields. unbind() nulls
 * them. The activity's onDestroy reads mWebView, so it depends on these fields still being set at
 * that point.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

public class HotNewsDetailActivity_ViewBinding implements Unbinder {
  private HotNewsDetailActivity target;

  @UiThread
  public HotNewsDetailActivity_ViewBinding(HotNewsDetailActivity target) {
    // The decor view is the search root here, so every id must exist somewhere in the activity's
    // window after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotNewsDetailActivity_ViewBinding(HotNewsDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes findRequiredViewAsType throw, so layout edits
    // must keep these ids and types in step.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'tvNewsTime'", TextView.class);
    target.tvNewsDetail = Utils.findRequiredViewAsType(source, R.id.tv_news_detail, "field 'tvNewsDetail'", TextView.class);
    target.r = Utils.findRequiredViewAsType(source, R.id.r, "field 'r'", RelativeLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HotNewsDetailActivity target = this.target;
    // Clearing target first makes unbind() single-use; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.home = null;
    target.tvTitle = null;
    target.tvNewsTime = null;
    target.tvNewsDetail = null;
    target.r = null;
    target.rootLayout = null;
    target.myProgressBar = null;
  }
}
