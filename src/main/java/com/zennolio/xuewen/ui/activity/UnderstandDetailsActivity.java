/*
 * Shows an HTML fragment passed in the launching bundle inside a WebView and wraps it in a fixed
 * head so that it fits the screen width. initViewsAndEvents reads the content and title. It
 * installs a WebViewClient that records the history size on each link navigation and reports load
 * errors, then schedules the page load after a delay. It also sets up progress display, WebView
 * settings and a back-key handler. The back-key handler reads and lowers the recorded history
 * position, and on API 22 it walks history by loading earlier URLs instead of calling goBack.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.base.xuewen.net.util.NetWorkUtils;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.mvp.contract.TestOneContract;
import com.zennolio.xuewen.util.LogUtil;

public class UnderstandDetailsActivity extends BaseActivity<TestOneContract.Presenter> {
    @BindView(R.id.home)
    LinearLayout home;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;
    /**
     * Size of the WebView back/forward list, taken at the most recent link navigation.
     */
    private int listSize;
    private Handler handler = new Handler();
    private String strHtml;
    private String mTitle;
    /**
     * Index that the API 22 back path steps down from. It starts at 0, is reset to listSize on
     * each link navigation, and drops by one on each back press.
     */
    private int historyPostion;
    /**
     * Read once at construction and compared only against LOLLIPOP_MR1 in the back-key handler.
     */
    private int androidVersion = Build.VERSION.SDK_INT;
    /**
     * Prefix placed before the content. The viewport meta tag and the max-width rules scale images
     * and the body to the device width, and the load call appends the closing body and html tags.
     */
    String sHead = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=0.5, maximum-scale=2.0, user-scalable=yes\" /><style>img{max-width:100% !important;height:auto !important;}</style><style>body{max-width:100% !important;}</style></head><body>";

    @Override
    public int getContentViewId() {
        return R.layout.activity_understand_details;
    }

    @Override
    protected void initViewsAndEvents(final Bundle bundle) {
        setLeftIconVisble();
        // "key_content" holds the HTML body fragment and "key_title" holds the title bar text.
        strHtml = bundle.getString("key_content");
        mTitle = bundle.getString("key_title");
        setCenterTitle(mTitle);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (!TextUtils.isEmpty(url)) {
                    // The list is copied before the target URL loads, so its size counts only
                    // pages already in history; after the first link from the loaded content it is
                    // 1.
                    WebBackForwardList webBackForwardList = webView.copyBackForwardList();
                    listSize = webBackForwardList.getSize();
                    historyPostion = listSize;
                }
                // Returning false lets the WebView load the URL itself.
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Separates a missing connection, which gets the network-error view, from a load
                // that fails while connected, which gets a message.
                if (!NetWorkUtils.isNetworkConnected(context)) {
                    toggleNetworkError(true, null);
                } else {
                    showError("地址加载失败，请稍后再试！", null);
                }
            }
        });
        // The load waits 800 ms, and the client and settings below are applied synchronously in
        // this method, so they are in place before the content loads.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bundle != null)
                    //传递一个string类型的html标签去显示web
                    webView.loadDataWithBaseURL(null, sHead + strHtml + "</body></html>", "text/html", "UTF-8", null);
            }
        }, 800);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                if (null == myProgressBar) return;
                // Above 70 percent the bar is hidden. At or below 70 an INVISIBLE bar is shown
                // again and its progress is updated.
                if (newProgress > 70)
                    myProgressBar.setVisibility(View.GONE);
                else {
                    if (View.INVISIBLE == myProgressBar.getVisibility())
                        myProgressBar.setVisibility(View.VISIBLE);
                    myProgressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
            }
        });
/** 初始化WebView以及WebSettings*/
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);

        webSettings.setLoadWithOverviewMode(true);
        // Together with overview mode, SINGLE_COLUMN reflows content to the screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Cached copies are used when present, regardless of age, and the network is used only
        // when no copy exists.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // Lets http resources load inside an https page; this setter exists only from API 21.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setEnabled(true);
        webView.setFocusable(true);
        webSettings.setLoadsImagesAutomatically(true);
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Requiring ACTION_DOWN with a repeat count of 0 handles each back press once,
                // ignoring the key-up event and auto-repeat while held.
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    // 这里写返回键的操作，让WebView返回上一个浏览的页面
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                        try {
                            // On API 22 the position is lowered and the URL at that index is
                            // loaded if the index lies in 0..size-2; otherwise the activity
                            // finishes. For example, with position 2 and 3 entries, a press moves
                            // it to 1, which is below 2, so entry 1 loads.
                            if (androidVersion == Build.VERSION_CODES.LOLLIPOP_MR1)
                                try {
                                    WebBackForwardList webBackForwardList = webView.copyBackForwardList();
                                    historyPostion = historyPostion - 1;
                                    if (historyPostion >= 0 && historyPostion < webBackForwardList.getSize() - 1) {
                                        String historyUrl = webBackForwardList.getItemAtIndex(historyPostion).getUrl();
                                        if (!TextUtils.isEmpty(historyUrl))
                                            webView.loadUrl(historyUrl);
                                    } else
                                        finish();
                                } catch (Exception e) {
                                    finish();
                                }
                            else
                                webView.goBack();
                        } catch (Exception e) {
                            LogUtil.e("----------e---" + e.toString());
                        }
                        LogUtil.e("-----------canGoBack-----historyPostion--" + historyPostion);
                        // Consuming the key keeps the activity open while the WebView can go back;
                        // returning false below leaves other keys and the last back press to
                        // default handling.
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected View getTargetView() {
        // The layout bound from R.id.home is the view this screen returns to BaseActivity.
        return home;
    }
}
