package com.zennolio.xuewen.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.xuewen.net.RetrofitManager;
import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.Main2Activity;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseApp;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.util.AppConstants;
import com.zennolio.xuewen.websocket.otherway.WebsocketStatus;
import com.zennolio.xuewen.widget.CountDown;
import com.zennolio.xuewen.widget.CustomFragmentTabHost;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import retrofit2.Retrofit;

/** What the account job tests (A2, A4-A7, A9, K3, K4) share: a fresh process, a user's taps, a picked picture. */
final class AccountSteps {
    private AccountSteps() {
    }

    /** AppTests.freshStart plus the static state a new process starts without. */
    static void freshStart() {
        AppTests.freshStart();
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
        try {
            // ButterKnife's tap guard is re-enabled by a runnable on the main looper, which a test
            // that ended before the looper ran drops.
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A GET to the stand-in from another device (plain HTTP, outside the app). */
    static void otherDevice(String path) {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(AppTests.server().base + path).build()).execute()) {
            response.body().string();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Retrofit on Android hands the answers of enqueued calls to the main thread; on the JVM it finds
     * no Android platform and answers on OkHttp's threads. This gives the app's Retrofit the main
     * thread as on a device, until ApiService.setNull() (call it in @After).
     */
    static void callbacksOnMainThread() {
        try {
            Field field = RetrofitManager.class.getDeclaredField("mRetrofit");
            field.setAccessible(true);
            Handler main = new Handler(Looper.getMainLooper());
            field.set(null, ((Retrofit) field.get(null)).newBuilder().callbackExecutor(main::post).build());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ApiService.getInstance().setNull();
    }

    /** The main screen on its 我的 tab, as the user selects it. */
    static Main2Activity mineTab() {
        return mineTab(Robolectric.buildActivity(Main2Activity.class).setup().get());
    }

    static Main2Activity mineTab(Main2Activity main) {
        ((CustomFragmentTabHost) main.findViewById(R.id.custom_tabhost)).setCurrentTab(3);
        AppTests.waitFor(() -> main.findViewById(R.id.iv_setting) != null);
        return main;
    }

    /** Taps the row of the latest choice dialog that shows the text. */
    static void choose(String text) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppTests.waitFor(() -> find(root, text) != null);
        View row = find(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Answers the picker the activity started last with a small JPEG, as the gallery does. */
    static void pickPicture(Activity activity, String name) throws IOException {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen holds the OSS credentials it asked for on start. */
    static void ossReady(Activity activity) {
        AppTests.waitFor(() -> !"".equals(BaseApp.preferenceManager.getParam(activity, "accessKeyId", "")));
    }

    /** A tap, then the main looper runs what it posted. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
