/*
 * Sends feedback through the profile tab's feedback button and checks what the stub server stored.
 * fill sets the message and phone fields. feedbackOf filters the store's feedback JSON objects by
 * user_id. The successful test readies OSS credentials before picking screenshots, because the
 * images are uploaded and their keys sent in img_url. The refusal test checks that each invalid
 * field stops the send with its own toast.
 */
package com.zennolio.xuewen.ui.activity;

import static com.zennolio.xuewen.AppTests.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Send feedback with a contact phone and screenshots. */
@RunWith(ServerTestRunner.class)
public class FeedBackActivityTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    /**
     * Copies the matches into a new list under the store's lock, so callers can iterate them after
     * the lock is released.
     */
    private static List<JsonObject> feedbackOf(Store.User user) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (AppTests.server().store) {
            for (JsonObject f : AppTests.server().store.feedback) {
                if (f.get("user_id").getAsInt() == user.id) {
                    out.add(f);
                }
            }
        }
        return out;
    }

    private static void fill(FeedBackActivity screen, String message, String phone) {
        ((EditText) screen.findViewById(R.id.tv_content)).setText(message);
        ((EditText) screen.findViewById(R.id.tv_phone)).setText(phone);
    }

    @Test
    public void feedbackWithTwoScreenshotsIsSentOnce() throws Exception {
        Store.User user = AppTests.signIn("13802000201");
        // Tab index 3 holds the feedback button.
        tap(AppTests.tab(3).findViewById(R.id.iv_feedback));
        FeedBackActivity screen = (FeedBackActivity) AppTests.startNext();
        // Upload credentials are readied for this screen before any picture is chosen.
        AppTests.ossReady(screen);
        fill(screen, "视频偶尔卡顿", "13912345678");
        tap(screen.findViewById(R.id.riv1));
        AppTests.pickPicture(screen, "shot1.jpg");
        tap(screen.findViewById(R.id.riv2));
        AppTests.pickPicture(screen, "shot2.jpg");
        // The counter reads 2/4 once two screenshots fill two of the four slots.
        assertEquals("2/4", ScreenSteps.text(screen, R.id.tv_num2));

        tap(screen.findViewById(R.id.tv_toolbar_center_right2));
        AppTests.waitFor(screen::isFinishing);
        assertEquals("反馈成功！", ShadowToast.getTextOfLatestToast());
        // The stored record can arrive after the screen finishes, so the test waits for it. A
        // count of exactly one then shows the send ran only once.
        AppTests.waitFor(() -> false == feedbackOf(user).isEmpty());
        List<JsonObject> sent = feedbackOf(user);
        assertEquals(1, sent.size());
        assertEquals("视频偶尔卡顿", sent.get(0).get("message").getAsString());
        assertEquals("13912345678", sent.get(0).get("phone").getAsString());
        String[] images = sent.get(0).get("img_url").getAsString().split(",");
        assertEquals(2, images.length);
        // img_url is a comma-joined list of stored object keys, each under uploads/.
        assertTrue(images[0].startsWith("uploads/") && images[1].startsWith("uploads/"));
    }

    @Test
    public void incompleteFormIsRefusedBeforeSending() {
        Store.User user = AppTests.signIn("13802000202");
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // A message of only spaces is refused as empty.
        fill(screen, "   ", "13912345678");
        tap(screen.findViewById(R.id.tv_toolbar_center_right2));
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        fill(screen, "建议增加倍速", "");
        tap(screen.findViewById(R.id.tv_toolbar_center_right2));
        assertEquals("请填写电话号码", ShadowToast.getTextOfLatestToast());
        // This number fails the screen's phone format check, so its own toast follows.
        fill(screen, "建议增加倍速", "12912345678");
        tap(screen.findViewById(R.id.tv_toolbar_center_right2));
        assertEquals("请填写正确的电话号码", ShadowToast.getTextOfLatestToast());
        // Waits half a second of wall time so that any request started by the taps has a chance to
        // land before checking that nothing was sent.
        long later = System.currentTimeMillis() + 500;
        AppTests.waitFor(() -> System.currentTimeMillis() > later);
        assertFalse(screen.isFinishing());
        assertTrue(feedbackOf(user).isEmpty());
    }
}
