/*
 * Opens a career track from the home screen's first entry. It checks that the first page shows the
 * track's labels, the first label's courses and their price texts, and that the data course is
 * absent. Tapping the 数据 label then loads that course, and tapping its row starts the player with
 * id 103. shown gathers every text AppTests.texts finds in the track screen's window.
 */
package com.zennolio.xuewen.ui.activity;

import static com.zennolio.xuewen.AppTests.withText;
import static com.zennolio.xuewen.AppTests.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.Main2Activity;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Browse a career track from the home feed: a tab per label, each with its courses. */
@RunWith(ServerTestRunner.class)
public class IndexActivityTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    private static List<String> shown(IndexActivity index) {
        return AppTests.texts(index.getWindow().getDecorView());
    }

    @Test
    public void careerTrackShowsItsLabelsAndEachLabelsCourses() {
        AppTests.signIn("13802000701");
        Main2Activity main = AppTests.home();
        tap(main.findViewById(R.id.ll_1));
        IndexActivity index = (IndexActivity) AppTests.startNext();
        // The courses arrive after the screen opens, so the test waits for one of the first
        // label's courses before reading.
        AppTests.waitFor(() -> shown(index).contains("用户需求分析"));
        List<String> first = shown(index);
        assertTrue(first.toString(), first.containsAll(Arrays.asList("职场精英", "产品", "数据", "沟通", "产品经理入门", "免费", "¥99.00")));
        // The data course is absent until its own label is chosen.
        assertFalse(first.toString(), first.contains("数据分析实战"));

        tap(withText(index.getWindow().getDecorView(), "数据"));
        // Choosing the 数据 label loads its course list, so the test waits for the course to appear.
        AppTests.waitFor(() -> shown(index).contains("数据分析实战"));

        ScreenSteps.tapRow(index.getWindow().getDecorView(), "数据分析实战");
        Intent course = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseMusicPlayerActivity.class.getName(), course.getComponent().getClassName());
        // The data course opens the player with id 103.
        assertEquals("103", course.getStringExtra("colurseId"));
    }
}
