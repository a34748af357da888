package com.zennolio.xuewen;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TabHost;
import android.widget.TextView;

import com.base.xuewen.utils.BasePreferenceManager;
import com.base.xuewen.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zennolio.xuewen.base.BaseApp;
import com.zennolio.xuewen.bean.data.UserData;
import com.zennolio.xuewen.bean.data.UserInfoData;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.request.CountPlayCountRequest;
import com.zennolio.xuewen.common.request.LoginRequest;
import com.zennolio.xuewen.common.request.RecordRequest;
import com.zennolio.xuewen.helper.MusicSuperPlayerMannger;
import com.zennolio.xuewen.helper.VideoSuperPlayer;
import com.zennolio.xuewen.helper.VideoSuperPlayerMannger;
import com.zennolio.xuewen.ui.fragment.HomePageFragment;
import com.zennolio.xuewen.util.ApkUpDateUtils;
import com.zennolio.xuewen.util.AppConstants;
import com.zennolio.xuewen.util.BuyCourseUtils;
import com.zennolio.xuewen.util.CityChioceUtils;
import com.zennolio.xuewen.util.ContactsUtils;
import com.zennolio.xuewen.util.CopyTextUtils;
import com.zennolio.xuewen.util.InvititeUtils;
import com.zennolio.xuewen.util.TimeChioceUtils;
import com.zennolio.xuewen.util.UploadUtils;
import com.zennolio.xuewen.websocket.otherway.WebsocketStatus;
import com.zennolio.xuewen.widget.CountDown;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import stubserver.Store;
import stubserver.StubServer;

/** What the job tests share: the backend stand-in, a fresh start, waiting for the app, its screens, a user's taps. */
public final class AppTests {
    /** The screens of the running test not yet destroyed, in the order they were created, and which are started or resumed. */
    private static final List<Activity> screens = new ArrayList<>();
    private static final Set<Activity> started = new HashSet<>();
    private static final Set<Activity> resumed = new HashSet<>();
    private static Application watchedApp;

    private AppTests() {
    }

    /** The stand-in on the port ServerTestRunner chose, started once per process. */
    public static synchronized StubServer server() {
        if (StubServer.current == null) {
            try {
                StubServer.start(URI.create(System.getProperty("xuewen.base_url")).getPort());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return StubServer.current;
    }

    /** A new process against the stand-in as seeded: see {@link #newProcess()}. */
    public static void freshStart() {
        server().reset();
        newProcess();
    }

    /**
     * No signed-in user, the launcher permissions granted, and none of the static state an earlier
     * test of this JVM left (a new process starts without it). Call it in @Before.
     */
    public static void newProcess() {
        DbUtil.getUserService().deleteAll();
        DbUtil.setUser(null);
        AppConstants.register_phone = null;
        AppConstants.register_time = 0;
        AppConstants.appExit = "";
        CountDown.remindSecon = 0;
        if (BaseApp.wsManager != null) {
            BaseApp.wsManager.stopConnect();
            BaseApp.wsManager = null;
        }
        WebsocketStatus.isLogin = false;
        WebsocketStatus.isOtherLogin = false;
        AppConstants.isFirstVideo = false;
        VideoSuperPlayer.isFullScreen = false;
        // the API proxy of the Retrofit that this test's BaseApp built
        ApiService.getInstance().setNull();
        try {
            // ButterKnife takes a tap only after the previous tap's re-enable has run on the main
            // looper, which the looper reset at the end of a test drops.
            setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
            setStatic(VideoSuperPlayerMannger.class, "needMusic", false);
            setStatic(MusicSuperPlayerMannger.class, "needMusic", false);
            // singletons holding an earlier test's screens, dialogs, players or its app's preferences
            for (Class<?> type : new Class<?>[]{BasePreferenceManager.class, VideoSuperPlayerMannger.class, MusicSuperPlayerMannger.class,
                    UploadUtils.class, BuyCourseUtils.class, CopyTextUtils.class, ApkUpDateUtils.class, TimeChioceUtils.class,
                    CityChioceUtils.class, InvititeUtils.class, ContactsUtils.class}) {
                for (Field field : type.getDeclaredFields()) {
                    if (field.getType() == type && Modifier.isStatic(field.getModifiers())) {
                        setStatic(type, field.getName(), null);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        BaseApp.preferenceManager = BasePreferenceManager.getInstance(RuntimeEnvironment.getApplication());
        // ToastUtil's toasts of an earlier test's app, and its 2-second guard against the same text again
        try {
            setStatic(ToastUtil.class, "mToast", null);
            setStatic(ToastUtil.class, "toastDiy", null);
            setStatic(ToastUtil.class, "toastDiyRootView", null);
            setStatic(ToastUtil.class, "lastToast", "");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        watchScreens(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static void watchScreens(Application app) {
        if (app == watchedApp) {
            return;
        }
        watchedApp = app;
        screens.clear();
        started.clear();
        resumed.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                screens.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                started.add(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumed.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                resumed.remove(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                started.remove(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                screens.remove(activity);
            }
        });
    }

    /**
     * The user leaves the app: its screens still open are paused, stopped and destroyed, the last
     * opened first, and every window goes, so nothing of them acts in a later test. ServerTestRunner
     * calls it after each test.
     */
    public static void leave() {
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        List<Activity> open = new ArrayList<>(screens);
        for (int i = open.size() - 1; i >= 0; i--) {
            Activity screen = open.get(i);
            if (resumed.contains(screen)) {
                instrumentation.callActivityOnPause(screen);
            }
            if (started.contains(screen)) {
                instrumentation.callActivityOnStop(screen);
            }
            instrumentation.callActivityOnDestroy(screen);
        }
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
        screens.clear();
        started.clear();
        resumed.clear();
    }

    /** An account on the stand-in, made through its SMS-code and register endpoints. */
    public static Store.User account(String phone, String password) {
        JsonObject sms = call("GET", "api/v1/AliyunSms?type=register&phone=" + phone, null);
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("password", password);
        body.addProperty("code", sms.getAsJsonObject("data").get("smscode").getAsString());
        call("POST", "api/v1/Register", body);
        return server().store.userByPhone(phone);
    }

    /** A new account, signed in and stored as LoginPresenter stores it. */
    public static Store.User signIn(String phone) {
        Store.User user = account(phone, "secret1");
        logIn(phone);
        return user;
    }

    /** Signs the account in with the password signIn gives, through the app's ApiService, and stores it as LoginPresenter does. */
    public static void logIn(String phone) {
        UserData data = ApiService.getInstance().login(new LoginRequest().setAccount(phone).setPassword("secret1")).blockingFirst().getData();
        UserInfoData info = data.getUser();
        info.setToken(data.getToken());
        DbUtil.setUserInfoData(info);
    }

    /** The signed-in user joined the company of this invitation code, and the profile is stored again as InvitationPresenter does. */
    public static void joinCompany(String code) {
        ApiService.getInstance().getInvitationAccess(code).blockingFirst();
        DbUtil.setUserInfoData(ApiService.getInstance().getAdminUser().blockingFirst().getData());
    }

    /** Lesson n of a seed course (node id course id * 100 + n) watched by the signed-in user, as the player records it. */
    public static void watched(int courseId, int lesson, boolean finished) {
        ApiService.getInstance().uploadRecord(new RecordRequest().setCourse_id(courseId)
                .setCourse_node_id(courseId * 100 + lesson).setFinished(finished ? 1 : 0).setWatch_time(60)).blockingFirst();
    }

    /** Study time of the signed-in user, reported as the player reports it. */
    public static void studied(int minutes) {
        ApiService.getInstance().upCountRecord(new CountPlayCountRequest().setUser_id(DbUtil.getUserId())
                .setStudy_time("" + minutes * 60000L)).blockingFirst();
    }

    private static JsonObject call(String method, String path, JsonObject body) {
        Request.Builder request = new Request.Builder().url(server().base + path);
        if (body != null) {
            request.method(method, RequestBody.create(MediaType.get("application/json"), body.toString()));
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject json = new Gson().fromJson(response.body().string(), JsonObject.class);
            if (!"success".equals(json.get("status").getAsString())) {
                throw new AssertionError(path + ": " + json);
            }
            return json;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper, its clock along with real time, until the condition holds while the app's io threads answer. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A tap, then the main looper runs what it posted (ButterKnife takes the next tap only after that). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity started next from the app, created and shown as Android would. */
    public static Activity startNext() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity was started");
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The main screen as the launcher opens it, on tab `index` (0 首页, 1 发现, 2 我的学习, 3 我的); returns that tab's page. */
    public static View tab(int index) {
        return tab(Robolectric.buildActivity(Main2Activity.class).setup().get(), index);
    }

    /** Tab `index` of the main screen, selected as the user does; returns its page once shown. */
    public static View tab(Main2Activity main, int index) {
        TabHost tabs = main.findViewById(R.id.custom_tabhost);
        tabs.setCurrentTab(index);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag()) != null
                && main.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag()).getView() != null);
        return main.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag()).getView();
    }

    /** The main screen as the launcher opens it, once the home feed shows down to its guessed courses. */
    public static Main2Activity home() {
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        View page = fragment(main, HomePageFragment.class).getView();
        try {
            waitFor(() -> {
                List<String> feed = texts(page);
                return feed.indexOf("换一换") >= 0 && feed.indexOf("换一换") < feed.size() - 1;
            });
        } catch (AssertionError e) {
            throw new AssertionError("home feed: " + texts(page), e);
        }
        return main;
    }

    /** The main screen's fragment of this type, the pages nested in its tabs included. */
    public static <T extends Fragment> T fragment(Main2Activity main, Class<T> type) {
        T found = find(main.getSupportFragmentManager().getFragments(), type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found;
    }

    /** The first fragment of this type among these fragments and the pages nested in them, or null. */
    public static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            T found = type.isInstance(f) ? type.cast(f) : find(f.getChildFragmentManager().getFragments(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of the shown text views of a screen, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The first shown text view under `root` whose text is exactly `text`, or null. */
    public static TextView withText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (or grid cell) under `root` that shows the text, once it shows. */
    public static View row(View root, String text) {
        waitFor(() -> withText(root, text) != null);
        View v = withText(root, text);
        while (!(v.getParent() instanceof RecyclerView || v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the row of the latest (choice) dialog that shows the text. */
    public static void choose(String text) {
        tap(row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /** Answers the picker the activity started last with a small JPEG, as the system gallery does. */
    public static void pickPicture(Activity activity, String name) throws IOException {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen holds the OSS credentials it asked for on start. */
    public static void ossReady(Activity activity) {
        waitFor(() -> !"".equals(BaseApp.preferenceManager.getParam(activity, "accessKeyId", "")));
    }
}
