/*
 * Robolectric tests of the company college leaderboards of the YH2024 company. Each colleague
 * helper call signs in a new member, so the last one created is the viewer whose rank and time the
 * board header shows. board takes a page of the college's ViewPager once its list has rows. row
 * reads on-screen rows, while rowOf binds each adapter position anew to find a colleague by name.
 * Likes are checked both in the stub server's Store.likes and in the row's count.
 */
package com.zennolio.xuewen.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.request.ZanRequest;
import com.zennolio.xuewen.ui.activity.BusinessMoreCourseActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The colleague leaderboards of the company's college (study time, goals), liking a colleague, the full boards. */
@RunWith(ServerTestRunner.class)
public class BusinessSchoolOneFragmentTest {

    @Before
    public void setUp() {
        // Each test starts from AppTests.freshStart's state.
        AppTests.freshStart();
    }

    /** Page 0 (study time) or 1 (goals) of the college page, once its list shows. */
    private static View board(View college, int page) {
        // getItem on this FragmentPagerAdapter gives the fragment for that page; its view holds
        // the board.
        ViewPager pager = college.findViewById(R.id.view_pager);
        View board = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
        // A board is used only once its ListView has on-screen rows.
        AppTests.waitFor(() -> ((ListView) board.findViewById(R.id.listview)).getChildCount() > 0);
        return board;
    }

    private static View row(View board, int index) {
        // getChildAt counts visible children, not adapter positions, so index 0 is the top row on
        // screen.
        return ((ListView) board.findViewById(R.id.listview)).getChildAt(index);
    }

    /** The row of this colleague, bound by the list's adapter as the list binds it. */
    private static View rowOf(View board, String name) {
        // Each position is bound afresh with no recycled view, so colleagues below the visible
        // rows are found too. The returned row is a new view built by the adapter, not the one on
        // screen.
        ListView list = board.findViewById(R.id.listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                return row;
            }
        }
        // Fails the test when no row carries the name.
        throw new AssertionError("no row of " + name);
    }

    /** A member of 远航教育 who studied this long, signed in. */
    private static Store.User colleague(String phone, int minutes) {
        // All colleagues join the same company, so they share one college and one board.
        Store.User user = CollegeSteps.companyUser(phone, "YH2024");
        // With 0 minutes no study is recorded, which leaves goal-board colleagues without study
        // time.
        if (minutes > 0) {
            AppTests.studied(minutes);
        }
        return user;
    }

    @Test
    public void studyBoardRanksColleaguesAndALikeCountsOnce() {
        // 1200 minutes beats the viewer's 1000, so the viewer ranks second and the top row belongs
        // to the first colleague.
        Store.User first = colleague("13803000201", 1200);
        Store.User me = colleague("13803000203", 1000);
        View board = board(CollegeSteps.openCompanyCollege("远航学堂"), 0);
        assertEquals("本周排名2", ((TextView) board.findViewById(R.id.tv_sort)).getText().toString());
        assertEquals("学习时长:1000分钟", ((TextView) board.findViewById(R.id.tv_part)).getText().toString());
        assertEquals(Arrays.asList("1200分钟", "学员0201"), AppTests.texts(row(board, 0)).subList(0, 2));

        row(board, 0).findViewById(R.id.iv_zan).performClick();
        // Likes are stored as likerId:likedId, so this key is the viewer's like of the top
        // colleague.
        AppTests.waitFor(() -> AppTests.server().store.likes.contains(me.id + ":" + first.id));
        assertEquals("1", ((TextView) row(board, 0).findViewById(R.id.tv_zan)).getText().toString());

        // A second like only brings up the already-liked toast.
        row(board, 0).findViewById(R.id.iv_zan).performClick();
        assertEquals("你已点赞", ShadowToast.getTextOfLatestToast());
        // Waits half a second of wall time so any late request would have landed before the like
        // and the count are checked again.
        long later = System.currentTimeMillis() + 500;
        AppTests.waitFor(() -> System.currentTimeMillis() > later);
        assertTrue(AppTests.server().store.likes.contains(me.id + ":" + first.id));
        assertEquals("1", ((TextView) row(board, 0).findViewById(R.id.tv_zan)).getText().toString());
    }

    @Test
    public void aFullStudyBoardScrollsToItsLastColleague() {
        // Ten colleagues get 1 to 10 minutes; the tenth, with the most minutes, views the board.
        for (int i = 1; i <= 10; i++) {
            colleague("138030002" + (30 + i), i);
        }
        ListView list = board(CollegeSteps.openCompanyCollege("远航学堂"), 0).findViewById(R.id.listview);
        // as a finger scrolls it: the rows that leave the top are bound again at the bottom
        for (int i = 0; i < 10 && list.getLastVisiblePosition() < 9; i++) {
            list.scrollListBy(list.getHeight() / 2);
        }
        View last = list.getChildAt(list.getChildCount() - 1);
        // The bottom row, bound after earlier rows were recycled, shows place 10.
        assertEquals("10", ((TextView) last.findViewById(R.id.tv_position)).getText().toString());
    }

    @Test
    public void goalBoardShowsAndCountsAColleaguesLikes() {
        // Two colleagues with no study time; the second, signed in after the first, likes the
        // first through upZan directly.
        Store.User first = colleague("13803000211", 0);
        colleague("13803000212", 0);
        ZanRequest like = new ZanRequest();
        like.setUser_id("" + first.id);
        like.setFabulous("1");
        ApiService.getInstance().upZan(like).blockingFirst();
        // The viewer joins after that like, so the first colleague's count starts at 1.
        Store.User me = colleague("13803000213", 0);
        View board = board(CollegeSteps.openCompanyCollege("远航学堂"), 1);
        // The goal board's order is not asserted, so the row is found by name.
        View firstRow = rowOf(board, "学员0211");
        assertEquals("1", ((TextView) firstRow.findViewById(R.id.tv_zan)).getText().toString());
        firstRow.findViewById(R.id.iv_zan).performClick();
        AppTests.waitFor(() -> AppTests.server().store.likes.contains(me.id + ":" + first.id));
        // The viewer's like raises the count on that same bound row from 1 to 2.
        assertEquals("2", ((TextView) firstRow.findViewById(R.id.tv_zan)).getText().toString());

        // 更多 opens the full goal boards, headed by my own place (third of three with no plan done).
        board.findViewById(R.id.tv_more).performClick();
        // Like the test, the full-board screen is expected to open on the weekly board at index 0.
        BusinessMoreCourseActivity more = (BusinessMoreCourseActivity) AppTests.startNext();
        View week = ((FragmentPagerAdapter) ((ViewPager) more.findViewById(R.id.view_pager)).getAdapter()).getItem(0).getView();
        AppTests.waitFor(() -> AppTests.texts(week).contains("学员0213"));
        // With no plan done by anyone, the viewer is third of three.
        assertEquals("本周排名3", ((TextView) week.findViewById(R.id.tv_sort)).getText().toString());
    }

    @Test
    public void moreOpensTheFullStudyBoards() {
        // 5 and 3 minutes; the second, with 3, is the viewer.
        colleague("13803000221", 5);
        colleague("13803000222", 3);
        View board = board(CollegeSteps.openCompanyCollege("远航学堂"), 0);
        board.findViewById(R.id.tv_more).performClick();
        BusinessMoreCourseActivity more = (BusinessMoreCourseActivity) AppTests.startNext();
        assertEquals("学习排名", ((TextView) more.findViewById(R.id.tv_toolbar_center_title)).getText().toString());
        FragmentPagerAdapter boards = (FragmentPagerAdapter) ((ViewPager) more.findViewById(R.id.view_pager)).getAdapter();
        // The full study boards have weekly, monthly and all-time pages in that order.
        assertEquals(Arrays.asList("周榜", "月榜", "总榜"), Arrays.asList(boards.getPageTitle(0), boards.getPageTitle(1), boards.getPageTitle(2)));
        View week = boards.getItem(0).getView();
        AppTests.waitFor(() -> AppTests.texts(week).containsAll(Arrays.asList("学员0221", "学员0222")));
        // The viewer's own 3 minutes appear in the weekly board's header; the text list is the
        // failure message.
        assertTrue(AppTests.texts(week).toString(), AppTests.texts(week).contains("学习时长:3分钟"));
        // Only the label of the rank is checked, not the number.
        assertTrue(((TextView) week.findViewById(R.id.tv_sort)).getText().toString().startsWith("本周排名"));
    }
}
