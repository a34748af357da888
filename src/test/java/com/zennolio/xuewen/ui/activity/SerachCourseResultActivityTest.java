/*
 * Tests the course search reached from the home page. openSearch builds Main2Activity, waits for
 * the 搜索课程 bar, clicks the bar, and takes the SerachCourseResultActivity it starts. search types
 * into ed_search and sends an enter key press. The results are the texts under the recycler_view
 * inside auto_refresh, read again on every call. Each test signs in its own user after
 * AppTests.freshStart, then checks one case: matching results and a 免费 filter, the empty state, or
 * the toast for an empty query.
 */
package com.zennolio.xuewen.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.Main2Activity;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Searching courses from the home page's search bar, filtering the results, opening one. */
@RunWith(ServerTestRunner.class)
public class SerachCourseResultActivityTest {

    /**
     * Runs before every test, so each test starts from AppTests.freshStart and not from what the
     * previous test left.
     */
    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    /** Home → the search bar. */
    private static SerachCourseResultActivity openSearch() {
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // Home content may not be shown yet, so the bar's text is waited for; the click then goes
        // to the text view's parent, the bar itself.
        AppTests.waitFor(() -> AppTests.withText(root, "搜索课程") != null);
        ((View) AppTests.withText(root, "搜索课程").getParent()).performClick();
        return (SerachCourseResultActivity) AppTests.startNext();
    }

    /** Types the words and presses the keyboard's enter key. */
    private static void search(SerachCourseResultActivity search, String words) {
        EditText box = search.findViewById(R.id.ed_search);
        box.setText(words);
        // A down and an up are both sent, so a listener acting on either edge of the enter key
        // sees one full press.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** The result list (the filter lists in the drop-down menu have the same id). */
    private static View resultList(SerachCourseResultActivity search) {
        // Scoping to auto_refresh first keeps a plain id lookup from landing on one of the
        // drop-down's filter lists.
        return search.findViewById(R.id.auto_refresh).findViewById(R.id.recycler_view);
    }

    private static List<String> results(SerachCourseResultActivity search) {
        // The list is read fresh each time, so the waitFor lambdas below see it after every
        // refresh.
        return AppTests.texts(resultList(search));
    }

    @Test
    public void typedWordsFindCoursesAndAFilterNarrowsThem() {
        AppTests.signIn("13803000601");
        SerachCourseResultActivity search = openSearch();
        search(search, "产品");
        // 用户需求分析 is the row the 免费 filter later removes, so waiting on it marks the unfiltered
        // results as loaded.
        AppTests.waitFor(() -> results(search).contains("用户需求分析"));
        assertTrue(results(search).contains("产品经理入门"));
        assertFalse(results(search).contains("数据分析实战"));
        assertEquals(View.VISIBLE, search.findViewById(R.id.dropDownMenu).getVisibility());

        // 全部 → 免费
        View menu = search.findViewById(R.id.dropDownMenu);
        // Clicking the 全部 tab opens its options; 免费 is waited for because the option list appears
        // only after the click.
        AppTests.withText(menu, "全部").performClick();
        AppTests.waitFor(() -> AppTests.withText(menu, "免费") != null);
        AppTests.row(menu, "免费").performClick();
        // Of the two 产品 matches, only 产品经理入门 stays once 免费 is picked.
        AppTests.waitFor(() -> results(search).contains("产品经理入门") && !results(search).contains("用户需求分析"));
        // Choosing an option closes the menu, and 免费 can still be found in it as the chosen label.
        assertFalse(((com.zennolio.xuewen.widget.DropDownMenu) menu).isShowing());
        assertTrue(AppTests.withText(menu, "免费") != null);

        AppTests.row(resultList(search), "产品经理入门").performClick();
        Intent course = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseMusicPlayerActivity.class.getName(), course.getComponent().getClassName());
        // The tapped result opens the player, with the course id passed as the string "101" under
        // the key colurseId.
        assertEquals("101", course.getStringExtra("colurseId"));
    }

    @Test
    public void wordsWithoutCoursesShowTheEmptyState() {
        AppTests.signIn("13803000602");
        SerachCourseResultActivity search = openSearch();
        search(search, "烹饪");
        AppTests.waitFor(() -> AppTests.withText(search.getWindow().getDecorView(), "暂无相关课程\n换个关键词试试:)") != null);
        // No text ending in 人学习 is shown, so no course rows appear beside the empty message.
        assertFalse(AppTests.texts(search.getWindow().getDecorView()).stream().anyMatch(t -> t.endsWith("人学习")));
    }

    @Test
    public void enterWithoutWordsAsksForThem() {
        AppTests.signIn("13803000603");
        SerachCourseResultActivity search = openSearch();
        search(search, "");
        // Pressing enter on an empty box gives this toast.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }
}
