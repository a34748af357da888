/*
 * Opens the ranking screen from the home feed's 热门推荐 link and reads its three pages. page finds
 * the attached fragment of a given class, and tabTitle walks the indicator's view tree to find the
 * title views. ranking waits until a page's list has at least the six public courses, then
 * collects their titles. The week and month pages are only checked to contain every course, while
 * the all-time page must match PUBLIC_COURSES exactly, in order.
 */
package com.zennolio.xuewen.ui.activity;

import static com.zennolio.xuewen.AppTests.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;
import com.zennolio.xuewen.ui.fragment.AllFragment;
import com.zennolio.xuewen.ui.fragment.MonthFragment;
import com.zennolio.xuewen.ui.fragment.WeekFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The hot-course ranking by week, month and all time, from the home feed's 热门推荐. */
@RunWith(ServerTestRunner.class)
public class HotCourseActivityTest {

    /**
     * The six public courses, in the order the all-time page must list them.
     */
    private static final List<String> PUBLIC_COURSES = Arrays.asList(
            "高效沟通的艺术", "数据分析实战", "Excel 办公技巧", "产品经理入门", "新媒体运营", "用户需求分析");

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    private static View page(HotCourseActivity hot, Class<? extends Fragment> page) {
        // Only fragments already attached are searched; if the wanted page is not among them, this
        // throws AssertionError.
        for (Fragment f : hot.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    /** The tab titles (周, 月, 总) draw their text themselves: taken by their order in the indicator. */
    private static View tabTitle(HotCourseActivity hot, int index) {
        List<View> titles = new ArrayList<>();
        // The walk is depth-first in child order, so index 0, 1 and 2 follow the titles' order in
        // the indicator.
        collect(hot.findViewById(R.id.tabLayout), titles);
        return titles.get(index);
    }

    private static void collect(View view, List<View> out) {
        if (view instanceof ClipPagerTitleView) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The course titles a ranking page lists, in order, once it has loaded them. */
    private static List<String> ranking(HotCourseActivity hot, Class<? extends Fragment> page) {
        RecyclerView list = page(hot, page).findViewById(R.id.recyclerView);
        // "At least" because a page may list more rows than the six public courses.
        AppTests.waitFor(() -> list.getAdapter().getItemCount() >= PUBLIC_COURSES.size());
        // Collects the tv_title text of each row, in list order, by scrolling through the list.
        return ScreenSteps.scrollThrough(list, R.id.tv_title);
    }

    @Test
    public void weekMonthAndAllTimeRankingsListTheCoursesAndOpenOne() {
        AppTests.signIn("13802000801");
        tap(ScreenSteps.moreOf(AppTests.home(), "热门推荐"));
        HotCourseActivity hot = (HotCourseActivity) AppTests.startNext();
        assertTrue(ranking(hot, WeekFragment.class).containsAll(PUBLIC_COURSES));

        tap(tabTitle(hot, 1)); // 月
        assertTrue(ranking(hot, MonthFragment.class).containsAll(PUBLIC_COURSES));

        tap(tabTitle(hot, 2)); // 总
        // All time goes by learners, the most first.
        assertEquals(PUBLIC_COURSES, ranking(hot, AllFragment.class));

        // Tapping the first all-time course should start the player with its id.
        ScreenSteps.tapRow(page(hot, AllFragment.class), "高效沟通的艺术");
        Intent course = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseMusicPlayerActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("104", course.getStringExtra("colurseId"));
    }
}
