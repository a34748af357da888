/*
 * Butter Knife binder for the company-information screen. It finds the four WebViews, four
 * placeholder TextViews, and four LinearLayout containers by id and assigns them to the activity's
 * fields. Each lookup fails immediately if the view is missing or of another type. unbind clears
 * the binder's reference and all twelve fields, and it may run only once.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
  private CompanyInfoActivity target;

  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
    // The one-argument form searches the activity's decor view, which covers the whole inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target, View source) {
    this.target = target;

    // Every lookup here is required, so the layout must contain all twelve ids with matching view
    // types, or construction throws before the activity can use any field.
    target.webView1 = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView1'", WebView.class);
    target.webView2 = Utils.findRequiredViewAsType(source, R.id.webView2, "field 'webView2'", WebView.class);
    target.webView3 = Utils.findRequiredViewAsType(source, R.id.webView3, "field 'webView3'", WebView.class);
    target.webView4 = Utils.findRequiredViewAsType(source, R.id.webView4, "field 'webView4'", WebView.class);
    target.no1TextView = Utils.findRequiredViewAsType(source, R.id.tv_no1, "field 'no1TextView'", TextView.class);
    target.no2TextView = Utils.findRequiredViewAsType(source, R.id.tv_no2, "field 'no2TextView'", TextView.class);
    target.no3TextView = Utils.findRequiredViewAsType(source, R.id.tv_no3, "field 'no3TextView'", TextView.class);
    target.no4TextView = Utils.findRequiredViewAsType(source, R.id.tv_no4, "field 'no4TextView'", TextView.class);
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'linearLayout1'", LinearLayout.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'linearLayout2'", LinearLayout.class);
    target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'linearLayout3'", LinearLayout.class);
    target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'linearLayout4'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyInfoActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field is null, so code that runs later, such as a late presenter
    // callback into getCompanyInfoSuccess, would find no views.
    target.webView1 = null;
    target.webView2 = null;
    target.webView3 = null;
    target.webView4 = null;
    target.no1TextView = null;
    target.no2TextView = null;
    target.no3TextView = null;
    target.no4TextView = null;
    target.linearLayout1 = null;
    target.linearLayout2 = null;
    target.linearLayout3 = null;
    target.linearLayout4 = null;
  }
}
