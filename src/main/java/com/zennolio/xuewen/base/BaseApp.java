package com.zennolio.xuewen.base;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.base.xuewen.base.BaseApplication;
import com.base.xuewen.net.RetrofitManager;
import com.base.xuewen.utils.BasePreferenceManager;
import com.google.gson.Gson;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.zennolio.xuewen.bean.data.Company;
import com.zennolio.xuewen.bean.data.MySocketData;
import com.zennolio.xuewen.bean.local.DbCore;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.bean.local.UserHelper;
import com.zennolio.xuewen.bean.local.db.User;
import com.zennolio.xuewen.service.DownloadService;
import com.zennolio.xuewen.ui.activity.LoginActivity;
import com.zennolio.xuewen.util.AppConstants;
import com.zennolio.xuewen.util.CountCourseDataUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.websocket.NetWorkStateReceiver;
import com.zennolio.xuewen.websocket.otherway.WebsocketStatus;
import com.zennolio.xuewen.websocket.otherway.WsManager;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The app's Application: context, preferences, local database, Retrofit (base URL from the system
 * property xuewen.base_url when given), Logger and Umeng, the DownloadService binding, and the
 * presence WebSocket (address from the "ip" preference; code 43000 signs the user out).
 */
public class BaseApp extends BaseApplication {
    private static final int CODE_SIGNED_IN_ELSEWHERE = 43000;

    public static Context context;
    public static BasePreferenceManager preferenceManager;
    /**
     * Created and registered by the main screen.
     */
    public static NetWorkStateReceiver netWorkStateReceiver;
    /**
     * On "appIn" (re)connects the socket; the main screen registers it.
     */
    public static BroadcastReceiver mainBroadcastReceiver;
    public static WsManager wsManager;
    /**
     * The open presence socket, null while none is open.
     */
    public static WebSocket webSocket;
    private static DownloadService.DownloadBinder downloadBinder;
    private static OkHttpClient wsClient;

    private final ServiceConnection downloadConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service instanceof DownloadService.DownloadBinder) {
                downloadBinder = (DownloadService.DownloadBinder) service;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            downloadBinder = null;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        preferenceManager = BasePreferenceManager.getInstance(this);
        DbCore.init(this);

        RetrofitManager retrofitManager = RetrofitManager.getInstance(false);
        String baseUrl = System.getProperty("xuewen.base_url");
        if (!TextUtils.isEmpty(baseUrl)) {
            retrofitManager.setBASE_URL(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/");
        }
        retrofitManager.buildRetrofit();

        Logger.addLogAdapter(new AndroidLogAdapter());
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        bindService(new Intent(this, DownloadService.class), downloadConnection, BIND_AUTO_CREATE);

        mainBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (AppConstants.appIn.equals(intent.getAction())) {
                    connitWebSocket();
                }
            }
        };
    }

    /**
     * Once no screen of the app shows, the label views counted meanwhile go to the server.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            CountCourseDataUtils.getInstance().postDatas(this);
        }
    }

    public static Context getAppContext() {
        return context;
    }

    /**
     * Null until DownloadService is bound.
     */
    public static DownloadService.DownloadBinder getDownloadBinder() {
        return downloadBinder;
    }

    public static WsManager getWsManager() {
        return wsManager;
    }

    public static void setWsManager(WsManager manager) {
        wsManager = manager;
    }

    /**
     * Connects the presence socket to the stored address for the signed-in user, unless it must
     * stay closed (WebsocketStatus.isOtherLogin); a live socket only gets the login frame again, and
     * one still connecting is left to finish.
     */
    public static void connitWebSocket() {
        String url = (String) preferenceManager.getParam(context, "ip", "");
        if (TextUtils.isEmpty(url) || WebsocketStatus.isOtherLogin || !DbUtil.isLogin()) {
            return;
        }
        if (wsManager != null && !url.equals(wsManager.getWsUrl())) {
            wsManager.stopConnect();
            wsManager = null;
        }
        if (wsManager == null) {
            if (wsClient == null) {
                wsClient = new OkHttpClient();
            }
            wsManager = new WsManager(wsClient, url, socketListener);
        }
        if (wsManager.isWsConnected()) {
            sendMsg();
        } else {
            wsManager.startConnect();
        }
    }

    /**
     * Sends the login frame (user, token, name and company room) on the live socket.
     */
    public static void sendMsg() {
        WsManager manager = wsManager;
        if (manager == null || !manager.isWsConnected()) {
            return;
        }
        MySocketData data = new MySocketData();
        data.setType("login");
        data.setUser_id(DbUtil.getUserId());
        data.setToken(DbUtil.getToken());
        User user = DbUtil.getUser();
        if (user != null) {
            data.setClient_name(TextUtils.isEmpty(user.getNick_name()) ? user.getPhone() : user.getNick_name());
        }
        Company company = DbUtil.getCompany();
        if (company != null) {
            data.setRoom_id(company.getId());
        }
        if (manager.sendMessage(new Gson().toJson(data))) {
            WebsocketStatus.isLogin = true;
        }
    }

    private static final WebSocketListener socketListener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket ws, Response response) {
            webSocket = ws;
            sendMsg();
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            MySocketData data;
            try {
                data = new Gson().fromJson(text, MySocketData.class);
            } catch (Exception e) {
                LogUtil.e("----websocket----" + text);
                return;
            }
            if (data != null && data.getCode() == CODE_SIGNED_IN_ELSEWHERE) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        signedInElsewhere();
                    }
                });
            }
        }

        @Override
        public void onClosed(WebSocket ws, int code, String reason) {
            webSocket = null;
            WebsocketStatus.isLogin = false;
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            webSocket = null;
            WebsocketStatus.isLogin = false;
            LogUtil.e("----websocket----" + t);
        }
    };

    /**
     * The account signed in on another device: close the socket, sign out, close every screen
     * (bd_project_exit) and open the login screen, which shows appExit.
     */
    private static void signedInElsewhere() {
        WebsocketStatus.isOtherLogin = true;
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }
        webSocket = null;
        AppConstants.appExit = "账号在别处登录";
        UserHelper.clearUserInfo();
        context.sendBroadcast(new Intent(AppConstants.BD_EXIT_APP));
        Intent login = new Intent(context, LoginActivity.class);
        login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(login);
    }
}
