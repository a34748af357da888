/*
 * Serves as the abstract base for the app's screens. onCreate installs a shared base layout,
 * optionally inflates a toolbar, styles the status bar, places the subclass layout inside the
 * content frame, and then acts on feature flags that subclasses set through chained setters. At
 * runtime it moves a shared floating music view into the screen on resume and out on pause, and
 * turns loading, empty and error results into state views, dialogs and list paging. Purchase,
 * coupon, city, time and upload requests go to helper singletons, whose callbacks return to
 * overridable hooks or become RxBus events. Flags read before initViewsAndEvents (title, status
 * bar) must be set before onCreate runs; the others can be set inside initViewsAndEvents.
 */
package com.zennolio.xuewen.base;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.xuewen.utils.DensityUtils;
import com.base.xuewen.utils.ToastUtil;
import com.base.xuewen.utils.UIUtils;
import com.base.xuewen.view.SystemBarTintManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hdhz.hezisdk.HzSDK;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.AppUpdataVersion;
import com.zennolio.xuewen.bean.data.AreaBean;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.CityBean;
import com.zennolio.xuewen.bean.data.CouponOrderData;
import com.zennolio.xuewen.bean.data.MySocketData;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.bean.data.ProvinceBean;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.helper.MusicSuperPlayerMannger;
import com.zennolio.xuewen.helper.OnVerticalScrollListener;
import com.zennolio.xuewen.helper.VaryViewHelperController;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.MyBaseView;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.ui.activity.CourseOrderDetailActivity;
import com.zennolio.xuewen.ui.activity.MusicListActivity;
import com.zennolio.xuewen.util.ApkUpDateUtils;
import com.zennolio.xuewen.util.AppConstants;
import com.zennolio.xuewen.util.BuyCourseUtils;
import com.zennolio.xuewen.util.CityChioceUtils;
import com.zennolio.xuewen.util.KeyBoardUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.util.StatusBarUtil;
import com.zennolio.xuewen.util.TimeChioceUtils;
import com.zennolio.xuewen.util.UploadUtils;
import com.zennolio.xuewen.websocket.otherway.WebsocketStatus;
import com.zennolio.xuewen.widget.MyMusicView;
import com.zennolio.xuewen.widget.ObservableScrollView;
import com.zennolio.xuewen.widget.dialog.DialogUtils;
import com.zennolio.xuewen.wxapi.PayDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.dialog.PictureDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.rxbus2.RxBus;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * P is the presenter type handed out by getPresenter. Implementing ScrollListener lets this
 * activity register itself on an ObservableScrollView, so that scrolling up or down shows or hides
 * the music popup.
 */
public abstract class BaseActivity<P extends BasePresenter> extends BaseLazyActivity implements MyBaseView<P>, ObservableScrollView.ScrollListener {
    /**
     * Looked up in initToolBar, so it stays null when no title stub is inflated. setNeedTitle only
     * changes its visibility when it exists.
     */
    private AppBarLayout appBarLayout;
    /**
     * Holds the simple name of the concrete subclass, not of BaseActivity, because getClass() is
     * resolved at runtime. It tags the forced-exit log line.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * Set to this in onCreate and null before that, so the toolbar helpers that pass it on only
     * work after onCreate.
     */
    public Context context;
    private Unbinder unbinder;
    public Toolbar toolbar;
    public TextView tvToolbarCenterLeft;
    public TextView tvToolbarCenterTitle;
    public TextView tvToolbarCenterRight2;
    public TextView tvToolbarCenterRight;
    /**
     * This is the content_view frame of activity_base. The overridden setContentView puts each
     * subclass layout in here, and getMusicParentView returns it as the parent for the music view.
     */
    public FrameLayout targetView;

    protected boolean isRefresh = true;//是否刷新
    /**
     * loadMoreStatus sets it to true only when the first page is shorter than the reported total,
     * and sets it to false when no further page is expected.
     */
    protected boolean isLoadMore = false;//是否加载更多

    public LinearLayout mBottomSheet;//底部根布局
    public LinearLayout ll_music_mBottomSheet;//底部根布局
    /**
     * This class never assigns it, and every use here is null-checked. When a subclass provides
     * it, it drives the expand/collapse toggle and the key handling in onKeyDown.
     */
    public BottomSheetBehavior mBehavior;//底部抽屉
    public View lineView;
    private AutoSwipeRefreshLayout autoSwipeRefreshLayout;
    public RecyclerView recyclerView;
    private BaseQuickAdapter baseQuickAdapter;
    private PictureDialog pictureDialog;
    /**
     * Page 1 means a fresh load: setBaseDataStatus replaces the adapter data on page 1 and appends
     * on any other page. This class never advances the page, so subclasses do it before each
     * request.
     */
    public int current_page = 1;
    public int per_page = 10;
    public String searchKey = "";
    public String order_type = "";
    /**
     * Read in onCreate after initViewsAndEvents, so setting it inside initViewsAndEvents still
     * triggers the permission request.
     */
    public boolean needPermissions;//是否需要权限
    public boolean needTime;//是否需要时间选择
    /**
     * When true, onCreate prepares the city picker data before any choiceCity call.
     */
    public boolean needCity;//是否需要地址选择
    /**
     * When true, a back press shows a toast and only exits if it is pressed again within two
     * seconds (see isCanExit).
     */
    public boolean iscanexit;//是否需需要退出确认
    public boolean needWechat = false;//判断是否需要检测到微信信息
    /**
     * Controls whether getMusicView returns the shared player view or null. Every music add,
     * remove and position step depends on it.
     */
    public boolean needMusic = false;//判断是否需要音乐播放器
    /**
     * Defaults to true, so every screen registers the forced-exit receiver unless a subclass turns
     * it off.
     */
    public boolean needSendWebSocket = true;//判断是否需要注册账号异地登录的退出广播
    private boolean showMusic = true;//判断是否显示音乐播放器
    /**
     * An extra bottom offset in dp that both music-positioning methods add to the distance they
     * subtract from the display height.
     */
    private int addMusicViewMagins = 0;//音乐播放器的额外底部边距

    /**
     * Read in onCreate after initViewsAndEvents, so setting it there still initialises the upload
     * client.
     */
    public boolean newOss;//判断是否需要初始化OSS

    public boolean isNeedWechat() {
        return needWechat;
    }

    /**
     * Each setter returns this as the raw BaseActivity type, so several flags can be chained in
     * one expression.
     */
    public BaseActivity setNeedWechat(boolean needWechat) {
        this.needWechat = needWechat;
        return this;
    }

    public MyMusicView myMusicView;
    public ObservableScrollView observableScrollView;

    public ObservableScrollView getObservableScrollView() {
        return observableScrollView;
    }

    public BaseActivity setObservableScrollView(ObservableScrollView observableScrollView) {
        this.observableScrollView = observableScrollView;
        return this;
    }

    public boolean showMusic() {
        return showMusic;
    }

    /**
     * Updates an existing music view right away. Before the view exists, only the field is stored.
     */
    public BaseActivity setShowMusic(boolean showMusic) {
        this.showMusic = showMusic;
        if (myMusicView != null) {
            myMusicView.setNeedMusic(showMusic);
        }
        return this;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public BaseActivity setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        return this;
    }

    public BaseActivity setIscanexit(boolean iscanexit) {
        this.iscanexit = iscanexit;
        return this;
    }

    public boolean isNeedMusic() {
        return needMusic;
    }

    public BaseActivity setNeedMusic(boolean needMusic) {
        this.needMusic = needMusic;
        return this;
    }

    public boolean iscanexit() {
        return iscanexit;
    }

    public boolean isNewOss() {
        return newOss;
    }

    public BaseActivity setNewOss(boolean newOss) {
        this.newOss = newOss;
        return this;
    }

    public boolean isMoveTaskToBack() {
        return moveTaskToBack;
    }

    public BaseActivity setMoveTaskToBack(boolean moveTaskToBack) {
        this.moveTaskToBack = moveTaskToBack;
        return this;
    }

    public boolean moveTaskToBack = false;

    public boolean isSetStatusBar() {
        return setStatusBar;
    }

    public boolean isNeedSendWebSocket() {
        return needSendWebSocket;
    }

    public BaseActivity setNeedSendWebSocket(boolean needSendWebSocket) {
        this.needSendWebSocket = needSendWebSocket;
        return this;
    }

    public boolean isNeedTime() {
        return needTime;
    }

    public BaseActivity setNeedTime(boolean needTime) {
        this.needTime = needTime;
        return this;
    }

    public boolean isNeedCity() {
        return needCity;
    }

    public BaseActivity setNeedCity(boolean needCity) {
        this.needCity = needCity;
        return this;
    }

    /**
     * onCreate reads this before initViewsAndEvents. To have any effect it must change before
     * BaseActivity.onCreate runs, for example in a field initialiser.
     */
    public BaseActivity setSetStatusBar(boolean setStatusBar) {
        this.setStatusBar = setStatusBar;
        return this;
    }

    public boolean isNeedPermissions() {
        return needPermissions;
    }

    public BaseActivity setNeedPermissions(boolean needPermissions) {
        this.needPermissions = needPermissions;
        return this;
    }

    /**
     * Holds the event posted by the latest sendEventBus overload. Each overload posts a new event
     * object, so fields a call does not set keep their defaults.
     */
    public NotifyUpdateEvent event = new NotifyUpdateEvent();

    //---------------------------------------------发消息-----------------------
    public void sendEventBus(NotifyUpdateEvent event) {
        // Posts the caller's object unchanged and does not store it in the event field, unlike the
        // other overloads.
        RxBus.getDefault().post(event);
    }

    //------------------------------------------位置
    public void sendEventBus(String style, int position) {
        // A new object is built on each call so that fields set by an earlier post do not carry
        // into this one.
        event = new NotifyUpdateEvent();
        event.setStyle(style).setPosition(position);
        RxBus.getDefault().post(event);
    }

    //-----------------------------------------对象
    public void sendEventBus(String style, Object object) {
        event = new NotifyUpdateEvent();
        event.setStyle(style).setObject(object);
        RxBus.getDefault().post(event);
    }
    //--------------------------------------------key值
    public void sendEventBus(String style) {
        event = new NotifyUpdateEvent();
        event.setStyle(style);
        RxBus.getDefault().post(event);
    }
    //--------------------------------------------code值
    public void sendEventBus(int code) {
        // Sets only the code. After a successful purchase, buyDialog uses this overload with 13.
        event = new NotifyUpdateEvent();
        event.setCode(code);
        RxBus.getDefault().post(event);
    }

    /**
     * Both managers are created during field initialisation with this activity as context. A
     * RecyclerView layout manager can be attached to only one list at a time, so each can serve
     * one list.
     */
    public LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    /**
     * Reports no vertical scrolling, so a list using it does not scroll on its own inside an outer
     * scroll container.
     */
    public LinearLayoutManager nolayoutManager = new LinearLayoutManager(this) {
        @Override
        public boolean canScrollVertically() {
            return false;
        }
    };

    public int getStatubarColor() {
        return statubarColor;
    }

    public BaseActivity setStatubarColor(int statubarColor) {
        this.statubarColor = statubarColor;
        return this;
    }

    /**
     * This is a color resource id, not a color value. It is only passed to StatusBarUtil.setColor
     * on API 19 to 22.
     */
    int statubarColor = R.color.black_333333;

    private BroadcastReceiver broadcastReceiver;

    //-------------------------------注册广播--------------
    public void eventBus() {
        // onCreate registers this when needSendWebSocket is true, and onDestroy unregisters the
        // stored receiver. It closes this screen when the app broadcasts the
        // account-logged-in-elsewhere action.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //接收
                if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
                    // Only an exact match on the action string finishes the screen. Any other
                    // action is ignored.
                    if (intent.getAction().equals("bd_project_exit")) {
                        BaseActivity.this.finish();
                        LogUtil.e("----websocket-----你的账号在别处登录-finish--" + TAG);
                    }
                }
            }
        };
        //广播过滤器
        IntentFilter filter = new IntentFilter();
        filter.addAction("bd_project_exit");
        //注册广播
        registerReceiver(broadcastReceiver, filter);

    }

    /**
     * 获取播放器的父容器
     * 须在setContentView之后调用
     *
     * @return
     */
    public ViewGroup getMusicParentView() {
        // Returns null until initTargetView has run in onCreate. addMusicView checks for that null
        // before adding the view.
        return targetView;
    }

    @Override
    public void scrollOritentionUP(int l, int t) {
        // The scroll offset is passed on but not used by showMusicView(int), which only shows the
        // popup.
        showMusicView(t);
    }

    @Override
    public void scrollOritentionDOWN(int l, int t) {
        dismissMusicView(t);
    }

    public abstract int getContentViewId();

    protected abstract void initViewsAndEvents(Bundle extras);

    /**
     * Call order matters: base layout, toolbar, content frame, subclass layout, state controller,
     * subclass setup, feature flags, and finally the music view and scroll hooks. Each step relies
     * on views or fields set up by the steps before it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls super.setContentView directly because this class's own override puts views into
        // targetView, which does not exist until the base layout is inflated.
        super.setContentView(R.layout.activity_base);
        if (isSetStatusBar()) {
            // On API 19 to 22 the status bar gets a flat color. The light-mode branch below starts
            // at API 23, where dark status bar icons are supported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                StatusBarUtil.setColor(this, getStatubarColor());
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Vendor-specific helpers set dark status bar icons on MIUI and Flyme. The
                // standard light-status-bar flag follows for all other systems.
                StatusBarUtil.MIUISetStatusBarLightMode(this.getWindow(), true);
                StatusBarUtil.FlymeSetStatusBarLightMode(this.getWindow(), true);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }


            // This is false unless a subclass overrides it, so the translucent status bar is
            // opt-in.
            if (isNeedSetStatusBarColorTransparent()) {
                StatusBarUtil.setTranslucent(this);
            }
        }
        context = this;

        // The toolbar stub is inflated only when a title is needed. Otherwise every toolbar field
        // stays null and the toolbar setters do nothing.
        if (isNeedTitle()) {
            ViewStub vsToolbar = findViewById(R.id.vs_toolbar);
            View view = vsToolbar.inflate();
            view.setVisibility(View.VISIBLE);
            initToolBar();
        }
        // Must run before initContentView: the overridden setContentView silently drops the layout
        // while targetView is null.
        initTargetView();
        initContentView();
        // Runs after the subclass layout is bound, so getTargetView can return a view from that
        // layout.
        initVaryViewHelperController();
        // Extras can be null when the screen was started without any. Subclasses set list, scroll
        // view and flag fields here, and the checks below read them.
        initViewsAndEvents(getIntent().getExtras());

        if (isNeedPermissions()) {
            getPermissions(this);
        }
        if (isNeedCity()) {
            initCity();
        }
        if (isNewOss()) {
            initOss();
        }
        if (isNeedSendWebSocket()) {
            eventBus();
        }

        // Fetched after setup so it follows whatever needMusic value initViewsAndEvents chose.
        myMusicView = getMusicView();

        // Only set when a subclass assigned observableScrollView inside initViewsAndEvents.
        // Scrolling up shows the music popup and scrolling down hides it.
        if (observableScrollView != null) {
            observableScrollView.setScrollListener(this);
        }
        if (recyclerView != null) {
            // setOnScrollListener replaces the list's single legacy scroll listener, so a subclass
            // listener set the same way before this line is lost.
            recyclerView.setOnScrollListener(new OnVerticalScrollListener() {
                @Override
                public void onScrolledUp(int y) {
                    super.onScrolledUp(y);
                    showMusicView(0);
                }

                @Override
                public void onScrolledDown(int y) {
                    super.onScrolledDown(y);
                    dismissMusicView(0);
                }
            });
        }
    }

    /**
     * onCreate does not call this; subclasses call it themselves. On API 21 and above with
     * transparency enabled, content is drawn under the status bar, and the second block then sets
     * a 20% black status bar color over the transparent one. On KitKat the bar is made translucent
     * and tinted with color_cccccc whatever the flag says.
     */
    public void dealStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            if (isNeedSetStatusBarColorTransparent()) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);

            //这样在4.4及以上版本的手机，状态栏颜色就设置成功了
            StatusBarUtil.setTranslucentStatus(this);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);

            tintManager.setStatusBarTintResource(R.color.color_cccccc);//通知栏所需颜色
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isNeedSetStatusBarColorTransparent()) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.alpha_20_black));
            }
        }
    }

    /**
     * Requests storage write and phone-state access together. The result is a single Boolean, and
     * both a denial and a stream error call getPermissionsError.
     */
    public void getPermissions(Activity activity) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Boolean granted) {
                        if (granted) {
                            // 申请成功
                            getPermissionsSuccess();
                        } else {
                            // 申请失败
                            getPermissionsError();
                        }
                        LogUtil.e("------获取到权限------" + granted);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getPermissionsError();
                        LogUtil.e("------无法获取到权限------" + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.e("------到权限------完成");
                    }
                });
    }

    /**
     * 获取图片和手机状态权限成功
     */
    public void getPermissionsSuccess() {

    }

    /**
     * Empty hook. After an upload it receives either the list of URLs with a null message, or a
     * null list with the error message.
     */
    @Override
    public void upLoadImg(List<String> list, String errorMessage) {

    }

    /**
     * 获取图片和手机状态权限失败
     */
    public void getPermissionsError() {

    }

    /**
     * Called from onCreate only when newOss is true.
     */
    private void initOss() {
        UploadUtils.getInstance().getMyOss(this);
    }

    /**
     * The selected local paths go to the upload helper. On success the URLs reach upLoadImg; on
     * failure the message is shown as a toast and passed to upLoadImg with a null list.
     */
    public void uploadHeadImg(List<String> imagePaths) {
        UploadUtils.getInstance().upload(this, imagePaths).setUploadProgressCallback(new UploadUtils.UploadProgressCallback() {
            @Override
            public void onUploadComplete(List<String> mlist) {
                for (String url : mlist) {
                    LogUtil.e("-----------" + url);
                }
                upLoadImg(mlist, null);
            }

            @Override
            public void onUploadError(String str) {
                LogUtil.e("---------失败--");
                ToastUtil.show(str);
                upLoadImg(null, str);
            }
        });
    }

    @Override
    public void success(String str) {

    }

    @Override
    public void error(String str) {

    }

    private void initTime() {
        TimeChioceUtils.getInstance().initTime(this);
    }

    /**
     * 初始化城市
     */
    private void initCity() {
        // Prepares the picker data that choiceCity and choiceCityNormal later display.
        CityChioceUtils.getInstance().initCity(this);
    }

    /**
     * 点击选择
     */
    @Override
    public void choiceCity(int provinceIndex, int cityIndex, int areaIndex) {
        // The index arguments preselect the province, city and area. The chosen beans are
        // forwarded to this activity's seleteAreaBean hook.
        CityChioceUtils.getInstance().choiceCity(this, provinceIndex, cityIndex, areaIndex).setCityChoiceLisntenr(new CityChioceUtils.CityChoiceLisntenr() {
            @Override
            public void seleteAreaBean(ProvinceBean provinceBean, CityBean cityBean, AreaBean areaBean) {
                BaseActivity.this.seleteAreaBean(provinceBean, cityBean, areaBean);
            }
        });
    }

    /**
     * 滚轮选择
     */
    @Override
    public void choiceCityNormal(int provinceIndex, int cityIndex, int areaIndex) {
        // Same forwarding as choiceCity, but uses the wheel-style picker.
        CityChioceUtils.getInstance().choiceCityNormal(this, provinceIndex, cityIndex, areaIndex).setCityChoiceLisntenr(new CityChioceUtils.CityChoiceLisntenr() {
            @Override
            public void seleteAreaBean(ProvinceBean provinceBean, CityBean cityBean, AreaBean areaBean) {
                BaseActivity.this.seleteAreaBean(provinceBean, cityBean, areaBean);
            }
        });
    }

    /**
     * The three indexes preselect the wheels. Only the two-argument callback is forwarded (to
     * seleteTime); the eight-argument variant is left empty.
     */
    public void choiceTime(View v, int index1, int index2, int index3) {
        TimeChioceUtils.getInstance().choiceTimeNormal(this, v, index1, index2, index3).setTimeChoiceLisntenr(new TimeChioceUtils.TimeChoiceLisntenr() {
            @Override
            public void selete(Date date, View view) {
                seleteTime(date, view);
            }

            @Override
            public void selete(Date date, View view, String index1, String index2, String index3, String index4, String index5, String index6) {

            }
        });
    }

    /**
     * 选择时间回调
     * seleteTime
     *
     * @param date
     * @param v
     */
    public void seleteTime(Date date, View v) {

    }

    //-------------------------
    @Override
    public void seleteAreaBean(ProvinceBean provinceBean, CityBean cityBean, AreaBean areaBean) {

    }

    private void initWebSocket() {
        ApiService.getInstance().getWebSocket().observeOn(Schedulers.io())
                .subscribe(new BaseDefaultObserver<MySocketData>() {
                    @Override
                    public void onNext(MySocketData data) {
                        super.onNext(data);
                        if (data != null) {
                            BaseApp.preferenceManager.setParam(BaseApp.getAppContext(), "ip", "ws://" + data.getIp() + ":" + data.getPort());
                        }
                    }
                });
    }

    /**
     * Looks only inside the subclass root set by setContentView and returns null before that. The
     * cast is unchecked, so asking for the wrong view type fails at the caller's assignment.
     */
    public <T extends View> T getView(int id) {
        return (mRootView != null) ? (T) mRootView.findViewById(id) : null;
    }

    /**
     * The ids belong to the inflated toolbar stub, so this must only run after vs_toolbar is
     * inflated. Clearing the Toolbar's own title leaves the centred TextView as the only visible
     * title.
     */
    protected void initToolBar() {
        appBarLayout = (AppBarLayout) findViewById(R.id.base_title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        tvToolbarCenterLeft = (TextView) findViewById(R.id.tv_toolbar_center_left);
        lineView = findViewById(R.id.toolbar_bottom_divide_line);
        tvToolbarCenterTitle = (TextView) findViewById(R.id.tv_toolbar_center_title);
        tvToolbarCenterRight2 = (TextView) findViewById(R.id.tv_toolbar_center_right2);
        tvToolbarCenterRight = (TextView) findViewById(R.id.tv_toolbar_center_right);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setTitle("");// 设置标题
        }

    }

    public boolean isHadDefaultToolbar() {
        return true;
    }

    /**
     * Defaults to false. Overriding it to return true turns on translucency in onCreate and the
     * transparent branch in dealStatusBar.
     */
    public boolean isNeedSetStatusBarColorTransparent() {
        return false;
    }

    /**
     * 状态切换所用的目标View
     * 必须重写
     */
    protected abstract View getTargetView();

    private ImageView iv_more;
    private ImageView iv_close;

    /**
     * Finds content_view first because setContentView and getMusicParentView need it. The
     * listeners below are attached only to views that already exist when this runs.
     */
    protected void initTargetView() {
        targetView = (FrameLayout) findViewById(R.id.content_view);
        if (mBehavior != null) {
            mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });
        }
        if (myMusicView != null) {
            myMusicView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setBehavior();
                }
            });
        }
        if (iv_close != null) {
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setBehavior();
                }
            });
        }
        if (iv_more != null) {
            iv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchToActivity(MusicListActivity.class);
                }
            });
        }
    }

    /**
     * Toggles between collapsed and expanded. Any state other than collapsed, such as dragging or
     * settling, goes back to collapsed.
     */
    private void setBehavior() {
        if (mBehavior != null) {
            if (mBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else {
                mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
    }

    /**
     * Returns true when there is no bottom sheet or when it is collapsed, and false for every
     * other state.
     */
    public boolean getBehaviorState() {
        boolean istrue = true;
        if (mBehavior != null) {
            if (mBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                istrue = true;
            } else {
                istrue = false;
            }
        }
        return istrue;
    }

    /**
     * Dismissed in onDestroy if still showing.
     */
    public PayDialog payDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful image-picker result is handled. For each item the compressed path is
        // used when it is non-empty, and the original path otherwise.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<String> imgList = new ArrayList<>();
            for (LocalMedia media : selectList) {
                if (media != null) {
                    LogUtil.e("  原图path地址：" + media.getPath());// 图片Path
                    LogUtil.e("  压缩后path：" + media.getCompressPath());// 图片Path
                    if (!TextUtils.isEmpty(media.getCompressPath())) {
                        imgList.add(media.getCompressPath());
                    } else {
                        imgList.add(media.getPath());
                    }
                }
            }
            // The collected list is uploaded whatever its size, and the outcome reaches upLoadImg.
            uploadHeadImg(imgList);
        }
    }

    /*****************************************
     * 下面方法尽量不要修改
     ********************************/
    public boolean isNeedTitle() {
        // onCreate reads this before initViewsAndEvents to decide whether the toolbar stub is
        // inflated. addMusicView also reads it to adjust the music offset.
        return needTitle;
    }

    /**
     * No-op when there is no toolbar, because lineView is only found in initToolBar.
     */
    public void setLineViewBg() {
        if (lineView != null) {
            lineView.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Takes a color value, not a resource id.
     */
    public void setLineViewBg(int color) {
        if (lineView != null) {
            lineView.setBackgroundColor(color);
        }
    }

    /**
     * Before onCreate this decides whether the toolbar is inflated. After onCreate it only shows
     * or hides an existing app bar, and it cannot create one.
     */
    public BaseActivity setNeedTitle(boolean needTitle) {
        this.needTitle = needTitle;
        this.needTitle = needTitle;
        if (appBarLayout != null) {
            appBarLayout.setVisibility(needTitle ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * When false, addMusicView moves the music view down by an extra 44 dp to fill the space the
     * toolbar would use.
     */
    public boolean needTitle = true;
    /**
     * Filled by setPresenter or, on first use, lazily by getPresenter.
     */
    protected P mPresenter;
    /**
     * Created once on first use and reused. The message only applies at creation, so later calls
     * with other text still show the first message.
     */
    protected ProgressDialog mWaitDialog;
    public boolean setStatusBar = true;

    /**
     * A zero layout id throws IllegalArgumentException. ButterKnife binds after the layout is
     * placed in targetView, so bound fields resolve inside the subclass layout, and the unbinder
     * is released in onDestroy.
     */
    private void initContentView() {
        if (getContentViewId() == 0) {
            throw new IllegalArgumentException("You must return a contentView layout resource Id");
        } else {
            setContentView(getContentViewId());
            unbinder = ButterKnife.bind(this);

        }
    }

    /**
     * 状态切换View
     */
    protected void initVaryViewHelperController() {
        // The controller that swaps the subclass's target view for loading, empty and error states
        // is created only once, and only if getTargetView returns a view.
        if (getTargetView() != null && mVaryViewHelperController == null) {
            mVaryViewHelperController = new VaryViewHelperController(getTargetView());
        }
    }

    /**
     * 获取音乐播放器
     */
    @Override
    public MyMusicView getMusicView() {
        // Hands back the single player view held by MusicSuperPlayerMannger when needMusic is
        // true, and null otherwise. Since the same view moves between screens, it must be detached
        // from its old parent before each add.
        return isNeedMusic() ? MusicSuperPlayerMannger.instance().getMyMusicView() : null;
    }

    /**
     * Shows the player's popup. The offset argument is not used.
     */
    public void showMusicView(int t) {
        if (myMusicView != null) {
            myMusicView.showPopouView();
        }
    }


    /**
     * Makes the view visible only if the player itself still needs music. Otherwise it does
     * nothing.
     */
    public void showMusicView() {
        if (myMusicView != null && myMusicView.isNeedMusic()) {
            myMusicView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Hides only the popup. The offset argument is not used.
     */
    public void dismissMusicView(int t) {
        if (myMusicView != null) {
            myMusicView.disMissPopupView();
        }
    }

    /**
     * Hides the whole player view, unlike dismissMusicView(int), which only closes its popup.
     */
    public void dismissMusicView() {
        if (myMusicView != null) {
            myMusicView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置toolbar的中间标题
     *
     * @param CenterTitle
     */
    protected void setCenterTitle(String CenterTitle) {
        // Setting a title also colors the divider under the toolbar with color_dddddd.
        if (tvToolbarCenterTitle != null) {
            tvToolbarCenterTitle.setText(CenterTitle);
            setLineViewBg(UIUtils.getColor(R.color.color_dddddd));
        }
    }
    /**
     * Unlike setCenterTitle, this leaves the divider unchanged. It takes a color value, not a
     * resource id.
     */
    protected void setCenterTitleColor(String CenterTitle,int color) {
        if (tvToolbarCenterTitle != null) {
            tvToolbarCenterTitle.setText(CenterTitle);
            tvToolbarCenterTitle.setTextColor(color);
        }
    }

    /**
     * Takes a color value. setTitleBarColor takes a resource id instead.
     */
    protected void setCenterBgColor(int color) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(color);
        }
    }

    /**
     * 设置toolbar的左边角标
     */
    protected void setLeftIconVisble(String CenterLeft) {
        // Shows the left label with the given text and makes a tap act like the back button.
        if (tvToolbarCenterLeft != null) {
            tvToolbarCenterLeft.setVisibility(View.VISIBLE);
            tvToolbarCenterLeft.setText(CenterLeft);
            tvToolbarCenterLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }
    /**
     * Same as the text variant but keeps whatever text the left label already has.
     */
    protected void setLeftIconVisble() {
        if (tvToolbarCenterLeft != null) {
            tvToolbarCenterLeft.setVisibility(View.VISIBLE);
            tvToolbarCenterLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * Shows the left label without attaching a click listener, so a tap does nothing unless a
     * subclass adds one.
     */
    protected void setLeftIconVisbleNotOnClick() {
        if (tvToolbarCenterLeft != null) {
            tvToolbarCenterLeft.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delegates to the default behaviour. It is declared here so that the left-label listeners,
     * which call it, pick up subclass overrides.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 设置toolbar的左边角标
     */
    protected void setLeftIconVisble2(int drawableId) {
        // Puts the drawable on the left of the label with the back string as text, shows it, and
        // makes a tap go back.
        if (tvToolbarCenterLeft != null) {
            UIUtils.setTextViewDrawable(context, tvToolbarCenterLeft, drawableId, 0, R.string.back, "left");
            tvToolbarCenterLeft.setVisibility(View.VISIBLE);
            tvToolbarCenterLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * 设置toolbar的左边角标
     */
    protected void setLeftIconVisble3(int drawableId) {
        // Adds the drawable with empty text but attaches no click listener. The left padding goes
        // through dp2px, while the top and right values (20 and 10) are raw pixels.
        if (tvToolbarCenterLeft != null) {
            UIUtils.setTextViewDrawable(context, tvToolbarCenterLeft, drawableId, 0, R.string.null_text, "left");
            tvToolbarCenterLeft.setVisibility(View.VISIBLE);
            tvToolbarCenterLeft.setPadding(UIUtils.dp2px(15), 20, 10, 0);
        }
    }

    /**
     * 设置toolbar的左边角标
     */
    protected void setLeftIconVisble(int drawableId) {
        // Same icon setup as setLeftIconVisble3 with only left padding, and a tap goes back.
        if (tvToolbarCenterLeft != null) {
            UIUtils.setTextViewDrawable(context, tvToolbarCenterLeft, drawableId, 0, R.string.null_text, "left");
            tvToolbarCenterLeft.setVisibility(View.VISIBLE);
            tvToolbarCenterLeft.setPadding(UIUtils.dp2px(15), 0, 0, 0);
            tvToolbarCenterLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * 设置toolbar的背景
     */
    protected void setTitleBarColor(int colorId) {
        // colorId is resolved through context, so this needs onCreate to have run.
        if (toolbar != null) {
            toolbar.setBackgroundColor(context.getResources().getColor(colorId));
        }
    }

    /**
     * 设置toolbar的右边角标
     */
    protected void setRightIconVisible(int drawableId) {
        // Shows the drawable on the right side of the right label, with the confirm string as
        // text.
        if (tvToolbarCenterRight != null) {
            UIUtils.setTextViewDrawable(context, tvToolbarCenterRight, drawableId, 0, R.string.confirm, "right");
            tvToolbarCenterRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置toolbar的右边角标
     */
    protected void setRightText(String rightTextString) {
        // Shows plain text in the outer right label.
        if (tvToolbarCenterRight != null) {
            tvToolbarCenterRight.setText(rightTextString);
            tvToolbarCenterRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置toolbar的右边角标
     */
    protected void setRightText2(String rightTextString) {
        // Shows plain text in the second right label.
        if (tvToolbarCenterRight2 != null) {
            tvToolbarCenterRight2.setText(rightTextString);
            tvToolbarCenterRight2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置toolbar的右边角标
     */
    protected void setRightTextSize2(String rightTextString, int size) {
        // The size is passed to setTextSize and so is read in scaled-pixel units.
        if (tvToolbarCenterRight2 != null) {
            tvToolbarCenterRight2.setText(rightTextString);
            tvToolbarCenterRight2.setTextSize(size);
            tvToolbarCenterRight2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置toolbar的右边角标
     */
    protected void setRightText2(String rightTextString, int colorId) {
        // colorId is a color resource resolved as a state list, so pressed or disabled colors in
        // that resource still apply.
        if (tvToolbarCenterRight2 != null) {
            tvToolbarCenterRight2.setTextColor(getResources().getColorStateList(colorId));
            tvToolbarCenterRight2.setText(rightTextString);
            tvToolbarCenterRight2.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Only affects the second right label. The outer right label keeps its visibility.
     */
    public void setRightTextVISIBLE(boolean istrue) {
        if (tvToolbarCenterRight2 != null) {
            tvToolbarCenterRight2.setVisibility(istrue ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns an empty string when there is no toolbar, so callers never get null.
     */
    public String getTvToolbarCenterRight2() {
        return tvToolbarCenterRight2 != null ? tvToolbarCenterRight2.getText().toString() : "";
    }


    /**
     * 设置toolbar的右边角标
     */
    protected void setRightIconVisible2(int drawableId) {
        // Same as setRightIconVisible but for the second right label.
        if (tvToolbarCenterRight2 != null) {

            UIUtils.setTextViewDrawable(context, tvToolbarCenterRight2, drawableId, 0, R.string.confirm, "right");
            tvToolbarCenterRight2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflating with no parent discards the root's layout_* attributes. The root then gets the
     * frame's default layout params when it is added.
     */
    @Override
    public void setContentView(int layoutResID) {
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    /**
     * Each call replaces whatever the frame held before. Before initTargetView has run the view is
     * dropped, which is why onCreate installs the base layout through super.
     */
    @Override
    public void setContentView(View view) {
        if (targetView == null) {
            return;
        } else {
            mRootView = view;
            targetView.removeAllViews();
            targetView.addView(mRootView);
            // Marks the view as live again for callbacks that check viewDestory.
            viewDestory = false;
        }
    }

    public int getAddMusicViewMagins() {
        return addMusicViewMagins;
    }

    /**
     * Positions the view with a top margin of the display height minus (123 + extra) dp. For
     * example, if the display height is 1920 and dip2px(123) returns 369, the margin is 1551.
     * Visibility then follows the player's own needMusic value.
     */
    @Override
    public void setAddMusicViewMagins(int addMusicViewMagins) {
        this.addMusicViewMagins = addMusicViewMagins;
        if (myMusicView != null) {
            int d = DensityUtils.getDisplayHeight(this) - DensityUtils.dip2px(this, 123 + addMusicViewMagins);
            FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
                    FrameLayout.LayoutParams.FILL_PARENT);
            params3.gravity = Gravity.BOTTOM;
            params3.setMargins(0, d, 0, 0);

            myMusicView.setLayoutParams(params3);
            LogUtil.e("-myMusicView---setAddMusicViewMagins-------   " + addMusicViewMagins + "----------" + " d=" + d);
            LogUtil.e("-------myMusicView------DensityUtils.dip2px(1)=" + DensityUtils.dip2px(this, 1.0F));

            if (myMusicView.isNeedMusic()) {
                myMusicView.setVisibility(View.VISIBLE);
            } else {
                myMusicView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * onResume calls this in portrait. The view is first removed from any previous parent because
     * a view with a parent cannot be added again.
     */
    public void addMusicView() {
        if (isNeedMusic() && getMusicParentView() != null) {
            reMoveMusic();
            myMusicView = getMusicView();
            if (myMusicView != null) {
                FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
                        FrameLayout.LayoutParams.FILL_PARENT);
                params2.gravity = Gravity.BOTTOM;
                // Uses 135 dp plus the extra offset. For example, a height of 1920 with dip2px
                // returning 405 gives 1515; without a title, adding dip2px(44) of 132 gives 1647.
                int d = DensityUtils.getDisplayHeight(this) - DensityUtils.dip2px(this, 135 + (getAddMusicViewMagins()));
                if (!needTitle) {
                    d = d + DensityUtils.dip2px(this, 44.0F);
                    LogUtil.e("------myMusicView-------needTitle=" + needTitle);
                }
                LogUtil.e("------myMusicView-------addMusicViewMagins-- =" + addMusicViewMagins + "----------d---" + d);
                params2.setMargins(0, d, 0, 0);

                // The player gets the bottom sheet only when a subclass has supplied one.
                if (mBehavior != null) {
                    myMusicView.setmBehavior(mBehavior);
                }
                getMusicParentView().addView(myMusicView, params2);
                if (myMusicView.isNeedMusic()) {
                    myMusicView.setVisibility(View.VISIBLE);
                } else {
                    myMusicView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Requires myMusicView to be non-null. There is no null check, so calling it on a screen
     * without music throws.
     */
    public void setMyMusicView(boolean istrue) {
        if (istrue) {
            myMusicView.setVisibility(View.VISIBLE);
        } else {
            myMusicView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    /**
     * newPresenter returns null here, so this stays null and retries creation on every call unless
     * a subclass overrides newPresenter or calls setPresenter.
     */
    public P getPresenter() {
        if (mPresenter == null) {
            mPresenter = newPresenter();
        }
        return mPresenter;
    }


    @Override
    public P newPresenter() {
        return null;
    }

    @Override
    public void showLoading(String msg) {
        toggleShowLoading(true, msg);

    }

    @Override
    public void showLoading(String msg, int index) {
        toggleShowLoading(true, msg, index);
    }

    @Override
    public void showGifLoading() {
        toggleGifShowLoading(true);
    }

    /**
     * Turns off the loading state and dismisses both the wait dialog and the picture dialog.
     */
    @Override
    public void hideLoading() {
        toggleShowLoading(false, "");
        hideWaitDialog();
    }

    @Override
    public void showError(String errorMsg, View.OnClickListener onRetryListener) {
        hideLoading();
        toggleShowError(true, errorMsg, onRetryListener);
    }

    /**
     * Does nothing when the list already has data, so earlier content stays visible. Code -100
     * shows the network error view; any other code shows the general error view with the message.
     */
    @Override
    public void showError(String errorMsg, int code, View.OnClickListener onRetryListener) {
        hideLoading();
        if (!havedata()) {
            if (code == -100) {
                toggleNetworkError(true, onRetryListener);
            } else {
                toggleShowError(true, errorMsg, onRetryListener);
            }
        }
    }

    /**
     * Shows the empty view only when havedata is false, so a failed refresh does not wipe out a
     * list that is already showing.
     */
    @Override
    public void showEmpty(String msg, View.OnClickListener onRetryListener) {
        hideLoading();
        if (!havedata()) {
            toggleShowEmpty(true, msg, onRetryListener);
        }
        LogUtil.e("--------showEmpty-");
    }

    /**
     * The boolean is not read. This overload shows the empty view even when data exists.
     */
    @Override
    public void showEmpty(String msg, boolean istrue, View.OnClickListener onRetryListener) {
        hideLoading();
        toggleShowEmpty(true, msg, onRetryListener);
        LogUtil.e("--------showEmpty-");
    }

    @Override
    public void showEmpty(String msg, View.OnClickListener onRetryListener, int index) {
        hideLoading();
        if (!havedata()) {
            toggleShowEmpty(true, msg, onRetryListener, index);
        }
    }

    /**
     * Like showError with code -100, this only replaces the content when there is no data.
     */
    @Override
    public void showNetError(View.OnClickListener onRetryListener) {
        hideLoading();
        if (!havedata()) {
            toggleNetworkError(true, onRetryListener);
        }
    }

    /**
     * 显示等待对话框
     */
    @Override
    public ProgressDialog showWaitDialog() {
        // Uses the loading string resource as the message.
        return showWaitDialog(R.string.loading);
    }

    /**
     * 显示等待对话框
     */
    @Override
    public ProgressDialog showWaitDialog(int resid) {
        return showWaitDialog(getString(resid));
    }

    /**
     * 显示等待对话框
     */
    @Override
    public PictureDialog showDialogs() {
        // Created once and reused. It is not shown while the activity is finishing, since showing
        // a dialog for a closing window can fail. Its dismiss listener also closes the wait
        // dialog.
        if (pictureDialog == null) {
            pictureDialog = new PictureDialog(this);
        }
        if (!isFinishing()) {
            if (pictureDialog != null && !pictureDialog.isShowing()) {
                pictureDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        onWaitDialogDismiss();
                    }
                });
                pictureDialog.show();
            }
        }
        return pictureDialog;
    }

    /**
     * May return null if showDialogs has never run.
     */
    @Override
    public PictureDialog getPictureDialog() {
        return pictureDialog;
    }

    /**
     * 显示等待对话框
     */
    @Override
    public ProgressDialog showWaitDialog(String message) {
        // Returns the dialog even when it was not shown because the activity is finishing.
        if (mWaitDialog == null) {
            mWaitDialog = DialogUtils.getWaitDialog(this, message);
        }
        if (!isFinishing()) {
            if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                mWaitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        onWaitDialogDismiss();
                    }
                });
                mWaitDialog.show();
            }
        }
        return mWaitDialog;
    }

    /**
     * The paging methods only do anything when both this and the adapter are set.
     */
    public BaseActivity setAutoSwipeRefreshLayout(AutoSwipeRefreshLayout autoSwipeRefreshLayout) {
        this.autoSwipeRefreshLayout = autoSwipeRefreshLayout;
        return this;
    }

    public BaseActivity setBaseQuickAdapter(BaseQuickAdapter baseQuickAdapter) {
        this.baseQuickAdapter = baseQuickAdapter;
        return this;
    }

    /**
     * Only setBaseDataStatus changes it. It is true after a non-empty page and false after an
     * empty one, and showError, showEmpty and showNetError check it before replacing the content.
     */
    public boolean havedata = false;

    /**
     * 设置下拉刷新上拉加载数据;
     *
     * @param data
     */
    @Override
    public void getBaseDataList(BaseData data) {
        // Presenters pass each page of list data here.
        setBaseDataStatus(data);
    }

    @Override
    public void getEmptyList() {
        // Ends the refresh and load-more spinners and marks the list as having no further pages.
        if (baseQuickAdapter != null && autoSwipeRefreshLayout != null) {
            baseQuickAdapter.loadMoreComplete();
            autoSwipeRefreshLayout.onFinishFreshAndLoad();
            baseQuickAdapter.loadMoreEnd();
        }
    }



    /**
     * For example, with total 25 on page 1 and 10 items, 10 < 25 turns load-more on; if the page
     * holds all 25, loadMoreEnd is called instead. On later pages a non-empty result changes
     * nothing, so load-more stays on until an empty page calls loadMoreEnd. An empty first page
     * shows the empty view, and its retry button restarts the presenter.
     */
    @Override
    public void loadMoreStatus(int total, int size) {
        if (autoSwipeRefreshLayout != null && baseQuickAdapter != null) {
            autoSwipeRefreshLayout.onFinishFreshAndLoad();

            if (size > 0) {
                if (current_page == 1) {
                    if (size < total) {
                        isLoadMore = true;
                        baseQuickAdapter.setEnableLoadMore(true);
                    } else {
                        isLoadMore = false;

                        if (size < 1) {
                            baseQuickAdapter.setEnableLoadMore(false);
                        } else {
                            baseQuickAdapter.loadMoreEnd();
                        }
                    }
                }
            } else {
                isLoadMore = false;
                if (current_page == 1) {
                    showEmpty("暂无相关记录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getPresenter() != null) {
                                getPresenter().start();
                            }
                        }
                    });
                } else {
                    baseQuickAdapter.loadMoreEnd();
                }
            }
        }
    }
    /**
     * An empty page sets havedata to false before loadMoreStatus(0,0), so the empty view's
     * havedata check lets it show. A null response on page 2 or later marks load-more as failed so
     * the user can retry. A null response on page 1 goes down the empty path without changing
     * havedata.
     */
    public void setBaseDataStatus(BaseData data) {
        if (baseQuickAdapter != null && autoSwipeRefreshLayout != null) {
            baseQuickAdapter.loadMoreComplete();
            autoSwipeRefreshLayout.onFinishFreshAndLoad();
            if (data != null) {
                if (data.getData() != null && data.getData().size() > 0) {
                    havedata = true;
                    if (current_page == 1) {
                        baseQuickAdapter.setNewData(data.getData());
                    } else {
                        baseQuickAdapter.addData(data.getData());
                    }
                    loadMoreStatus(data.getTotal(), data.getData().size());
                } else {
                    havedata = false;
                    loadMoreStatus(0,0);
                }
            } else {
                if(current_page>1){
                    baseQuickAdapter.loadMoreFail();
                }else {
                    loadMoreStatus(0,0);
                }
            }
        }
    }
    @Override
    public boolean havedata() {
        return havedata;
    }

    /**
     * False after each setContentView and true after onDestroy. Callbacks that finish late can
     * read it to avoid touching views that are gone.
     */
    boolean viewDestory = false;

    @Override
    public boolean viewDestory() {
        return viewDestory;
    }

    /**
     * 隐藏等待对话框
     */
    @Override
    public void hideWaitDialog() {
        // Skips dismissing while the activity is finishing and catches any exception from the
        // dialog, only printing it.
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            try {
                if (!isFinishing()) {
                    mWaitDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (pictureDialog != null && pictureDialog.isShowing()) {
            try {
                if (!isFinishing()) {
                    pictureDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 对话框消失时关闭等待对话框
     */
    @Override
    public void onWaitDialogDismiss() {
        // Called from both dialogs' dismiss listeners, so closing either one also closes the
        // other. The isShowing checks stop the dialog that was just dismissed from being dismissed
        // again.
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            try {
                if (!isFinishing()) {
                    mWaitDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (pictureDialog != null && pictureDialog.isShowing()) {
            try {
                if (!isFinishing()) {
                    pictureDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示Toast消息
     *
     * @param msgs
     */
    @Override
    public void error(String... msgs) {
        // Shows only the first message and needs at least one argument, since msgs[0] with none
        // throws.
        ToastUtil.showToast(msgs[0]);
    }

    @Override
    public void error() {

    }

    /**
     * Hides the keyboard first, while the window token still exists.
     */
    @Override
    public void finish() {
        hideKey();
        super.finish();
    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast. Zero means the first
     * press always shows the toast.
     */
    private long mExitTime = 0;  //双击按钮退出的计时器

    /**
     * An expanded bottom sheet takes any key press, not only back, and collapses. After that, back
     * is only passed to the default handling when the double-press check succeeds.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mBehavior != null && mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK && iscanexit()) {
            if (isCanExit()) {
                return super.onKeyDown(keyCode, event);
            } else {
                // Returning false without calling super skips the default back handling for this
                // press, so the screen stays open.
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 是否可以退出应用
     *
     * @return true:可以退出，false：不可退出
     */
    private boolean isCanExit() {
        // For example, with mExitTime 0, a press at 10000 ms gives a gap over 2000, so it shows
        // the toast, stores 10000 and returns false. A second press at 11500 ms gives a gap of
        // 1500, so it returns true and the exit goes ahead.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtil.show("再按一次退出应用");
            mExitTime = System.currentTimeMillis();
            return false;
        }
        return true;
    }

    /**
     * 将Fragmengt从栈顶移除
     */
    public void removeFragment() {
        // With more than one back-stack entry it pops the top fragment. With one or none it closes
        // the activity instead.
        KeyBoardUtils.hideSoftInput(this);
        FragmentManager fManager = getSupportFragmentManager();
        int count = fManager.getBackStackEntryCount();
        if (count > 1) {
            fManager.popBackStack();
        } else {
            finish();
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideKey() {
        // peekDecorView does not create the window's decor view, so this does nothing when no
        // window has been built.
        View decorView = getWindow().peekDecorView();
        if (decorView != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputmanger != null) {
                inputmanger.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
            }
        }
    }

    /**
     * The popup is closed and the shared player view is detached so the next screen's onResume can
     * attach it to its own frame.
     */
    @Override
    public void onPause() {
        if (getMusicView() != null) {
            getMusicView().dismissPop();
        }
        reMoveMusic();
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * The music view is attached only in portrait. Landscape screens show no player.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            addMusicView();
        }

        MobclickAgent.onResume(this);
        // If a socket address was stored earlier and the socket status is not logged in, the app
        // broadcasts "appIn".
        if (!TextUtils.isEmpty((String) BaseApp.preferenceManager.getParam(BaseApp.getAppContext(), "ip", ""))
                && !WebsocketStatus.isLogin) {
            Intent intent = new Intent();
            intent.setAction("appIn");
            context.sendBroadcast(intent);
        }
    }

    /**
     * Unregisters the receiver, dismisses any open dialogs so their windows do not leak, clears
     * the content frame and releases ButterKnife bindings, then marks the view as destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
        if (pictureDialog != null && pictureDialog.isShowing()) {
            pictureDialog.dismiss();
        }
        if (targetView != null) {
            targetView.removeAllViews();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        viewDestory = true;

        HzSDK.getInstance().onAppExit();

        LogUtil.e("---------onDestroy-");

    }

    /**
     * 将音乐播放器从其父容器中移除
     */
    private void reMoveMusic() {
        // Does nothing when needMusic is false. Otherwise it detaches the shared view from
        // whatever parent holds it, which may belong to another screen.
        if (isNeedMusic() && getMusicView() != null) {
            ViewGroup parent = (ViewGroup) getMusicView().getParent();
            if (parent != null) {
                parent.removeView(getMusicView());
            }
        }
    }

    /**
     * Passing true moves the whole task to the background even when this activity is not the
     * task's root.
     */
    public void doTaskToBackEvent() {
        moveTaskToBack(true);
    }

    /**
     * The helper decides whether to prompt for an update from isTip and the version data.
     */
    public void cheakUpDateDialog(boolean isTip, AppUpdataVersion data) {
        ApkUpDateUtils.getInstance().cheakUpDateDialog(this, isTip, data);
    }

    /**
     * isVideo is not used. The helper gets null in two slots, and its success or failure reaches
     * the buySuccess or buyError hooks.
     */
    @Override
    public void showBuyDialog(String courseId, String price, String logo, boolean isVideo) {

        BuyCourseUtils.getInstance().buyDialog(context, courseId, null, null, price, logo).setBuyListener(new BuyCourseUtils.BuyListener() {
            @Override
            public void buySuccess(String message) {
                BaseActivity.this.buySuccess(message);
            }

            @Override
            public void buyError(String message) {
                BaseActivity.this.buyError(message);
            }
        });
    }

    /**
     * Same flow as the three-argument overload, with no coupon.
     */
    @Override
    public void showBuyDialog(String courseId, String logo) {
        buyDialog(courseId, logo, null);
    }

    /**
     * Asks for confirmation before cancelling the given order. A failure is shown as a toast by
     * default.
     */
    @Override
    public void canleBuyDialog(String orderId) {
        BuyCourseUtils.getInstance().tipDialog(context, "确定取消订单吗？", "确定", false, orderId).setCanleBuyListener(new BuyCourseUtils.CanleBuyListener() {
            @Override
            public void canleBuySuccess(String message) {
                BaseActivity.this.canleBuySuccess(message);
            }

            @Override
            public void canleBuyError(String message) {
                BaseActivity.this.canleBuyError(message);
            }
        });
    }

    /**
     * Delegates to buyDialog with the chosen coupon id.
     */
    @Override
    public void showBuyDialog(String courseId, String logo, String couponId) {
        buyDialog(courseId, logo, couponId);
    }

    @Override
    public void canleBuySuccess(String message) {

    }

    /**
     * Override this to change how a failed cancellation is reported. By default it is only a
     * toast.
     */
    @Override
    public void canleBuyError(String message) {
        ToastUtil.show(message);
    }

    /**
     * A successful purchase posts a "ReFresh" style event and then code 13, and then buySuccess
     * posts "key_buy_success". Failures go only to buyError.
     */
    private void buyDialog(String courseId, String logo, String couponId) {
        BuyCourseUtils.getInstance().buyDialog(this, courseId, logo, couponId).setBuyListener(new BuyCourseUtils.BuyListener() {
            @Override
            public void buySuccess(String message) {
                // Each of the three posts is a separate event.
                BaseActivity.this.sendEventBus("ReFresh");
                BaseActivity.this.sendEventBus(13);
                BaseActivity.this.buySuccess(message);
            }

            @Override
            public void buyError(String message) {
                BaseActivity.this.buyError(message);
            }
        });
    }

    /**
     * Unlike buyDialog, a success here posts no refresh events beyond what buySuccess sends.
     */
    public void buy(boolean isfree, String cid, String couponId) {
        BuyCourseUtils.getInstance().buy(this, isfree, cid, couponId).setBuyListener(new BuyCourseUtils.BuyListener() {
            @Override
            public void buySuccess(String message) {
                BaseActivity.this.buySuccess(message);
            }

            @Override
            public void buyError(String message) {
                BaseActivity.this.buyError(message);
            }
        });
    }

    /**
     * 购买体系课
     * addOrder
     *
     * @param cid
     * @param couponId
     */
    public void addOrder(boolean isfree, String cid, String couponId) {
        // Creates the order with "0" as the last argument. Success opens the order detail screen
        // through addSuccesss, and failure shows a toast.
        BuyCourseUtils.getInstance().addOrder(this, isfree, cid, couponId, 0 + "").setAddOrderListener(new BuyCourseUtils.AddOrderListener() {
            @Override
            public void addSuccess(CouponOrderData couponOrderData) {
                BaseActivity.this.addSuccesss(couponOrderData);
            }

            @Override
            public void addError(String message) {
                ToastUtil.show(message);
            }
        });
    }

    /**
     * The helper's result is passed to the two-argument getCouponList hook, which is empty here.
     */
    public void getCouponList(int type, String id) {
        BuyCourseUtils.getInstance().getCouponList(this, type, id).setGetCouponListener(new BuyCourseUtils.GetCouponListener() {
            @Override
            public void getCoupon(String couponId, BaseData couponData) {
                BaseActivity.this.getCouponList(couponId, couponData);
            }
        });
    }

    public void getCouponList(String couponId, BaseData couponData) {

    }

    /**
     * The order data is sent as a Serializable extra under AppConstants.CouponOrderData to the
     * order detail screen.
     */
    public void addSuccesss(CouponOrderData couponOrderData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(AppConstants.CouponOrderData, couponOrderData);
        switchToActivity(CourseOrderDetailActivity.class, bundle);
    }

    /**
     * buyCourseSuccess
     *
     * @param message
     */
    @Override
    public void buySuccess(String message) {
        // Subclasses that override this should call super so the toast and the "key_buy_success"
        // event are kept.
        ToastUtil.show(message);
        sendEventBus("key_buy_success");
        LogUtil.e("BaseActivity" + "==购买课程成功-------------" + message);
    }

    /**
     * buyCourseError
     *
     * @param message
     */
    @Override
    public void buyError(String message) {

    }

    /**
     * Wraps an HTML fragment in a page that fixes the viewport to the device width with zoom off,
     * and scales images down to fit. The body is inserted as-is, and a null body becomes the text
     * "null".
     */
    public String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto ; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }
}
