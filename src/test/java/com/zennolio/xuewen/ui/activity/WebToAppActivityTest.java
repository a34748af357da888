/*
 * Robolectric tests for opening the app from a custom-scheme VIEW link. openLink starts
 * WebToAppActivity with the link, lets the main looper run four seconds of posted work to get past
 * the splash, and returns the screen it started next. Being signed in or not before the call
 * decides which screen that is.
 */
package com.zennolio.xuewen.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** A web link opens the app; after the splash it goes to the QR screen when signed in, else to login. */
@RunWith(ServerTestRunner.class)
public class WebToAppActivityTest {

    @Before
    public void setUp() {
        // Each test starts from AppTests.freshStart's state.
        AppTests.freshStart();
    }

    private static Activity openLink() {
        // A sample link carrying a name and a page in its query.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xuewen://open?name=course&page=2"));
        WebToAppActivity activity = Robolectric.buildActivity(WebToAppActivity.class, link).setup().get();
        // idleFor runs every task posted to the main looper within the next four seconds; without
        // it the delayed hand-off would not have run yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Finishing shows the link screen handed off instead of staying open.
        assertTrue(activity.isFinishing());
        return AppTests.startNext();
    }

    @Test
    public void signedOutLinkLeadsToLogin() {
        assertEquals(LoginActivity.class, openLink().getClass());
    }

    @Test
    public void signedInLinkLeadsToTheQrScreenWhichReadsBackItsCode() {
        // Signing in before the link opens is what routes it to the QR screen.
        AppTests.signIn("13801000061");
        Activity qr = openLink();
        assertEquals(TestQrActivity.class, qr.getClass());

        ((EditText) qr.findViewById(R.id.editText)).setText("xuewen-13801000061");
        AppTests.tap(qr.findViewById(R.id.send));
        TextView result = qr.findViewById(R.id.textview);
        // The send is not answered at once, so the test waits until the result view has any text.
        AppTests.waitFor(() -> result.getText().length() > 0);
        assertEquals("xuewen-13801000061", result.getText().toString());
    }
}
