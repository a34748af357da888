/*
 * Tests the plan screens against the test server, reaching them either through links on the main
 * tabs or by building PlanListActivity directly. Each test starts clean, signs in with its own
 * phone number and, where needed, joins a company before opening a screen. Assertions read the
 * texts collected from the decor view, so they check what is on screen rather than adapter state.
 * AppTests.startNext hands over the activity the previous tap started, which chains list to
 * detail.
 */
package com.zennolio.xuewen.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** 我的计划 (更多 on the study tab): plans by state, a plan's detail; 学习计划 on the 我的 tab. */
@RunWith(ServerTestRunner.class)
public class PlanListActivityTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    @Test
    public void moreListsTheRunningPlansAndOpensADetail() {
        AppTests.signIn("13805000041");
        AppTests.joinCompany("XC2024");
        // Records course 101 as watched before the list loads; the running-state header is then
        // expected to count 2 plans.
        AppTests.watched(101, 1, true);
        View tab = AppTests.tab(2);
        // The row holding 我的计划 carries its own tv_more link, which starts the plan list as the
        // next activity.
        AppTests.row(tab, "我的计划").findViewById(R.id.tv_more).performClick();
        Activity plans = AppTests.startNext();
        assertEquals(PlanListActivity.class, plans.getClass());
        View root = plans.getWindow().getDecorView();
        View row = AppTests.row(root, "产品经理进阶");
        AppTests.row(root, "新人成长计划");
        // The state label and its count are one text with a newline between them, so the joined
        // string is matched.
        assertTrue(AppTests.texts(root).contains("执行中\n2"));

        // The detail link belongs to the row found above, so the detail opened is that plan's.
        row.findViewById(R.id.tv_plan_detail).performClick();
        Activity detail = AppTests.startNext();
        assertEquals(PlanDetailActivity.class, detail.getClass());
        List<String> texts = AppTests.texts(detail.getWindow().getDecorView());
        // Passing all collected texts as the message shows the whole screen when the check fails.
        assertTrue(texts.toString(), texts.contains("产品经理进阶") && texts.contains("进行中"));
        assertTrue(texts.toString(), texts.contains("用户需求分析") && texts.contains("数据分析实战"));
    }

    @Test
    public void completedTabWithoutCompletedPlansShowsNoData() {
        AppTests.signIn("13805000042");
        AppTests.joinCompany("XC2024");
        // Built directly, so the list opens on its default state without going through the study
        // tab.
        Activity plans = Robolectric.buildActivity(PlanListActivity.class).setup().get();
        View root = plans.getWindow().getDecorView();
        // Finding the plan first proves the default list loaded, so the empty state below comes
        // from the switch.
        AppTests.row(root, "新人成长计划");
        plans.findViewById(R.id.tv_complete).performClick();
        // The no-data layout turns visible only once the completed list has come back, which
        // orders the check after the reload.
        AppTests.waitFor(() -> plans.findViewById(R.id.layout_no_data).getVisibility() == View.VISIBLE);
        assertEquals(null, AppTests.withText(root, "新人成长计划"));
    }

    @Test
    public void personalUserOpensTheirPlans() {
        // No company is joined here, yet the plan still lists for this user.
        AppTests.signIn("13805000043");
        Activity plans = Robolectric.buildActivity(PlanListActivity.class).setup().get();
        AppTests.row(plans.getWindow().getDecorView(), "新人成长计划");
    }

    @Test
    public void studyPlansOnTheMineTab() {
        AppTests.signIn("13805000044");
        // Tab index 3 is the 我的 tab; its my_goal entry starts MyStudyActivity.
        AppTests.tab(3).findViewById(R.id.my_goal).performClick();
        Activity plans = AppTests.startNext();
        assertEquals(MyStudyActivity.class, plans.getClass());
        AppTests.row(plans.getWindow().getDecorView(), "新人成长计划");
    }
}
