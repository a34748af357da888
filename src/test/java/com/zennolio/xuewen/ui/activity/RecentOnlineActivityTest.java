/*
 * Tests the recently-online list reached from the home feed's 最近上线 link. It waits for at least six
 * courses, collects the titles by scrolling, and asserts newest first. Tapping a row must start
 * the player with the course id as a string extra, as every course list does.
 */
package com.zennolio.xuewen.ui.activity;

import static com.zennolio.xuewen.AppTests.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Recently online courses, newest first, from the home feed's 最近上线. */
@RunWith(ServerTestRunner.class)
public class RecentOnlineActivityTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    @Test
    public void recentCoursesListNewestFirstAndOpenOne() {
        AppTests.signIn("13802000901");
        tap(ScreenSteps.moreOf(AppTests.home(), "最近上线"));
        RecentOnlineActivity recent = (RecentOnlineActivity) AppTests.startNext();
        // Expected titles in newest-first order.
        List<String> newestFirst = Arrays.asList("新媒体运营", "Excel 办公技巧", "高效沟通的艺术", "数据分析实战", "用户需求分析", "产品经理入门");
        RecyclerView list = recent.findViewById(R.id.recyclerView);
        // Scrolling starts only once the adapter holds at least as many items as expected.
        AppTests.waitFor(() -> list.getAdapter().getItemCount() >= newestFirst.size());
        // Titles are gathered while scrolling, because rows off screen have no views to read.
        assertEquals(newestFirst, ScreenSteps.scrollThrough(list, R.id.tv_title));

        ScreenSteps.tapRow(recent.getWindow().getDecorView(), "新媒体运营");
        Intent course = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseMusicPlayerActivity.class.getName(), course.getComponent().getClassName());
        // The extra is named colurseId and carries the id as a string.
        assertEquals("106", course.getStringExtra("colurseId"));
    }
}
