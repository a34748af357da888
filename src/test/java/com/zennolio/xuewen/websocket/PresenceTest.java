/*
 * Robolectric tests of the main screen's presence channel, run against the stub server. The
 * channel is joined when the main screen starts and closed when it is destroyed. A new sign-in of
 * the same account elsewhere, while the app runs or before it starts, finishes the open screens,
 * signs out and returns to login with a toast. A dropped socket rejoins only when a connectivity
 * broadcast reports a live network. Channel state is observed through the static
 * WebsocketStatus.isLogin flag and BaseApp's socket manager.
 */
package com.zennolio.xuewen.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.Main2Activity;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;
import com.zennolio.xuewen.base.BaseApp;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.ui.activity.LoginActivity;
import com.zennolio.xuewen.ui.activity.SettingActivity;
import com.zennolio.xuewen.websocket.otherway.WebsocketStatus;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The presence channel of the main screen, its reconnect, and the sign-out when the account signs in elsewhere. */
@RunWith(ServerTestRunner.class)
public class PresenceTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    /** The account signs in on another device. */
    private static void signInElsewhere(String phone) {
        JsonObject body = new JsonObject();
        body.addProperty("account", phone);
        body.addProperty("password", "secret1");
        Request request = new Request.Builder().url(AppTests.server().base + "api/v1/login")
                .post(RequestBody.create(MediaType.get("application/json"), body.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals("success", new Gson().fromJson(response.body().string(), JsonObject.class).get("status").getAsString());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the main screen and waits until the channel reports it is logged in.
     */
    private static Main2Activity mainOnline() {
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        AppTests.waitFor(() -> WebsocketStatus.isLogin);
        return main;
    }

    @Test
    public void mainScreenJoinsTheChannelAtTheServersAddress() {
        AppTests.signIn("13801000031");
        ActivityController<Main2Activity> main = Robolectric.buildActivity(Main2Activity.class).setup();
        AppTests.waitFor(() -> WebsocketStatus.isLogin);
        // The stored "ip" preference holds the channel's ws URL, which points at the stub server's
        // port on the loopback address.
        assertEquals("ws://127.0.0.1:" + AppTests.server().server.getPort(),
                BaseApp.preferenceManager.getParam(BaseApp.context, "ip", ""));
        assertTrue(BaseApp.getWsManager().isWsConnected());

        // Tearing down the main screen leaves the channel and clears the app's socket manager.
        main.pause().stop().destroy();
        assertFalse(WebsocketStatus.isLogin);
        assertEquals(null, BaseApp.getWsManager());
    }

    @Test
    public void secondSignInOfTheAccountSignsTheFirstOut() {
        AppTests.signIn("13801000032");
        Main2Activity main = mainOnline();
        // A second screen is opened so the test can check that every open screen closes, not just
        // the main one.
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        signInElsewhere("13801000032");
        AppTests.waitFor(() -> main.isFinishing() && settings.isFinishing());
        AppTests.waitFor(() -> !DbUtil.isLogin());
        // Login is the next activity started after the sign-out.
        Activity login = AppTests.startNext();
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals("账号在别处登录", ShadowToast.getTextOfLatestToast());

        // signing in here again joins the channel again
        ((EditText) login.findViewById(R.id.name)).setText("13801000032");
        ((EditText) login.findViewById(R.id.password)).setText("secret1");
        login.findViewById(R.id.login).performClick();
        // Signing in again starts the main screen asynchronously; the test waits until an activity
        // has been started.
        AppTests.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(Main2Activity.class, AppTests.startNext().getClass());
        AppTests.waitFor(() -> WebsocketStatus.isLogin);
    }

    @Test
    public void tokenReplacedWhileTheAppWasClosedSignsOutOnStart() {
        AppTests.signIn("13801000033");
        // The session is replaced before the main screen exists. On start, the main screen must
        // detect this itself, since no message arrived while it was closed.
        signInElsewhere("13801000033");
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        AppTests.waitFor(main::isFinishing);
        AppTests.waitFor(() -> !DbUtil.isLogin());
        assertEquals(LoginActivity.class, AppTests.startNext().getClass());
        assertEquals("账号在别处登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void droppedChannelRejoinsWhenTheNetworkIsBack() {
        AppTests.signIn("13801000034");
        Main2Activity main = mainOnline();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // the network goes: the socket fails, and a broadcast without a network changes nothing
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        BaseApp.webSocket.cancel();
        AppTests.waitFor(() -> !WebsocketStatus.isLogin);
        // A connectivity broadcast without a network must not rejoin. The test waits half a second
        // of real time to give a wrong rejoin time to show.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        long later = System.currentTimeMillis() + 500;
        AppTests.waitFor(() -> System.currentTimeMillis() > later);
        assertFalse(WebsocketStatus.isLogin);

        // With the network back, the same broadcast rejoins the channel, and the user stays signed
        // in.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppTests.waitFor(() -> WebsocketStatus.isLogin);
        assertTrue(DbUtil.isLogin());
    }
}
