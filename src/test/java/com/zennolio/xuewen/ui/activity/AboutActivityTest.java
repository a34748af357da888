/*
 * Checks the About screen reached from the 我的 tab: a signed-in user taps its about row, and the
 * texts under the new screen's decor view must include the page title and the version line.
 */
package com.zennolio.xuewen.ui.activity;

import static org.junit.Assert.assertTrue;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The About page from the 我的 tab. */
@RunWith(ServerTestRunner.class)
public class AboutActivityTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    @Test
    public void aboutShowsTheAppAndItsVersion() {
        AppTests.signIn("13802000401");
        AppTests.tap(AppTests.tab(3).findViewById(R.id.l_about));
        // The cast fails the test if the next started activity is not AboutActivity.
        AboutActivity about = (AboutActivity) AppTests.startNext();
        List<String> shown = AppTests.texts(about.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("关于学问"));
        // contains needs an exact match, so the two spaces before the version matter.
        assertTrue(shown.toString(), shown.contains("学问  1.0.47"));
    }
}
