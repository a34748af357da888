/*
 * Robolectric tests of the company-courses tab of the XC2024 college page and its "what colleagues
 * learn" list. coursesTab signs in a colleague who watches course 104, then signs in the viewer
 * and opens the tab. The tab is used only once both its course grid and its learning list have
 * content. Course launches are read from the application shadow's queue, and opened course ids are
 * checked against fixed values or against the stub server's course table. One test refreshes the
 * whole college page and checks that the courses area is not duplicated.
 */
package com.zennolio.xuewen.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.ui.activity.BusinessEveryBodyCourseActivity;
import com.zennolio.xuewen.ui.activity.CourseMusicPlayerActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The company's courses and what colleagues are learning, on the company college page and its "more" list. */
@RunWith(ServerTestRunner.class)
public class BusinessSchoolthreeFragment2Test {

    @Before
    public void setUp() {
        // Each test starts from AppTests.freshStart's state.
        AppTests.freshStart();
    }

    /** A colleague learns 高效沟通的艺术, then the signed-in member opens the 企业课程 tab. */
    private static View coursesTab(String colleague, String me) {
        // The colleague signs in first and records a watch of course 104; the viewer signs in
        // after, so it is the viewer who opens the page.
        CollegeSteps.companyUser(colleague, "XC2024");
        AppTests.watched(104, 1, false);
        CollegeSteps.companyUser(me, "XC2024");
        View college = CollegeSteps.openCompanyCollege("星辰商学院");
        // The tab is chosen by clicking its label in the indicator, as a user would.
        AppTests.withText(college.findViewById(R.id.magic_indicator), "企业课程").performClick();
        ViewPager pager = college.findViewById(R.id.view_pager);
        // The click must move the pager to the third page, index 2.
        assertEquals(2, pager.getCurrentItem());
        View tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        // both answers: the company's courses and what colleagues learn
        AppTests.waitFor(() -> ((ListView) tab.findViewById(R.id.listview)).getChildCount() > 0
                && !AppTests.texts(tab.findViewById(R.id.ll_has_course)).isEmpty());
        return tab;
    }

    private static Intent nextStarted() {
        // Each call takes the next launch from the application's queue, so every launch is read
        // once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void companyCoursesAndColleaguesLearningOpenTheirCourses() {
        View tab = coursesTab("13803000301", "13803000302");
        List<String> grid = AppTests.texts(tab.findViewById(R.id.ll_has_course));
        // The grid list is the failure message.
        assertTrue(grid.toString(), grid.containsAll(java.util.Arrays.asList("新员工入职必修", "团队管理必修课")));
        // The grid cell ll_2 opens course 108.
        tab.findViewById(R.id.ll_2).performClick();
        Intent course = nextStarted();
        assertEquals(CourseMusicPlayerActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("108", course.getStringExtra("colurseId"));

        ListView learning = tab.findViewById(R.id.listview);
        // The loop keeps the last row whose texts include the course the colleague watched.
        int row = -1;
        for (int i = 0; i < learning.getChildCount(); i++) {
            if (AppTests.texts(learning.getChildAt(i)).contains("高效沟通的艺术")) {
                row = i;
            }
        }
        // The colleague count must be a positive number without a leading zero.
        assertTrue(AppTests.texts(learning.getChildAt(row)).toString(),
                AppTests.texts(learning.getChildAt(row)).stream().anyMatch(t -> t.matches("有[1-9][0-9]*位同事在学习")));
        // Position and id are both passed as the row's index.
        learning.performItemClick(learning.getChildAt(row), row, row);
        assertEquals("104", nextStarted().getStringExtra("colurseId"));
    }

    @Test
    public void moreListsWhatColleaguesAreLearning() {
        coursesTab("13803000311", "13803000312").findViewById(R.id.tv_more).performClick();
        BusinessEveryBodyCourseActivity more = (BusinessEveryBodyCourseActivity) AppTests.startNext();
        assertEquals("大家在学", ((TextView) more.findViewById(R.id.tv_toolbar_center_title)).getText().toString());
        RecyclerView list = more.findViewById(R.id.recyclerView);
        AppTests.waitFor(() -> AppTests.texts(list).contains("高效沟通的艺术"));
        // Whichever course heads the list, its title must be the name the stub store holds for the
        // id the launch carries.
        View first = list.getChildAt(0);
        String title = AppTests.texts(first).get(0);
        first.performClick();
        Intent course = nextStarted();
        assertEquals(CourseMusicPlayerActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(title, AppTests.server().store.courses.get(Integer.parseInt(course.getStringExtra("colurseId"))).get("course_name").getAsString());
    }

    @Test
    public void refreshingTheCollegeShowsTheCompanyCoursesOnce() {
        View tab = coursesTab("13803000321", "13803000322");
        // The courses area is a ViewFlipper that starts with exactly one page.
        ViewFlipper pages = tab.findViewById(R.id.ViewFlipper);
        assertEquals(1, pages.getChildCount());
        View college = (View) tab.getParent().getParent();
        // Walks up from the tab until an ancestor contains the page's refresh layout.
        while (college.findViewById(R.id.auto_refresh_layout) == null) {
            college = (View) college.getParent();
        }
        // The server's request count before the refresh is the baseline for the wait below.
        int before = AppTests.server().server.getRequestCount();
        ((AutoSwipeRefreshLayout) college.findViewById(R.id.auto_refresh_layout)).autoRefresh();
        // the page, its banners, both boards, the courses and what colleagues learn, asked again
        AppTests.waitFor(() -> AppTests.server().server.getRequestCount() >= before + 7);
        // Half a second more lets late responses land before the page count is checked.
        long settled = System.currentTimeMillis() + 500;
        AppTests.waitFor(() -> System.currentTimeMillis() > settled);
        // Still one page: the refreshed courses did not add a second page.
        assertEquals(1, pages.getChildCount());
    }
}
