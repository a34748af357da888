/*
 * Opens the watched-courses list from the study tab's 更多 link and checks it shows both courses
 * recorded with AppTests.watched. Tapping the row for course 105, the one watched last, must start
 * the player with that course's id.
 */
package com.zennolio.xuewen.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** 在学课程 (更多 on the study tab): the courses the user watched, newest first; a tap plays one. */
@RunWith(ServerTestRunner.class)
public class MyCourseHistoryListActivityTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    @Test
    public void moreOpensTheWatchedCoursesAndATapPlaysOne() {
        AppTests.signIn("13805000011");
        AppTests.watched(101, 1, false);
        AppTests.watched(105, 1, false);
        // Tab index 2 is the study tab; row finds the section by its title, and the 更多 link is
        // inside it.
        View tab = AppTests.tab(2);
        AppTests.row(tab, "在学课程").findViewById(R.id.tv_more).performClick();
        Activity history = AppTests.startNext();
        assertEquals(MyCourseHistoryListActivity.class, history.getClass());
        View screen = history.getWindow().getDecorView();
        View first = AppTests.row(screen, "Excel 办公技巧");
        AppTests.row(screen, "产品经理入门");

        first.performClick();
        // getNextStartedActivity consumes the intent; the course id travels as a string extra.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseMusicPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("105", play.getStringExtra("colurseId"));
    }
}
