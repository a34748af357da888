package com.zennolio.xuewen.ui.activity;

import android.os.Handler;
import android.os.Looper;

import com.base.xuewen.net.RetrofitManager;
import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.common.ApiService;

import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;

/** What the account job tests share besides AppTests: another device, Retrofit as on a device. */
final class AccountSteps {
    private AccountSteps() {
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
     * thread as on a device, for this test (the next test's BaseApp builds its own again).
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
}
