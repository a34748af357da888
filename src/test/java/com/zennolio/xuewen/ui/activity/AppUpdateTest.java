package com.zennolio.xuewen.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.view.View;
import android.widget.TextView;

import com.base.xuewen.utils.FileUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.Main2Activity;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.service.DownloadService;
import com.zennolio.xuewen.widget.dialog.UpDateDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Check for an update, download the release through the DownloadService binder, install it. */
@RunWith(ServerTestRunner.class)
public class AppUpdateTest {
    /**
     * The "version" seed as it was before the test, put back in tearDown.
     */
    private JsonElement published;

    @Before
    public void setUp() {
        AppTests.freshStart();
        // Read before publishRelease replaces it.
        published = AppTests.server().store.seed.get("version");
        // The update dialog is shown from the server's answer, so that answer has to reach the
        // main thread as on a device.
        AccountSteps.callbacksOnMainThread();
    }

    @After
    public void tearDown() {
        AppTests.server().store.seed.add("version", published);
        // Drops the ApiService built while this test's Retrofit was in place.
        ApiService.getInstance().setNull();
    }

    /** The server publishes a release one above the installed version. */
    private static void publishRelease(int force) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject release = new JsonObject();
        // One above the installed code, so the release is newer; with an installed versionCode of
        // 47 this publishes 48.
        release.addProperty("version_num", app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode + 1);
        // The title "是否更新到v1.0.48版本？" and the file name xuewen_v1.0.48.apk are both built from
        // this name.
        release.addProperty("versionCode", "1.0.48");
        release.addProperty("version_url", AppTests.server().base + "download/xuewen.apk");
        // 0 lets the user decline; 1 is the forced case tested below.
        release.addProperty("is_force", force);
        // Each <brt> turns into a line break, so the dialog shows "修复问题\n提升速度\n".
        release.addProperty("information", "修复问题<brt>提升速度");
        release.addProperty("tips", "");
        AppTests.server().store.seed.add("version", release);
    }

    /** Android binds BaseApp to the app's DownloadService (Robolectric connects bindService to no service). */
    private static void bindDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        // Assumes BaseApp has already asked to bind; get(0) throws if no connection was recorded.
        ServiceConnection base = shadowOf(app).getBoundServiceConnections().get(0);
        DownloadService service = Robolectric.setupService(DownloadService.class);
        // The binder from onBind is what BaseApp would get on a device once the service connects.
        base.onServiceConnected(new ComponentName(app, DownloadService.class), service.onBind(new Intent(app, DownloadService.class)));
    }

    private static UpDateDialog updateDialog() {
        // Polls until the dialog is up, then looks it up again to return it.
        AppTests.waitFor(() -> shownUpdateDialog() != null);
        return shownUpdateDialog();
    }

    private static UpDateDialog shownUpdateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also lists dialogs already dismissed, so only one still showing
            // counts.
            if (dialog instanceof UpDateDialog && dialog.isShowing()) {
                return (UpDateDialog) dialog;
            }
        }
        // null means no update dialog is showing, which the last test asserts.
        return null;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void newerReleaseOnStartIsDownloadedAndHandedToTheInstaller() throws Exception {
        AppTests.signIn("13801000051");
        publishRelease(0);
        bindDownloadService();
        // Starting the main screen is enough to run the check; no tap is needed.
        Robolectric.buildActivity(Main2Activity.class).setup();
        UpDateDialog dialog = updateDialog();
        assertEquals("是否更新到v1.0.48版本？", text(dialog, R.id.tv_dialog_title));
        assertEquals("修复问题\n提升速度\n", text(dialog, R.id.tv_dialog_content));

        AppTests.tap(dialog.findViewById(R.id.tv_confirm));
        assertFalse(dialog.isShowing());
        // The download runs in the background, so this waits for a started activity with
        // ACTION_VIEW; peek leaves it in the queue for the get below.
        AppTests.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                && Intent.ACTION_VIEW.equals(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getAction()));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.zennolio.xuewen.fileprovider", install.getData().getAuthority());
        // The installer needs read access to the FileProvider uri.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("xuewen_v1.0.48.apk", install.getData().getLastPathSegment());
        // The file is saved in the download folder under the name built from versionCode.
        File apk = new File(FileUtils.getDownPath(), "xuewen_v1.0.48.apk");
        assertEquals("release xuewen.apk", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void forcedUpdateAsksAgainInsteadOfClosing() throws Exception {
        AppTests.signIn("13801000052");
        publishRelease(1);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        UpDateDialog dialog = updateDialog();
        // The tips mark shows on the settings screen once a newer release is known.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.iv_tips).getVisibility());

        // Cancel on a forced update opens a second dialog instead of closing the first.
        AppTests.tap(dialog.findViewById(R.id.tv_cancel));
        assertTrue(dialog.isShowing());
        AlertDialog again = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("新版本需要更新之后才可以获得更多功能，继续下载？", shadowOf(again).getMessage().toString());
        assertTrue(again.isShowing());
        // A forced dialog can't be dismissed with back either.
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void forcedUpdateConfirmedAgainWithoutTheDownloadServiceClosesTheDialog() throws Exception {
        AppTests.signIn("13801000054");
        publishRelease(1);
        Application app = RuntimeEnvironment.getApplication();
        // Disconnecting the first bound connection leaves the app without a DownloadService.
        shadowOf(app).getBoundServiceConnections().get(0).onServiceDisconnected(new ComponentName(app, DownloadService.class));
        Robolectric.buildActivity(SettingActivity.class).setup();
        UpDateDialog dialog = updateDialog();
        AppTests.tap(dialog.findViewById(R.id.tv_cancel));
        AlertDialog again = (AlertDialog) ShadowAlertDialog.getLatestDialog();

        // Confirming the second dialog still closes the update dialog when no service is
        // connected.
        AppTests.tap(again.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void checkWithoutNewerReleaseSaysCurrentOnlyWhenAsked() {
        AppTests.signIn("13801000053");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Half a second gives the check run on opening settings time to answer; that automatic
        // check must not toast.
        long later = System.currentTimeMillis() + 500;
        AppTests.waitFor(() -> System.currentTimeMillis() > later);
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        // Only the check asked for from this row toasts "已是最新版本".
        AppTests.tap(settings.findViewById(R.id.r_my_app));
        AppTests.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // With no newer release published, no update dialog appears.
        assertEquals(null, shownUpdateDialog());
    }
}
