/*
 * Main2Activity is the main screen: it builds a four-tab bottom bar, keeps the shared broadcast
 * receivers and the websocket link alive while it runs, and configures the HzSDK bean and its
 * web-view callbacks. Each tab comes from the same index in three parallel arrays: title, fragment
 * class and icon. The title doubles as the tab id, so onTabChanged and onClick compare incoming
 * ids against those titles. After permissions are granted, the presenter is asked for the app
 * version, and getData decides whether to show the update dialog. onDestroy undoes the setup: it
 * pauses downloads, unregisters this screen's receivers, stops a connected websocket and clears a
 * stored course id.
 */
package com.zennolio.xuewen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;

import com.base.xuewen.utils.AppUtils;
import com.base.xuewen.utils.ToastUtil;
import com.hdhz.hezisdk.HzSDK;
import com.hdhz.hezisdk.bean.HzSDKAppLinksBuilder;
import com.hdhz.hezisdk.bean.HzSDKBean;
import com.hdhz.hezisdk.enums.HzSDKEventType;
import com.hdhz.hezisdk.listener.HzSDKListener;
import com.hdhz.hezisdk.views.HzSDKTriggerView;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.base.BaseApp;
import com.zennolio.xuewen.bean.data.AppUpdataVersion;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.mvp.contract.MainContract;
import com.zennolio.xuewen.mvp.presenter.MainPresenter;
import com.zennolio.xuewen.ui.activity.PrizeActivity;
import com.zennolio.xuewen.ui.fragment.FindFragment;
import com.zennolio.xuewen.ui.fragment.Home3Fragment;
import com.zennolio.xuewen.ui.fragment.MineFragment;
import com.zennolio.xuewen.ui.fragment.MyStudyFragment;
import com.zennolio.xuewen.util.AppConstants;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.util.SharedPreferencesUtils;
import com.zennolio.xuewen.util.StatusBarUtil;
import com.zennolio.xuewen.websocket.NetWorkStateReceiver;
import com.zennolio.xuewen.websocket.otherway.WebsocketStatus;
import com.zennolio.xuewen.widget.CustomFragmentTabHost;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Main2Activity extends BaseActivity<MainContract.Presenter> implements MainContract.View, TabHost.OnTabChangeListener, View.OnClickListener {

    @BindView(R.id.contentPanel)
    FrameLayout contentPanel;
    @BindView(android.R.id.tabcontent)
    FrameLayout tabcontent;
    private LayoutInflater layoutInflater;
    private BroadcastReceiver mainReceiver;
    private NetWorkStateReceiver netWorkReceiver;

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        // Posts event code 14 before any view setup, so subscribers hear of the screen before its
        // tabs exist.
        sendEventBus(14);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        layoutInflater = LayoutInflater.from(this);
        mTabHost.setOnTabChangedListener(this);
        // FragmentTabHost needs setup with a container id before any addTab call, so this must
        // stay ahead of the loop; fragments are placed into contentPanel.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.contentPanel);
        int count = mTextViewArray1.length;
        for (int i = 0; i < count; i++) {
            // 新建Tab按钮并设置文字和图片
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTextViewArray1[i]).setIndicator(getTabItemView(i));
            Bundle b = new Bundle();
            // The bundle becomes the tab fragment's arguments, holding its own title under a key
            // equal to that title.
            b.putString(mTextViewArray1[i], mTextViewArray1[i]);
            // 将Tab按钮添加进Tab选项卡中
            mTabHost.addTab(tabSpec, fragmentArray1[i], b);
            //去掉之间的竖线
            mTabHost.getTabWidget().setDividerDrawable(null);
        }

        //上次登录状态设为false
        WebsocketStatus.isOtherLogin = false;

        // The receivers this screen registers are kept in its fields, so onDestroy unregisters
        // them even after another instance has nulled the shared ones.
        if (BaseApp.netWorkStateReceiver == null) {
            // Creates the shared connectivity receiver lazily; mainBroadcastReceiver is not
            // created here, so its registration below is skipped while it is null.
            BaseApp.netWorkStateReceiver = new NetWorkStateReceiver();
        }

        //注册广播接收者
        if (BaseApp.mainBroadcastReceiver != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("appIn");
            // Listens only for the custom "appIn" action.
            registerReceiver(BaseApp.mainBroadcastReceiver, intentFilter);
            mainReceiver = BaseApp.mainBroadcastReceiver;
        }
        if (BaseApp.netWorkStateReceiver != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // CONNECTIVITY_ACTION is broadcast when network connectivity changes, so
            // netWorkReceiver hears network changes while this screen lives.
            registerReceiver(BaseApp.netWorkStateReceiver, intentFilter);
            netWorkReceiver = BaseApp.netWorkStateReceiver;
        }
        initHeZiListener();

    }

    //logo  首页
    public void changeIndex() {
        // Selects the first tab and then posts a fixed string on the default RxBus for any
        // subscriber listening for that switch.
        mTabHost.setCurrentTab(0);
        RxBus.getDefault().post("切换商学院");
    }

    /**
     * Created when the activity is constructed and filled in by initHeZiListener.
     */
    HzSDKBean sdkBean = new HzSDKBean();

    /**
     * Fills sdkBean with a login event, user profile fields, reserve parameters, icon behaviour
     * and the web-view listener.
     */
    private void initHeZiListener() {
        sdkBean.setEvent(HzSDKEventType.LOGIN.getType());
        // 用户名 非必传
        sdkBean.setUserName("13800138000" + System.currentTimeMillis());
        //用户手机号 非必传
        sdkBean.setMobile("13800138000" + System.currentTimeMillis());
        //用户所在地址字段 非必传
        sdkBean.setCity("广州");
        sdkBean.setProvince("广东");
        //性别
        sdkBean.setSex("男");


        Map<String, String> extraParams = new HashMap<String, String>();

        extraParams.put("age", "1");
        extraParams.put("defined_tags", "{\"type\":\"typeva\",\"tag1\":\"tagVa1\"}");
        // JSONObject.put declares the checked JSONException, so the catch is required even though
        // these keys and values are all non-null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", 718107081);
            jsonObject.put("mobile", "13800138000");
            jsonObject.put("appName", "demo");
            jsonObject.put("version", "1.3.2");

            extraParams.put("custom_datas", jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Holds the reserve parameters; each value is itself a serialized JSON object string, e.g.
        // extra_params becomes {"total_price":20,"age":18,"login_times":5} (key order not
        // guaranteed).
        Map<String, String> map = new HashMap<>();
        // 第二用户信息体系 非必传

        JSONObject customJson = new JSONObject();
        JSONObject extraJson = new JSONObject();
        try {
            //自定义参数 extra_params
            extraJson.put("total_price", 20);
            extraJson.put("age", 18);
            extraJson.put("login_times", 5);
            map.put("extra_params", extraJson.toString());


            customJson.put("name", 718107081);
            customJson.put("mobile", "13800138000");
            customJson.put("appName", "demo");
            customJson.put("version", "1.3.2");
            map.put("custom_datas", customJson.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        //第二用户信息体系 非必传
        sdkBean.setReserveParams(map);

        // Icon flags tell the SDK's floating icon to pull over, hide and turn transparent
        // automatically.
        sdkBean.setIconAutoPullOver(true);
        sdkBean.setIconAutoHidden(true);
        sdkBean.setIconAutoTransparent(true);
        sdkBean.setHzBackIcon(R.mipmap.ic_launcher);
        sdkBean.setHzBarTitleColor(Color.BLUE);
        sdkBean.setHzRightIcon(R.mipmap.ic_launcher);

        sdkBean.setHzSDKListener(new HzSDKListener() {
            @Override
            public void onWebViewShareClick(final Context context, String url, String title, String content, String imgUrl, final String callBackUrl) {

                LogUtil.e("Main2Activity活动地址0==onWebViewShareClick==" + url);
                // Builds a deep link for the shared url with the configured scheme and two custom
                // query parameters, then shows it in a confirm dialog.
                final String deepLink = new HzSDKAppLinksBuilder().build(context)
                        .configScheme("hzsdk://")
                        .addCustomeParams("channle", "qq")
                        .addCustomeParams("page", "homePage")
                        .buildUrl(url);

                Log.e("deepLink===>", deepLink);

                AlertDialog.Builder builer = new AlertDialog.Builder(context);
                builer.setTitle(title);
                builer.setMessage(content + "分享地址=" + deepLink);
                builer.setNegativeButton("取消", null);
                builer.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button reports the share back to the SDK, passing both
                        // the callback url and the built deep link.
                        HzSDK.getInstance().requestShareCallBack(context, callBackUrl, deepLink);

                    }
                });
                builer.show();
            }

            @Override
            public void onWebViewFinish() {
                LogUtil.e("Main2Activity活动地址0==onWebViewFinish==");
            }

            @Override
            public boolean dismissWithTrigger(boolean direction, HzSDKTriggerView hzSDKTriggerView) {
                LogUtil.e("Main2Activity活动地址0==dismissWithTrigger==");
                return true;
            }

            @Override
            public boolean onWebViewOpen(Context context, String url) {
                LogUtil.e("Main2Activity活动地址0==onWebViewOpen==" + url);

                // Opens PrizeActivity with the url under "key_url"; the outer activity is used as
                // context, not the one the SDK passed in.
                Intent intent = new Intent(Main2Activity.this, PrizeActivity.class);
                intent.putExtra("key_url", url);
                startActivity(intent);
                return false;
            }

            @Override
            public void requestError(String s) {
                Log.e(" trigger error msg==>", s);
                LogUtil.e("Main2Activity活动地址0==requestError==");

            }

            @Override
            public void requestSuccess() {
                Log.e(" trigger Log:", " trigger success");
                LogUtil.e("Main2Activity活动地址0==requestSuccess==");
            }
        });

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 3000);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The websocket is reused when connected, which only sends a message; a missing or
        // disconnected manager triggers a fresh connect.
        if (BaseApp.getWsManager() != null) {
            if (BaseApp.getWsManager().isWsConnected()) {
                BaseApp.sendMsg();
            } else {
                BaseApp.connitWebSocket();
            }
        } else {
            BaseApp.connitWebSocket();
        }
    }

    @Override
    public void getPermissionsSuccess() {
        super.getPermissionsSuccess();
        //请求版本更新
        getPresenter().getAppVersion(false);
    }

    @Override
    public void getPermissionsError() {
        super.getPermissionsError();
        ToastUtil.show("您拒绝了手机权限！");
    }

    @Override
    protected View getTargetView() {
        return contentPanel;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }


    @Override
    public MainContract.Presenter newPresenter() {
        return new MainPresenter(this, this);
    }

    @Override
    public void getData(AppUpdataVersion bean) {
        if (bean != null) {
            // Local version code from the app package; an update is offered only when the server
            // number is strictly greater and a download url exists, e.g. server 12 vs local 11
            // with a url shows the dialog, 11 vs 11 logs instead.
            int version_now_num = AppUtils.getVersionCode(BaseApp.getAppContext());
            //当前版本小于服务器版本时提示更新
            if (bean.getVersion_num() > version_now_num && !TextUtils.isEmpty(bean.getVersion_url())) {
                // The dialog is forced only when is_force equals exactly 1; any other value means
                // optional.
                cheakUpDateDialog(1 == bean.getIs_force(), bean);
            } else {
                LogUtil.e("-------不需要更新--");
            }
        }
    }

    /**
     * The three arrays must stay the same length and in the same order, because the tab loop uses
     * the title array's length to index the other two.
     */
    private String mTextViewArray1[] = {"首页", "发现", "我的学习", "我的"};
    private Class fragmentArray1[] = {Home3Fragment.class, FindFragment.class, MyStudyFragment.class, MineFragment.class};
    private int drawableArray1[] = {R.drawable.tab_home, R.drawable.tab_find, R.drawable.tab_my_study, R.drawable.tab_mine};
    @BindView(R.id.custom_tabhost)
    CustomFragmentTabHost mTabHost;

    //底部tab项视图
    private View getTabItemView(int index) {
        // Inflated with a null parent, so layout params come from the tab widget when the tab host
        // adds the view.
        View view = layoutInflater.inflate(R.layout.home_tab, null);
        TextView title = (TextView) view.findViewById(R.id.title);
        ImageView img = (ImageView) view.findViewById(R.id.tab_image);
        title.setText(mTextViewArray1[index]);
        img.setImageResource(drawableArray1[index]);
        return view;
    }

    @Override
    public boolean isNeedTitle() {
        return false;
    }

    @Override
    public int getAddMusicViewMagins() {
        return -20;
    }

    @Override
    public boolean iscanexit() {
        return true;
    }

    //是否全屏和伸缩屏幕的问题
    @Override
    public boolean isSetStatusBar() {
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest launch intent, not
        // the original one.
        setIntent(intent);
    }

    @Override
    public boolean isNeedMusic() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Wrapped in a try, so a failure in any step skips the rest of this block, but the
        // preference reset and super.onDestroy still run.
        try {
            if (BaseApp.getDownloadBinder() != null) {
                BaseApp.getDownloadBinder().pauseDownload();
            }
            //取消广播接收者
            if (mainReceiver != null) {
                unregisterReceiver(mainReceiver);
                // Clears the shared reference only if it still points at this screen's receiver,
                // so a newer instance's receiver is not dropped.
                if (BaseApp.mainBroadcastReceiver == mainReceiver) {
                    BaseApp.mainBroadcastReceiver = null;
                }
                mainReceiver = null;
            }
            if (netWorkReceiver != null) {
                unregisterReceiver(netWorkReceiver);
                if (BaseApp.netWorkStateReceiver == netWorkReceiver) {
                    BaseApp.netWorkStateReceiver = null;
                }
                netWorkReceiver = null;
            }

            // Sets the flag back to true; initViewsAndEvents reset it to false.
            WebsocketStatus.isOtherLogin = true;
            // The manager is stopped and discarded only when connected; a disconnected manager is
            // left in BaseApp.
            if (BaseApp.getWsManager() != null && BaseApp.getWsManager().isWsConnected()) {
                BaseApp.getWsManager().stopConnect();
                BaseApp.setWsManager(null);
            }
        } catch (Exception e) {
            LogUtil.e("----" + e.toString());
        }
        // Resets the stored home course id to an empty string each time this screen is destroyed.
        SharedPreferencesUtils.setParam(BaseApp.context, "key_home_course_id", "");
        super.onDestroy();

    }

    @Subscribe
    public void onGetForceExitAppEvent(NotifyUpdateEvent event) {
        if (event != null) {
            // Finishes only for the ForceExit_111111 code; other NotifyUpdateEvent codes are
            // ignored.
            if (event.getCode() == AppConstants.ForceExit_111111) {
                this.finish();
            }

        }
    }

    @Override
    public boolean isNeedPermissions() {
        return true;
    }

    @Override
    public void onTabChanged(String tabId) {
        LogUtil.e("-------onTabChanged------" + tabId);
        // Index 2 is the study tab; selecting it posts event code 13.
        if (tabId.equals(mTextViewArray1[2])) {
            sendEventBus(13);
        }

        if (tabId.equals(mTextViewArray1[0])) {
            // Status-bar translucency is 0 on the home tab and 60 on all others.
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        } else {
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 60, null);
        }
        tabs = tabId;
        // This literal equals mTextViewArray1[0], so it must change together with that title.
        if (tabId.equals("首页")) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            // Other tabs drop the light status-bar flag and use LAYOUT_STABLE, and this branch
            // runs without the API-level check.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        }
    }

    /**
     * Field initializers run in source order, so mTextViewArray1 is already filled when this one
     * runs.
     */
    private String tabs = mTextViewArray1[0];

    private long mExitTime = 0;

    /**
     * Returns true when called within 600 ms of the last recorded time and only records a new time
     * on false: e.g. calls at t=1000, 1400 and 1700 give false, true, false, because 1400 keeps
     * the stamp at 1000.
     */
    private boolean isDoubleOnClik() {
        if (System.currentTimeMillis() - mExitTime > 600) {
            mExitTime = System.currentTimeMillis();
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must be a String, otherwise the cast throws ClassCastException.
        String tagName = (String) v.getTag();
        LogUtil.e("---tab-------" + tagName);
        tabs = tagName;
        if (isDoubleOnClik()) {
            if (mTextViewArray1[0].equals(tagName) || mTextViewArray1[1].equals(tagName)) {
                return;
            }
            if (mTextViewArray1[2].equals(tagName)) {
                return;
            }

        }
    }

    //设置小米系统状态栏颜色
    private static boolean MIUISetStatusBarLightMode(Activity activity, boolean darkmode) {
        // Starts true; it becomes false only when the window is null or the reflective flag call
        // fails.
        boolean result = true;
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                // Loads a vendor-specific window LayoutParams class by name; on other systems this
                // throws and the method returns false.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt is ignored.
                int darkModeFlag = field.getInt(layoutParams);
                Method setExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkmode) {
                    // setExtraFlags takes a value and a mask: passing the flag as both sets it,
                    // while passing 0 with the flag as mask clears only that bit.
                    setExtraFlags.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    setExtraFlags.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            try {
                // This second step runs only after the reflective call succeeded; its failures are
                // logged and do not change result.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    if (darkmode) {
                        activity.getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        // Clears every system UI visibility flag, not only the light status-bar
                        // one.
                        activity.getWindow().getDecorView().setSystemUiVisibility(0);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        } else {
            result = false;
        }
        return result;
    }
}
