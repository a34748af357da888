/*
 * Seeds study records for two courses and opens the study log from the study tab. It then checks
 * each row's text and that tapping a course name starts the player with that course's id.
 */
package com.zennolio.xuewen.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

/** 历史记录 on the study tab: the study log by day; a course name plays the course. */
@RunWith(ServerTestRunner.class)
public class HistoryRecordActivityTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    @Test
    public void historyCardShowsTheLogAndACourseNamePlaysIt() {
        AppTests.signIn("13805000051");
        // Records study of courses 102 and 103 through the stub so the log has their two rows.
        AppTests.watched(102, 1, false);
        AppTests.watched(103, 1, false);
        View tab = AppTests.tab(2);
        // The tab fills in its content later, so the test waits for the history button before
        // clicking it.
        AppTests.waitFor(() -> tab.findViewById(R.id.tv_history) != null);
        tab.findViewById(R.id.tv_history).performClick();
        Activity log = AppTests.startNext();
        assertEquals(HistoryRecordActivity.class, log.getClass());
        View screen = log.getWindow().getDecorView();
        View row = AppTests.row(screen, "数据分析实战");
        // This lookup only fails the test if the second course's row is missing.
        AppTests.row(screen, "用户需求分析");
        // The row's second text ends with " 学了".
        assertTrue(AppTests.texts(row).toString(), AppTests.texts(row).get(1).endsWith(" 学了"));

        // The click goes to the course name text itself, not to the whole row.
        AppTests.withText(row, "数据分析实战").performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseMusicPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("103", play.getStringExtra("colurseId"));
    }
}
