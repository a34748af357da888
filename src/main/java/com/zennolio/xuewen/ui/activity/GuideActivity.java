/*
 * Shows the launch splash, requests permissions, then opens the main screen if the user is logged
 * in and the login screen otherwise. All navigation goes through go(). go() is reached from a
 * permission failure, from a permission success more than a second after the splash started, or
 * from a splash tap or dismissal once permission has been granted. go() resets getPermission, so
 * splash callbacks that arrive later return without navigating.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.base.xuewen.view.SplashView;
import com.zennolio.xuewen.Main2Activity;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.base.BaseApp;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.util.StatusBarUtil;

public class GuideActivity extends BaseActivity {
    boolean getPermission;
    boolean isOnclik;
    @Override
    public boolean isNeedSendWebSocket() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
    }

    @Override
    public boolean isNeedPermissions() {
        return true;
    }

    @Override
    public void getPermissionsSuccess() {
        super.getPermissionsSuccess();
        getPermission=true;
        LogUtil.e("-------成功获取权限");
        longTime();
    }

    @Override
    public void getPermissionsError() {
        super.getPermissionsError();
        getPermission=false;
        LogUtil.e("-------获取权限失败");
        go();
    }

    @Override
    public boolean isSetStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
       int tTime = 0;// 展示广告的时间,如果马上要进入主页面,就变成0;如果需要展示广告,就变成3
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        SplashView.setNeediMG(false) ;
        if (BaseApp.preferenceManager.isNeedShowGuangGaoTip()) {
            tTime = 3;

        } else {
            SplashView.setNeediMG(false) ;

        }

        // longTime() reads splashStartTime. A permission result that arrives within the first
        // second does not navigate there, and leaves navigation to the splash dismiss callback.
        splashStartTime = System.currentTimeMillis();
        SplashView.showSplashView(this, tTime, R.drawable.splash, new SplashView.OnSplashViewActionListener(){

            @Override
            public void onSplashImageClick(String actionUrl) {
                // Taps made before permission is granted are ignored.
                if (!getPermission){
                    return ;
                }
                // isOnclik stops the dismiss callback that may follow a tap from calling go() a
                // second time.
                isOnclik=true;
                go();
            }

            @Override
            public void onSplashViewDismiss(boolean initiativeDismiss) {
                if (!getPermission){
                    return ;
                }
                if (isOnclik)
                    return;
                go();
            }
        });
    }
    private void go() {
        getPermission=false;
        if (DbUtil.isLogin()) {
            switchToActivity(this, Main2Activity.class, R.anim.a5, 0);
        } else {
            switchToActivity(this, LoginActivity.class, R.anim.a5, 0);
        }

        finish();
        // Applies the a3 animation as this finishing activity's exit transition.
        overridePendingTransition(0, R.anim.a3);
    }
    long splashStartTime = 0L;
    private void longTime(){
        // Example: a result 400 ms after the splash starts does nothing here, while one at 1500 ms
        // navigates at once.
        if ((System.currentTimeMillis()-splashStartTime) >1000L){
            go();
        }

    }

    @Override
    public int getContentViewId() {
        return R.layout.content_base;
    }


    @Override
    public ViewGroup getMusicParentView() {
        return null;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

}
