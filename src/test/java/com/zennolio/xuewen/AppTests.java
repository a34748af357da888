package com.zennolio.xuewen;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zennolio.xuewen.bean.data.UserData;
import com.zennolio.xuewen.bean.data.UserInfoData;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.common.response.BaseDataResponse;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;
import stubserver.StubServer;

/** What the job tests share: the backend stand-in, a fresh start, waiting for the app, its screens. */
public final class AppTests {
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

    /** No signed-in user, the permissions the launcher asks for granted. */
    public static void freshStart() {
        server();
        DbUtil.getUserService().deleteAll();
        DbUtil.setUser(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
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
        JsonObject body = new JsonObject();
        body.addProperty("account", phone);
        body.addProperty("password", "secret1");
        BaseDataResponse<UserData> login = new Gson().fromJson(call("POST", "api/v1/login", body),
                new TypeToken<BaseDataResponse<UserData>>() { }.getType());
        UserInfoData info = login.getData().getUser();
        info.setToken(login.getData().getToken());
        DbUtil.setUserInfoData(info);
        return user;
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
        } catch (java.io.IOException e) {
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
}
