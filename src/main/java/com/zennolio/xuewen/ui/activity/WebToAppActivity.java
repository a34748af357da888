/*
 * Entry screen for VIEW intents. It logs the parts of the incoming URI, then shows a splash view
 * and routes to TestQrActivity if the user is logged in, or to LoginActivity if not. Navigation is
 * triggered either by tapping the splash image or by the splash being dismissed. A flag stops the
 * dismiss callback from navigating a second time after a tap.
 */
package com.zennolio.xuewen.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.base.xuewen.utils.UIUtils;
import com.base.xuewen.view.SplashView;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.base.BaseApp;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.util.StatusBarUtil;

public class WebToAppActivity extends BaseActivity {


    /**
     * Set when the splash image is tapped; the dismiss callback checks it so go() does not start a
     * second activity.
     */
    boolean isOnclik;
    long splashShownAt = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, UIUtils.getColor(R.color.white),0);
        // Clears the window background, so only the splash and layout draw.
        getWindow().setBackgroundDrawable(null);
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {

        if ("android.intent.action.VIEW".equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            // A VIEW intent without data returns before the splash is set up, so no splash is
            // shown and go() is never called from this screen.
            if(uri==null){
                return;
            }

            //取得整个字符串
            String string = getIntent().getDataString();
            String scheme = uri.getScheme();
            //获得host部分
            String host = uri.getHost();

            int port = uri.getPort();

            String path = uri.getPath();

            //根据参数的key获得value
            String name = uri.getQueryParameter("name");
            String page = uri.getQueryParameter("page");

            LogUtil.e("-------- 接收唤起的参数-----"+"string : " +string + "\n" + "scheme : " + scheme +"\n"+
                    "host : " +host + "\n" + "port : " +port + "\n" + "path : " +path+"\n"+
                    "name : " +name + "\n" + "page : " +page);
        }
        // The type passed to the splash stays 3 unless the preference says the ad tip is not
        // needed. In that case the image is switched off and 0 is passed instead.
        int type = 3;
        if (!BaseApp.preferenceManager.isNeedShowGuangGaoTip()) {
            SplashView.setNeediMG(false);
            type = 0;
        }
        splashShownAt = System.currentTimeMillis();
        SplashView.showSplashView(this,type, R.drawable.splash, new SplashView.OnSplashViewActionListener() {
            @Override
            public void onSplashImageClick(String actionUrl) {
                isOnclik = true;
                go();

            }

            @Override
            public void onSplashViewDismiss(boolean initiativeDismiss) {
                if (isOnclik) {
                    return;
                }
                go();

            }


        });
    }


    /**
     * Starts the next screen, then finishes this one, so back does not return to the splash.
     * overridePendingTransition is called after finish() to set this screen's exit animation.
     */
    private void go() {
        if (DbUtil.isLogin()) {
            switchToActivity(WebToAppActivity.this, TestQrActivity.class, R.anim.a5, 0);
        } else {
            switchToActivity(WebToAppActivity.this, LoginActivity.class,  R.anim.a5, 0);
        }
        finish();
        overridePendingTransition(0, R.anim.a3);

    }

    private void longTime() {
        long t = System.currentTimeMillis();
        if ((t - splashShownAt) > 3000) {
            go();
        }
    }

    @Override
    public boolean isNeedSendWebSocket() {
        // The return values below keep this screen out of the base class's websocket, status bar
        // and music handling.
        return false;
    }
    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public boolean isSetStatusBar() {
        return false;
    }


    @Override
    public int getContentViewId() {
        return R.layout.content_base;
    }

    @Override
    public ViewGroup getMusicParentView() {
        return null;
    }
}
