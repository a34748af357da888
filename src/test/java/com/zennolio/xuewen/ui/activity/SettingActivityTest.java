/*
 * Tests cache clearing from the settings screen. A 2048-byte file is written into the app's
 * default save folder, and settings is opened from the 我的 tab's iv_setting. The test then waits
 * for tv_size to show a formatted size such as 2.05KB. Confirming the clear dialog must bring the
 * shown size down to 0B and delete the file. A second tap then gives only the 已经很干净了 toast.
 */
package com.zennolio.xuewen.ui.activity;

import static com.zennolio.xuewen.AppTests.tap;
import static com.zennolio.xuewen.ui.activity.ScreenSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.base.xuewen.utils.FileUtils;
import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Clear the app cache from the settings. */
@RunWith(ServerTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    @Test
    public void clearingTheCacheEmptiesItAndThenSaysItIsClean() throws Exception {
        AppTests.signIn("13802000301");
        File cache = FileUtils.getSaveFolder(FileUtils.defult);
        // try-with-resources closes the stream, so all 2048 bytes are on disk before settings
        // reads the size.
        try (FileOutputStream out = new FileOutputStream(new File(cache, "video.part"))) {
            out.write(new byte[2048]);
        }
        // Tab 3 is the 我的 tab; its settings icon opens SettingActivity.
        tap(AppTests.tab(3).findViewById(R.id.iv_setting));
        SettingActivity settings = (SettingActivity) AppTests.startNext();
        // The cache folder holds the HTTP cache too, so the size shown is at least the 2 KB put there.
        AppTests.waitFor(() -> text(settings, R.id.tv_size).matches("\\d+\\.\\d\\d[KMG]B"));

        tap(settings.findViewById(R.id.r_clear_app));
        // The clear row asks first; the latest dialog is that confirmation, and BUTTON_POSITIVE
        // accepts it.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        AppTests.waitFor(() -> "0B".equals(text(settings, R.id.tv_size)));
        assertFalse(new File(cache, "video.part").exists());

        // With the cache now empty, the same row answers with the toast below.
        tap(settings.findViewById(R.id.r_clear_app));
        assertEquals("已经很干净了", ShadowToast.getTextOfLatestToast());
    }
}
