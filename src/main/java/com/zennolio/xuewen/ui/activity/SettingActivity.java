/*
 * Settings screen: it shows the app version and cache size, sends row taps to other screens, and
 * runs sign-out and cache clearing behind confirm dialogs. initViewsAndEvents fills the labels,
 * starts a silent update check through MainPresenter and stores the installed version code. The
 * presenter answers through getData, which compares the reported version with verCode and shows
 * the badge and update dialog. showTips, set by the update row, decides whether a no-update reply
 * gives a toast. Event-bus messages refresh the size label or close the screen.
 */
package com.zennolio.xuewen.ui.activity;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.utils.AppUtils;
import com.base.xuewen.utils.ToastUtil;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.base.BaseApp;
import com.zennolio.xuewen.bean.data.AppUpdataVersion;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.bean.local.UserHelper;
import com.zennolio.xuewen.mvp.contract.MainContract;
import com.zennolio.xuewen.mvp.presenter.MainPresenter;
import com.zennolio.xuewen.util.AnalyticsUtils;
import com.zennolio.xuewen.util.AppConstants;
import com.zennolio.xuewen.util.DataUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.websocket.otherway.WebsocketStatus;
import com.zennolio.xuewen.widget.dialog.DialogUtils;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.io.File;
import java.util.List;

/**
 * desc 设置
 */
public class SettingActivity extends BaseActivity<MainContract.Presenter> implements MainContract.View {
    @BindView(R.id.r_forget)
    RelativeLayout rForget;
    @BindView(R.id.r_my_invi)
    RelativeLayout rMyInvi;
    @BindView(R.id.out)
    TextView out;


    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_size)
    TextView tvSize;
    private List<File> size;
    @BindView(R.id.r_clear_app)
    RelativeLayout rClearApp;

    /**
     * Badge made visible by getData when a newer version with a download URL is reported; no code
     * here hides it again.
     */
    @BindView(R.id.iv_tips)
    ImageView iv_tips;

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setCenterTitle("设置");
        setLeftIconVisble();

        // Reads versionName from the package manager; if the package lookup fails, the label falls
        // back to a fixed string.
        try {
            tv_version.setText("v" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            tv_version.setText("v1.0.47");
        }

        // The text written here is what the clear-cache row later compares against "0B".
        DataUtils.setSize(tvSize);
        // false keeps this check silent: getData gives the up-to-date toast only when showTips is
        // set, and only the r_my_app row sets it.
        getPresenter().getAppVersion(false);

        verCode = AppUtils.getVersionCode(BaseApp.getAppContext());
    }

    /**
     * Receives string events on the main thread; only the cache-cleared message has an effect,
     * re-reading the cache size into the label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(String str) {
        if ("清理缓存完成".equals(str)) {
            DataUtils.setSize(tvSize);
            LogUtil.e("----清理缓存完成------");
        }
    }

    /**
     * An event with code 12 closes this screen; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(NotifyUpdateEvent event) {
        if (event.getCode() == 12) {
            finish();
        }
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    /**
     * Only the ids listed here get listeners through the binding; each case routes one row.
     */
    @OnClick({R.id.r_about, R.id.r_forget, R.id.r_my_invi, R.id.out,
            R.id.r_my_app, R.id.r_clear_app})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.r_about:
                switchToActivity(AboutActivity.class);
                break;

            case R.id.r_forget://修改密码
                AnalyticsUtils.change_password(SettingActivity.this,"修改密码");
                bundle = new Bundle();
                bundle.putString("ChangePass", "ChangePass");
                switchToActivity(RegisterActivity.class, bundle);
                break;
            case R.id.r_my_invi://我的邀请码
                switchToActivity(MyInvitationCodeActivity.class);
                break;
            case R.id.layout_audio:
                switchToActivity(CollegeActivity.class);
                break;
            case R.id.out://退出
                signOut();
                break;
            case R.id.r_my_app:
                // Set before the request, so a reply with no newer version shows the up-to-date
                // toast.
                showTips = true;
                getPresenter().getAppVersion(true);
                break;

            case R.id.r_clear_app://清理缓存
                // Exact text match on the size label: at "0B" only a toast appears and no dialog
                // opens.
                if (tvSize.getText().toString().equals("0B")){
                    ToastUtil.show("已经很干净了");
                    return;
                }
                clearApp();
                break;

        }
    }

    @Override
    public MainContract.Presenter newPresenter() {
        return new MainPresenter(this, this);
    }

    @Override
    public boolean isNeedPermissions() {
        return true;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public boolean isNeedMusic() {
        return true;
    }

    @Override
    public void getPermissionsSuccess() {
        super.getPermissionsSuccess();
    }

    @Override
    public void getPermissionsError() {
        super.getPermissionsError();
        ToastUtil.show("您拒绝了手机权限！");
    }

    /**
     * desc 确定退出的
     */
    private void signOut() {
        // Nothing happens until the positive button is pressed.
        DialogUtils.getConfirmDialog(context, "确定退出吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Runs first, while the stored user is still looked up; with no user it logs
                // "android" instead of a phone number.
                AnalyticsUtils.login_out(SettingActivity.this,DbUtil.getUser() !=null ?DbUtil.getUser().getPhone():"android");
                sendEventBus(AppConstants.Register_100000);
                UserHelper.clearUserInfo();
                switchToActivity(LoginActivity.class);
                WebsocketStatus.isOtherLogin = true;
                // The socket manager and music view may be null, so each is checked before use.
                if (BaseApp.wsManager != null) {
                    BaseApp.wsManager.stopConnect();
                }
                if (myMusicView != null) {
                    myMusicView.deleteMusic();
                }
                finish();
            }
        }, null).show();
    }

    /**
     * desc 清理缓存
     */
    private void clearApp() {
        // Data is deleted only on the positive button; the size label is not touched here, and the
        // string event handler refreshes it.
        DialogUtils.getConfirmDialog(context, "清理缓存将会删除包括图片，视频等信息", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DataUtils.clearCacheData();
            }
        }, null).show();

    }


    /**
     * Last non-null reply from the presenter; it stays null until one arrives.
     */
    AppUpdataVersion appUpdataVersion;

    @Override
    public void getData(AppUpdataVersion appUpdataVersion) {
        // A null reply is ignored, which leaves the badge and the stored reply unchanged.
        if (appUpdataVersion == null) {
            return;
        }
        this.appUpdataVersion = appUpdataVersion;

        // Both conditions must hold: with verCode 47, a reply of 48 with a URL shows the badge and
        // dialog, while 47, or 48 with an empty URL, falls to the else branch.
        if ((appUpdataVersion.getVersion_num() > verCode) && !TextUtils.isEmpty(appUpdataVersion.getVersion_url())) {
            iv_tips.setVisibility(View.VISIBLE);
            // is_force equal to 1 asks for a forced update; any other value gives a normal one.
            cheakUpDateDialog(1 == appUpdataVersion.getIs_force(), appUpdataVersion);
        } else {
            if (showTips) {
                ToastUtil.show("已是最新版本");
            }
        }
    }

    /**
     * Installed version code, set at the end of initViewsAndEvents; it holds 0 until then.
     */
    private int verCode;
    /**
     * Set only by the r_my_app row; while it is false, a no-update reply stays silent.
     */
    boolean showTips;
}
