/*
 * Covers the my-courses list. A personal user enrolled in course 104 opens it from the 我的 tab's
 * card, sees that course, no tab indicator and no company course. A company member, after joining
 * by code, switches to the 企业课程 tab and sees the company's courses; that test builds the activity
 * directly instead of navigating.
 */
package com.zennolio.xuewen.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** 我的课程 on the 我的 tab: personal courses, and a company's courses on a second tab. */
@RunWith(ServerTestRunner.class)
public class MyCoursesListActivityTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    @Test
    public void myCardListsTheEnrolledCourses() throws Exception {
        AppTests.signIn("13805000031");
        StudySteps.enrol(104);
        AppTests.tab(3).findViewById(R.id.my_card).performClick();
        Activity courses = AppTests.startNext();
        assertEquals(MyCoursesListActivity.class, courses.getClass());
        // Without a company the tab indicator is hidden.
        assertEquals(View.GONE, courses.findViewById(R.id.magic_indicator).getVisibility());
        View root = courses.getWindow().getDecorView();
        AppTests.row(root, "高效沟通的艺术");
        // withText returns null when no view holds the text, proving no company course is listed.
        assertNull(AppTests.withText(root, "新员工入职必修"));
    }

    @Test
    public void companyMemberSeesTheCompanyCoursesOnTheSecondTab() {
        AppTests.signIn("13805000032");
        AppTests.joinCompany("XC2024");
        Activity courses = Robolectric.buildActivity(MyCoursesListActivity.class).setup().get();
        View root = courses.getWindow().getDecorView();
        AppTests.withText(root, "企业课程").performClick();
        // Rows are only searched after the ViewPager reports page 1 as current.
        AppTests.waitFor(() -> ((ViewPager) courses.findViewById(R.id.id_stickynavlayout_content)).getCurrentItem() == 1);
        AppTests.row(root, "新员工入职必修");
        AppTests.row(root, "团队管理必修课");
    }
}
