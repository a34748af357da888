/*
 * Displays company content in one WebView, either as HTML from the stored Company or as a remote
 * page from the URL extra. initViewsAndEvents picks the path, shows the title, and posts the first
 * load through a shared Handler. The stored-HTML path wraps the body with getHtmlData and loads it
 * from a string. The URL path installs a WebViewClient that sets the title from the page, records
 * the history size on each link navigation, and maps load errors to network or address failures.
 * Both paths share one progress-bar chrome client, the same WebSettings, and a back-key handler
 * that walks history; onDestroy drops any load still pending.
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
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.base.xuewen.net.util.NetWorkUtils;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.Company;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.util.LogUtil;

/**
 * Shows the company introduction as HTML. Without extras it uses the stored Company; with them
 * it loads the URL passed under "/JLY/video".
 */
public class CompanyDetailActivity extends BaseActivity {


    @BindView(R.id.tv_company)

    TextView textView;

    @BindView(R.id.webView)
    WebView mWebView;

    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;

    @BindView(R.id.home)
    LinearLayout home;

    String test="<p style=\"text-align: center;\">\n" +
            "    哈哈哈哈哈哈<span style=\"font-size: 24px;\"></span>测试<span style=\"font-size: 18px;\">                这是测试数据<img src=\"https://www.company.example/logo.png\" title=\"\" alt=\"demo.jpg\"/></span>\n" +
            "</p>";



    Company company;

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
         androidVersion = Build.VERSION.SDK_INT;
        // This handler owns the delayed loads below, and onDestroy clears them. It must exist
        // before either branch posts to it.
        handler=new Handler();
        if (extras==null) {
            LogUtil.e("CompanyDetailActivity1111=====");
            setCenterTitle("公司简介");
            company= DbUtil.getCompany();
            // If there is no stored company or it has no introduction, nothing is loaded and the
            // WebView stays blank under the title.
            if (company!=null&&company.getCo_introduction()!=null){
                // The runnable runs on the main thread after this method returns, so the WebView's
                // settings and chrome client below are already applied when the HTML loads 200 ms
                // later.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setWebviewData(company.getCo_introduction());
                    }
                }, 200);
            }
        }else {
            LogUtil.e("CompanyDetailActivity222=====");
            final String url=extras.getString("/JLY/video");
            // This client is installed only on the URL path. The stored-HTML path keeps the
            // WebView's default client, so it gets no page-title or error handling.
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    String title = view.getTitle();
                    setCenterTitle(title);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {



                    // Stores the history size as it was before the new page is added, so the API
                    // 22 back handler can start from there. For example, with 3 entries a tapped
                    // link sets historyPostion to 3. Returning false lets the WebView load the URL
                    // itself.
                    if (!TextUtils.isEmpty(url)){
                        WebBackForwardList webBackForwardList=webView.copyBackForwardList();
                        listSize=webBackForwardList.getSize();
                        historyPostion=listSize;
                    }
                    return false;
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // With no connectivity, the base class's network-error view is toggled on.
                    // Otherwise the page failed for some other reason and a load-failure message
                    // is shown.
                    if (!NetWorkUtils.isNetworkConnected(context)){
                        toggleNetworkError(true, null);
                    }else {
                        CompanyDetailActivity.this.showError("地址加载失败，请稍后再试！", null);
                    }
                }
            });

            // Like the stored-HTML path, the URL load is deferred until after all settings below
            // have been applied.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingUrl(url);
                }
            }, 800);
        }


        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Updates are skipped once the binding has cleared the bar to null.
                if (myProgressBar==null) return;
                // Once the bar is GONE it is switched back to VISIBLE when a later load reports
                // progress.
                if (newProgress>70){
                    // With the threshold at 70, progress of 45 shows the bar at 45, and progress
                    // of 80 hides it before the page fully finishes.
                    myProgressBar.setVisibility(View.GONE);
                    LogUtil.e(" webView加载完成","done!!!");
                }else {
                    if (View.VISIBLE!=myProgressBar.getVisibility()){
                        myProgressBar.setVisibility(View.VISIBLE);
                    }
                    myProgressBar.setProgress(newProgress);
                }
            }
        });

        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportZoom(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Uses a cached copy whenever one exists, even if it has expired, and only then goes to
        // the network.
        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webSetting.setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from API 21, hence the version check. On those
            // versions, HTTP subresources load inside HTTPS pages.
            webSetting.setMixedContentMode(webSetting.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        mWebView.setEnabled(true);

        // 才能获取焦点
        mWebView.setFocusable(true);

        webSetting.setLoadsImagesAutomatically(true);


        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN
                        && keyEvent.getRepeatCount() == 0) {//只需要处理一次就行了
                    // Returning true consumes Back while there is history. When canGoBack is
                    // false, returning false lets the activity handle Back and close.
                    if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                        try{
                            // On API 22 walk back through the history by hand instead of goBack()
                            if (androidVersion == Build.VERSION_CODES.LOLLIPOP_MR1) {
                                try {
                                    WebBackForwardList webBackForwardList=mWebView.copyBackForwardList();
                                    // Steps one entry back from the recorded position. With
                                    // historyPostion 3 and 4 entries, it moves to 2 and loads
                                    // entry 2. If no link was ever tapped, historyPostion is 0,
                                    // drops to -1, and the activity finishes.
                                    historyPostion--;
                                    if (historyPostion>=0&&historyPostion<webBackForwardList.getSize()-1) {
                                        WebHistoryItem webHistoryItem=webBackForwardList.getItemAtIndex(historyPostion);
                                        String urlWebBack=webHistoryItem.getUrl();
                                        if (!TextUtils.isEmpty(urlWebBack)){
                                            mWebView.loadUrl(urlWebBack);
                                        }
                                    } else {
                                        finish();
                                    }
                                } catch (Exception e) {
                                    // Any failure during the manual walk closes the screen instead
                                    // of leaving Back unhandled.
                                    finish();
                                }
                            } else {
                                mWebView.goBack();
                            }
                        }catch (Exception e){
                            // An exception from goBack is only logged, and the key is still
                            // consumed.
                            LogUtil.e("----------e---"+e.toString());
                        }


                        LogUtil.e("-----------canGoBack-----historyPostion--"+historyPostion);
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });
    }


    private void loadingUrl(String url){
        mWebView.loadUrl(url);
    }

    private int listSize;
    /**
     * Position in the WebView history used only by the API 22 back path. It is reset by each link
     * navigation and decremented by each Back press.
     */
    private int historyPostion;
    private int androidVersion;

    private Handler handler;

    /**
     * Loads the wrapped body with a null base URL and no history URL, so relative links in the
     * HTML have no base to resolve against.
     */
    private void setWebviewData(String htmlData){
        // The content is passed unencoded, with UTF-8 given as the encoding argument.
        mWebView.loadDataWithBaseURL(null, getHtmlData(htmlData), "text/html", "UTF-8", null);
    }

    @Override
    public String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head+bodyHTML+end;
    }

    @Override
    protected View getTargetView() {
        return home;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_company_detail;
    }

    @Override
    public boolean isNeedMusic() {
        return true;
    }

    @Override
    public void onDestroy() {
        if (handler!=null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

}
