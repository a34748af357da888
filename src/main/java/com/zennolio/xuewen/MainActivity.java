/*
 * Hosts the app's four-tab main screen and ties shared connection and update work to its lifetime.
 * initViewsAndEvents builds one tab per entry of the parallel title, fragment-class and icon
 * arrays, then registers the broadcast receivers held on BaseApp; onDestroy unregisters exactly
 * the ones this instance recorded. onResume either resends over a connected WebSocket or asks
 * BaseApp to connect, and onDestroy stops a connected one. Once permissions are granted the
 * presenter fetches version info, which returns through getData to decide on an update dialog. Two
 * event subscribers each finish the screen on their own event code.
 */
package com.zennolio.xuewen;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;

import com.base.xuewen.utils.AppUtils;
import com.base.xuewen.utils.ToastUtil;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.base.BaseApp;
import com.zennolio.xuewen.bean.data.AppUpdataVersion;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.helper.PlayNotifyManager;
import com.zennolio.xuewen.mvp.contract.MainContract;
import com.zennolio.xuewen.mvp.presenter.MainPresenter;
import com.zennolio.xuewen.ui.fragment.CourseLabFragment;
import com.zennolio.xuewen.ui.fragment.HomeFragment;
import com.zennolio.xuewen.ui.fragment.MineFragment;
import com.zennolio.xuewen.ui.fragment.MyStudyFragment;
import com.zennolio.xuewen.util.AppConstants;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.websocket.NetWorkStateReceiver;
import com.zennolio.xuewen.websocket.otherway.WebsocketStatus;
import com.zennolio.xuewen.widget.CustomFragmentTabHost;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity<MainContract.Presenter> implements MainContract.View, TabHost.OnTabChangeListener, View.OnClickListener {

    /**
     * Tab titles. They also serve as tab ids, as the key in each tab fragment's Bundle, and as the
     * values compared in onTabChanged and onClick, so this array and the two below must keep the
     * same order and length.
     */
    private final String[] mTextViewArray1 = {"首页", "课程库", "我的学习", "我的"};


    /**
     * Fragment class shown for each tab, at the same index as its title.
     */
    private final Class[] fragmentArray1 = {HomeFragment.class, CourseLabFragment.class, MyStudyFragment.class, MineFragment.class};

    /**
     * Icon resource for each tab's indicator; getTabItemView reads it by the same index as the
     * title.
     */
    private final int[] drawableArray1 = {R.drawable.tab_home, R.drawable.tab_course, R.drawable.tab_my_study, R.drawable.tab_mine};


    private LayoutInflater layoutInflater;
    /**
     * Id of the last selected tab; starts as the first title and is changed by onTabChanged and
     * onClick.
     */
    String tabs = mTextViewArray1[0];//默认当前选中

    @BindView(android.R.id.tabcontent)
    FrameLayout tabcontent;
    @BindView(R.id.contentPanel)
    FrameLayout contentPanel;
    @BindView(R.id.custom_tabhost)
    CustomFragmentTabHost mTabHost;//自定义TabHost控件
    TextView tabUnread;

    /**
     * Time in milliseconds of the last tap that isDoubleOnClik treated as a first tap; starting at
     * 0 means the very first tap never counts as a double.
     */
    private long mExitTime = 0;
    private PlayNotifyManager playNotifyManager;
    /**
     * The receivers this instance registered, kept so onDestroy unregisters only those and clears
     * the BaseApp references only while they still point at them.
     */
    private NetWorkStateReceiver netWorkReceiver;
    private BroadcastReceiver mainReceiver;

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        sendEventBus(14);
        layoutInflater = LayoutInflater.from(this);
        mTabHost.setOnTabChangedListener(this);
        // setup binds the fragment manager and the container where the selected tab's fragment is
        // placed; it has to run before any addTab call.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.contentPanel);
        int count = mTextViewArray1.length;
        for (int i = 0; i < count; i++) {
            // Each TabSpec takes the title as its tag and a custom indicator built from the title
            // and icon at index i.
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTextViewArray1[i]).setIndicator(getTabItemView(i));
            Bundle bundle = new Bundle();
            // The fragment's arguments hold one entry whose key and value are both the tab title.
            bundle.putString(mTextViewArray1[i], mTextViewArray1[i]);
            mTabHost.addTab(tabSpec, fragmentArray1[i], bundle);
            // Removes the divider drawn between tab indicators.
            mTabHost.getTabWidget().setDividerDrawable(null);
        }
        // Cleared while this screen is alive; onDestroy sets it back to true before stopping the
        // socket.
        WebsocketStatus.isOtherLogin = false;
        // The network receiver is created if absent, but mainBroadcastReceiver is only registered
        // when something else has already set it. onDestroy unregisters what this screen
        // registered and nulls the shared ones still set to them.
        if (BaseApp.netWorkStateReceiver == null) {
            BaseApp.netWorkStateReceiver = new NetWorkStateReceiver();
        }
        if (BaseApp.mainBroadcastReceiver != null) {
            IntentFilter filter = new IntentFilter();
            // The shared main receiver gets only broadcasts with the action appIn.
            filter.addAction("appIn");
            MainActivity.this.registerReceiver(BaseApp.mainBroadcastReceiver, filter);
            mainReceiver = BaseApp.mainBroadcastReceiver;
        }
        if (BaseApp.netWorkStateReceiver != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");//网络连接变化广播
            // Registered on this activity, so it has to be unregistered in onDestroy;
            // netWorkReceiver records which instance to unregister.
            MainActivity.this.registerReceiver(BaseApp.netWorkStateReceiver, filter);
            netWorkReceiver = BaseApp.netWorkStateReceiver;
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(NotifyUpdateEvent event) {
        // Code 12 closes the screen; every other code is ignored here.
        switch (event.getCode()) {
            case 12:
                finish();
                break;
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground sends through the manager when it reports a connection,
        // and starts a connection when there is no manager or it is disconnected.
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
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean isNeedMusic() {
        return true;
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
    public void getPermissionsSuccess() {
        super.getPermissionsSuccess();
        // The version check runs only after permissions are granted; the presenter's reply arrives
        // in getData.
        getPresenter().getAppVersion(false);

    }

    @Override
    public void getPermissionsError() {
        super.getPermissionsError();
        ToastUtil.show("您拒绝了手机权限！");
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public boolean isNeedTitle() {
        return false;
    }

    @Override
    public MainContract.Presenter newPresenter() {
        return new MainPresenter(this, this);
    }

    /**
     * app版本信息
     */
    @Override
    public void getData(AppUpdataVersion appupdata) {
        // A null reply does nothing. An update is offered only when the server version number is
        // above the local version code and a download URL is present, and is_force equal to 1
        // makes it forced. Example: server 12 against local 11 with a URL opens the dialog; server
        // 11 against local 11 only logs.
        if (appupdata != null) {
            int localVersion = AppUtils.getVersionCode(BaseApp.getAppContext());
            if (appupdata.getVersion_num() > localVersion && !TextUtils.isEmpty(appupdata.getVersion_url())) {
                cheakUpDateDialog(1 == appupdata.getIs_force(), appupdata);
            } else {
                LogUtil.e("-------不需要更新--");
            }
        }
    }

    /**
     * 获取Tab 显示的内容
     */
    private View getTabItemView(int index) {
        // Inflated without a parent because the tab widget attaches the view itself when the tab
        // is added.
        View view = layoutInflater.inflate(R.layout.home_tab, null);
        TextView textView = view.findViewById(R.id.title);
        ImageView imageView = view.findViewById(R.id.tab_image);
        textView.setText(mTextViewArray1[index]);
        imageView.setImageResource(drawableArray1[index]);
        return view;
    }

    @Override
    public int getAddMusicViewMagins() {
        // Value handed to the base class as the music view margin.
        return -20;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it instead of the one that first
        // started the activity.
        setIntent(intent);
    }

    @Override
    public void onDestroy() {
        // All cleanup sits in one try, so an exception in any step logs and skips the remaining
        // steps, while super.onDestroy below still runs.
        try {
            // Pauses any download running through the app-wide binder.
            if (BaseApp.getDownloadBinder() != null) {
                BaseApp.getDownloadBinder().pauseDownload();
            }
            if (mainReceiver != null) {
                unregisterReceiver(mainReceiver);
                // BaseApp's reference is cleared only if it still holds the receiver this instance
                // registered, leaving any replacement set elsewhere untouched.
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
            //断开WebSocket连接
            WebsocketStatus.isOtherLogin = true;
            // The manager is stopped and dropped only when it reports a connection.
            if (BaseApp.getWsManager() != null) {
                if (BaseApp.getWsManager().isWsConnected()) {
                    BaseApp.getWsManager().stopConnect();
                    BaseApp.setWsManager(null);
                }
            }
        } catch (Exception e) {
            LogUtil.e("----" + e.toString());
        }
        super.onDestroy();
    }


    @Override
    public boolean iscanexit() {
        return true;
    }

    @Subscribe
    public void onGetForceExitAppEvent(NotifyUpdateEvent event) {
        if (event != null) {
            // Both this handler and eventBus receive NotifyUpdateEvent; each acts only on its own
            // code, here ForceExit_111111.
            if (event.getCode() == AppConstants.ForceExit_111111) {
                finish();
            }
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        LogUtil.e("-------onTabChanged------" + tabId);
        // Selecting the fourth tab (index 3) posts event code 13.
        if (tabId.equals(mTextViewArray1[3])) {
            sendEventBus(13);
        }
        tabs = tabId;
    }

    private boolean isDoubleOnClik() {
        long curTime = System.currentTimeMillis();
        // A tap within 600 ms of the stored time counts as a double; a slower tap stores its own
        // time. Example: taps at 1000 and 1400 ms give 400, a double; at 1000 and 1700 ms give
        // 700, not a double. A double does not update the time, so further taps within 600 ms of
        // 1000 also count.
        if (curTime - mExitTime > 600) {
            mExitTime = System.currentTimeMillis();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        // Expects each clicked view's tag to be a tab title String; any other tag type makes the
        // cast throw.
        final String tagName = (String) v.getTag();
        LogUtil.e("---tab-------" + tagName);
        tabs = tagName;
        if (isDoubleOnClik()) {
            if (mTextViewArray1[0].equals(tagName)) {

            } else if (mTextViewArray1[1].equals(tagName)) {

            } else if (mTextViewArray1[2].equals(tagName)) {

            } else if (mTextViewArray1[3].equals(tagName)) {

            }

        }
    }

    @Override
    public ViewGroup getMusicParentView() {
        return super.getMusicParentView();
    }
}
