/*
 * Robolectric tests of the 我的学习 tab, tab index 2, run against the stub server. One user gets a
 * watch record, 30 study minutes and a note, and sees their name, today's minutes, the counts, the
 * plan and the course in progress. A user with none of this sees the empty-state text.
 */
package com.zennolio.xuewen.ui.fragment;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.ServerTestRunner;
import com.zennolio.xuewen.ui.activity.StudySteps;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The 我的学习 tab: the user, today's record, the plan, the courses in progress. */
@RunWith(ServerTestRunner.class)
public class MyStudyFragmentTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    @Test
    public void dashboardShowsTodaysRecordPlanAndCoursesInProgress() {
        AppTests.signIn("13805000001");
        // One lesson of course 104 watched, 30 minutes studied today and one note make the counts
        // and the in-progress list non-empty.
        AppTests.watched(104, 1, false);
        AppTests.studied(30);
        StudySteps.note(104, "倾听比表达更重要");
        View content = AppTests.tab(2);
        // The 已学0% progress label appears only once the in-progress list has loaded.
        AppTests.waitFor(() -> AppTests.texts(content).contains("已学0%"));
        List<String> texts = AppTests.texts(content);
        assertTrue(texts.toString(), texts.contains("学员0001"));
        // A value and its label share one text view, separated by a newline.
        assertTrue(texts.toString(), texts.contains("30分钟\n今日学习"));
        assertTrue(texts.toString(), texts.contains("1\n笔记"));
        assertTrue(texts.toString(), texts.contains("1\n历史记录"));
        assertTrue(texts.toString(), texts.contains("新人成长计划"));
        assertTrue(texts.toString(), texts.contains("在学课程") && texts.contains("听得懂、说得清、谈得拢。"));
    }

    @Test
    public void userWithoutCoursesInProgressSeesTheEmptyState() {
        AppTests.signIn("13805000002");
        View content = AppTests.tab(2);
        AppTests.waitFor(() -> AppTests.texts(content).contains("暂无相关记录"));
    }
}
