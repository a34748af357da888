/*
 * Shows a campaign page in a WebView with JavaScript and DOM storage on, and retitles the toolbar
 * with each loaded page's title. When the URL extra is absent or empty nothing is loaded, and the
 * fixed title stays.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;

/**
 * 活动页：Main2Activity 打开的营销活动链接（extra "key_url"）
 */
public class PrizeActivity extends BaseActivity {
    private WebView webView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_prize;
    }

    @Override
    protected View getTargetView() {
        return findViewById(R.id.webView);
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        setCenterTitle("活动");
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A WebViewClient keeps link taps loading inside this WebView instead of another app,
        // which builds the history that back walks through.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A page with an empty title keeps the previous toolbar text instead of clearing
                // it.
                if (!TextUtils.isEmpty(view.getTitle())) {
                    setCenterTitle(view.getTitle());
                }
            }
        });
        String url = extras != null ? extras.getString("key_url") : null;
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // back steps through the campaign pages first
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
