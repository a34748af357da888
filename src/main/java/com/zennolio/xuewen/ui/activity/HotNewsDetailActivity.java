/*
 * Shows one hot-news article. initViewsAndEvents configures the WebView. If the launching Bundle
 * holds a HotNewsData under "key_id", it then asks the presenter for that item's detail by id.
 * getHotNewsDeatail fills the title, source and date texts and loads the article's HTML body into
 * the WebView. onDestroy tears the WebView down before the base class finishes, then drops the
 * reference.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.xuewen.utils.DensityUtils;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.HotNewsData;
import com.zennolio.xuewen.mvp.contract.HotNewsDetailContract;
import com.zennolio.xuewen.mvp.presenter.HotNewsDetailPresenter;
import com.zennolio.xuewen.util.DateUtils;

/**
 * 热点资讯内容详情
 */

public class HotNewsDetailActivity extends BaseActivity<HotNewsDetailContract.Presenter> implements HotNewsDetailContract.View {

    @BindView(R.id.webView)
    WebView mWebView;
    private int androidVersion;
    @BindView(R.id.home)
    LinearLayout home;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_news_time)
    TextView tvNewsTime;
    @BindView(R.id.tv_news_detail)
    TextView tvNewsDetail;
    @BindView(R.id.r)
    RelativeLayout r;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;
    private HotNewsData hotNewsData;
    private int listSize;
    private int historyPostion;
    private int w;
    @Override
    public int getContentViewId() {
        return R.layout.activity_hotnews_detail;
    }

    @Override
    public boolean isNeedMusic() {
        return true;
    }

    @Override
    public HotNewsDetailContract.Presenter newPresenter() {
        return new HotNewsDetailPresenter(this,this);
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        w= DensityUtils.getScreenWidth(this);
        setLeftIconVisble();
        androidVersion = Build.VERSION.SDK_INT;
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings settings=mWebView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);//启用js
        settings.setBuiltInZoomControls(true);//显示缩放工具
        settings.setSupportZoom(false);//不支持缩放
        settings.setLoadWithOverviewMode(true);//当加载的图片很大的情况下，会根据屏幕的大小来缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//就是让网页自适应屏幕宽度的
        //设置 缓存库
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // DOM storage is enabled alongside JavaScript, for pages that use localStorage or
        // sessionStorage.
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);//支持网络图像
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The setter exists only from API 21, hence the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.setEnabled(true);
        mWebView.setFocusable(true);

        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // No request is made unless extras exist and carry a HotNewsData under "key_id".
        // HotNewsListActivity puts the clicked item there. The numeric id is turned into a String
        // by concatenation before it goes to the presenter.
        if (extras != null) {
            if (extras.getSerializable("key_id") != null) {
                hotNewsData = (HotNewsData) extras.getSerializable("key_id");
                handler = new Handler();
                if (hotNewsData != null) {
                    getPresenter().getDetail(hotNewsData.getId()+"");
                }
            }
        }

    }
    private void loadingUrl(String pathUrl) {
        mWebView.loadUrl(pathUrl);
    }


    private Handler handler;


    private void setWebviewData(final String webviewData) {
        // The HTML is loaded as data with a null base URL, so relative links in the content have
        // no site to resolve against.
        mWebView.loadDataWithBaseURL(null, getHtmlData(webviewData), "text/html", "utf-8", null);

    }

    @Override
    public void onDestroy() {
        // Cache and form data are cleared and the WebView is detached and destroyed before
        // super.onDestroy(). The field is nulled afterwards so the destroyed WebView is not used again.
        mWebView.clearCache(true);

        mWebView.clearFormData();
        // The WebView is removed from its parent before destroy(), so the view hierarchy no longer
        // references a destroyed WebView.
        if (mWebView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        }
        mWebView.destroy();
        super.onDestroy();
        mWebView = null;
    }

    @Override
    protected View getTargetView() {
        return home;
    }

    @Override
    public void getHotNewsDeatail(HotNewsData hotNewsData) {
        tvTitle.setText(hotNewsData.getTitle());
        // An empty or null source name leaves the line blank; otherwise the name is shown after
        // the "来源：" prefix.
        tvNewsTime.setText(TextUtils.isEmpty(hotNewsData.getWechatname())?"":"来源："+hotNewsData.getWechatname());
        // create_time is parsed with Long.valueOf and formatted as yyyy-MM-dd into tvNewsDetail. A
        // null or non-numeric value throws NumberFormatException and aborts rendering before the
        // HTML is loaded.
        tvNewsDetail.setText(DateUtils.transferLongToDate("yyyy-MM-dd",Long.valueOf(hotNewsData.getCreate_time())));
        setWebviewData(hotNewsData.getContent_html());
    }
}
